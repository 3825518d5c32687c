/*
 * Checks the hot drink. Starting it sets drinkStarted, and tapping a placed item plays the eat
 * sound and moves the item off the top. Each press on the cup shrinks it by 0.1, and it stops at
 * 0.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;

public class DrinkHotTest extends GamePlayer {
    @Test
    public void drinkArmsItemsAndCupShrinksAPress() {
        toTopping(false);
        tap(150, 80);
        tap(110, 200);
        Sprite item = rm.toppingItems.get(0);
        tap(420, 625);
        tap(240, 125);
        assertTrue(rm.drinkStarted);
        tap(280, 340);
        assertTrue(logs("Sound").contains("play mfx/eat.ogg"));
        // Layout y -500 maps to cameraHeight * -500 / 800, which is -800 on a 1280-high camera.
        assertEquals(rm.cameraHeight * -500 / 800, item.getY(), 1e-3);
        Sprite cupLayer = find(engine.getScene(), rm.mToppingsTexturePackTextureRegionLibrary.get(11));
        tap(240, 550);
        tap(240, 550);
        // Two presses take the cup from 1 to 0.8, so each press takes off 0.1.
        assertEquals(0.8f, cupLayer.getScaleX(), 1e-4);
        assertTrue(rm.drink.isPlaying());
        // Pressed at the bottom middle, the point it shrinks to, the drink ends at 0, not below.
        float[] bottom = cupLayer.convertLocalToSceneCoordinates(cupLayer.getWidth() / 2, cupLayer.getHeight());
        // Ten more presses would take 0.8 down by 1.0. The test expects the scale to stay at
        // exactly 0.
        for (int i = 0; i < 10; i++) {
            // The point comes from convertLocalToSceneCoordinates and is already in camera
            // coordinates, so it goes straight to the engine instead of through touch().
            engine.onTouchEvent(new TouchEvent(bottom[0], bottom[1], TouchEvent.ACTION_DOWN));
            engine.onTouchEvent(new TouchEvent(bottom[0], bottom[1], TouchEvent.ACTION_UP));
        }
        assertEquals(0f, cupLayer.getScaleX(), 0);
    }
}
