// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package c2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import s1.f_2;
import s1.l_2;

/** An interstitial. Loading and showing write a log line under the tag "AdSdk". */
public class a_2 {
    private l_2 callback;

    /** Loads an interstitial and answers through the callback. */
    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        Log.i("AdSdk", "interstitial load " + adUnitId + " " + request);
        loadCallback.b(new a_2());
    }

    /** Sets what is told when the ad closes or fails to show. */
    public void b(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; with nothing to show, it is dismissed at once. */
    public void d(Activity activity) {
        Log.i("AdSdk", "interstitial shown");
        if (callback != null) {
            callback.b();
        }
    }
}
