package com.bridadex.stm.radiobarucf2b0hwr2y2.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.models.ItemRadio;

/**
 * Keeps the last station the splash loaded, for a start without the server.
 */
public class SharedPref {

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        // Both keys live in the private "radio" file.
        sharedPreferences = context.getSharedPreferences("radio", Context.MODE_PRIVATE);
    }

    public void saveURL(String radio_name, String radio_url) {
        // apply writes in the background; reads in this process see the new values at once.
        sharedPreferences.edit().putString("radio_name", radio_name).putString("radio_url", radio_url).apply();
    }

    /**
     * The saved station; before any save, the build's own stream.
     */
    public ItemRadio getRadio() {
        return new ItemRadio(sharedPreferences.getString("radio_name", ""),
                sharedPreferences.getString("radio_url", Config.RADIO_STREAM_URL));
    }
}
