// Stand-in for the ad SDK (an ad service): shows no ads.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ad request, with the extras bundle of each ad network named. */
public final class AdRequest {
    private final Map<Class<?>, Bundle> extras;

    private AdRequest(Map<Class<?>, Bundle> extras) {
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
    public static final class Builder {
        private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

        /** Adds an ad network's extras. */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new LinkedHashMap<>(extras));
        }
    }
}
