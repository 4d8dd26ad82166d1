// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

/** Told what became of a full-screen ad. */
public interface l_2 {
    /** The ad was dismissed. */
    void b();

    /** The ad failed to show. */
    void c(a_2 adError);
}
