/*
 * Drives MainActivity's navigation drawer against the replies queued through Host before each test
 * opens the activity. abrir supplies the menu flags, an extra menu list and the logo, records the
 * threads already alive, opens the activity and keeps its drawer menu. Each test then waits with
 * Host.espera for the loaded data, selects items through onNavigationItemSelected or
 * performIdentifierAction, and reads the Intent that Host.iniciada reports. Config fields are
 * static, so values the server sets or a test assigns stay visible to later code in the same run.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Menu;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.NetworkDispatcher;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private Menu menu;
    /**
     * Threads alive before the activity opens, so the final check counts only the dispatchers that
     * the activity's loaders started.
     */
    private Set<Thread> antes;

    @Before
    public void abrir() throws Exception {
        // Ativado with a capital and ativado both show their item, and desativado hides twitter;
        // equipe has no key here and stays hidden, as the assertions below expect.
        Host.linhas("get_MenuApp", "[{\"tv_status\": \"ativado\", \"tv_link\": \"http://127.0.0.1:1/tv\", \"site_status\": \"Ativado\","
                + " \"site_link\": \"https://site.example/\", \"twitter_status\": \"desativado\"}]");
        // Only the ativo entry is expected in the drawer and the inativo Loja entry is left out,
        // which is why the menu settles at 18 items with Podcast at index 17.
        Host.linhas("get_menu", "[{\"titulo\": \"Podcast\", \"url\": \"https://site.example/podcast\", \"icone_menu\": \"menu_podcast.png\", \"status\": \"ativo\"},"
                + " {\"titulo\": \"Loja\", \"url\": \"https://site.example/loja\", \"icone_menu\": \"menu_podcast.png\", \"status\": \"inativo\"}]");
        Host.linhas("get_radio", "[{\"radio_image\": \"logo.png\"}]");
        antes = Thread.getAllStackTraces().keySet();
        main = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
    }

    @Test
    public void servidorLigaItensLinksELogoDaGaveta() throws Exception {
        ImageView logo = main.findViewById(R.id.imageView);
        Drawable placeholder = logo.getDrawable();
        // Waits for both loads: the menu at 18 items and a logo drawable that differs from the one
        // the layout set first.
        Host.espera(() -> menu.size() == 18 && logo.getDrawable() != null && logo.getDrawable() != placeholder);

        assertTrue(menu.findItem(R.id.drawer_tv).isVisible());
        assertTrue(menu.findItem(R.id.drawer_site).isVisible());
        assertFalse(menu.findItem(R.id.drawer_twitter).isVisible());
        assertFalse(menu.findItem(R.id.drawer_equipe).isVisible());
        assertEquals("http://127.0.0.1:1/tv", Config.TV_URL);
        assertEquals("Podcast", menu.getItem(17).getTitle());
        assertNotNull(menu.getItem(17).getIcon());
        // The added item has id 0, so this selects the Podcast entry, which should start a view of
        // its url.
        menu.performIdentifierAction(0, 0);
        assertEquals(Uri.parse("https://site.example/podcast"), Host.iniciada().getData());
        // Each loader's queue stops once its reply is in: none of the threads it started stays.
        Host.espera(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof NetworkDispatcher && !antes.contains(t)));
    }

    @Test
    public void linkQueNenhumAppAbreNaoDerrubaOApp() throws Exception {
        // With checkActivities on, starting an Intent that no activity resolves throws
        // ActivityNotFoundException, as on a device with no browser.
        shadowOf(main.getApplication()).checkActivities(true);
        Host.espera(() -> menu.size() == 18 && "https://site.example/".equals(Config.SITE_URL));
        menu.performIdentifierAction(0, 0);
        // Both the added item and the site item point to links that nothing opens, so no Intent is
        // recorded and the activity keeps running.
        main.onNavigationItemSelected(menu.findItem(R.id.drawer_site));
        assertNull(Host.iniciada());
        assertFalse(main.isFinishing());
    }

    @Test
    public void itensDaGavetaAbremTelasELinks() throws Exception {
        // Equipe is hidden after loading, but selecting its item directly still starts the Equipe
        // screen.
        main.onNavigationItemSelected(menu.findItem(R.id.drawer_equipe));
        assertEquals(Equipe.class.getName(), Host.iniciada().getComponent().getClassName());

        // A static field, so this value also stays for any later test in the same process.
        Config.FACEBOOK_URL = "https://facebook.com/radio";
        main.onNavigationItemSelected(menu.findItem(R.id.drawer_facebook));
        Intent link = Host.iniciada();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(Config.FACEBOOK_URL), link.getData());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        Host.espera(() -> drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer rather than finishing the activity.
        main.onBackPressed();
        // The host draws no frames here: computeScroll moves the closing drawer as a frame would.
        Host.espera(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        assertFalse(main.isFinishing());
    }

    @Test
    public void avaliarAbreALojaNaWebSemAppDeMercado() {
        // Only this web address of the store page resolves, to a fake browser, so with
        // checkActivities on the rate item can succeed only by starting this link.
        Intent loja = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.bridadex.stm.radiobarucf2b0hwr2y2"));
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "navegador";
        navegador.activityInfo.name = "Navegador";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(loja, navegador);
        shadowOf(main.getApplication()).checkActivities(true);

        main.onNavigationItemSelected(menu.findItem(R.id.drawer_rate));
        assertEquals(loja.getData(), Host.iniciada().getData());
    }
}
