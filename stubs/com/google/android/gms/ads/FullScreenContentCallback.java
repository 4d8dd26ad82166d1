// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads;

/** Told what became of a full-screen ad. */
public interface FullScreenContentCallback {
    /** The ad was dismissed. */
    void onAdDismissedFullScreenContent();

    /** The ad failed to show. */
    void onAdFailedToShowFullScreenContent(AdError adError);
}
