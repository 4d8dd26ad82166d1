// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

/** An error while loading an ad. */
public class m_2 extends a_2 {
    private final String message;

    public m_2(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
