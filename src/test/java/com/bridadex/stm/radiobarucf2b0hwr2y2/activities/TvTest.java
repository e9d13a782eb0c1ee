/*
 * Checks that choosing the TV item in MainActivity's drawer stops the radio and opens Tv on the
 * tv_link the server sent. The shared radio is stopped first, then the link has to reach
 * Config.TV_URL while the radio is playing. The selection then starts Tv through the Intent that
 * Host.iniciada reports, and Tv's first content child is read as the video view.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.services.RadioManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TvTest {

    @Test
    public void tvParaORadioETocaOLinkDoServidor() throws Exception {
        Host.linhas("get_MenuApp", "[{\"tv_status\": \"ativado\", \"tv_link\": \"http://127.0.0.1:1/tv-ao-vivo\"}]");
        // RadioManager is shared across tests, so stopping it first means isPlaying becoming true
        // comes from this launch.
        RadioManager.with().stopServices();
        MainActivity main = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.espera(() -> Config.TV_URL.equals("http://127.0.0.1:1/tv-ao-vivo"));
        assertTrue(RadioManager.with().isPlaying());

        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.drawer_tv));
        assertFalse(RadioManager.with().isPlaying());
        Tv tv = Host.abrir(Host.iniciada());
        // Tv's content view holds the VideoView as its first child, and its shadow exposes the URI
        // and the state the player was given.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) tv.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("http://127.0.0.1:1/tv-ao-vivo", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
