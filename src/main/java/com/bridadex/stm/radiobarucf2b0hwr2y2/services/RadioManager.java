package com.bridadex.stm.radiobarucf2b0hwr2y2.services;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one radio player of the app; it plays a station's stream with MediaPlayer.
 */
public class RadioManager {

    private static final RadioManager instance = new RadioManager();
    private MediaPlayer mediaPlayer;

    public static RadioManager with() {
        return instance;
    }

    /**
     * True from play until stopServices, while the stream is still preparing too.
     */
    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    public void play(String radio_url) {
        // Releasing the previous player first keeps at most one stream alive.
        stopServices();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(radio_url);
            // prepareAsync returns at once, and playback begins only when preparation completes.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The new player is kept even after this failure, so isPlaying stays true until
            // stopServices.
            e.printStackTrace();
        }
    }

    public void stopServices() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
