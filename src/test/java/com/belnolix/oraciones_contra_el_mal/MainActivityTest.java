/*
 * Exercises the main menu under Robolectric: each button's target screen and "valor" extra, the
 * interstitial flow around page4, the tap counter that triggers an interstitial request, and how
 * ad personalisation follows the stored "POLITICAS" answer. Ad loads are seen as lines logged
 * under "AdSdk", whose text ends with the request's extras, "extras none" or "extras npa=1".
 * Fields the activity keeps private are set and read by reflection.
 */
package com.belnolix.oraciones_contra_el_mal;

import static com.belnolix.oraciones_contra_el_mal.MensajePoliticasTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.ConsentManager;
import config.DebugFlags;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the queue, so consecutive calls check consecutive starts.
     * If nothing was started, the call throws a NullPointerException.
     */
    private static void assertOpened(Activity from, Class<?> screen, String valor) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(valor, intent.getStringExtra("valor"));
    }

    @Test
    public void buttonsOpenTheirPagesThePolicyAndClose() {
        MainActivity menu = menu();
        // Button labels come from the string resources pagina1 to pagina11, looked up by name.
        // Each must open PaginaConf with valor "page1" to "page11".
        for (int i = 1; i <= 11; i++) {
            viewWithText(menu, menu.getResources().getIdentifier("pagina" + i, "string", menu.getPackageName())).performClick();
            assertOpened(menu, PaginaConf.class, "page" + i);
        }
        viewWithText(menu, R.string.politicas_titulo).performClick();
        assertOpened(menu, MensajePoliticas.class, "politicas2");
        viewWithText(menu, R.string.salir).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void heldInterstitialOpensThePageOnlyWhenDismissedOrFailedAndIsCleared() {
        MainActivity menu = menu();
        menu.clickCount = 3;
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        int adsShown = 0;
        // Taps until two ads have been held back, capped at 300 taps. Which taps show an ad is
        // left to the activity; the test needs one dismissed case and one failed case.
        for (int tap = 0; tap < 300 && adsShown < 2; tap++) {
            // A fresh interstitial for each tap only records its callback and shows nothing, so
            // the page can open only when the test fires the callback itself.
            ReflectionHelpers.setField(menu, "interstitialAd", new InterstitialAd() {
                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    shown[0] = callback;
                }

                @Override
                public void show(Activity activity) {
                }
            });
            shown[0] = null;
            int count = menu.clickCount;
            menu.page4(null);
            // No callback registered means no ad was shown for this tap, so the tap is counted and
            // the page opens at once.
            if (shown[0] == null) {
                assertEquals(count + 1, menu.clickCount);
            } else {
                // While an ad is showing nothing may start. Both dismissal and failure must clear
                // the held ad and leave the count unchanged before page4 opens.
                assertNull(shadowOf(menu).getNextStartedActivity());
                if (adsShown++ == 0) {
                    shown[0].onAdDismissedFullScreenContent();
                } else {
                    shown[0].onAdFailedToShowFullScreenContent(new AdError());
                }
                assertNull(ReflectionHelpers.getField(menu, "interstitialAd"));
                assertEquals(count, menu.clickCount);
            }
            assertOpened(menu, PaginaConf.class, "page4");
        }
        assertEquals(2, adsShown);
    }

    @Test
    public void sevenCountedTapsWithNoneHeldRequestAnInterstitialAndRestartTheCount() {
        prefs.edit().putString("POLITICAS", "LEIDO_ACEPTADO").commit();
        MainActivity menu = menu();
        // The first call only counts, from 7 to 8, with whatever ad setup left held.
        menu.clickCount = 7;
        menu.registerMovement();
        assertEquals(8, menu.clickCount);

        // Once no ad is held, the next call at 8 must reset the count to 0 and request exactly one
        // interstitial.
        ReflectionHelpers.setField(menu, "interstitialAd", null);
        // The answer changes after setup, so expecting npa=1 on this load checks that the request
        // reads the stored answer when it loads, not when the menu was created.
        prefs.edit().putString("POLITICAS", "LEIDO_NOACEPTADO").commit();
        ShadowLog.clear();
        menu.registerMovement();
        assertEquals(0, menu.clickCount);
        assertNotNull(ReflectionHelpers.getField(menu, "interstitialAd"));
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("AdSdk");
        assertEquals(1, loads.size());
        assertTrue(loads.get(0).msg, loads.get(0).msg.endsWith("extras npa=1"));
    }

    @Test
    public void adRequestsFollowTheStoredAnswer() {
        // DebugFlags is static, so the flag is switched back in finally to keep it from leaking
        // into later tests in the same JVM.
        DebugFlags.showAdToasts = true;
        try {
            for (String answer : new String[] {"LEIDO_ACEPTADO", "LEIDO_NOACEPTADO"}) {
                boolean accepted = answer.equals("LEIDO_ACEPTADO");
                prefs.edit().putString("POLITICAS", answer).commit();
                ShadowLog.clear();
                menu();
                // The default is the opposite of the expected value, so a missing PERSONALISED_ADS
                // key fails. Setup must therefore have written the flag from the stored answer.
                assertEquals(accepted, prefs.getBoolean(ConsentManager.PERSONALISED_ADS, !accepted));
                assertTrue(ShadowToast.showedToast(accepted ? "AdRequest Banner personalitzat" : "AdRequest Banner NOpersonalitzat"));
                // A page built on top adds its own loads. Three AdSdk loads in all are expected
                // for each answer, and every one must carry the same extras.
                Robolectric.buildActivity(PaginaConf.class, new Intent().putExtra("valor", "page1")).setup();
                List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("AdSdk");
                assertEquals(3, loads.size());
                for (ShadowLog.LogItem load : loads) {
                    assertTrue(load.msg, load.msg.endsWith(accepted ? "extras none" : "extras npa=1"));
                }
            }
        } finally {
            DebugFlags.showAdToasts = false;
        }
    }
}
