// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

/** An ad error. */
public class a_2 {
}
