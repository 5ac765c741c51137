/*
 * Saves one Keyboard object as JSON under the key staffstudent in the Keyboard shared preferences
 * and restores it with Gson. As in FontStore, the preferences and editor are static and reset by
 * each constructor call, so an instance must exist before either method is used.
 */
package com.obvotec.photokeyboard.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obvotec.photokeyboard.model.Keyboard;

public class KeyboardProperty {
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static final String PREF_NAME = "Keyboard";
    public static final int MODE = 0;

    public KeyboardProperty(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, MODE);
        editor = sharedPreferences.edit();
    }

    public void setKeyboardData(Keyboard keyboard) {
        Gson gson = new Gson();
        String json = gson.toJson(keyboard);
        editor.putString("staffstudent", json);
        // Each save also sets isLoggedIn to true in the same apply, so both keys change together.
        editor.putBoolean("isLoggedIn", true);
        editor.apply();
    }

    public Keyboard getKeyboardData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("staffstudent", "");
        // Gson rebuilds the object from the field names that Keyboard declares, so a stored key
        // that no longer matches a field is ignored.
        Keyboard keyboard = gson.fromJson(json, Keyboard.class);
        return keyboard;
    }

    /**
     * Removes every key in this file, including the saved Keyboard and isLoggedIn, and commits
     * synchronously.
     */
    public void clearData() {
        sharedPreferences.edit().clear().commit();
    }
}
