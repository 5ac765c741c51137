/*
 * Stand-in for the colour picker library, which no registry here serves: a small working picker
 * dialog with only the members that the app calls.
 */
package com.flask.colorpicker;

public class ColorPickerView {
    /** CIRCLE: the colours are spread evenly round the colour wheel. */
    public enum WHEEL_TYPE {
        CIRCLE
    }
}
