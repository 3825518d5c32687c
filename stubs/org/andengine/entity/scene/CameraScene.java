package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * Stand-in for the engine's camera scene: a scene laid out on a camera rather than the world.
 */
public class CameraScene extends Scene {
    private Camera mCamera;

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(final Camera pCamera) {
        mCamera = pCamera;
    }
}
