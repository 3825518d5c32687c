package com.quararel.coffeemaker;

import android.content.Context;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import com.airpush.android.Airpush;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity. The camera fills the screen, and the scenes map their 480x800 layout onto
 * it through Utility.
 */
public class GameActivity extends BaseGameActivity {
    private Camera mCamera;

    @Override
    public EngineOptions onCreateEngineOptions() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mCamera = new Camera(0, 0, metrics.widthPixels, metrics.heightPixels);
        return new EngineOptions(mCamera);
    }

    @Override
    public void onCreateResources() {
        // SceneManager reads the engine once, when it is first used, so this comes before it.
        ResourceManager.getInstance().setup(mEngine, this, mCamera.getWidth(), mCamera.getHeight(), this);
        ResourceManager.getInstance().vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public Scene onCreateScene() {
        return SplashScene.getInstance();
    }

    @Override
    public void onPopulateScene(Scene pScene) {
        SceneManager.getInstance().showSplash();
    }

    /** The fallback ad of SelectScene when Chartboost has none. */
    public void displayAirpushAd() {
        Airpush.showInterstitial(this, "SelectScene");
    }

    /** The fallback ad at the end of a drink when Chartboost has none. */
    public void displayInterstitial() {
        Airpush.showInterstitial(this, "GameLoopEnd");
    }
}
