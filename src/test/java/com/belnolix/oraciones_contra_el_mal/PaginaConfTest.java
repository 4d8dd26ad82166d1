/*
 * Builds PaginaConf for each valor from "page1" to "page11". Each page must show the text of its
 * matching pagina string resource, hold exactly one child in the banner_admob_new frame, and
 * finish when volver is tapped.
 */
package com.belnolix.oraciones_contra_el_mal;

import static com.belnolix.oraciones_contra_el_mal.MensajePoliticasTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginaConfTest {

    @Test
    public void pageShowsTheLayoutOfItsValorWithABannerAndHomeCloses() {
        for (int i = 1; i <= 11; i++) {
            Intent intent = new Intent().putExtra("valor", "page" + i);
            Activity page = Robolectric.buildActivity(PaginaConf.class, intent).setup().get();
            // getIdentifier returns 0 for an unknown name and getString would then throw, so a
            // page number without a string resource fails the test loudly.
            assertNotNull(viewWithText(page, page.getResources().getIdentifier("pagina" + i, "string", page.getPackageName())));
            assertEquals(1, ((FrameLayout) page.findViewById(R.id.banner_admob_new)).getChildCount());
            viewWithText(page, R.string.volver).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
