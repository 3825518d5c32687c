/*
 * Checks the topping scene's two pickers. Each one opens as a child scene, closes when an item is
 * picked, and leaves that item on the scene as the newest topping sprite.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddOnsAndToppingsTest extends GamePlayer {
    @Test
    public void pickedItemsArePlacedAndTheChildSceneCloses() {
        toTopping(false);
        ToppingScene scene = (ToppingScene) engine.getScene();
        tap(150, 80);
        assertTrue(scene.getChildScene() instanceof SelectAdonsScene);
        // While the add-ons picker is open, a tap at the other picker's point does not switch it,
        // so the child scene stays a SelectAdonsScene.
        tap(350, 80);
        assertTrue(scene.getChildScene() instanceof SelectAdonsScene);
        tap(360, 210);
        assertFalse(scene.hasChildScene());
        assertEquals(1, rm.selectedAdons);
        // The chosen number doubles as the region index: add-on 1 shows region 1, and topping 5
        // below shows region 5.
        assertSame(rm.mToppingsTexturePackTextureRegionLibrary.get(1), rm.toppingItems.get(0).getTextureRegion());
        assertSame(scene, rm.toppingItems.get(0).getParent());

        tap(350, 80);
        assertTrue(scene.getChildScene() instanceof SelectToppingsScene);
        tap(110, 230);
        assertFalse(scene.hasChildScene());
        assertEquals(5, rm.selectedToppings);
        assertSame(rm.mToppingsTexturePackTextureRegionLibrary.get(5), rm.toppingItems.get(1).getTextureRegion());
        // The newest placed item also becomes touchedRegSprite, so it is the one a later drag
        // would move.
        assertSame(rm.toppingItems.get(1), rm.touchedRegSprite);
    }
}
