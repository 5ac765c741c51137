/*
 * Stand-in for the colour picker library, which no registry here serves: a small working picker
 * dialog with only the members that the app calls.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Builds an AlertDialog whose view is a row of density colours spread round the colour wheel, a
 * swatch of the chosen colour (the initial colour at first) and, when asked for, an alpha slider.
 * A lightness slider is never shown.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private String title, positiveText, negativeText;
    private boolean alphaSlider;
    private int selectedColor, density = 10;
    private OnColorSelectedListener colorSelectedListener;
    private ColorPickerClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /**
     * The argument is ignored in this stub, so no lightness slider is ever shown, unlike the
     * library, which adds a lightness slider to the picker when given true.
     */
    public ColorPickerDialogBuilder showLightnessSlider(boolean showLightnessSlider) {
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean showAlphaSlider) {
        alphaSlider = showAlphaSlider;
        return this;
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    /**
     * The wheel type is ignored here: the colours always appear as one row of evenly spaced hues,
     * whereas the library draws its colour wheel in the style that this type names.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheel = new LinearLayout(context);
        final View chosen = new View(context);
        chosen.setBackgroundColor(selectedColor);
        final SeekBar alpha = new SeekBar(context);
        alpha.setMax(255);
        alpha.setProgress(Color.alpha(selectedColor));
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(chosen, (alphaSlider ? alpha.getProgress() << 24 : 0xFF000000) | (color & 0xFFFFFF));
                }
            });
            wheel.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1f));
        }
        layout.addView(wheel);
        layout.addView(chosen, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        if (alphaSlider) {
            alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    select(chosen, (progress << 24) | (selectedColor & 0xFFFFFF));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(alpha);
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    private void select(View chosen, int color) {
        selectedColor = color;
        chosen.setBackgroundColor(color);
        if (colorSelectedListener != null) {
            colorSelectedListener.onColorSelected(color);
        }
    }
}
