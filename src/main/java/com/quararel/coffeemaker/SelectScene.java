/*
 * Shows a singleton scene with a background and two animated buttons, built in onLoadScene from
 * the select-scene texture pack. A release on selectHot stores 0 in ResourceManager.coffeeSelected
 * and a release on selectCold stores 1. Either release then shows a new CoffeeMakingScene through
 * SceneManager. Showing the scene also displays an ad, and unloading releases the resources
 * onLoadScene loaded.
 */
package com.quararel.coffeemaker;

import com.chartboost.sdk.Chartboost;
import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;
import com.quararel.coffeemaker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class SelectScene extends ManagedScene {
	/**
	 * Created when the class loads; the constructor only sets touch bindings, so no resources are
	 * read until onLoadScene.
	 */
	private static final SelectScene INSTANCE = new SelectScene();
	private Sprite bgSprite, selectHot, selectCold;

	public static SelectScene getInstance() {
		return INSTANCE;
	}

	public SelectScene() {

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
		ResourceManager.getInstance().loadSelectSceneResources();
		// Region 2 is the background, region 1 selectHot and region 0 selectCold.
		bgSprite = new Sprite(
				0,
				0,
				ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary
						.get(2), ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		selectHot = new Sprite(
				Utility.getInstance().getX(19,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(44,
						ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary
						.get(1), ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// The zoom and rotate modifiers are registered in onAttached, so the animation
				// starts once the button is attached to the scene.
				registerEntityModifier(Utility.getInstance()
						.zoomInOutModifier(0.5f));
				registerEntityModifier(Utility.getInstance().rotateModifier(1,
						5));
				// Each button registers itself as a touch area only while attached, and
				// unregisters on detach.
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release acts; down and move events are consumed by returning true.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().coffeeSelected = 0;
					// coffeeSelected is written before the new CoffeeMakingScene is built and
					// shown, and each pick builds a fresh one.
					SceneManager.getInstance().showScene(
							new CoffeeMakingScene());
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(selectHot);
		selectCold = new Sprite(
				Utility.getInstance().getX(256,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(326,
						ResourceManager.getInstance().cameraHeight),
				ResourceManager.getInstance().mSelectSceneTexturePackTextureRegionLibrary
						.get(0), ResourceManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				registerEntityModifier(Utility.getInstance()
						.zoomInOutModifier(0.5f));
				registerEntityModifier(Utility.getInstance().rotateModifier(1,
						5));
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().positive.play();
					// Same flow as selectHot, with 1 stored instead of 0.
					ResourceManager.getInstance().coffeeSelected = 1;
					SceneManager.getInstance().showScene(
							new CoffeeMakingScene());
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(selectCold);
		// Attach order sets draw order, so the background goes first and both buttons draw over
		// it.
		attachChild(bgSprite);
		attachChild(selectHot);
		attachChild(selectCold);
	}

	@Override
	public void onShowScene() {
		// Shows the cached Chartboost interstitial for the "Static" location when one is ready;
		// otherwise the activity shows its own ad.
		if (Chartboost.hasInterstitial("Static"))
			Chartboost.showInterstitial("Static");
		else
			ResourceManager.getInstance().activity.displayAirpushAd();
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		ResourceManager.getInstance().unloadSelectScene();
	}
}
