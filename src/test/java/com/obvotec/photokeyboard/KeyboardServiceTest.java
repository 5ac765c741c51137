/*
 * Runs PhotoKeyboardService as an input method against a plain EditText. It saves a custom look to
 * preferences, hands the service the field's input connection, and builds the keyboard view. The
 * test then checks that the keys show the saved look and that clicks on them edit the field,
 * including caps and the number layer.
 */
package com.obvotec.photokeyboard;

import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvotec.photokeyboard.inputMethod.PhotoKeyboardService;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.utils.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

    @Test
    public void keyboardTypesIntoTheFieldAndShowsTheSavedLook() throws Exception {
        MainActivity activity = AppHarness.startWithServer();
        Keyboard look = BaseApp.getInstance().getPreferences().getKeyboardData();
        look.setKeyTextColor(0xFF123456);
        look.setKeyBackGround("00ff00");
        look.setTextBackgroundAlpha(100);
        // Saved before the input view is created, so the view is built with this look.
        BaseApp.getInstance().getPreferences().setKeyboardData(look);

        EditText field = new EditText(activity);
        EditorInfo editorInfo = new EditorInfo();
        // startInput gives the service the field's InputConnection as its current connection, so
        // the key clicks below edit the field.
        PhotoKeyboardService service = Robolectric.setupService(PhotoKeyboardService.class);
        ((InputMethodService.AbstractInputMethodImpl) service.onCreateInputMethodInterface())
                .startInput(field.onCreateInputConnection(editorInfo), editorInfo);
        View keyboard = service.onCreateInputView();

        TextView q = keyboard.findViewById(R.id.tv_q);
        assertEquals(0xFF123456, q.getCurrentTextColor());
        // Opacity 100 makes the 00ff00 background fully opaque, 0xFF00FF00, while 30 gives 0x4D in
        // ChangeImageTest.
        assertEquals(0xFF00FF00, ((GradientDrawable) q.getBackground()).getColor().getDefaultColor());
        assertEquals(R.drawable.gold_bullet_bg, shadowOf(((ImageView) keyboard.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());

        // Trace: caps then h types H; caps again then i types a lowercase i, so caps toggles off;
        // dot, space and o follow; remove deletes the o, leaving "Hi. ".
        for (int key : new int[]{R.id.imgCaps, R.id.tv_h, R.id.imgCaps, R.id.tv_i, R.id.tv_dot, R.id.imgSpace, R.id.tv_o, R.id.imgRemove}) {
            keyboard.findViewById(key).performClick();
        }
        assertEquals("Hi. ", field.getText().toString());

        // The 123 key switches the letter keys to digits, and the q key then shows and types 1.
        keyboard.findViewById(R.id.tv_123).performClick();
        assertEquals("1", q.getText().toString());
        q.performClick();
        assertEquals("Hi. 1", field.getText().toString());
    }
}
