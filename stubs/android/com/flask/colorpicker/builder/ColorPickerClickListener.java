/*
 * Stand-in for the colour picker library, which no registry here serves: a small working picker
 * dialog with only the members that the app calls.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
