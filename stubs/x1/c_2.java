// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package x1;

/** Told when the SDK has been initialised. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
