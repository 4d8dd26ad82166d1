// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads;

/** An ad error. */
public class AdError {
}
