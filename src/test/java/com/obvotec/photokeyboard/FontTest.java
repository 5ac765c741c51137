/*
 * Tests the font screen's online, free and system lists and how a chosen font reaches the stored
 * Keyboard and the preview. openFonts grants storage permission, starts MainActivity against the
 * given server and opens drawer position 4. Downloaded fonts are kept as FontList entries in
 * BaseApp's font preferences. The online list leaves out entries with the same name, and tests
 * that seed that store do it before the activity starts.
 */
package com.obvotec.photokeyboard;

import android.Manifest;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvotec.photokeyboard.fragment.ChangeImageFragment;
import com.obvotec.photokeyboard.fragment.FontFragment;
import com.obvotec.photokeyboard.model.FontList;
import com.obvotec.photokeyboard.utils.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

    /**
     * Storage is granted before the activity starts, so the font screen is not stopped by a
     * permission request.
     */
    private static FontFragment openFonts(String server) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return AppHarness.open(AppHarness.start(server).get(), 4, FontFragment.class);
    }

    /**
     * Waits up to ten seconds for exactly count rows and then returns the list either way, leaving
     * the assertions to report a wrong count.
     */
    private static RecyclerView list(FontFragment fragment, int id, int count) {
        RecyclerView list = fragment.getView().findViewById(id);
        AppHarness.idleUntil(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void onlineFontsAreListedAndATapDownloadsOne() throws Exception {
        FontFragment fragment = openFonts(AppHarness.server(null));
        fragment.getView().findViewById(R.id.btn_online).performClick();
        RecyclerView online = list(fragment, R.id.recyclerView, 2);
        assertEquals("DejaVuSansMono", ((TextView) online.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Tapping an online font downloads it. When that finishes, the adapter drops to one item
        // because the stored font leaves the online list.
        online.getChildAt(0).performClick();
        AppHarness.idleUntil(() -> online.getAdapter().getItemCount() == 1);

        assertEquals("DejaVuSerif", ((TextView) list(fragment, R.id.recyclerView, 1).getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The stored entry gets local paths for both the font file and its preview image, and both
        // files must be non-empty.
        FontList font = BaseApp.getInstance().getFontPreferences().getFontData().get(0);
        assertEquals("DejaVuSansMono", font.getFontName());
        assertTrue(new File(font.getFontUrl()).length() > 0);
        assertTrue(new File(font.getFontImage()).length() > 0);
        fragment.getView().findViewById(R.id.btn_free).performClick();
        // The downloaded font now appears in the free list.
        assertEquals(1, list(fragment, R.id.recyclerViewFree, 1).getChildCount());
    }

    @Test
    public void onlineListLeavesOutEachStoredFont() throws Exception {
        ArrayList<FontList> fonts = new ArrayList<>();
        // Seeded entries match only by name: the server offers DejaVuSansMono and DejaVuSerif, so
        // storing DejaVuSerif removes it, and Other, which the server does not offer, removes
        // nothing, leaving one row.
        for (String name : new String[]{"DejaVuSerif", "Other"}) {
            FontList stored = new FontList(name + ".ttf", false);
            stored.setFontName(name);
            fonts.add(stored);
        }
        BaseApp.getInstance().getFontPreferences().setDownloadedFont(fonts);

        FontFragment fragment = openFonts(AppHarness.server(null));
        fragment.getView().findViewById(R.id.btn_online).performClick();
        RecyclerView online = list(fragment, R.id.recyclerView, 1);
        assertEquals("DejaVuSansMono", ((TextView) online.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void freeFontChoiceIsSavedAndUsedByThePreview() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DejaVuSansMono.ttf");
        // A real font file is copied into the app's files directory, so the stored path can be
        // loaded as a typeface.
        Files.copy(Paths.get("stubs/server/data/files/fonts/DejaVuSansMono.ttf"), file.toPath());
        FontList saved = new FontList(file.getPath(), false);
        saved.setFontName("DejaVuSansMono");
        ArrayList<FontList> fonts = new ArrayList<>();
        fonts.add(saved);
        BaseApp.getInstance().getFontPreferences().setDownloadedFont(fonts);

        FontFragment fragment = openFonts(AppHarness.server(null));
        list(fragment, R.id.recyclerViewFree, 1).getChildAt(0).performClick();
        // The keyboard stores the font as the full file path of the free font.
        assertEquals(file.getPath(), BaseApp.getInstance().getPreferences().getKeyboardData().getFont());
        assertEquals("Font has been set", ShadowToast.getTextOfLatestToast());

        ChangeImageFragment preview = AppHarness.open((MainActivity) fragment.getActivity(), 2, ChangeImageFragment.class);
        Paint paint = ((TextView) preview.getView().findViewById(R.id.tv_q)).getPaint();
        // DejaVuSansMono is monospaced, so W and i measuring the same width shows that the preview
        // uses the chosen font.
        assertEquals(paint.measureText("W"), paint.measureText("i"), 0.01);
    }

    @Test
    public void systemFontChoiceIsSaved() throws Exception {
        FontFragment fragment = openFonts(AppHarness.server(null));
        fragment.getView().findViewById(R.id.btn_system).performClick();
        RecyclerView system = list(fragment, R.id.recyclerViewSystem, 1);
        system.getChildAt(0).performClick();
        // The single system entry stores the asset name helvetic_aneue.ttf.
        assertEquals("helvetic_aneue.ttf", BaseApp.getInstance().getPreferences().getKeyboardData().getFont());
    }

    @Test
    public void unreachableServerShowsNoOnlineFont() {
        // Port 1 is expected to refuse the connection, so the online list stays hidden and the
        // no-font view is shown.
        FontFragment fragment = openFonts("http://127.0.0.1:1/api/");
        fragment.getView().findViewById(R.id.btn_online).performClick();
        View none = fragment.getView().findViewById(R.id.noTextFoundOnline);
        AppHarness.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.recyclerView).getVisibility());
    }
}
