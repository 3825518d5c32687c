package com.quararel.coffeemaker.arch;

import org.andengine.entity.scene.Scene;

/**
 * Base of every scene that SceneManager shows. SceneManager reads and writes the loading screen
 * fields and calls the managed lifecycle methods, which run the scene's own ones.
 */
public abstract class ManagedScene extends Scene {
    /** When set, SceneManager shows onLoadingScreenLoadAndShown() while this scene loads. */
    public boolean hasLoadingScreen = false;
    /** Seconds the loading screen stays at least. */
    public float minLoadingScreenTime = 0f;
    /** Seconds the loading screen has been up, counted by SceneManager. */
    public float elapsedLoadingScreenTime = 0f;

    public void onLoadManagedScene() {
        onLoadScene();
    }

    public void onShowManagedScene() {
        onShowScene();
    }

    public void onHideManagedScene() {
        onHideScene();
    }

    public void onUnloadManagedScene() {
        onUnloadScene();
    }

    public abstract Scene onLoadingScreenLoadAndShown();

    public abstract void onLoadingScreenUnloadAndHidden();

    public abstract void onLoadScene();

    public abstract void onShowScene();

    public abstract void onHideScene();

    public abstract void onUnloadScene();
}
