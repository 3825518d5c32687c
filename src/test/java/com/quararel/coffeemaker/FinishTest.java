/*
 * Tapping next in the topping scene plays the wow sound and shows the MobileCore stickee. When the
 * Chartboost log reports no cached interstitial, the Airpush one for GameLoopEnd is shown instead.
 * The drink sprites then slide into their end positions.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.mobilcore.MobileCore;

import java.util.Arrays;

import org.junit.Test;

public class FinishTest extends GamePlayer {
    @Test
    public void nextShowsAdsAndBringsInDrinkAndMakeMore() {
        toTopping(false);
        tap(420, 625);
        assertTrue(logs("Sound").contains("play mfx/wow.ogg"));
        // The three calls must happen in exactly this order: load the unit, show it, then set its
        // position.
        assertEquals(Arrays.asList("loadAdUnit STICKEEZ DEFAULT", "showStickee DEFAULT",
                "setStickeezPosition MIDDLE_LEFT"), logs("MobileCore"));
        assertTrue(MobileCore.isStickeeShowing());
        assertTrue(logs("Chartboost").contains("hasInterstitial GameLoopEnd: none cached"));
        assertTrue(logs("Airpush").contains("showInterstitial GameLoopEnd in com.quararel.coffeemaker"));
        ToppingScene scene = (ToppingScene) engine.getScene();
        // cameraHeight / 8 is layout y 100 and cameraHeight / 80 is layout y 10. On a 1280-high
        // camera these are 160 and 16.
        assertEquals(rm.cameraHeight / 8, find(scene, rm.mToppingsTexturePackTextureRegionLibrary.get(12)).getY(), 1e-3);
        assertEquals(rm.cameraHeight / 80, find(scene, rm.mToppingsTexturePackTextureRegionLibrary.get(16)).getY(), 1e-3);
        // The region 4 sprite ends above the top of the screen.
        assertTrue(find(scene, rm.mToppingsTexturePackTextureRegionLibrary.get(4)).getY() < 0);
    }
}
