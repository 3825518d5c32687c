/*
 * Plays the coffee-making scene. The pour button does nothing until the beans are tapped. After
 * that, holding it runs the particles, the looping pour sound and the vibrator, and creamCrop
 * grows by one each frame. Releasing pauses the fill, and pressing again resumes it from where it
 * stopped. The fill ends on its own while the button is still held, and a new sprite then lets
 * next go on to PouringScene.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Vibrator;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.Shadows;

public class CoffeeMakingTest extends GamePlayer {
    @Test
    public void beansArmPourWhichFillsWhileHeldAndResumes() {
        toCoffeeMaking(false);
        CoffeeMakingScene scene = (CoffeeMakingScene) engine.getScene();
        assertNull(find(scene, rm.mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(9)));
        Sprite beansLayer = find(scene, rm.mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(0));
        // Before the beans are tapped, a press on the pour button is not handled, so onTouchEvent
        // returns false.
        assertFalse(touch(TouchEvent.ACTION_DOWN, 250, 195));
        tap(240, 40);
        assertTrue(beansLayer.isVisible());
        // Tapping the beans moves the region 2 sprite above the top of the screen.
        assertTrue(find(scene, rm.mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(2)).getY() < 0);

        touch(TouchEvent.ACTION_DOWN, 250, 195);
        assertTrue(scene.particleSystem.hasParent());
        assertTrue(rm.pouring.isPlaying() && rm.pouring.isLooping());
        frames(10);
        // Ten held frames give a creamCrop of 10, one per frame, and by then the beans layer has
        // scaled to 0.99.
        assertEquals(10, scene.creamCrop);
        assertEquals(0.99f, beansLayer.getScaleX(), 1e-4);
        // Robolectric's shadow vibrator records the last duration asked for, which here is 100 ms.
        assertEquals(100, Shadows.shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        touch(TouchEvent.ACTION_UP, 250, 195);
        assertFalse(rm.pouring.isPlaying());
        // Within five frames of the release the particle system is detached, and creamCrop stays
        // at 10 while nothing is held.
        frames(5);
        assertFalse(scene.particleSystem.hasParent());
        assertEquals(10, scene.creamCrop);

        touch(TouchEvent.ACTION_DOWN, 250, 195);
        frames(5);
        // A new press resumes from 10, so five more frames give 15.
        assertEquals(15, scene.creamCrop);
        // After 55 held frames in all, the pour sound has stopped even though the finger is still
        // down, and the region 7 sprite is shown.
        frames(40);
        assertFalse(rm.pouring.isPlaying());
        Sprite next = find(scene, rm.mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(7));
        assertNotNull(next);
        touch(TouchEvent.ACTION_UP, 250, 195);
        tap(430, 625);
        assertEquals(PouringScene.class, showing());
    }
}
