/*
 * Checks SceneManager's layer handling. A shown layer sits on the camera HUD as its child scene
 * and is told once that it is shown. The scene beneath it stops advancing while the layer is up.
 * Hiding the layer takes the HUD away and lets the scene carry on.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quararel.coffeemaker.arch.ManagedLayer;
import com.quararel.coffeemaker.arch.SceneManager;

import org.junit.Test;

public class LayerTest extends GamePlayer {
    /**
     * Counts onShowManagedLayer calls, so the test can see that showLayer makes exactly one.
     */
    static class CountingLayer extends ManagedLayer {
        int shown;

        @Override
        public void onShowManagedLayer() {
            shown++;
        }
    }

    @Test
    public void layerShowsOnHudSuspendsSceneAndHidesWithItsHud() {
        SceneManager manager = SceneManager.getInstance();
        // Calling hideLayer with no layer shown leaves no HUD and does not fail.
        manager.hideLayer();
        assertFalse(engine.getCamera().hasHUD());
        CountingLayer layer = new CountingLayer();
        manager.showLayer(layer, false, true, true);
        assertEquals(1, layer.shown);
        assertSame(layer, engine.getCamera().getHUD().getChildScene());
        assertSame(engine.getCamera(), layer.getCamera());
        assertSame(layer, manager.currentLayer);
        // Six seconds is past the 5 s splash, yet SplashScene is still showing, so the scene under
        // the layer did not advance.
        seconds(6);
        assertEquals(SplashScene.class, showing());
        manager.hideLayer();
        assertFalse(engine.getCamera().hasHUD());
        assertFalse(manager.isLayerShown);
        // Hiding the layer clears isLayerShown and leaves the splash with no child scene.
        assertFalse(SplashScene.getInstance().hasChildScene());
        // Once the layer is gone, 5.1 more seconds reach MainMenu, and mCurrentScene agrees with
        // the engine.
        seconds(5.1f);
        assertEquals(MainMenu.class, showing());
        assertTrue(manager.mCurrentScene instanceof MainMenu);
    }
}
