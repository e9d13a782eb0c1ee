/*
 * Shows the privacy policy by loading Config.POLITICA_URL into a WebView under a toolbar; any menu
 * item, the up arrow included, closes the screen.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

/**
 * Shows the privacy policy page.
 */
public class ActivityPrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the views take the chosen theme.
        MyApplication.theme.setTheme(this);
        setContentView(R.layout.activity_privacy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // setSupportActionBar just ran, so the action bar exists here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((WebView) findViewById(R.id.webview)).loadUrl(Config.POLITICA_URL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
