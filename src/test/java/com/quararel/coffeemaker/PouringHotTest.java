/*
 * In the hot pour, the bowl slides in from the left and then turns when tapped. While it pours,
 * the cup fills and the bowl's coffee shrinks. When the fill ends, the bowl hides, the particles
 * stop and the region 8 sprite lets next go to ToppingScene.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PouringHotTest extends GamePlayer {
    @Test
    public void bowlSlidesInTipsAndFillsTheCup() {
        toPouring(false);
        PouringScene scene = (PouringScene) engine.getScene();
        Sprite bowl = find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(2));
        Sprite cupLayer = find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(5));
        Sprite bowlCoffee = find(bowl, rm.mPouringSceneTexturePackTextureRegionLibrary.get(3));
        assertTrue(bowl.getX() < 0);
        tap(240, 210);
        // Tapping before the bowl has arrived does not turn it.
        assertEquals(0, bowl.getRotation(), 0);
        seconds(1.1f);
        // The bowl rests at layout x 140, which is 210 on a 720-wide camera.
        assertEquals(rm.cameraWidth * 140 / 480, bowl.getX(), 1e-3);
        tap(240, 210);
        seconds(1.05f);
        // After about a second the bowl has turned to 110 degrees and the particles are attached.
        assertEquals(110, bowl.getRotation(), 1e-3);
        assertTrue(scene.particleSystem.hasParent());
        assertEquals(0, cupLayer.getScaleX(), 0.02);
        seconds(1);
        // The cup layer grows from 0 to about 0.5 in one second, while the bowl's coffee shrinks
        // to about 0.9.
        assertEquals(0.5f, cupLayer.getScaleX(), 0.02);
        assertEquals(0.9f, bowlCoffee.getScaleX(), 0.01);
        assertNull(find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(8)));
        seconds(1.1f);
        // After another 1.1 s the cup is at exactly 1, the bowl is hidden and the particles are
        // detached.
        assertEquals(1, cupLayer.getScaleX(), 0);
        assertFalse(bowl.isVisible());
        assertFalse(scene.particleSystem.hasParent());
        assertNotNull(find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(8)));
        tap(430, 625);
        assertEquals(ToppingScene.class, showing());
    }
}
