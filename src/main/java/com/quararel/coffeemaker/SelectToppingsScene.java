/*
 * Shows an overlay scene of four topping sprites over a background from the toppings-selection
 * texture pack. The constructor loads that pack, builds and places the items, and keeps the parent
 * scene. A release on an item stores its tag, 5 to 8, in ResourceManager.selectedToppings and uses
 * it as a region index in the shared toppings texture pack. The new sprite goes into toppingItems
 * and onto the parent. The overlay then frees its resources and the parent drops its child scene.
 * After that the topping answers drag and press events on the parent, which drinkStarted switches
 * between.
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

public class SelectToppingsScene extends ManagedScene {
	public TexturePackTextureRegionLibrary regionLibrary;
	/**
	 * Regions 0 to 3 are the items; region 4 is the background.
	 */
	public int[] itemIds;
	Sprite bgSprite;
	/**
	 * Owns the touch area of each added topping and has clearChildScene called on it after a pick.
	 */
	Scene mParentScene;
	public ArrayList<Sprite> itemsList;

	public SelectToppingsScene(Scene scene) {
		this.mParentScene = scene;
		// Must run before the region library field is read on the next line.
		ResourceManager.getInstance().loadSelectToppingsSceneResources();
		regionLibrary = ResourceManager.getInstance().mSelectToppingsTexturePackTextureRegionLibrary;
		itemIds = new int[] { 0, 1, 2, 3 };
		bgSprite = new Sprite(0, 0,
				ResourceManager.getInstance().mSelectToppingsTexturePackTextureRegionLibrary
						.get(4),
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		attachChild(bgSprite);

		// Now let's add all the items
		getAllItems(itemIds);
		// Requires at least four sprites from getAllItems. The first two share y 170 and the last
		// two y 370, each passed with the camera size to Utility.getX/getY.
		itemsList.get(0).setPosition(
				Utility.getInstance().getX(50,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(170,
						ResourceManager.getInstance().cameraHeight));
		itemsList.get(1).setPosition(
				Utility.getInstance().getX(300,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(170,
						ResourceManager.getInstance().cameraHeight));
		itemsList.get(2).setPosition(
				Utility.getInstance().getX(50,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(370,
						ResourceManager.getInstance().cameraHeight));
		itemsList.get(3).setPosition(
				Utility.getInstance().getX(300,
						ResourceManager.getInstance().cameraWidth),
				Utility.getInstance().getY(370,
						ResourceManager.getInstance().cameraHeight));
		// With action-down binding, the move and up events after a press stay with the item that
		// was pressed.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Returns no loading screen; the other hooks are empty because setup is done in the
		// constructor.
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
	 * Builds a new itemsList with one sprite per id, each left at (0, 0) for the constructor to
	 * place, then sized and attached. Tags are offset by 5, so the second item (i 1) carries 6 and
	 * picks toppings region 6.
	 */
	public ArrayList<Sprite> getAllItems(int[] pItemIds) {
		itemsList = new ArrayList<Sprite>();
		for (int i = 0; i < pItemIds.length; i++) {
			itemsList.add(new Sprite(0, 0, regionLibrary.get(pItemIds[i]),
					ResourceManager.getInstance().engine
							.getVertexBufferObjectManager()) {
				@Override
				public void onAttached() {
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
					// Selection happens only on release; other actions are swallowed by returning
					// true.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						ResourceManager.getInstance().positive.play();
						// Holds 5 to 8, which keeps toppings on different toppings-library regions
						// from the add-on scene's 0 to 3.
						ResourceManager.getInstance().selectedToppings = (Integer) getUserData();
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
														.getInstance().selectedToppings),
										ResourceManager.getInstance().engine
												.getVertexBufferObjectManager()) {
									@Override
									public void onAttached() {
										Utility.getInstance().setHeightAndWidth(
												this);
										// The newest attached topping becomes touchedRegSprite.
										ResourceManager.getInstance().touchedRegSprite = this;
										// Registered on the parent because this overlay is torn
										// down right after the pick.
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
										// Written to the shared coordinates array for every touch,
										// whatever the action.
										ResourceManager.getInstance().coordinates = convertLocalToSceneCoordinates(
												pTouchAreaLocalX,
												pTouchAreaLocalY);
										// With drinkStarted false, dragging centres the sprite under the
										// finger. Touch y 400 and height 80 give y 360. With drinkStarted
										// true, a press plays the eat sound and moves it off
										// screen.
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
										// False lets the parent keep offering the event to other
										// touch areas and its scene listener.
										return false;
									}
								});
						// Takes the last list element, which is the sprite added just above.
						mParentScene
								.attachChild(ResourceManager
										.getInstance().toppingItems
										.get(ResourceManager.getInstance().toppingItems
												.size() - 1));
						// Runs after the new sprite, which only uses the toppings library, is
						// attached.
						ResourceManager.getInstance()
								.unloadSelectToppingsScene();
						mParentScene.clearChildScene();
					}
					return true;
				}
			});
			// The tag is set before attachChild registers the touch area, so the Integer cast on
			// release always finds a value.
			itemsList.get(i).setUserData(i + 5);
			Utility.getInstance().setHeightAndWidth(itemsList.get(i));
			attachChild(itemsList.get(i));
		}
		return itemsList;
	}
}
