// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A banner view. Loading writes a log line under the tag "AdSdk". */
public class i_2 extends View {
    private String adUnitId;
    private g_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad. */
    public void b(f_2 request) {
        Log.i("AdSdk", "banner load " + adUnitId + " " + adSize + " " + request);
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }

    /** Destroys the banner. */
    public void a() {
    }
}
