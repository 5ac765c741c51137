/*
 * Saves a list of FontList entries as one JSON string under the key font in the FontStore shared
 * preferences and reads it back with Gson. The preferences handle and editor are static, so each
 * new instance replaces them for every instance. A FontStore must be constructed before any method
 * runs.
 */
package com.obvotec.photokeyboard.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvotec.photokeyboard.model.FontList;

import java.util.ArrayList;
import java.util.List;

public class FontStore {
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static final String PREF_NAME = "FontStore";
    public static final int MODE = 0;

    public FontStore(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE);
        editor = sharedPreferences.edit();
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences change at once, so a
     * following getFontData sees the new list.
     */
    public void setDownloadedFont(ArrayList<FontList> fontLists) {
        Gson gson = new Gson();
        String json = gson.toJson(fontLists);
        editor.putString("font", json);
        editor.apply();
    }

    /**
     * The TypeToken keeps FontList as the element type; a raw List type would make Gson return
     * maps instead of FontList objects.
     */
    public ArrayList<FontList> getFontData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("font", "");
        return gson.fromJson(json,
                new TypeToken<List<FontList>>() {
                }.getType());
    }

    /**
     * Clears every key in this preferences file, not only font, and commit blocks until the write
     * finishes.
     */
    public void clearFpntData() {
        sharedPreferences.edit().clear().commit();
    }
}
