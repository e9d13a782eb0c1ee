package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Constant;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.SharedPref;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void carregaEstacaoETemaAtivoEAbreATelaPrincipal() throws Exception {
        // The station reply wraps its single row in a "result" array, unlike the get_ replies,
        // which are bare arrays.
        Host.linhas("radio", "{\"result\": [{\"radio_name\": \"Rádio Teste\", \"radio_url\": \"http://127.0.0.1:1/teste\"}]}");
        // Only the first row is active, so the theme to expect is Vermelho, not AppTheme.
        Host.linhas("get_temas", "[{\"temas\": \"Vermelho\", \"status\": \"ativo\"}, {\"temas\": \"AppTheme\", \"status\": \"inativo\"}]");
        // Cleared so the wait below can only pass once the splash sets it anew.
        Constant.itemRadio = null;
        // Kept to detect the moment the splash replaces the shared theme.
        Theme padrao = MyApplication.theme;
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Host.espera(() -> Constant.itemRadio != null && MyApplication.theme != padrao && splash.isFinishing());

        assertEquals("Rádio Teste", Constant.itemRadio.getRadio_name());
        assertEquals("http://127.0.0.1:1/teste", new SharedPref(splash).getRadio().getRadio_url());
        Intent intent = Host.iniciada();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // A further second of main-looper time shows that MainActivity was started only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Host.iniciada());
        // Opening MainActivity shows whether the replaced theme reaches the next screen.
        assertEquals(R.style.Vermelho, Host.abrir(intent).getThemeResId());
    }

    @Test
    public void semRedeMostraODialogoQueFechaOApp() throws Exception {
        Host.linhas("get_temas", "[{\"temas\": \"Vermelho\", \"status\": \"ativo\"}]");
        Theme padrao = MyApplication.theme;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: Tools.isNetworkActive returns false for a null NetworkInfo.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Host.espera(() -> ShadowDialog.getLatestDialog() != null && MyApplication.theme != padrao);
        // Until the dialog is answered, the splash stays open and starts nothing.
        assertFalse(splash.isFinishing());
        assertNull(Host.iniciada());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_internet_description), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button, then running the looper, must finish the splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
