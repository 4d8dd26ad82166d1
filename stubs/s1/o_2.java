// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

import android.content.Context;

import x1.b_2;
import x1.c_2;

/** The SDK's entry point. */
public final class o_2 {
    private o_2() {
    }

    /** Initialises the SDK, then tells the listener. */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
