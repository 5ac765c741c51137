/*
 * Runs the app against the shared server and prints what it shows: the toolbar title, the visible
 * text of the screen, and every drawer entry. It waits for the type-three app list as a sign that
 * the server has answered. It then takes the activity through pause, stop and destroy, and stops
 * the shared server.
 */
package com.obvotec.photokeyboard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start (README): the stand-in server and MainActivity under Robolectric as its host;
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = AppHarness.start(AppHarness.server(null));
        MainActivity activity = controller.get();
        // Also checks for null, so the wait does not fail if the list field has not been set yet.
        AppHarness.idleUntil(() -> MainActivity.getType3 != null && !MainActivity.getType3.isEmpty());
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Screen:");
        print(activity.findViewById(R.id.container_body));
        System.out.println("Drawer:");
        ListView drawer = activity.findViewById(R.id.fragment_navigation_drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("  " + drawer.getItemAtPosition(i));
        }
        controller.pause().stop().destroy();
        // Stopping clears the shared server, so a later call to server(null) creates a new one.
        AppHarness.stopServer();
    }

    /**
     * Walks the views depth-first and prints each TextView that is shown, including buttons and
     * edit fields, which are TextViews too; hidden ones print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
