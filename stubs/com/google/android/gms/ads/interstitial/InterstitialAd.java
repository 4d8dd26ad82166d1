// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial. Loading and showing write a log line under the tag "AdSdk". */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Loads an interstitial and answers through the callback. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        Log.i("AdSdk", "interstitial load " + adUnitId + " " + request);
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    /** Sets what is told when the ad closes or fails to show. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; with nothing to show, it is dismissed at once. */
    public void show(Activity activity) {
        Log.i("AdSdk", "interstitial shown");
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
