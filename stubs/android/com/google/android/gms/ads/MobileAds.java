/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain ad service that
 * shows no ads. It keeps only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        // Only logs; the SDK sets itself up here.
        Log.d("MobileAds", "initialize: " + applicationCode);
    }
}
