package com.bridadex.stm.radiobarucf2b0hwr2y2.utilities;

import com.bridadex.stm.radiobarucf2b0hwr2y2.models.ItemRadio;

/**
 * While itemRadio is null, readers fall back to SharedPref.
 */
public class Constant {

    /* The station that the splash loaded from the server. */
    public static ItemRadio itemRadio;
}
