package com.quararel.coffeemaker.arch;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer that SceneManager.showLayer puts on the camera HUD, above the current scene.
 */
public abstract class ManagedLayer extends CameraScene {
    /** Called by SceneManager once the layer is on the HUD. */
    public abstract void onShowManagedLayer();
}
