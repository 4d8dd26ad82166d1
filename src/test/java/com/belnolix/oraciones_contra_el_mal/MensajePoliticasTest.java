/*
 * Tests the policy screen. Answering stores "LEIDO_ACEPTADO" or "LEIDO_NOACEPTADO" under
 * "POLITICAS" and opens the menu. The volver button appears only when one of those answers is
 * already stored, and it closes the screen without writing. viewWithText is shared with the other
 * test classes.
 */
package com.belnolix.oraciones_contra_el_mal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MensajePoliticasTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** The view with exactly this text on the activity's screen, or null. */
    static View viewWithText(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        String wanted = activity.getString(text);
        activity.findViewById(android.R.id.content).findViewsWithText(found, wanted, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches parts of the text and ignores case, so the filter keeps only
        // exact matches. Only text views match on text, so the cast holds.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(wanted));
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void answeringStoresItAndOpensTheMenu() {
        int[] buttons = {R.string.acepto, R.string.no_acepto};
        String[] answers = {"LEIDO_ACEPTADO", "LEIDO_NOACEPTADO"};
        // Each pass builds a fresh screen, and the second answer overwrites the first under the
        // same key.
        for (int i = 0; i < 2; i++) {
            Activity policy = Robolectric.buildActivity(MensajePoliticas.class).setup().get();
            viewWithText(policy, buttons[i]).performClick();
            assertEquals(answers[i], prefs.getString("POLITICAS", null));
            Intent menu = shadowOf(policy).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
            assertTrue(policy.isFinishing());
        }
    }

    @Test
    public void layoutFollowsTheAnswerAndLeavingStoresNothing() {
        Activity policy = Robolectric.buildActivity(MensajePoliticas.class).setup().get();
        assertNull(viewWithText(policy, R.string.volver));
        // Leaving on a first run finishes the screen without storing any answer.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
        assertFalse(prefs.contains("POLITICAS"));

        // A stored value other than the two answers counts as no answer, so there is still no
        // volver button.
        prefs.edit().putString("POLITICAS", "LEIDO").commit();
        assertNull(viewWithText(Robolectric.buildActivity(MensajePoliticas.class).setup().get(), R.string.volver));

        for (String answer : new String[] {"LEIDO_ACEPTADO", "LEIDO_NOACEPTADO"}) {
            prefs.edit().putString("POLITICAS", answer).commit();
            policy = Robolectric.buildActivity(MensajePoliticas.class).setup().get();
            viewWithText(policy, R.string.volver).performClick();
            assertTrue(policy.isFinishing());
            // volver only finishes the screen: it starts nothing and leaves the stored answer as
            // it was.
            assertNull(shadowOf(policy).getNextStartedActivity());
            assertEquals(answer, prefs.getString("POLITICAS", null));
        }
    }
}
