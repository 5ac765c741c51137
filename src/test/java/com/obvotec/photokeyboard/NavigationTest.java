/*
 * Drives MainActivity's navigation drawer the way a user would and checks the result of each
 * entry. The arrays and tests give the mapping: 0 Home, 1 input method settings, 2 Change Image, 3
 * Themes, 4 fonts, 5 share, 6 rate, 7 More Apps, 8 Help, 9 About. select opens the drawer, clicks
 * an entry, waits for the drawer to close and returns the fragment then shown. The tests also
 * cover the Home sections that change with the keyboard's enabled state, share and rate, and back
 * navigation ending in an exit prompt.
 */
package com.obvotec.photokeyboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obvotec.photokeyboard.fragment.AboutFragment;
import com.obvotec.photokeyboard.fragment.ChangeImageFragment;
import com.obvotec.photokeyboard.fragment.FontFragment;
import com.obvotec.photokeyboard.fragment.HelpAndSupportFragment;
import com.obvotec.photokeyboard.fragment.HomeFragment;
import com.obvotec.photokeyboard.fragment.MoreAppFragment;
import com.obvotec.photokeyboard.fragment.ThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static Fragment select(MainActivity activity, int position) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        ListView list = activity.findViewById(R.id.fragment_navigation_drawer);
        // The position is passed both as the item position and as its id.
        list.performItemClick(list.getChildAt(position), position, position);
        // Allows up to 2 s (100 rounds) for the drawer to close. For entries that only start an
        // activity, the fragment returned is the one already shown.
        AppHarness.idleUntil(() -> !drawer.isDrawerOpen(GravityCompat.START), 2000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void drawerEntriesShowTheirScreensAndTitles() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        // Both arrays are indexed by drawer position. Null slots are positions 1, 5 and 6, which
        // show no fragment and are not visited in the loop.
        Class<?>[] screens = {HomeFragment.class, null, ChangeImageFragment.class, ThemeFragment.class, FontFragment.class,
                null, null, MoreAppFragment.class, HelpAndSupportFragment.class, AboutFragment.class};
        String[] titles = {"", null, "Change Image", "Themes", "Choose Font Style", null, null, "More Apps", "Help & Support", "About Us"};
        // Home comes last, so its empty title is checked after other screens have set theirs.
        for (int position : new int[]{2, 3, 4, 7, 8, 9, 0}) {
            assertTrue(screens[position].isInstance(select(activity, position)));
            assertEquals(titles[position], title(activity));
        }
        assertEquals("Photo Keyboard\nVersion 1.0", ((TextView) select(activity, 9).getView().findViewById(R.id.text)).getText().toString());
        // Position 1 opens the system input method settings for a result.
        select(activity, 1);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void homeSectionsFollowWhetherTheKeyboardIsEnabled() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        HomeFragment home = (HomeFragment) select(activity, 0);
        // With no Photo Keyboard enabled, the input section is hidden and the enable-keyboard
        // section stays clickable.
        assertEquals(View.GONE, home.binding.constraintLayoutInput.getVisibility());
        assertTrue(home.binding.constraintLayoutKeyboard.isEnabled());

        home.binding.constraintLayoutKeyboard.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // After the service is registered as enabled, the settings result is delivered so Home
        // checks again. Result code 0 is RESULT_CANCELED, so Home updates whatever the user did in
        // settings.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(activity.getPackageName(),
                "com.obvotec.photokeyboard.inputMethod.PhotoKeyboardService", "Photo Keyboard", null)));
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(View.VISIBLE, home.binding.constraintLayoutInput.getVisibility());
        assertFalse(home.binding.constraintLayoutKeyboard.isEnabled());
        // Once the keyboard is enabled, its section is disabled and dimmed to half alpha.
        assertEquals(0.5f, home.binding.constraintLayoutKeyboard.getAlpha(), 0);

        // Removing the service and returning again reverses both sections.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.emptyList());
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(View.GONE, home.binding.constraintLayoutInput.getVisibility());
        assertTrue(home.binding.constraintLayoutKeyboard.isEnabled());
    }

    @Test
    public void shareOpensTheChooserAndRateTheStoreOrSaysSorry() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        select(activity, 5);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps a text intent in a chooser, and the text must contain the Play Store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.obvotec.photokeyboard"));

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, and Rate shows the sorry toast with its leading space.
        shadowOf(activity.getApplication()).checkActivities(true);
        select(activity, 6);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obvotec.photokeyboard"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Once something resolves the market link, Rate starts it instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        select(activity, 6);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backReturnsFromFontToChangeImageThenAsksBeforeExit() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        ChangeImageFragment changeImage = (ChangeImageFragment) select(activity, 2);
        // The font label on Change Image opens the font screen on top of it.
        changeImage.getView().findViewById(R.id.tv_font).performClick();
        AppHarness.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof FontFragment);
        // The first back returns to Change Image and restores its title.
        activity.onBackPressed();
        AppHarness.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ChangeImageFragment);
        assertEquals("Change Image", title(activity));

        // With nothing left to go back to, back shows the exit prompt; the negative button only
        // dismisses it, and the activity keeps running.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
