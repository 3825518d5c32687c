/*
 * Finishes a cold drink that has an add-on and a topping, then taps make more. The game should go
 * to SelectScene with the order in ResourceManager reset.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MakeMoreTest extends GamePlayer {
    @Test
    public void makeMoreResetsTheOrderAndShowsSelect() {
        toTopping(true);
        tap(150, 80);
        tap(110, 200);
        tap(350, 80);
        tap(110, 230);
        tap(420, 625);
        tap(240, 125);
        tap(240, 35);
        assertEquals(SelectScene.class, showing());
        assertEquals(0, rm.coffeeSelected);
        assertEquals(0, rm.selectedAdons);
        assertEquals(0, rm.selectedToppings);
        assertTrue(rm.toppingItems.isEmpty());
        assertFalse(rm.drinkStarted);
        // Make more sets showCB back to true and releases the toppings texture.
        assertTrue(rm.showCB);
        assertNull(rm.toppingsTexture);
    }
}
