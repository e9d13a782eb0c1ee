/*
 * Plays Config.TV_URL full screen in a VideoView built in code, with no layout file; playback
 * starts as soon as the screen is created.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;

/**
 * Plays the station's TV link that the server's menu gave.
 */
public class Tv extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.theme.setTheme(this);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(Config.TV_URL));
        videoView.start();
    }
}
