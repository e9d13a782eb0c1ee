/*
 * Shows the app's name and version under a toolbar whose back arrow closes the screen; the text is
 * the app_name string, a newline, "Versão " and the build's version name.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bridadex.stm.radiobarucf2b0hwr2y2.BuildConfig;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

/**
 * The app's name and version.
 */
public class ActivityAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the layout inflates with the server's style
        // rather than the default.
        MyApplication.theme.setTheme(this);
        setContentView(R.layout.activity_about);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv)).setText(getString(R.string.app_name) + "\nVersão " + BuildConfig.VERSION_NAME);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow included, finishes the screen before the superclass sees it.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
