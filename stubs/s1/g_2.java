// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

import android.content.Context;

/** A banner size in dp. */
public final class g_2 {
    private final int width;
    private final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The banner size for a width: the standard heights of 50, 60 and 90 dp as the width grows. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, width < 468 ? 50 : width < 728 ? 60 : 90);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
