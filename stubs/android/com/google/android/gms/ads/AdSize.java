/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain ad service that
 * shows no ads. It keeps only the members that the app calls.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
