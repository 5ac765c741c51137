/*
 * One instance per process, stored in a static field in onCreate and returned by getInstance,
 * which gives null before that. The keyboard preferences, the font store and the Volley queue are
 * each created on first use and reused afterwards.
 */
package com.obvotec.photokeyboard.utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.obvotec.photokeyboard.sharedPreferences.FontStore;
import com.obvotec.photokeyboard.sharedPreferences.KeyboardProperty;

/**
 * The application: one instance for the process, holding the saved keyboard look, the saved fonts
 * and the one Volley request queue.
 */
public class BaseApp extends Application {

    private static BaseApp mInstance;
    private RequestQueue mRequestQueue;
    private KeyboardProperty keyboardProperty;
    private FontStore fontStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service of the process is created, so
        // they find the instance set.
        mInstance = this;
    }

    public static synchronized BaseApp getInstance() {
        return mInstance;
    }

    /**
     * Everyone reading or saving the keyboard look shares this one KeyboardProperty.
     */
    public KeyboardProperty getPreferences() {
        if (keyboardProperty == null) {
            keyboardProperty = new KeyboardProperty(this);
        }
        return keyboardProperty;
    }

    public FontStore getFontPreferences() {
        if (fontStore == null) {
            fontStore = new FontStore(this);
        }
        return fontStore;
    }

    /**
     * The tag lets a later cancelAll(tag) on the queue find these requests.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        if (mRequestQueue == null) {
            // The queue is built from the application context, so it holds no activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
