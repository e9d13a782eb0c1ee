package com.bridadex.stm.radiobarucf2b0hwr2y2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import panel.PanelServer;

/**
 * Robolectric as the app's Android host: the panel stand-in, and the part of a start that a device does.
 */
public class Host {

    private static Path dados;

    /** Starts the panel stand-in on this data folder and points the app's Config at it. */
    public static void painel(Path data) throws IOException {
        HttpServer server = PanelServer.start(data);
        // The port is read back from the running server.
        System.setProperty("admin_panel_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        dados = data;
    }

    /** The panel's data folder; unless one is served, the tests' own, with the images of stubs/data. */
    private static Path dados() throws IOException {
        if (dados == null) {
            Path data = Files.createTempDirectory("painel");
            // linhas writes under this folder, so it must exist first.
            Files.createDirectories(data.resolve("12116"));
            // A link, not a copy. The path is resolved against the working directory.
            Files.createSymbolicLink(data.resolve("img"), Paths.get("stubs/data/img").toAbsolutePath());
            painel(data);
        }
        return dados;
    }

    /** Has the panel answer these rows for this kind of data (get_…, or radio for the station). */
    public static void linhas(String tipo, String json) throws IOException {
        Files.writeString(dados().resolve("12116/" + tipo + ".json"), json);
    }

    /** Runs the main looper, its clock too, until the condition holds: replies arrive from other threads. */
    public static void espera(BooleanSupplier condicao) throws InterruptedException {
        // 300 rounds of 50 ms on the looper clock give the 15 s of the failure message. The real
        // sleep lets other threads deliver their replies.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condicao.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("waited 15 s in vain");
    }

    /** The oldest start of an activity that the host has not yet taken, or null. */
    public static Intent iniciada() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds and shows the activity that this intent starts, as the system would; its streams play
     * an hour, and its pictures load in a new Picasso, as an earlier test's stopped with that test.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T abrir(Intent intent) throws ReflectiveOperationException, IOException {
        dados();
        // 3_600_000 ms is one hour of stream, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(stream -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Clearing Picasso's static singleton lets the provider below build a new one for this
        // test's application.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // The authority is the app's package followed by Picasso's own provider suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bridadex.stm.radiobarucf2b0hwr2y2.com.squareup.picasso");
        // The class is the one the intent names, so any screen the app starts can be opened.
        Class<T> classe = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(classe, intent).setup().get();
    }
}
