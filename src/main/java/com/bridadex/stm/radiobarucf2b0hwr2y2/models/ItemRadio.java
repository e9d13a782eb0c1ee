/*
 * Immutable name and stream URL of a station, built by SharedPref or held in Constant; the home
 * fragment shows the name and plays the URL.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.models;

public class ItemRadio {

    private final String radio_name;
    private final String radio_url;

    public ItemRadio(String radio_name, String radio_url) {
        this.radio_name = radio_name;
        this.radio_url = radio_url;
    }

    public String getRadio_name() {
        return radio_name;
    }

    public String getRadio_url() {
        return radio_url;
    }
}
