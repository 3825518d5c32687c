/*
 * Checks that rm.getTiled on the main-menu texture pack gives four tiles, where tile i is the very
 * same region object as entry i of the pack's library.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class TiledTest extends GamePlayer {
    @Test
    public void tileIIsTheRegionWithIdI() {
        toMenu();
        TiledTextureRegion tiled = rm.getTiled(rm.mainMenuTexture);
        assertEquals(4, tiled.getTileCount());
        for (int i = 0; i < 4; i++) {
            assertSame(rm.mainMenuTexture.getTexturePackTextureRegionLibrary().get(i), tiled.getTextureRegion(i));
        }
    }
}
