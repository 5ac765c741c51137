/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain ad service that
 * shows no ads. It keeps only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Counts as loaded after loadAd; show closes at once and reports onAdClosed. */
public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK's loadAd finishes later, not at once.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
