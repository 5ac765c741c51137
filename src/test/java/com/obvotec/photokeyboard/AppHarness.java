/*
 * Keeps one lazily created StandInServer for the whole test process, serving stubs/server/data,
 * and returns its base URL to every test class. start passes a URL through the system property
 * photokeyboard.server and clears the static fields of MainActivity and SaveConstant, because
 * statics keep their values from one test to the next in the same process. idleUntil drives
 * Robolectric's main looper in 20 ms steps and also sleeps in real time, so work on background
 * threads can finish.
 */
package com.obvotec.photokeyboard;

import android.os.Looper;

import com.obvotec.photokeyboard.utils.SaveConstant;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the stand-in server, points the app's server setting at it and
 * launches MainActivity as a fresh process would.
 */
public class AppHarness {
    /**
     * Null until the first call to server and again after stopServer.
     */
    private static StandInServer server;

    /**
     * With null it returns the shared server's URL. With a path it starts a new server for that
     * directory on every call, and that server is neither stored nor stopped here. The shared
     * server is created on first use in both cases.
     */
    public static String server(Path data) throws IOException {
        if (server == null) {
            server = new StandInServer(0, Paths.get("stubs/server/data"));
        }
        return data == null ? server.baseUrl() : new StandInServer(0, data).baseUrl();
    }

    /**
     * Requires that server has already been called; otherwise server is null and this throws
     * NullPointerException.
     */
    public static void stopServer() {
        server.stop();
        server = null;
    }

    public static ActivityController<MainActivity> start(String serverUrl) {
        // Set before the activity is built, so the setting is in place when the activity starts.
        System.setProperty("photokeyboard.server", serverUrl);
        // These statics would otherwise carry values from an earlier test;
        // unknownAppIdOrFailedCallChangesNothing asserts they are still empty strings.
        MainActivity.appId = "";
        MainActivity.bannerAddId = "";
        MainActivity.fullScreenAddId = "";
        SaveConstant.setBack = "";
        // setup drives the activity through create, start, resume and visible, as a normal launch
        // would.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static MainActivity startWithServer() throws IOException {
        return start(server(null)).get();
    }

    /** Selects a drawer entry and waits for its screen. */
    public static <T> T open(MainActivity activity, int position, Class<T> screen) {
        activity.onDrawerItemSelected(null, position);
        idleUntil(() -> screen.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container_body)));
        // Looks the fragment up again after waiting. If the screen never appeared, a different
        // fragment makes cast throw ClassCastException, and null is returned as null.
        return screen.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 10000);
    }

    public static boolean idleUntil(BooleanSupplier condition, int millis) {
        // The condition is checked before each round, for at most millis / 20 rounds: 10000 gives
        // 500 rounds, and anything below 20 gives none. Each round advances the looper's clock by
        // 20 ms, so delayed posts run, and sleeps 20 ms of real time for background threads.
        for (int i = 0; i < millis / 20 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait and reports false without checking the condition
                // again.
                return false;
            }
        }
        // A last idle runs tasks that are already due, so the final check sees their effects even
        // after the rounds run out.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
