/*
 * Tapping rate us on the menu sends an analytics event and opens the store details page for the
 * app's own package.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Shadows;

public class RateUsTest extends GamePlayer {
    @Test
    public void rateUsSendsEventAndOpensStorePage() {
        toMenu();
        tap(360, 675);
        // The label is the button's field name, and the value is null.
        assertTrue(logs("GoogleAnalytics").contains("event MainMenu/ButtonClick/mBtnRateUs/null"));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.quararel.coffeemaker", intent.getDataString());
    }
}
