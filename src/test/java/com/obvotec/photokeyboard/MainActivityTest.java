/*
 * Checks that a fresh start shows HomeFragment and stores a default Keyboard: font
 * helvetic_aneue.ttf, flag "drawable" and the gold_bullet_bg image. Later tests rely on this
 * default look.
 */
package com.obvotec.photokeyboard;

import com.obvotec.photokeyboard.fragment.HomeFragment;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.utils.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeAndSavesDefaultLook() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof HomeFragment);
        Keyboard keyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
        assertEquals("helvetic_aneue.ttf", keyboard.getFont());
        assertEquals("drawable", keyboard.getFlag());
        assertEquals(R.drawable.gold_bullet_bg, keyboard.getKeyBackgroundImageDrawable());
    }
}
