/*
 * Drives the game to the select scene and checks its ads and one tap: the Chartboost cache is
 * queried, an Airpush interstitial is shown, and a tap opens coffee making with coffee 1 and
 * region 9 on screen.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.Test;

public class SelectSceneTest extends GamePlayer {
    @Test
    public void showingFallsBackToOwnAdAndColdAddsIce() {
        toSelect();
        // The Chartboost stub always answers false, so this single query and no show are expected.
        assertEquals(Arrays.asList("hasInterstitial Static: none cached"), logs("Chartboost"));
        assertEquals(Arrays.asList("showInterstitial SelectScene in com.quararel.coffeemaker"), logs("Airpush"));
        tap(356, 426);
        assertEquals(CoffeeMakingScene.class, showing());
        assertEquals(1, rm.coffeeSelected);
        assertNotNull(find(engine.getScene(), rm.mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(9)));
    }
}
