package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.app.Application;

import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Theme;

/**
 * Holds the theme that every screen applies; the splash replaces the default with the server's.
 */
public class MyApplication extends Application {

    /**
     * This is static, so it lasts for the process; each screen applies it in onCreate.
     */
    public static Theme theme = new Theme("AppTheme");
}
