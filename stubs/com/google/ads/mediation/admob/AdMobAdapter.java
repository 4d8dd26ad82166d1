// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.ads.mediation.admob;

/** The ad network whose extras an ad request carries. */
public final class AdMobAdapter {
}
