/*
 * Checks that the radio panel plays the station saved in SharedPref on its own, and that its play
 * button stops the station and then starts it again. The static station is cleared first, and a
 * create listener records each MediaPlayer's shadow in creation order. The test then reads the
 * shadow states and the button label after each click.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.activities.MainActivity;
import com.bridadex.stm.radiobarucf2b0hwr2y2.services.RadioManager;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Constant;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentRadioAdminPanelTest {

    @Test
    public void tocaSozinhaAEstacaoSalvaEOBotaoParaETocaDeNovo() throws Exception {
        // An empty menu list, so no server flag changes the screen during this test.
        Host.linhas("get_MenuApp", "[]");
        RadioManager.with().stopServices();
        // Clearing the static station leaves the saved URL as the only one to play, which the data
        // source check below confirms.
        Constant.itemRadio = null;
        new SharedPref(RuntimeEnvironment.getApplication()).saveURL("Rádio Salva", "http://127.0.0.1:1/salva");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each new MediaPlayer adds its shadow here, so the list size counts players created since
        // this line.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        MainActivity main = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.espera(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/salva"), players.get(0).getDataSource());
        assertEquals("Rádio Salva", ((TextView) main.findViewById(R.id.radio_name)).getText().toString());
        Button botao = main.findViewById(R.id.btn_play);
        assertEquals("Parar", botao.getText().toString());

        botao.performClick();
        // Stopping ends the player rather than pausing it, so the first shadow reaches END at
        // once, without waiting.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals("Tocar", botao.getText().toString());

        botao.performClick();
        // Playing again creates a second player instead of reusing the ended one, so the list
        // grows to 2 and the new player must reach STARTED.
        Host.espera(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals("Parar", botao.getText().toString());
    }
}
