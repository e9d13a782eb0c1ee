/*
 * Lists the station's team members fetched from the admin panel. carregarLista, run in onCreate
 * and on each swipe refresh, empties the shared equipeModels list, sends a GET with
 * get_equipe=true and turns each row of the returned JSON array into an EquipeModel. A non-empty
 * list gets a new EquipeRvAdapter; an empty list, or a failed request, hides the progress bar and
 * shows a "no teams" text instead.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.adapters.EquipeRvAdapter;
import com.bridadex.stm.radiobarucf2b0hwr2y2.models.EquipeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Equipe extends AppCompatActivity {

    Toolbar toolbar;
    private RecyclerView my_recycler_view;
    private ProgressBar pg;
    private TextView tv;
    /**
     * Shared by every load: carregarLista clears it before each request, and each adapter is
     * handed this same list.
     */
    private ArrayList<EquipeModel> equipeModels = new ArrayList<>();
    private EquipeRvAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyApplication.theme is the default theme until the splash screen finds the server's row
        // marked "ativo".
        MyApplication.theme.setTheme(this);
        // The theme call comes before setContentView, so whatever it sets is in place when the
        // layout is inflated.
        setContentView(R.layout.activity_equipe);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Equipes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        pg = findViewById(R.id.pg);
        tv = findViewById(R.id.tv);
        my_recycler_view = findViewById(R.id.my_recycler_view);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        my_recycler_view.setItemAnimator(new DefaultItemAnimator());
        my_recycler_view.setHasFixedSize(true);

        mSwipeRefreshLayout = findViewById(R.id.swiperefresh);

        // SetOnRefreshListener on SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        carregarLista();
                    }
                }
        );
        carregarLista();

    }


    /**
     * Every selected item closes the screen, the up arrow included; the item id is never checked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish(); // close this activity and return to previous activity (if there is any)
        return super.onOptionsItemSelected(item);
    }


    private void carregarLista(){

        // A new Volley queue is made on every load, including every swipe refresh, and stopped
        // once its request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(pedido -> requestQueue.stop());

        // The swipe spinner is turned off as soon as the load starts instead of waiting for the
        // reply.
        mSwipeRefreshLayout.setRefreshing(false);

        // Cleared here, before the request, so each reply rebuilds the list from empty and rows do
        // not repeat across refreshes.
        equipeModels.clear();
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA + "&get_equipe=true", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    // All seven fields are read with getString, so a row missing any key throws
                    // and the remaining rows are skipped.
                    for (int linha = 0; linha < jsonArray.length(); linha++ ) {
                        JSONObject jsonObject = jsonArray.getJSONObject(linha);

                        EquipeModel equipeModel = new EquipeModel();

                        equipeModel.setNome(jsonObject.getString("nome"));
                        equipeModel.setPrograma(jsonObject.getString("programa"));
                        equipeModel.setFacebook(jsonObject.getString("facebook"));
                        equipeModel.setInstagram(jsonObject.getString("instagram"));
                        equipeModel.setWhatsapp(jsonObject.getString("whatsapp"));
                        equipeModel.setDescricao(jsonObject.getString("descricao"));
                        equipeModel.setImg_equipe(jsonObject.getString("img_equipe"));

                        equipeModels.add(equipeModel);
                    }

                    // Reached only when every row parsed; after a JSONException the progress bar
                    // stays visible and no adapter is set, though rows read before the bad one
                    // remain in equipeModels.
                    pg.setVisibility(View.GONE);

                    if (equipeModels.size() == 0) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText("Nenhuma equipe encontrada");
                    } else {
                        tv.setVisibility(View.INVISIBLE);
                        // A new adapter over the same list is set on each non-empty load.
                        adapter = new EquipeRvAdapter(Equipe.this, equipeModels);
                        my_recycler_view.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("Error.Response", volleyError.toString());
                pg.setVisibility(View.GONE);
                // The list was cleared when this load began, so with one load in flight it is
                // empty here and the no-teams text shows; the else branch applies only when an
                // earlier overlapping load has filled it meanwhile.
                if (equipeModels.size() == 0) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("Nenhuma equipe encontrada");
                } else {
                    tv.setVisibility(View.INVISIBLE);
                    adapter = new EquipeRvAdapter(Equipe.this, equipeModels);
                    my_recycler_view.setAdapter(adapter);
                }
            }
        });
        requestQueue.add(request);
    }
}
