package config;

import android.content.Context;
import android.preference.PreferenceManager;

/** Keeps the user's ads consent (personalised or not) in the app's preferences. */
public final class ConsentManager {
    public static final String PERSONALISED_ADS = "ANUNCIOS_PERSONALIZADOS";

    private ConsentManager() {
    }

    public static void applyConsent(boolean policiesAccepted, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PERSONALISED_ADS, policiesAccepted).commit();
    }
}
