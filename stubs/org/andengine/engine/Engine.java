package org.andengine.engine;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for the engine (the real one is not served here). It has no threads and renders
 * nothing: whoever plays the device's part calls onUpdate once a frame and onTouchEvent for each
 * touch.
 */
public class Engine {
    private final Camera mCamera;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final GLState mGLState = new GLState();
    private Scene mScene;

    public Engine(final EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    /** Runs on the next frame, before anything else updates. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    /**
     * One frame: the queued runnables, the engine's update handlers, the scene and the HUD (each
     * honouring its child scene's modal flags), then the draw pass.
     */
    public void onUpdate(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        if (mCamera.hasHUD()) {
            mCamera.getHUD().onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onDraw(mGLState, mCamera);
        }
        if (mCamera.hasHUD()) {
            mCamera.getHUD().onDraw(mGLState, mCamera);
        }
    }

    /** The HUD gets the touch first, then the scene. Returns whether either took it. */
    public boolean onTouchEvent(final TouchEvent pSurfaceTouchEvent) {
        if (mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(pSurfaceTouchEvent)) {
            return true;
        }
        return mScene != null && mScene.onSceneTouchEvent(pSurfaceTouchEvent);
    }
}
