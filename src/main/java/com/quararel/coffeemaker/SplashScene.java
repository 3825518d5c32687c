/*
 * Shows a singleton splash scene with one full-screen image from the splash texture pack. Five
 * seconds after onLoadScene runs, a new MainMenu is shown through SceneManager. onUnloadScene
 * releases the splash resources.
 */
package com.quararel.coffeemaker;

import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;
import com.quararel.coffeemaker.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends ManagedScene {
	/**
	 * Built at class load; nothing is loaded until onLoadScene.
	 */
	private static final SplashScene INSTANCE = new SplashScene();
	private Sprite bgSprite;

	public static SplashScene getInstance() {
		return INSTANCE;
	}

	public SplashScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
		// Load all resources use during splash scene.
		ResourceManager.getInstance().loadSplashResources();
		// Create background sprite use for this scene
		bgSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary
						.get(0), ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		attachChild(bgSprite);
		// With autoReset false the timer fires once, five seconds after registration, while the
		// scene is updated by the engine.
		registerUpdateHandler(new TimerHandler(5, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				SceneManager.getInstance().showScene(new MainMenu());
			}
		}));
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		// Unload all resources use during splash scene.
		ResourceManager.getInstance().unloadSplashResources();
	}
}
