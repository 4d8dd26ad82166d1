// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads.initialization;

/** The SDK's initialisation status. */
public class InitializationStatus {
}
