// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told how an interstitial load ended. */
public interface InterstitialAdLoadCallback {
    /** Loaded. */
    void onAdLoaded(InterstitialAd ad);

    /** Failed to load. */
    void onAdFailedToLoad(LoadAdError loadAdError);
}
