/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain ad service that
 * shows no ads. It keeps only the members that the app calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Ignored here; the SDK marks the device as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
