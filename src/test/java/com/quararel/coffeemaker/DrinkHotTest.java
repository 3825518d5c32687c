package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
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
        assertTrue(rm.flag);
        tap(280, 340);
        assertTrue(logs("Sound").contains("play mfx/eat.ogg"));
        assertEquals(rm.cameraHeight * -500 / 800, item.getY(), 1e-3);
        Sprite cupLayer = find(engine.getScene(), rm.mToppingsTexturePackTextureRegionLibrary.get(11));
        tap(240, 550);
        tap(240, 550);
        assertEquals(0.8f, cupLayer.getScaleX(), 1e-4);
        assertTrue(rm.drink.isPlaying());
    }
}
