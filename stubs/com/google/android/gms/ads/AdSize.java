// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The banner size for a width: the standard heights of 50, 60 and 90 dp as the width grows. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
