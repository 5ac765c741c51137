/*
 * Robolectric tests of how MainActivity applies the ad settings it fetches from the server handed
 * to AppHarness: banner and interstitial ids, an AdView in the main layout, a custom ad dialog,
 * and the type-three app list that MoreAppFragment shows. Each test starts a fresh activity
 * through AppHarness, which first resets the static ad fields, and then pumps the main looper with
 * idleUntil until the asynchronous results arrive. The assertions read MainActivity's static
 * fields directly, so they depend on that reset.
 */
package com.obvotec.photokeyboard;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obvotec.photokeyboard.fragment.MoreAppFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    @Test
    public void serverAdSettingsSetBannerInterstitialCustomAdAndMoreApps() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        // idleUntil returns whether the condition held, so assertTrue fails the test if no showing
        // dialog appears within ten seconds; the checks below run only after that.
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("stand-in-banner/1", MainActivity.bannerAddId);
        assertEquals("stand-in-interstitial/2", MainActivity.fullScreenAddId);
        LinearLayout main = activity.findViewById(R.id.lvMain);
        // The banner is expected as the last child of lvMain, after the layout's own children.
        assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
        assertTrue(activity.mInterstitialAd.isLoaded());
        // The server data holds two type-three apps, named in the More Apps test below.
        assertEquals(2, MainActivity.getType3.size());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the ad image must both dismiss the dialog and start a VIEW intent for the ad
        // link, read back from the activity shadow's queue of started activities.
        dialog.findViewById(R.id.img_ad).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/keyboard-themes", intent.getDataString());
    }

    @Test
    public void unknownAppIdOrFailedCallChangesNothing() throws Exception {
        // Two failure cases: a separate server that serves an empty temporary directory, and an
        // address on port 1 that the test expects to be unreachable.
        String[] servers = {AppHarness.server(Files.createTempDirectory("empty")), "http://127.0.0.1:1/api/"};
        for (String server : servers) {
            MainActivity activity = AppHarness.start(server).get();
            // The condition never holds, so this runs the looper for the full 1500 ms (75 rounds
            // of 20 ms), giving any response time to arrive before the checks that nothing
            // changed.
            AppHarness.idleUntil(() -> false, 1500);
            assertEquals("", MainActivity.bannerAddId);
            assertEquals("", MainActivity.appId);
            assertNull(activity.mInterstitialAd);
            assertTrue(MainActivity.getType3.isEmpty());
            assertNull(ShadowDialog.getLatestDialog());
            LinearLayout main = activity.findViewById(R.id.lvMain);
            // Without ad settings, lvMain keeps only its own two children, so no AdView was
            // appended.
            assertEquals(2, main.getChildCount());
        }
    }

    @Test
    public void moreAppsListsTypeThreeAppsAndOpensTheirLink() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        // Waits for the app list first; otherwise More Apps could be built from an empty list.
        AppHarness.idleUntil(() -> !MainActivity.getType3.isEmpty());
        // Drawer position 7 is More Apps; the view argument is not needed, so it is null.
        activity.onDrawerItemSelected(null, 7);
        AppHarness.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof MoreAppFragment);
        RecyclerView list = activity.findViewById(R.id.list);
        AppHarness.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Photo Frames", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Sticker Maker", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.stickers", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing the static list and then leaving and reopening More Apps makes the screen
        // rebuild from an empty list, so the empty view becomes visible.
        MainActivity.getType3.clear();
        activity.onDrawerItemSelected(null, 0);
        // The list view disappearing shows that Home has replaced More Apps before it is opened
        // again.
        AppHarness.idleUntil(() -> activity.findViewById(R.id.list) == null);
        activity.onDrawerItemSelected(null, 7);
        AppHarness.idleUntil(() -> activity.findViewById(R.id.empty) != null && activity.findViewById(R.id.empty).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }
}
