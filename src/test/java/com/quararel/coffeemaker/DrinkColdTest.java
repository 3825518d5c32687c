/*
 * Holding the cold glass loops the drink sound only while it is pressed. Once the holds add up to
 * enough frames, the glass is empty and later presses are ignored.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;

public class DrinkColdTest extends GamePlayer {
    @Test
    public void glassDrainsWhileHeldOnlyAndThenIgnoresPresses() {
        toTopping(true);
        tap(420, 625);
        // This starts the drink, as the drinkStarted check in DrinkHotTest shows.
        tap(240, 125);
        touch(TouchEvent.ACTION_DOWN, 230, 400);
        assertTrue(rm.drink.isPlaying() && rm.drink.isLooping());
        frames(20);
        touch(TouchEvent.ACTION_UP, 230, 400);
        assertFalse(rm.drink.isLooping());
        // Sixty idle frames do not end the drink; only held time counts.
        frames(60);
        touch(TouchEvent.ACTION_DOWN, 230, 400);
        assertTrue(rm.drink.isLooping());
        frames(10);
        assertTrue(rm.drink.isLooping());
        frames(10);
        // The loop is still on after 30 held frames in all but off after 40, so the glass empties
        // between the two.
        assertFalse(rm.drink.isLooping());
        touch(TouchEvent.ACTION_UP, 230, 400);
        touch(TouchEvent.ACTION_DOWN, 230, 400);
        // A press after the glass is empty does not start the loop again.
        assertFalse(rm.drink.isLooping());
    }
}
