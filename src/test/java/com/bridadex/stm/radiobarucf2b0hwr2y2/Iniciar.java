package com.bridadex.stm.radiobarucf2b0hwr2y2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bridadex.stm.radiobarucf2b0hwr2y2.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The README's start: the app as a user starts it, against the panel stand-in serving stubs/data,
 * with Robolectric as the device. It saves the screen it ends on as target/tela.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        // Serves the checked-in stubs/data rather than a temporary folder.
        Host.painel(Paths.get("stubs/data"));
        Activity tela = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Runs the app for eight seconds, opening each screen that it starts.
        long fim = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < fim) {
            // The condition is always true, so each pass runs just one 50 ms round of the looper.
            Host.espera(() -> true);
            Intent intent = Host.iniciada();
            if (intent != null) {
                tela = Host.abrir(intent);
            }
        }
        View view = tela.getWindow().getDecorView();
        // The qualifiers give a 360x640 dp screen at xxhdpi, 3 px per dp.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/tela.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(tela.getLocalClassName() + " saved to " + png.getAbsolutePath());
    }
}
