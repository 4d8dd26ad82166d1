// Stand-in for the ad SDK (an ad service, not rebuilt here): no network, no ads are shown.
package s1;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ad request, with the extras bundle of each ad network named. */
public final class f_2 {
    private final Map<Class<?>, Bundle> extras;

    private f_2(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    /** The extras as key=value, or none. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Bundle bundle : extras.values()) {
            for (String key : bundle.keySet()) {
                text.append(text.length() == 0 ? "" : ",").append(key).append('=').append(bundle.get(key));
            }
        }
        return "extras " + (text.length() == 0 ? "none" : text);
    }

    /** Builds a request. */
    public static final class a_2 {
        private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

        /** Adds an ad network's extras. */
        public a_2 b(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }

        public f_2 c() {
            return new f_2(new LinkedHashMap<>(extras));
        }
    }
}
