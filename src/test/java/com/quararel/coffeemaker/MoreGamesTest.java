/*
 * Tapping more games on the menu sends an analytics event and starts a view intent for a store
 * search, and the menu stays on screen.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Shadows;

public class MoreGamesTest extends GamePlayer {
    @Test
    public void moreGamesSendsEventAndOpensPublisherSearch() {
        toMenu();
        tap(245, 625);
        // The event carries AppConsts' category and action, the button's field name as its label,
        // and a null value.
        assertTrue(logs("GoogleAnalytics").contains("event MainMenu/ButtonClick/mBtnMoreGames/null"));
        // Robolectric records started intents instead of opening them, so the intent can be read
        // here.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example Games", intent.getDataString());
        assertEquals(MainMenu.class, showing());
    }
}
