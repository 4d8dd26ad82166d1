// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package com.google.ads.mediation.admob;

/** The ad network whose extras an ad request carries. */
public final class AdMobAdapter {
}
