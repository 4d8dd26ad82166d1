// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads;

/** An error while loading an ad. */
public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }
}
