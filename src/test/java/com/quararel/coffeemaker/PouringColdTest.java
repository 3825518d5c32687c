/*
 * In the cold pour, the bowl is tipped and after about a second the glass fills by one row a frame
 * until it is full. The bowl then hides and the region 8 sprite appears.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PouringColdTest extends GamePlayer {
    @Test
    public void glassFillsARowAFrame() {
        toPouring(true);
        PouringScene scene = (PouringScene) engine.getScene();
        Sprite bowl = find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(2));
        Sprite glassLayer = find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(7));
        // The cold scene has no region 4 sprite.
        assertNull(find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(4)));
        seconds(1.1f);
        tap(240, 210);
        seconds(1);
        // Sixty frames plus 11 give a creamCrop of 10. The bowl's coffee has shrunk to 0.99 by
        // then.
        frames(11);
        assertEquals(10, scene.creamCrop);
        assertEquals(0.99f, find(bowl, rm.mPouringSceneTexturePackTextureRegionLibrary.get(3)).getScaleX(), 1e-4);
        frames((int) glassLayer.getHeight());
        // After as many more frames as the glass is high, creamCrop equals that height rounded up,
        // so the glass is full.
        assertEquals((int) Math.ceil(glassLayer.getHeight()), scene.creamCrop);
        assertFalse(bowl.isVisible());
        assertNotNull(find(scene, rm.mPouringSceneTexturePackTextureRegionLibrary.get(8)));
    }
}
