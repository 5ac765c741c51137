/*
 * Builds the keyboard view and types into the current input connection. onCreateInputView applies
 * the saved Keyboard if one exists: the background picture, the key fill colour and border, and
 * the text colour and typeface. Every child of the four rows gets the border background and this
 * service as its click listener. onClick turns the special key ids into edits and commits the
 * label of any other key. The caps and digits toggles relabel the keys through setKeyTexts, using
 * the keyboardView kept from the last build.
 */
package com.obvotec.photokeyboard.inputMethod;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.utils.BaseApp;

/**
 * The keyboard: the keys of layout_keyboard drawn in the saved look, as Change Image draws its
 * preview, typing into the current input connection.
 */
public class PhotoKeyboardService extends InputMethodService implements View.OnClickListener {

    /**
     * Both styling and relabelling walk only the direct children of these four rows, so every key
     * must be a direct child of one of them.
     */
    private static final int[] ROWS = {R.id.lvFirst, R.id.lvSecond, R.id.lvThird, R.id.lvFourth};
    /**
     * Each string holds 10 characters. setKeyTexts indexes them by child position in the first
     * row, so that row may hold at most 10 children.
     */
    private static final String LETTERS = "qwertyuiop", DIGITS = "1234567890";
    private View keyboardView;
    /**
     * Both flags start false and are kept when the view is rebuilt, but a rebuilt view shows its
     * default labels until the next toggle.
     */
    private boolean caps, digits;

    @Override
    public View onCreateInputView() {
        keyboardView = getLayoutInflater().inflate(R.layout.layout_keyboard, null);
        Keyboard keyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
        // Stroke and colour are changed here without mutate(). Such changes go to the state shared
        // by drawables loaded from this resource, which is how the key backgrounds fetched below
        // show them.
        GradientDrawable border = (GradientDrawable) getResources().getDrawable(R.drawable.border);
        Typeface typeface = null;
        if (keyboard != null) {
            ImageView iv = keyboardView.findViewById(R.id.iv);
            if (keyboard.getFlag().equalsIgnoreCase("drawable")) {
                iv.setImageDrawable(getResources().getDrawable(keyboard.getKeyBackgroundImageDrawable()));
            } else {
                iv.setImageURI(Uri.parse(keyboard.getKeyBackgroundImage()));
            }
            String hexColor = keyboard.getKeyBackGround();
            border.setStroke(1, keyboard.getBGBorderColor());
            // The opacity entry at index textBackgroundAlpha is placed before the last six
            // characters of the key background; for "#FF336699" those are "336699".
            // Color.parseColor accepts only 6 or 8 hex digits after "#", so the entry must be two
            // hex digits or this throws.
            border.setColor(Color.parseColor("#" + getResources().getStringArray(R.array.opacity)[keyboard.getTextBackgroundAlpha()]
                    + hexColor.substring(hexColor.length() - 6)));
            // The saved font is compared with the bundled name, ignoring case. Any other value is
            // loaded as a file path.
            typeface = keyboard.getFont().equalsIgnoreCase("helvetic_aneue.ttf")
                    ? Typeface.createFromAsset(getAssets(), "fonts/helvetic_aneue.ttf")
                    : Typeface.createFromFile(keyboard.getFont());
        }
        // Every key gets a background and a listener even without saved data. Only the text
        // styling needs a Keyboard.
        for (int row : ROWS) {
            ViewGroup keys = keyboardView.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                View key = keys.getChildAt(i);
                key.setBackground(getResources().getDrawable(R.drawable.border));
                key.setOnClickListener(this);
                // Keys that are not TextViews, such as the image keys, get only the background and
                // the listener.
                if (key instanceof TextView && keyboard != null) {
                    TextView textView = (TextView) key;
                    // The padding is in pixels: 5 at the sides, 25 at the top and bottom.
                    textView.setPadding(5, 25, 5, 25);
                    textView.setTextColor(keyboard.getKeyTextColor());
                    textView.setTypeface(typeface);
                }
            }
        }
        return keyboardView;
    }

    @Override
    public void onClick(View v) {
        InputConnection ic = getCurrentInputConnection();
        // Without a connection, every tap is ignored, including the caps and 123 toggles.
        if (ic == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imgCaps) {
            caps = !caps;
            setKeyTexts();
        } else if (id == R.id.tv_123) {
            digits = !digits;
            setKeyTexts();
        } else if (id == R.id.imgRemove) {
            ic.deleteSurroundingText(1, 0);
        } else if (id == R.id.imgSpace) {
            ic.commitText(" ", 1);
        } else if (id == R.id.imgSend) {
            // For '\n', sendKeyChar sends Enter key events rather than text, so the editor can
            // treat it as its action.
            sendKeyChar('\n');
        } else if (id == R.id.imgSmily) {
            // The two escapes form one surrogate pair and are committed as a single emoji
            // character.
            ic.commitText("\uD83D\uDE0A", 1);
        } else if (id == R.id.imgLangua) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .switchToNextInputMethod(getWindow().getWindow().getAttributes().token, false);
        } else {
            // Any other key is taken to be a TextView, and its current label, as setKeyTexts set
            // it, is what gets typed.
            ic.commitText(((TextView) v).getText(), 1);
        }
    }

    /**
     * Letters follow caps; the first row holds the letters q to p, or the digits 1 to 0.
     */
    private void setKeyTexts() {
        for (int row : ROWS) {
            ViewGroup keys = keyboardView.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (keys.getChildAt(i) instanceof TextView) {
                    TextView key = (TextView) keys.getChildAt(i);
                    // In the first row, child i takes character i of DIGITS or LETTERS; with
                    // digits on, child 0 becomes "1". Other rows keep their own label and only
                    // change case, and digits are unaffected by case.
                    String text = row == R.id.lvFirst ? String.valueOf((digits ? DIGITS : LETTERS).charAt(i)) : key.getText().toString();
                    key.setText(caps ? text.toUpperCase() : text.toLowerCase());
                }
            }
        }
    }
}
