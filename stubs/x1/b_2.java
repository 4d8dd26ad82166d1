// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package x1;

/** The SDK's initialisation status. */
public class b_2 {
}
