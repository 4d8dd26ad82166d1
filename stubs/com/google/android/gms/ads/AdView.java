// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A banner view. Loading writes a log line under the tag "AdSdk". */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        Log.i("AdSdk", "banner load " + adUnitId + " " + adSize + " " + request);
    }

    /** Pauses the banner. */
    public void pause() {
    }

    /** Resumes the banner. */
    public void resume() {
    }

    /** Destroys the banner. */
    public void destroy() {
    }
}
