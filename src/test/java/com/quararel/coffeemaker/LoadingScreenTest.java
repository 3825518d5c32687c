/*
 * Drives SceneManager.showScene with scenes that record every lifecycle call. The loading screen
 * shows at once as a child scene, loading runs over the next frames, and the swap waits for
 * minLoadingScreenTime. A second call while a scene is pending drops the pending one. If it was
 * never loaded, only its loading screen is hidden; if it was loaded, it is also unloaded without
 * ever being shown.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.SceneManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class LoadingScreenTest extends GamePlayer {
    /**
     * Records each lifecycle call in order and asks for a loading screen of at least 0.5 s.
     */
    static class RecordingScene extends ManagedScene {
        final List<String> calls = new ArrayList<String>();
        /**
         * A plain Scene is returned, so the test can check that it becomes the child scene.
         */
        final Scene loadingScreen = new Scene();

        RecordingScene() {
            hasLoadingScreen = true;
            minLoadingScreenTime = 0.5f;
        }

        @Override
        public Scene onLoadingScreenLoadAndShown() {
            calls.add("loading shown");
            return loadingScreen;
        }

        @Override
        public void onLoadingScreenUnloadAndHidden() {
            calls.add("loading hidden");
        }

        @Override
        public void onLoadScene() {
            calls.add("load");
        }

        @Override
        public void onShowScene() {
            calls.add("show");
        }

        @Override
        public void onHideScene() {
            calls.add("hide");
        }

        @Override
        public void onUnloadScene() {
            calls.add("unload");
        }
    }

    @Test
    public void loadingScreenFirstThenSwapAfterMinimumAndASecondCallRestarts() {
        RecordingScene first = new RecordingScene();
        RecordingScene second = new RecordingScene();
        SceneManager.getInstance().showScene(first);
        // The pending scene becomes the engine's scene at once, with its loading screen attached
        // as a child.
        assertSame(first, engine.getScene());
        assertSame(first.loadingScreen, first.getChildScene());
        frames(1);
        SceneManager.getInstance().showScene(second);
        // Replaced one frame in, the first scene only has its loading screen hidden. It was never
        // loaded, so it is not unloaded.
        assertEquals(Arrays.asList("loading shown", "loading hidden"), first.calls);
        frames(2);
        assertEquals(Arrays.asList("loading shown", "load"), second.calls);
        // The second scene loads within two frames, but mCurrentScene stays the splash until the
        // swap.
        assertSame(SplashScene.getInstance(), SceneManager.getInstance().mCurrentScene);
        // Two frames plus 24 make about 0.43 s, still under the 0.5 s minimum, so no further calls
        // happen yet.
        seconds(0.4f);
        assertEquals(2, second.calls.size());
        // Six more frames make 32, about 0.53 s. That passes the minimum, so the loading screen is
        // hidden and then show runs.
        seconds(0.1f);
        assertEquals(Arrays.asList("loading shown", "load", "loading hidden", "show"), second.calls);
        assertSame(second, SceneManager.getInstance().mCurrentScene);
        assertEquals(null, second.getChildScene());
        // The swap also resets elapsedLoadingScreenTime to 0.
        assertEquals(0, second.elapsedLoadingScreenTime, 0);
        // A call after the pending scene has loaded unloads it, and the current one only once.
        RecordingScene third = new RecordingScene();
        SceneManager.getInstance().showScene(third);
        frames(2);
        SceneManager.getInstance().showScene(first);
        // The second scene, which was current, gets hide and then a single unload.
        seconds(0.6f);
        assertEquals(Arrays.asList("loading shown", "load", "loading hidden", "show", "hide", "unload"),
                second.calls);
        // The third scene was loaded but never shown, so it gets unload without hide.
        assertEquals(Arrays.asList("loading shown", "load", "loading hidden", "unload"), third.calls);
        assertEquals(0, third.elapsedLoadingScreenTime, 0);
        assertSame(first, SceneManager.getInstance().mCurrentScene);
    }
}
