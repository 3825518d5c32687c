package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * Stand-in for the engine's heads-up display: a camera scene updated, drawn and touched above
 * the engine's scene.
 */
public class HUD extends CameraScene {
}
