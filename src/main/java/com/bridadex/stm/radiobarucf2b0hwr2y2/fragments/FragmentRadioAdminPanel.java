/*
 * Home screen inside MainActivity, whose drawer setup it calls: it shows the station's name and a
 * button that starts or stops that station through the shared RadioManager. The station comes from
 * Constant when the splash loaded one, else from SharedPref. The label is refreshed after each tap
 * and on every resume, because the playing state lives in RadioManager.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.activities.MainActivity;
import com.bridadex.stm.radiobarucf2b0hwr2y2.models.ItemRadio;
import com.bridadex.stm.radiobarucf2b0hwr2y2.services.RadioManager;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Constant;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.SharedPref;

/**
 * The home screen: the station's name and one button that plays or stops its stream.
 */
public class FragmentRadioAdminPanel extends Fragment {

    private Button btn_play;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio, container, false);
        ((MainActivity) getActivity()).setupNavigationDrawer(view.findViewById(R.id.toolbar));

        // Constant.itemRadio is null when the splash loaded no station in this process; the saved
        // one, or the build's default stream, is used instead.
        final ItemRadio itemRadio = Constant.itemRadio != null ? Constant.itemRadio : new SharedPref(getActivity()).getRadio();
        ((TextView) view.findViewById(R.id.radio_name)).setText(itemRadio.getRadio_name());
        btn_play = view.findViewById(R.id.btn_play);
        btn_play.setOnClickListener(v -> {
            if (RadioManager.with().isPlaying()) {
                RadioManager.with().stopServices();
            } else {
                RadioManager.with().play(itemRadio.getRadio_url());
            }
            mostrarEstado();
        });

        // Skipped when something already plays, so a recreated view does not restart the stream.
        if (Config.ENABLE_AUTO_PLAY && !RadioManager.with().isPlaying()) {
            RadioManager.with().play(itemRadio.getRadio_url());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The radio may have been stopped elsewhere, as the TV screen does.
        mostrarEstado();
    }

    private void mostrarEstado() {
        // isPlaying is true while the stream is still preparing, so the label reads stop right
        // after a tap.
        btn_play.setText(RadioManager.with().isPlaying() ? R.string.parar : R.string.tocar);
    }
}
