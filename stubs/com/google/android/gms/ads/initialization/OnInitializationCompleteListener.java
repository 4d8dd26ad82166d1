// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads.initialization;

/** Told when the SDK has been initialised. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
