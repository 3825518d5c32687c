/*
 * The play button ignores taps for its first two seconds on the menu. Afterwards a tap plays the
 * click sound, moves to SelectScene, and swaps the looping menu music for the looping gameplay
 * music.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayButtonTest extends GamePlayer {
    @Test
    public void playTakesTapsAfterTwoSecondsAndSwitchesMusic() {
        toMenu();
        assertTrue(rm.mainMenuBgMusic.isPlaying());
        assertTrue(rm.mainMenuBgMusic.isLooping());
        seconds(1.5f);
        // At 1.5 s the tap changes nothing and plays no sound.
        tap(275, 525);
        assertEquals(MainMenu.class, showing());
        assertTrue(logs("Sound").isEmpty());
        // This brings the total to 2.1 s, past the two-second wait.
        seconds(0.6f);
        tap(275, 525);
        assertEquals(SelectScene.class, showing());
        assertEquals("play mfx/click.ogg", logs("Sound").get(0));
        assertFalse(rm.mainMenuBgMusic.isPlaying());
        // The menu music flag is cleared along with stopping the menu track.
        assertFalse(rm.mainMenuMusic);
        assertTrue(rm.gamePlayBgMusic.isPlaying());
        assertTrue(rm.gamePlayBgMusic.isLooping());
    }
}
