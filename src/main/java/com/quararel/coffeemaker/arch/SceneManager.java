/*
 * Switches the engine between managed scenes and overlays one managed layer at a time on the
 * camera HUD, through a single shared instance. showScene either swaps scenes at once or, for a
 * scene with a loading screen, shows that screen first and lets a registered update handler unload
 * the old scene and load the new one over the following frames. showLayer and hideLayer attach and
 * remove the layer and remember whether the HUD existed before. The engine is copied from
 * ResourceManager when the instance is built, so ResourceManager.setup must have run before this
 * class is first used.
 */
package com.quararel.coffeemaker.arch;

import com.quararel.coffeemaker.MainMenu;
import com.quararel.coffeemaker.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class SceneManager {

    public ManagedScene mCurrentScene;
    private static final SceneManager INSTANCE = new SceneManager();
    private ManagedScene mNextScene;
    private Engine mEngine = ResourceManager.getInstance().engine;
    /**
     * Set to -1 between transitions. The handler's first update raises it to 0, and loading begins
     * on the update that reaches 1.
     */
    private int mNumFramesPassed = -1;
    private Scene mPlaceholderModalScene;
    private boolean mCameraHadHud = false;
    public boolean isLayerShown = false;
    public ManagedLayer currentLayer;
    /**
     * Tells showScene whether a transition is still in progress, so the handler is never
     * registered twice.
     */
    private boolean mLoadingScreenHandlerRegistered = false;

    /**
     * Runs once per engine frame while a loading-screen transition is pending. It swaps scenes in
     * two steps, so the loading screen gets drawn before the slow load starts.
     */
    private IUpdateHandler mLoadingScreenHandler = new IUpdateHandler() {
        @Override
        public void onUpdate(final float pSecondsElapsed) {
            mNumFramesPassed++;
            mNextScene.elapsedLoadingScreenTime += pSecondsElapsed;
            // On the second update after registration, the old scene is hidden and unloaded and
            // the new one is loaded, while the loading screen is on top.
            if (mNumFramesPassed == 1) {
                if (mCurrentScene != null) {
                    mCurrentScene.onHideManagedScene();
                    mCurrentScene.onUnloadManagedScene();
                }
                mNextScene.onLoadManagedScene();
            }
            // Finishing needs at least one more frame after the load and the scene's minimum
            // display time. For example, with a minimum of 0 it ends on the third update. With a
            // minimum of 1 second at about 0.016 s per frame, it waits roughly 60 updates.
            if (mNumFramesPassed > 1
                    && mNextScene.elapsedLoadingScreenTime >= mNextScene.minLoadingScreenTime) {
                mNextScene.clearChildScene();
                mNextScene.onLoadingScreenUnloadAndHidden();
                mNextScene.onShowManagedScene();
                mCurrentScene = mNextScene;
                mNextScene.elapsedLoadingScreenTime = 0;
                mNumFramesPassed = -1;
                // Removing the handler and resetting the counter and elapsed time means the next
                // showScene starts a clean sequence.
                mEngine.unregisterUpdateHandler(this);
                mLoadingScreenHandlerRegistered = false;
            }
        }

        @Override
        public void reset() {
        }
    };

    private SceneManager() {
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void showScene(ManagedScene pManagedScene) {
        // Every scene change resets the camera to the origin with the size stored in
        // ResourceManager, undoing any pan or zoom left by the previous scene.
        mEngine.getCamera().set(0, 0, ResourceManager.getInstance().cameraWidth,
                ResourceManager.getInstance().cameraHeight);
        if (pManagedScene.hasLoadingScreen) {
            // The loading screen becomes a child with drawing, updates and touches all modal. The
            // managed scene underneath stays hidden and inert until the handler clears it.
            pManagedScene.setChildScene(pManagedScene.onLoadingScreenLoadAndShown(),
                    true, true, true);
            // A transition is already running. Restart the frame count and drop the pending
            // scene's loading screen and time, so the new scene goes through the full sequence.
            // Past frame 1 the pending scene is loaded and the current one already unloaded: the
            // pending one is unloaded, and frame 1 finds no current scene to unload again.
            if (mLoadingScreenHandlerRegistered) {
                mNextScene.clearChildScene();
                mNextScene.onLoadingScreenUnloadAndHidden();
                mNextScene.elapsedLoadingScreenTime = 0;
                if (mNumFramesPassed >= 1) {
                    mNextScene.onUnloadManagedScene();
                    mCurrentScene = null;
                }
                mNumFramesPassed = -1;
            } else {
                // The handler does the unload and load on later frames, so nothing is loaded
                // inside this call.
                mEngine.registerUpdateHandler(mLoadingScreenHandler);
                mLoadingScreenHandlerRegistered = true;
            }
            mNextScene = pManagedScene;
            // The engine shows the new scene, covered by its loading screen, from the next frame
            // on.
            mEngine.setScene(pManagedScene);
        } else {
            // Without a loading screen the swap runs entirely inside this call. The engine is
            // switched first, then the old scene is hidden and unloaded before the new one loads
            // and shows.
            mNextScene = pManagedScene;
            mEngine.setScene(mNextScene);
            if (mCurrentScene != null) {
                mCurrentScene.onHideManagedScene();
                mCurrentScene.onUnloadManagedScene();
            }
            mNextScene.onLoadManagedScene();
            mNextScene.onShowManagedScene();
            mCurrentScene = mNextScene;
        }
    }

    public void showMainMenu() {
        showScene(MainMenu.getInstance());
    }

    public void showSplash() {
        showScene(SplashScene.getInstance());
    }

    public void showLayer(ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates,
                          boolean pSuspendSceneTouchEvents) {
        // The flag records whether a HUD existed already, so hideLayer removes only a HUD that was
        // created here.
        if (mEngine.getCamera().hasHUD()) {
            mCameraHadHud = true;
        } else {
            mCameraHadHud = false;
            mEngine.getCamera().setHUD(new HUD());
        }
        // If any suspend flag is set, the layer goes onto the HUD as a modal child, and a
        // placeholder child on the current scene carries the same flags to suspend that scene.
        // This branch needs mCurrentScene to be non-null.
        if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents) {
            mEngine.getCamera().getHUD()
                    .setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates,
                            pSuspendSceneTouchEvents);
            // Created lazily and reused. With its background disabled it draws nothing over the
            // scene it suspends.
            if (mPlaceholderModalScene == null) {
                mPlaceholderModalScene = new Scene();
                mPlaceholderModalScene.setBackgroundEnabled(false);
            }
            mCurrentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing,
                    pSuspendSceneUpdates, pSuspendSceneTouchEvents);
        } else {
            mEngine.getCamera().getHUD().setChildScene(pLayer);
        }
        // The layer gets the engine camera before onShowManagedLayer runs.
        pLayer.setCamera(mEngine.getCamera());
        pLayer.onShowManagedLayer();
        isLayerShown = true;
        currentLayer = pLayer;
    }

    public void hideLayer() {
        if (isLayerShown) {
            mEngine.getCamera().getHUD().clearChildScene();
            // The current scene's child is cleared only when it is the placeholder, so any other
            // child scene set on it stays in place.
            if (mCurrentScene.hasChildScene()
                    && mCurrentScene.getChildScene() == mPlaceholderModalScene) {
                mCurrentScene.clearChildScene();
            }
            // The HUD is removed only if showLayer had to create it. A HUD that existed before
            // stays on the camera.
            if (!mCameraHadHud) {
                mEngine.getCamera().setHUD(null);
            }
            isLayerShown = false;
            currentLayer = null;
        }
    }
}
