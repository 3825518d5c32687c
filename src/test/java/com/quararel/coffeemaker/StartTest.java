/*
 * Checks startup: the application class, and the engine, activity, camera width and vibrator held
 * by rm. It also checks that the splash scene with its region 0 stays just short of five seconds
 * and that the main menu, with four children, then follows.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GamePlayer {
    @Test
    public void splashThenMainMenuAfterFiveSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(engine, rm.engine);
        assertSame(activity, rm.activity);
        // A delta of 0 demands an exact float match between the two widths.
        assertEquals(engine.getCamera().getWidth(), rm.cameraWidth, 0);
        assertNotNull(rm.vibrator);
        assertEquals(SplashScene.class, showing());
        assertNotNull(find(engine.getScene(), rm.mSplashTexturePackTextureRegionLibrary.get(0)));
        seconds(4.9f);
        assertEquals(SplashScene.class, showing());
        // 4.9 plus 0.2 makes 5.1 seconds in all, so the switch must come after 4.9 and by 5.1
        // seconds.
        seconds(0.2f);
        assertEquals(MainMenu.class, showing());
        assertEquals(4, engine.getScene().getChildCount());
    }
}
