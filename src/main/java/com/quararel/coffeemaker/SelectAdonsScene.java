/*
 * Shows an overlay scene of four add-on sprites over a background, all built in the constructor
 * from the add-ons texture pack. Releasing a touch on an item stores its index in
 * ResourceManager.selectedAdons and builds a matching sprite from the toppings texture pack. That
 * sprite is appended to the shared toppingItems list and attached to the parent scene passed to
 * the constructor. The overlay then unloads its resources and the parent clears its child scene.
 * From then on the new sprite takes its touches through the parent and can be dragged until
 * drinkStarted is set.
 */
package com.quararel.coffeemaker;

import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.utility.Utility;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.input.touch.TouchEvent;

public class SelectAdonsScene extends ManagedScene {
	public TexturePackTextureRegionLibrary regionLibrary;
	/**
	 * Texture pack region indices for the four items; the background uses region 4, which is
	 * outside this list.
	 */
	public int[] itemIds;
	Sprite bgSprite;
	/**
	 * Receives the chosen sprite and registers its touch area; clearChildScene is called on it
	 * after a pick.
	 */
	Scene mParentScene;
	/**
	 * Rebuilt by getAllItems; index i holds the sprite for itemIds[i].
	 */
	public ArrayList<Sprite> itemsList;

	public SelectAdonsScene(Scene scene) {
		this.mParentScene = scene;
		// Resources are loaded before the region library is read on the next line.
		ResourceManager.getInstance().loadSelectAdonsSceneResources();
		regionLibrary = ResourceManager.getInstance().mSelectAdonsTexturePackTextureRegionLibrary;
		itemIds = new int[] { 0, 1, 2, 3 };
		bgSprite = new Sprite(
				0,
				0,
				ResourceManager.getInstance().mSelectAdonsTexturePackTextureRegionLibrary
						.get(4),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		attachChild(bgSprite);

		// Now let's add all the items
		getAllItems(itemIds);
		// These four calls need getAllItems to have built at least four sprites, or get throws
		// IndexOutOfBoundsException. Each position comes from Utility.getX/getY given a fixed
		// value and the camera size.
		itemsList.get(0).setPosition(
				Utility.getInstance().getX(50,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(140,
						ResourceManager.getInstance().cameraHeight));
		itemsList.get(1).setPosition(
				Utility.getInstance().getX(300,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(150,
						ResourceManager.getInstance().cameraHeight));
		itemsList.get(2).setPosition(
				Utility.getInstance().getX(50,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(380,
						ResourceManager.getInstance().cameraHeight));
		itemsList.get(3).setPosition(
				Utility.getInstance().getX(300,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(350,
						ResourceManager.getInstance().cameraHeight));
		// Action-down binding sends later move and up events to the area that got the down, so
		// pressing and releasing an item reaches its ACTION_UP branch.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// No loading-screen scene is supplied, and the other hooks are empty because all setup
		// happens in the constructor.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

	@Override
	public void onLoadScene() {

	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {

	}

	/**
	 * Replaces itemsList with one touchable sprite per id, each at (0, 0) until the caller moves
	 * it, sized by Utility.setHeightAndWidth and attached here. The user data is the loop index i,
	 * not pItemIds[i], and it is what a release writes to selectedAdons.
	 */
	public ArrayList<Sprite> getAllItems(int[] pItemIds) {
		itemsList = new ArrayList<Sprite>();
		for (int i = 0; i < pItemIds.length; i++) {
			itemsList.add(new Sprite(0, 0, regionLibrary.get(pItemIds[i]),
					ResourceManager.getInstance().engine
							.getVertexBufferObjectManager()) {
				@Override
				public void onAttached() {
					// Registered on attach and removed on detach, so only attached items take
					// touches.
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
					// Only the release selects; down and move events still return true below and
					// do nothing else.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						ResourceManager.getInstance().positive.play();
						// This index, 0 to 3, is also the region index read from the toppings
						// texture pack below.
						ResourceManager.getInstance().selectedAdons = (Integer) getUserData();
						ResourceManager
								.getInstance()
								.toppingItems
								.add(new Sprite(
										Utility.getInstance().getX(
												250,
												ResourceManager.getInstance().cameraWidth),
										Utility.getInstance().getY(
												310,
												ResourceManager.getInstance().cameraHeight),
										ResourceManager
												.getInstance().mToppingsTexturePackTextureRegionLibrary
												.get(ResourceManager
														.getInstance().selectedAdons),
										ResourceManager.getInstance().engine
												.getVertexBufferObjectManager()) {
									@Override
									public void onAttached() {
										Utility.getInstance().setHeightAndWidth(
												this);
										// Each attached sprite overwrites touchedRegSprite, so it
										// holds the latest pick.
										ResourceManager.getInstance().touchedRegSprite = this;
										// Registered on the parent rather than on this overlay,
										// since the overlay is unloaded right after the pick.
										mParentScene.registerTouchArea(this);
										super.onAttached();
									};

									@Override
									public void onDetached() {
										mParentScene.unregisterTouchArea(this);
										super.onDetached();
									}

									@Override
									public boolean onAreaTouched(
											TouchEvent pSceneTouchEvent,
											float pTouchAreaLocalX,
											float pTouchAreaLocalY) {
										// The shared coordinates array is overwritten on every
										// event, before the action is checked.
										ResourceManager.getInstance().coordinates = convertLocalToSceneCoordinates(
												pTouchAreaLocalX,
												pTouchAreaLocalY);
										// With drinkStarted false, a move centres the sprite on the
										// finger. A touch at x 300 with width 100 gives x 250.
										// With drinkStarted true, a press plays the eat sound and moves
										// the sprite off screen.
										if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE
												&& !ResourceManager
														.getInstance().drinkStarted)
											setPosition(
													ResourceManager.getInstance().coordinates[0]
															- getWidth() / 2,
													ResourceManager.getInstance().coordinates[1]
															- getHeight() / 2);
										else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
												&& ResourceManager
														.getInstance().drinkStarted) {
											ResourceManager.getInstance().eat
													.play();
											setY(Utility
													.getInstance()
													.getY(-500,
															ResourceManager
																	.getInstance().cameraHeight));
										}
										// Returning false leaves the event unhandled, so other
										// touch areas and the scene listener can still get it.
										return false;
									}
								});
						// The sprite just added is the last element of toppingItems.
						mParentScene
								.attachChild(ResourceManager
										.getInstance().toppingItems
										.get(ResourceManager.getInstance().toppingItems
												.size() - 1));
						// Unloading comes after the chosen sprite, which draws from the toppings
						// library, is attached to the parent.
						ResourceManager.getInstance()
								.unloadSelectAdonsScene();
						mParentScene.clearChildScene();
					}
					return true;
				}
			});
			// Set before attachChild registers the touch area, so the Integer cast in a touch
			// handler always finds a value.
			itemsList.get(i).setUserData(i);
			Utility.getInstance().setHeightAndWidth(itemsList.get(i));
			attachChild(itemsList.get(i));
		}
		return itemsList;
	}
}
