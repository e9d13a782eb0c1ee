package com.bridadex.stm.radiobarucf2b0hwr2y2.utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class Tools {

    public static boolean isNetworkActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null; a network still connecting counts as
        // inactive.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The body at this address, or null when it can't be read.
     */
    public static String getJSONString(String url) {
        try (InputStream inputStream = new URL(url).openStream()) {
            // The \A delimiter makes the whole body one token. An empty body has no token and
            // gives an empty result, so null means only that the read failed.
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens a link from the server in the app that handles it. startActivity throws
     * ActivityNotFoundException when no app can handle the URL; the tap then does nothing.
     */
    public static void abrirLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
