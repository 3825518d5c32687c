package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for the engine's game activity (the engine itself is not served here). On create it
 * asks for the engine options, makes the engine, then runs the resources, scene and populate
 * callbacks. No surface or thread is made: the device's part calls the engine's onUpdate and
 * onTouchEvent.
 */
public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources();

    public abstract Scene onCreateScene();

    public abstract void onPopulateScene(Scene pScene);

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        onCreateResources();
        final Scene scene = onCreateScene();
        mEngine.setScene(scene);
        onPopulateScene(scene);
    }

    public Engine getEngine() {
        return mEngine;
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }
}
