/*
 * Checks the about and privacy screens, opening each through Host as the system would.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutTest {

    @Test
    public void sobreMostraONomeEAVersao() throws Exception {
        ActivityAbout sobre = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), ActivityAbout.class));
        // The expected text is the app's name, a newline and the version, so it holds only while
        // app_name is "Rádio" and the version name is 1.7.
        assertEquals("Rádio\nVersão 1.7", ((TextView) sobre.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void privacidadeCarregaAPolitica() throws Exception {
        ActivityPrivacyPolicy politica = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), ActivityPrivacyPolicy.class));
        // The WebView shadow records the last URL loaded, so the check needs no network.
        assertEquals(Config.POLITICA_URL, shadowOf((WebView) politica.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
