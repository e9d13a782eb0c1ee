/*
 * Fetches one kind of row from the admin panel as a JSON array and shows two fields of each row in
 * a two-line list. A subclass fixes the title, the request kind, the two keys and the empty-list
 * message through the constructor. onCreate sends one Volley GET, and both its success and its
 * error end in mostrar, which hides the spinner, shows the empty message when no rows came and
 * sets the adapter.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the server's rows of one kind, two fields a row, the way Equipe lists the team.
 */
public class ListaActivity extends AppCompatActivity {

    private final String titulo, tipo, campo1, campo2, vazio;
    private ProgressBar pg;
    private TextView tv;
    private ListView lista;

    /**
     * Package-private: each subclass's public no-argument constructor, the one the system calls,
     * passes its fixed values here.
     */
    ListaActivity(String titulo, String tipo, String campo1, String campo2, String vazio) {
        this.titulo = titulo;
        this.tipo = tipo;
        this.campo1 = campo1;
        this.campo2 = campo2;
        this.vazio = vazio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.theme.setTheme(this);
        setContentView(R.layout.activity_lista);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(titulo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pg = findViewById(R.id.pg);
        tv = findViewById(R.id.tv);
        lista = findViewById(R.id.lista);

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Stops the queue once its single request ends, by success or error, so it does not stay
        // running.
        requestQueue.addRequestFinishedListener(pedido -> requestQueue.stop());
        // For tipo "recados" the query ends in "&get_recados=true", after the stream port
        // parameter.
        requestQueue.add(new JsonArrayRequest(Request.Method.GET,
                Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA + "&get_" + tipo + "=true", null,
                this::mostrar, volleyError -> {
                    Log.d("Error.Response", volleyError.toString());
                    // An error is shown as an empty list, so the user gets the empty message
                    // instead of an endless spinner.
                    mostrar(new JSONArray());
                }));
    }

    private void mostrar(JSONArray jsonArray) {
        ArrayList<Map<String, String>> linhas = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Map<String, String> linha = new HashMap<>();
                // optString yields "" for a missing key, so a row lacking a field still shows.
                linha.put(campo1, jsonObject.optString(campo1));
                linha.put(campo2, jsonObject.optString(campo2));
                linhas.add(linha);
            }
        } catch (JSONException e) {
            // Rows read before the bad item are kept and shown.
            e.printStackTrace();
        }
        pg.setVisibility(View.GONE);
        if (linhas.isEmpty()) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(vazio);
        }
        lista.setAdapter(new SimpleAdapter(this, linhas, android.R.layout.simple_list_item_2,
                new String[]{campo1, campo2}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
