package com.bridadex.stm.radiobarucf2b0hwr2y2.utilities;

import android.app.Activity;

import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

/**
 * A theme named by the server; it is applied as the app's style of the same name.
 */
public class Theme {

    private final String name;

    public Theme(String name) {
        this.name = name;
    }

    /**
     * Applies the style of this name, or the app's default style when there is none.
     */
    public void setTheme(Activity activity) {
        // getIdentifier returns 0 when no style has this name, for example a theme name the app
        // doesn't define.
        int style = activity.getResources().getIdentifier(name, "style", activity.getPackageName());
        activity.setTheme(style != 0 ? style : R.style.AppTheme);
    }
}
