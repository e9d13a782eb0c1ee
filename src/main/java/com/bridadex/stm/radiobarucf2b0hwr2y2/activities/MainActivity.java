/*
 * Runs the app's main screen: a navigation drawer around a fragment container, with the drawer
 * partly set up from the admin panel API. onCreate applies the theme and layout, then starts three
 * separate Volley requests. One shows or hides the fixed drawer items and stores their link URLs
 * in static Config fields. One adds extra link items, each with a downloaded icon. One loads the
 * logo into the drawer header. onNavigationItemSelected later reads those Config URLs when an item
 * is tapped. Back presses close the drawer first, then go to an optional OnBackClickListener, and
 * only then to the default handling.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.navigation.NavigationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.fragments.FragmentRadioAdminPanel;
import com.bridadex.stm.radiobarucf2b0hwr2y2.services.RadioManager;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Tools;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bundle key under which onSaveInstanceState stores selectedIndex and onCreate reads it back
     * to re-check the drawer item.
     */
    private static final String SELECTED_TAG = "selected_index";
    private static final String COLLAPSING_TOOLBAR_FRAGMENT_TAG = "collapsing_toolbar";
    public static String FRAGMENT_CLASS = "transation_target";
    public static String FRAGMENT_DATA = "transaction_data";

    /**
     * Position of the checked drawer item, used as an index with Menu.getItem, so 0 is the first
     * item. It is static, so it is shared by every instance of this activity.
     */
    private static int selectedIndex;
    private static final int COLLAPSING_TOOLBAR = 0;

    //region Navigation Drawer fields
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Single slot for a back-press handler; a later call to setOnBackClickListener replaces the
     * earlier one.
     */
    private OnBackClickListener onBackClickListener;
    private RadioManager radioManager;
    private RoundedImageView iv_header;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views use it.
        MyApplication.theme.setTheme(this);
        setContentView(R.layout.activity_main);
        // The three loaders only queue requests here. Volley delivers responses on the main thread
        // after onCreate returns, and by then navigationView and iv_header below have been
        // assigned.
        adicionarMenu();
        carregarMenuDrawer();
        carregarMenu();
        carregarlogo();
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        View headerView = navigationView.getHeaderView(0);
        iv_header = headerView.findViewById(R.id.imageView);
        // Zero radius, zero border and no oval make the header logo draw as a plain rectangle.
        iv_header.setCornerRadius(0f);
        iv_header.setBorderWidth(0f);
        iv_header.setOval(false);



        // On recreation the fragment manager restores the existing fragment, so only the checked
        // item is reset. The default fragment is added only on a fresh start, which avoids
        // stacking a second copy.
        if (savedInstanceState != null) {
            navigationView.getMenu().getItem(savedInstanceState.getInt(SELECTED_TAG)).setChecked(true);
        } else {
            selectedIndex = COLLAPSING_TOOLBAR;
            //add the default fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new FragmentRadioAdminPanel(), COLLAPSING_TOOLBAR_FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * Fetches which fixed drawer items are enabled and stores their link URLs in static Config
     * fields for onNavigationItemSelected. The request is a POST that carries its flags both in
     * the query string and as the form body built by getParams.
     */
    private void carregarMenu(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA + "&get_MenuApp=true",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The response must be a JSON array whose first object holds the
                            // settings. An empty array makes getJSONObject(0) throw, the catch
                            // below swallows it, and no item changes.
                            JSONObject jsonObject = new JSONArray(response).getJSONObject(0);

                            // optString returns an empty string for a missing key, so a missing
                            // status hides the item. The match ignores case, so "ATIVADO" also
                            // shows it.
                            if (jsonObject.optString("tv_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_tv).setVisible(true);
                                // get throws JSONException when the link key is missing. For
                                // example, tv_status "ativado" with no tv_link stops the parse
                                // here, and every toggle below keeps its earlier visibility.
                                Config.TV_URL = jsonObject.get("tv_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_tv).setVisible(false);
                            }

                            // Items that only open an activity need no URL, so just their
                            // visibility is set.
                            if (jsonObject.optString("programacao_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_progamacao).setVisible(true);
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_progamacao).setVisible(false);
                            }

                            if (jsonObject.optString("equipe_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_equipe).setVisible(true);
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_equipe).setVisible(false);
                            }

                            if (jsonObject.optString("noticias_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_noticias).setVisible(true);
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_noticias).setVisible(false);
                            }

                            if (jsonObject.optString("recados_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_mural).setVisible(true);
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_mural).setVisible(false);
                            }

                            if (jsonObject.optString("site_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_site).setVisible(true);
                                // Config.SITE_URL is read when drawer_site is tapped. If this
                                // branch never runs, that tap uses whatever value Config already
                                // holds.
                                Config.SITE_URL = jsonObject.get("site_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_site).setVisible(false);
                            }

                            if (jsonObject.optString("whatsapp_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_whatsapp).setVisible(true);
                                Config.WHATSAPP_URL = jsonObject.get("whatsapp_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_whatsapp).setVisible(false);
                            }

                            if (jsonObject.optString("facebook_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_facebook).setVisible(true);
                                Config.FACEBOOK_URL = jsonObject.get("facebook_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_facebook).setVisible(false);
                            }

                            if (jsonObject.optString("twitter_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_twitter).setVisible(true);
                                Config.TWITTER_URL = jsonObject.get("twitter_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_twitter).setVisible(false);
                            }

                            if (jsonObject.optString("youtube_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_youtube).setVisible(true);
                                Config.YOUTUBE_URL = jsonObject.get("youtube_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_youtube).setVisible(false);
                            }

                            if (jsonObject.optString("instagram_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_instagam).setVisible(true);
                                Config.INSTAGRAM_URL = jsonObject.get("instagram_link")+"";
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_instagam).setVisible(false);
                            }

                            if (jsonObject.optString("promocao_status").equalsIgnoreCase("ativado")) {
                                navigationView.getMenu().findItem(R.id.drawer_promocoes).setVisible(true);
                            } else {
                                navigationView.getMenu().findItem(R.id.drawer_promocoes).setVisible(false);
                            }

                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace; items already toggled
                            // keep their new state.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("get_MenuApp", "get_MenuApp");
                return params;
            }};
        // Each call builds its own request queue rather than sharing one across the three loaders,
        // and stops it once its request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Each loader builds its own queue and stops it once its one request finishes, so the
        // queue's worker threads do not outlive the request.
        requestQueue.addRequestFinishedListener(pedido -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    private void adicionarMenu() {
        LinearLayout navFooter = findViewById(R.id.footer_menu_drawer);
    }



    /**
     * Adds a drawer item that opens url through Tools.abrirLink. The item is added only when Glide
     * delivers the icon, so if the icon fails to load, no item appears. Items land in the order
     * their icons finish loading, not the order of the server's array.
     */
    private void addNewItemMenu(final String url, final String titulo, final String icon_url) {
        final Menu navigation_menu = navigationView.getMenu();
        final SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(){
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Every item is added with group 0, id 0 and order 0. Returning false lets the
                // click go on to onNavigationItemSelected, where id 0 matches no case and falls to
                // default.
                navigation_menu.add(0,0,0,titulo).setIcon(resource).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Tools.abrirLink(MainActivity.this, url);
                        return false;
                    }
                });
            }
        };
        Glide.with(this).load(icon_url).into(target);

    }

    private void carregarMenuDrawer(){
        // Fetches the list of extra drawer links. Each element needs status, url, titulo and
        // icone_menu; the icon name is appended to Config.URL_IMAGE_MENU.
        StringRequest request = new StringRequest(Request.Method.GET, Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA + "&get_menu=true", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("livro",response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The check is exact and case-sensitive on "ativo", unlike the
                        // case-insensitive "ativado" checks in carregarMenu.
                        if(object.getString("status").equals("ativo")){
                            // A missing field makes getString throw and ends the loop. Elements
                            // before it have already started their icon loads and can still
                            // appear.
                            addNewItemMenu(
                                    object.getString("url"),
                                    object.getString("titulo"),
                                    Config.URL_IMAGE_MENU + object.getString("icone_menu"));

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(pedido -> requestQueue.stop());
        requestQueue.add(request);
    }

    private void carregarlogo(){//carregar a logo na lateral  do menu

        // Fetches the radio record and puts its image into the drawer header. The first array
        // element must carry radio_image, which is appended to Config.URL_IMAGE_RADIO.
        StringRequest request = new StringRequest(Request.Method.GET, Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA + "&get_radio=true", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("livro",response);
                try {

                    JSONObject data = new JSONArray(response).getJSONObject(0);

                    // has guards getString, so a record without an image leaves the header
                    // unchanged and does not throw.
                    if(data.has("radio_image")){
                        // fit() resizes the image to iv_header's measured size, so Picasso waits
                        // until the view has been laid out before it loads.
                        Picasso.get().load(Config.URL_IMAGE_RADIO + data.getString("radio_image")).fit().into(iv_header);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(pedido -> requestQueue.stop());
        requestQueue.add(request);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // selectedIndex is set to COLLAPSING_TOOLBAR only on a fresh start and is never updated in
        // this class.
        outState.putInt(SELECTED_TAG, selectedIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the tapped item as handled. Only default returns false, and the
        // dynamic items with id 0 end up there.
        switch (item.getItemId()) {
            case R.id.drawer_home:
                // Home is the fragment already shown, so the drawer just closes.
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            case R.id.drawer_progamacao:
                startActivity(new Intent(getApplicationContext(), Progamacao.class));
                return true;

            case R.id.drawer_about:
                startActivity(new Intent(getApplicationContext(), ActivityAbout.class));
                return true;
            case R.id.drawer_privacy:
                startActivity(new Intent(getApplicationContext(), ActivityPrivacyPolicy.class));
                return true;
            case R.id.drawer_more:
                Intent in = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.play_more_apps)));
                startActivity(in);
                return true;
            case R.id.drawer_rate:
                // The market: URI needs a store app to handle it. Without one, startActivity
                // throws ActivityNotFoundException and the same listing opens as a web page.
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.bridadex.stm.radiobarucf2b0hwr2y2"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.bridadex.stm.radiobarucf2b0hwr2y2"));
                    startActivity(intent);
                }
                return true;
            case R.id.drawer_equipe:
                startActivity(new Intent(getApplicationContext(), Equipe.class));
                return true;

            case R.id.drawer_promocoes:
                startActivity(new Intent(getApplicationContext(), Promocoes.class));
                return true;

            case R.id.drawer_noticias:
                startActivity(new Intent(getApplicationContext(), Noticias.class));
                return true;

            // The social and site entries open the URLs that carregarMenu wrote into Config.
            case R.id.drawer_site:
                Tools.abrirLink(this, Config.SITE_URL);
                return true;

            case R.id.drawer_whatsapp:
                Tools.abrirLink(this, Config.WHATSAPP_URL);
                return true;

            case R.id.drawer_facebook:
                Tools.abrirLink(this, Config.FACEBOOK_URL);
                return true;

            case R.id.drawer_twitter:
                Tools.abrirLink(this, Config.TWITTER_URL);
                return true;

            case R.id.drawer_youtube:
                Tools.abrirLink(this, Config.YOUTUBE_URL);
                return true;

            case R.id.drawer_instagam:
                Tools.abrirLink(this, Config.INSTAGRAM_URL);
                return true;

            case R.id.drawer_mural:
                startActivity(new Intent(getApplicationContext(), Mural.class));
                return true;

            case R.id.drawer_tv:

                // Radio playback is stopped, if running, before the Tv activity opens, so the
                // stream does not keep playing under the video.
                radioManager = RadioManager.with();
                if (radioManager.isPlaying()) {
                    radioManager.stopServices();
                }
                startActivity(new Intent(getApplicationContext(), Tv.class));
                return true;
            default:
                return false;
        }
    }

    /**
     * Connects the hamburger toggle of a toolbar supplied by the caller to the drawer. It needs
     * drawerLayout, so it must run after onCreate. The overridden open and close hooks only call
     * super.
     */
    public void setupNavigationDrawer(Toolbar toolbar) {
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar indicator match whether the drawer is currently open or
        // closed.
        actionBarDrawerToggle.syncState();
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first. Next, a listener that returns true consumes
        // it. With no listener, or one that returns false, the default handling, such as finishing
        // the activity, runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (onBackClickListener == null || !onBackClickListener.onBackClick()) {
            super.onBackPressed();
        }
    }

    /**
     * Lets a fragment intercept back presses; onBackClick returns true when it has handled the
     * press.
     */
    public interface OnBackClickListener {
        boolean onBackClick();
    }

}
