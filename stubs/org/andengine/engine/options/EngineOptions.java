package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

/**
 * Stand-in for the engine's options (the engine itself is not served here): the camera the engine
 * shows.
 */
public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(final Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
