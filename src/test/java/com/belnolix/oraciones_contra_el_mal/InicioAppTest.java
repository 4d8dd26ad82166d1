/*
 * Checks which screen the splash activity opens, based on the answer stored under "POLITICAS" in
 * the default shared preferences. handOver seeds that answer, builds one fresh splash screen and
 * waits for the intent it starts. No stored value, or any value other than "LEIDO_ACEPTADO" or
 * "LEIDO_NOACEPTADO", must lead to the policy screen. Either of those two answers must lead to the
 * main menu.
 */
package com.belnolix.oraciones_contra_el_mal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InicioAppTest {

    /** Waits for the splash screen to hand over, and gives what it opened. */
    private static String handOver(String storedAnswer) throws InterruptedException {
        // A null answer writes nothing, so the key stays absent as on a first run. The null case
        // must therefore come first within a test, before any answer has been stored.
        if (storedAnswer != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("POLITICAS", storedAnswer).commit();
        }
        Activity splash = Robolectric.buildActivity(InicioApp.class).setup().get();
        Intent next = null;
        // Polls up to 50 times at 100 ms, about five seconds, so a handover that comes after setup
        // is still seen. If nothing starts, next stays null and the return line throws.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOpensPolicyOnFirstRunAndMenuOnceAnswered() throws InterruptedException {
        assertEquals(MensajePoliticas.class.getName(), handOver(null));
        assertEquals(MainActivity.class.getName(), handOver("LEIDO_ACEPTADO"));
        assertEquals(MainActivity.class.getName(), handOver("LEIDO_NOACEPTADO"));
    }

    @Test
    public void anyOtherStoredValueCountsAsUnanswered() throws InterruptedException {
        assertEquals(MensajePoliticas.class.getName(), handOver("LEIDO"));
    }
}
