// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package c2;

import s1.m_2;

/** Told how an interstitial load ended. */
public interface b_2 {
    /** Loaded. */
    void b(a_2 ad);

    /** Failed to load. */
    void a(m_2 loadAdError);
}
