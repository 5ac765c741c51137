/*
 * Tests the Change Image screen and the crop flow: picked colours and opacity, a gallery photo
 * passed through CropActivity, a theme choice shown in the preview, and denied permissions. Most
 * checks compare the Keyboard read back from BaseApp's preferences with the preview's views, so
 * each choice must be both stored and redrawn. The helpers click swatches in the latest colour
 * dialog and write a small PNG for the picker and crop results.
 */
package com.obvotec.photokeyboard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvotec.photokeyboard.fragment.ChangeImageFragment;
import com.obvotec.photokeyboard.fragment.ThemeFragment;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.utils.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeImageTest {

    /**
     * Called after each change rather than held, so every assertion reads the values stored at
     * that moment.
     */
    private static Keyboard saved() {
        return BaseApp.getInstance().getPreferences().getKeyboardData();
    }

    /**
     * The dialog's custom view must hold a ViewGroup whose children are the swatches; swatch is
     * the child index. OK then applies the choice, and idle runs any work posted by that click.
     */
    private static void pick(int swatch) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).getChildAt(swatch).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 40x20 ARGB PNG to the cache directory, overwriting it on each call, and returns its
     * file Uri.
     */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void previewFollowsPickedColoursAndOpacity() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        ChangeImageFragment fragment = AppHarness.open(activity, 2, ChangeImageFragment.class);
        TextView key = fragment.getView().findViewById(R.id.tv_q);
        // Default look before any pick: gold text colour 0xFFFFB759 on the gold_bullet_bg image.
        assertEquals(0xFFFFB759, key.getCurrentTextColor());
        assertEquals(R.drawable.gold_bullet_bg, shadowOf(((ImageView) fragment.getView().findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());

        fragment.getView().findViewById(R.id.tv_fontcolor).performClick();
        // Swatch 4 is expected to give green, both stored and on the preview key.
        pick(4);
        assertEquals(0xFF00FF00, saved().getKeyTextColor());
        assertEquals(0xFF00FF00, key.getCurrentTextColor());

        fragment.getView().findViewById(R.id.tv_color).performClick();
        pick(0);
        // The background is stored as a six-digit hex string without alpha, and picking it sets
        // the opacity to 50.
        assertEquals("ff0000", saved().getKeyBackGround());
        assertEquals(50, saved().getTextBackgroundAlpha());

        ((SeekBar) fragment.getView().findViewById(R.id.seekBar)).setProgress(30);
        assertEquals(30, saved().getTextBackgroundAlpha());
        assertEquals("30%", ((TextView) fragment.getView().findViewById(R.id.tvCapacity)).getText().toString());
        // 30% of 255 is 76.5, and the alpha byte 0x4D is 77, so the opacity is rounded to the
        // nearest value, not truncated to 76 (0x4C).
        assertEquals(0x4DFF0000, ((GradientDrawable) key.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void galleryPhotoGoesThroughCropAndBecomesTheBackground() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        // Both permissions are granted up front, so tapping the image opens the chooser instead of
        // a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChangeImageFragment fragment = AppHarness.open(activity, 2, ChangeImageFragment.class);
        fragment.getView().findViewById(R.id.constarintlayout_image).performClick();
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the chooser list is expected to start the gallery pick.
        items.performItemClick(null, 0, 0);

        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picture is returned to the activity as the gallery result, which should start the
        // crop step.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric does not launch the started activity, so the test builds CropActivity from
        // that intent and presses its tick.
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cropActivity.findViewById(R.id.img_tick).performClick();
        Intent result = shadowOf(cropActivity).getResultIntent();
        // The crop result goes back to MainActivity, which stores it as the background.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result);

        // Flag "uri" means the background is the stored image Uri rather than a drawable resource
        // id.
        assertEquals("uri", saved().getFlag());
        assertEquals(result.getStringExtra("imageUri"), saved().getKeyBackgroundImage());
        assertTrue(new File(Uri.parse(saved().getKeyBackgroundImage()).getPath()).isFile());
    }

    @Test
    public void cropScreenSavesTheCropOnTickAndCancelsOnClose() throws Exception {
        // CropActivity reads the image as a string extra named imageUri.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("imageUri", picture().toString());
        ActivityController<CropActivity> tick = Robolectric.buildActivity(CropActivity.class, intent).setup();
        tick.get().findViewById(R.id.img_tick).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tick.get()).getResultCode());
        String uri = shadowOf(tick.get()).getResultIntent().getStringExtra("imageUri");
        // The result Uri must name a non-empty file written by the crop.
        assertTrue(new File(Uri.parse(uri).getPath()).length() > 0);

        // A second activity from the same intent checks the close button on its own.
        ActivityController<CropActivity> close = Robolectric.buildActivity(CropActivity.class, intent).setup();
        close.get().findViewById(R.id.img_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(close.get()).getResultCode());
        assertTrue(close.get().isFinishing());
    }

    @Test
    public void chosenThemeIsSavedAndShownInThePreview() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        // Drawer position 3 is Themes.
        ThemeFragment themes = AppHarness.open(activity, 3, ThemeFragment.class);
        RecyclerView list = themes.getView().findViewById(R.id.list);
        // Waits for at least three rows; row 2 is expected to be the nature theme.
        AppHarness.idleUntil(() -> list.getChildCount() > 2);
        list.getChildAt(2).performClick();
        // Flag "drawable" means the background is the resource id kept in
        // keyBackgroundImageDrawable.
        assertEquals("drawable", saved().getFlag());
        assertEquals(R.drawable.nature_theme, saved().getKeyBackgroundImageDrawable());

        // Reopening Change Image must show the stored theme in the preview.
        ChangeImageFragment fragment = AppHarness.open(activity, 2, ChangeImageFragment.class);
        ImageView preview = fragment.getView().findViewById(R.id.iv);
        assertEquals(R.drawable.nature_theme, shadowOf(preview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deniedPermissionsSayPermissionsDeny() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        ChangeImageFragment fragment = AppHarness.open(activity, 2, ChangeImageFragment.class);
        fragment.getView().findViewById(R.id.constarintlayout_image).performClick();
        // The fragment asks for camera and storage together, with storage second.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // The result is delivered straight to the fragment with both permissions denied, as if the
        // user refused.
        fragment.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions Deny", ShadowToast.getTextOfLatestToast());
    }
}
