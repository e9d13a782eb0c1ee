/*
 * Shows the splash screen while two server requests run side by side: a Volley request for the
 * theme list and an AsyncTask that fetches the station's name and stream address. Every path that
 * ends either request calls openMainActivity once, and the shared prontos counter lets only the
 * second call start MainActivity. Without a network only the theme request runs, so the counter
 * stops at one and the failure dialog is the only way out.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.models.ItemRadio;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Constant;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.SharedPref;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Theme;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySplash extends AppCompatActivity {

    String radio_name, radio_url;
    // How many of the two loads, the theme and loadData, are done; MainActivity opens after both.
    int prontos;
    SharedPref sharedPref;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPref = new SharedPref(this);

        // The theme request runs even when there is no network; on its own it opens nothing.
        carregarTema();

        if (Tools.isNetworkActive(this)) {
            // Same endpoint as the theme request but without get_temas; the reply is read as an
            // object whose "result" array lists stations.
            new loadData().execute(Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA);
        } else {
            // With no network the user gets a dialog whose OK button closes the app.
            new Handler().postDelayed(() -> showFailedDialog(), 1000);
        }
    }

    private void carregarTema(){


            // Two requests run in parallel, this one and loadData; MainActivity opens when the
            // second of them is done.
            RequestQueue requestQueue = Volley.newRequestQueue(this);

            StringRequest request = new StringRequest(Request.Method.GET, Config.ADMIN_PANEL_URL + "api-3.php?porta=" + Config.RADIO_STREAM_PORTA + "&get_temas=true", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {


                    try {

                        Log.e("livro",s);
                        JSONArray array = new JSONArray(s);

                        for (int linha = 0; linha < array.length(); linha++ ) {
                            JSONObject jsonObject = array.getJSONObject(linha);

                            // Each row marked "ativo" overwrites MyApplication.theme, so when
                            // several are active the last one in the array wins.
                            if(jsonObject.getString("status").equals("ativo")) {
                                MyApplication.theme = new Theme(jsonObject.getString("temas"));
                            }


                        }
                        // Reached even when no row was active, so the current theme stays and this
                        // load still counts toward the two.
                        openMainActivity();

                    } catch (JSONException e) {
                        // A malformed reply or a row missing "status" or "temas" lands here; rows
                        // read before it may already have changed the theme, and the load still
                        // counts as done.
                        e.printStackTrace();
                        openMainActivity();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A failed theme request counts as done too, so it never keeps the station
                    // load from opening MainActivity.
                    openMainActivity();
                }
            });

            // The queue is made per call and stopped once its single request finishes, with
            // success or error.
            requestQueue.addRequestFinishedListener(pedido -> requestQueue.stop());
            requestQueue.add(request);

    }

    private class loadData extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return Tools.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null or empty response still counts as done right away, with a message saying the
            // connection failed.
            if (result != null && result.length() != 0) {

                try {
                    JSONObject mainJson = new JSONObject(result);
                    JSONArray jsonArray = mainJson.getJSONArray("result");
                    JSONObject objJson;

                    // Each element overwrites the fields and Constant.itemRadio, so with a result
                    // of [A, B] station B is the one kept and saved.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);

                        radio_name   = objJson.getString("radio_name");
                        radio_url    = objJson.getString("radio_url");

                        Constant.itemRadio = new ItemRadio(radio_name, radio_url);
                    }
                    // An empty "result" array leaves the stored station as it was.
                    if (jsonArray.length() > 0) {
                        sharedPref.saveURL(radio_name, radio_url);
                    }

                    Log.d("INFO", "radio name : " + radio_name );
                    Log.d("INFO", "radio url : " + radio_url);

                    // If the theme request is already done, this delayed call is the second one
                    // and opens MainActivity.
                    new Handler().postDelayed(() -> openMainActivity(), 1000);

                } catch (JSONException e) {
                    // Nothing is saved here, though Constant.itemRadio may hold a station read
                    // before the failing element; the load still counts after the delay.
                    e.printStackTrace();
                    new Handler().postDelayed(() -> openMainActivity(), 1000);
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.dialog_internet_description), Toast.LENGTH_SHORT).show();
                }
            } else {
                // No delay on this path, so MainActivity opens as soon as the theme load has also
                // finished.
                openMainActivity();
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.dialog_internet_description), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showFailedDialog() {
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Whoops!");
        alertDialogBuilder.setMessage(getResources().getString(R.string.dialog_internet_description));
        alertDialogBuilder.setPositiveButton("OK", (dialog, id) -> finish());
        alertDialogBuilder.show();
    }

    public void openMainActivity() {
        // Example: the theme reply arrives first, prontos goes from 0 to 1 and the call returns;
        // the station load then raises it to 2 and MainActivity starts. Volley responses,
        // onPostExecute and these Handler posts all run on the main thread, so the counter changes
        // only there.
        if (++prontos < 2) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

}
