/*
 * Holds app-wide static values that any class can read or reassign, since none are final: fixed
 * string labels, an array of theme drawable resource IDs, and current colour, font, alpha and
 * background settings.
 */
package com.obvotec.photokeyboard.utils;

import android.graphics.drawable.Drawable;

import com.obvotec.photokeyboard.R;

public class SaveConstant {

    public  static String Gallery="gallery";
    public  static String Camera="camera";

    public static String fullScreen="Full Screen";
    public static String rewardId="Reward ID";
    public static String banner="Banner";

    /**
     * Holds resource IDs rather than images, so callers must resolve them.
     */
    public static int[] myImageList = new int[]{R.drawable.flower_theme,
            R.drawable.gold_bullet_theme, R.drawable.nature_theme,
            R.drawable.blue_theme, R.drawable.galaxy_theme,
            R.drawable.sunset_theme, R.drawable.scary_theme,
            R.drawable.christmas_theme, R.drawable.fire_theme,
            R.drawable.love_theme};
    public static Drawable drawable = null;
    /**
     * This is an Android ARGB colour int whose leading FF alpha byte makes it fully opaque.
     */
    public static int setColor=0xFFFF8127;
    /**
     * This is six hex digits with no leading '#'.
     */
    public static String setColorBG="000000";
    public static String setFont="";
    public static int setBGAlpha = 50;
    public static String setBack = "";
}
