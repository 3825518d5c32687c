/*
 * Runs the coffee-making step: tapping the beans sprite lifts it away, shows the beans layer and
 * makes the "on" sprite pulse and accept touches. Holding "on" starts a particle stream and an
 * update handler that reveals the coffee layer one row per frame through a scissor box while
 * shrinking the upper layers. When the revealed height (creamCrop) reaches the layer's height,
 * pouring stops and the "next" sprite appears, which opens PouringScene. The beans must be tapped
 * before "on" can respond, because only that tap registers "on" as a touch area.
 */
package com.quararel.coffeemaker;

import android.opengl.GLES20;

import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;
import com.quararel.coffeemaker.utility.Utility;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class CoffeeMakingScene extends ManagedScene {

	private static final CoffeeMakingScene INSTANCE = new CoffeeMakingScene();
	private Sprite bgSprite;
	private Sprite on;
	private Sprite bowl, coffeeLayer, beansLayer, baraf, beans, mirror, next;
	public SpriteParticleSystem particleSystem;
	RectangleParticleEmitter particleEmitter;
	public IUpdateHandler croppingCream;
	/**
	 * Height of the scissor box drawn over coffeeLayer; the update handler raises it by one per
	 * frame while "on" is held, and pouring ends once it reaches coffeeLayer's height.
	 */
	int creamCrop = 0;

	public static CoffeeMakingScene getInstance() {
		return INSTANCE;
	}

	/**
	 * With binding on ACTION_DOWN, later move and up events go to the area first pressed, so "on"
	 * still receives ACTION_UP when the finger slides off it.
	 */
	public CoffeeMakingScene() {
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {}
	
	@Override
	public void onLoadScene() {
		ResourceManager.getInstance().loadCoffeeMakingSceneResources();
		
		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		beans = new Sprite(Utility.getInstance().getX(200, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(0, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(2),
							   ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
				registerTouchArea(this);
				super.onAttached();
			}
			@Override
			public void onDetached() {
				CoffeeMakingScene.this.unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			                             final float pTouchAreaLocalY) {
				// On release the beans move to design y -300, above the view. The beans layer is
				// shown, and "on" starts pulsing and becomes touchable, which unlocks pouring.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setY(Utility.getInstance().getY(-300, ResourceManager.getInstance().cameraHeight));
					beansLayer.setVisible(true);
					on.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
					registerTouchArea(on);
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(beans);

		
		bowl = new Sprite(Utility.getInstance().getX(165, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(470, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bowl);
		coffeeLayer = new Sprite(Utility.getInstance().getX(170, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(508, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			@Override
			protected void onManagedDraw(GLState pGLState, Camera pCamera) {
				// The push/pop pair around drawing restores the projection matrix for the entities
				// drawn after this one.
				pGLState.pushProjectionGLMatrix();
				pGLState.enableScissorTest();
				// glScissor measures y from the bottom of the window, so cameraHeight - y - height
				// gives the layer's bottom edge, and the box grows upward from there. Camera units
				// are used as window pixels. Example: cameraHeight 800, y 508, height 200 gives a
				// bottom of 92; creamCrop 50 shows only the lowest 50 rows.
				GLES20.glScissor((int)getX(),(int) (ResourceManager.getInstance().cameraHeight - coffeeLayer.getY() -coffeeLayer.getHeight()),(int) ResourceManager.getInstance().cameraWidth,creamCrop);
				super.onManagedDraw(pGLState, pCamera);
				pGLState.disableScissorTest();
				pGLState.popProjectionGLMatrix();
			}
		};
		Utility.getInstance().setHeightAndWidth(coffeeLayer);
		beansLayer = new Sprite(Utility.getInstance().getX(130, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(100, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(beansLayer);
		beansLayer.setVisible(false);
		// Scaling about the bottom-middle keeps the layer's base fixed as the handler shrinks it,
		// so it appears to drain downward.
		beansLayer.setScaleCenter(beansLayer.getWidth()/2, beansLayer.getHeight());
		baraf = new Sprite(Utility.getInstance().getX(150, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(80, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(9), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(baraf);
		baraf.setScaleCenter(baraf.getWidth()/2, baraf.getHeight());
		mirror = new Sprite(Utility.getInstance().getX(120, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(110, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(mirror);
		on = new Sprite(Utility.getInstance().getX(220, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(175, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(8), ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			                             final float pTouchAreaLocalY) {
				// Each press builds a fresh particle system, loops the pouring sound and installs
				// a new handler, replacing croppingCream.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					createParticles();
					ResourceManager.getInstance().pouring.play();
					ResourceManager.getInstance().pouring.setLooping(true);
					coffeeLayer.registerUpdateHandler(croppingCream = new IUpdateHandler() {
						@Override
						public void onUpdate(float pSecondsElapsed) {
							// The handler keeps running every frame after completion, so the
							// hasParent checks stop next from being attached twice and the
							// particle system from being detached twice.
							if(creamCrop>=coffeeLayer.getHeight()){
								ResourceManager.getInstance().pouring.pause();
								if(!next.hasParent())
								CoffeeMakingScene.this.attachChild(next);
								on.clearEntityModifiers();
								unregisterTouchArea(on);
								// The detach is deferred to the update thread rather than made
								// directly inside the handler.
								ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable()
								{
									@Override
									public void run () 
									{	
										if(particleSystem.hasParent())
										CoffeeMakingScene.this.detachChild(particleSystem);
									}
								});
							}else{
								// Each frame adds one row and trims both scales by 0.001. Example:
								// a 200-unit layer takes 200 frames and leaves the scales at 0.8.
								// The device also vibrates for 100 ms on every frame.
								creamCrop++; 
								// baraf is scaled even when it was never attached, because
								// coffeeSelected was not 1.
								beansLayer.setScaleCenter(beansLayer.getWidth()/2, beansLayer.getHeight());
								beansLayer.setScale(beansLayer.getScaleX()-0.001f,beansLayer.getScaleY()-0.001f);
								baraf.setScaleCenter(baraf.getWidth()/2, baraf.getHeight());
								baraf.setScale(baraf.getScaleX()-0.001f,baraf.getScaleY()-0.001f);
								ResourceManager.getInstance().vibrator.vibrate(100);
							}
						}
						
						@Override
						public void reset() {}
					});
				} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					ResourceManager.getInstance().pouring.pause();
					coffeeLayer.clearUpdateHandlers();
					ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable()
					{
						@Override
						public void run () 
						{
							CoffeeMakingScene.this.detachChild(particleSystem);
						}
					});
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(on);
		next = new Sprite(Utility.getInstance().getX(390, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(600, ResourceManager.getInstance().cameraHeight), ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(7), ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			@Override
			public void onAttached() {
				registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
				registerEntityModifier(Utility.getInstance().rotateModifier(1f,5));
				registerTouchArea(this);
				super.onAttached();
			}
			@Override
			public void onDetached() {
				CoffeeMakingScene.this.unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			                             final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().buttonSound.play();
					// A new PouringScene instance is shown on each release of next.
					SceneManager.getInstance().showScene(new PouringScene());
				}
				return true;
			}
		};
		Utility.getInstance().setHeightAndWidth(next);
		
		// Attach order sets draw order: the coffee layer draws over the bowl, and mirror and "on"
		// draw over everything else. next is attached only after pouring ends.
		attachChild(bgSprite);
		attachChild(beans);
		attachChild(bowl);
		attachChild(coffeeLayer);
		attachChild(beansLayer);
		// The baraf overlay is added only for coffee choice 1.
		if(ResourceManager.getInstance().coffeeSelected==1){
			attachChild(baraf);
		}
		attachChild(mirror);
		attachChild(on);
	}

	@Override
	public void onShowScene() {}

	@Override
	public void onHideScene() {}

	@Override
	public void onUnloadScene() {
		// Resources loaded in onLoadScene are released here through the ResourceManager.
		ResourceManager.getInstance().unloadCoffeeMakingScene();
	}
	
	public void createParticles() {

		// The emitter is a thin strip at design (237, 385), 5 by 1 design units, converted to
		// camera coordinates.
		particleEmitter = new RectangleParticleEmitter(Utility.getInstance().getX(237, ResourceManager.getInstance().cameraWidth),  Utility.getInstance().getY(385, ResourceManager.getInstance().cameraHeight),  Utility.getInstance().getX(5, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(1, ResourceManager.getInstance().cameraHeight));

		// Particles spawn at 50 to 100 per second, with at most 100 alive at once.
		particleSystem = new SpriteParticleSystem(particleEmitter, 50, 100, 100, ResourceManager.getInstance().mCoffeeMakingSceneTexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		// Y grows downward here, so a vertical speed of 0 to 150 design units plus an equal
		// acceleration makes the particles fall and speed up, like a stream.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0, 0, 0,  Utility.getInstance().getY(150, ResourceManager.getInstance().cameraHeight)));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer(0, Utility.getInstance().getY(150, ResourceManager.getInstance().cameraHeight)));
		particleSystem.addParticleInitializer(new RotationParticleInitializer(0, 360));
		// Each particle lives 0.7 s, which cuts short the modifiers below.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer(0.7f));

		// Scale runs from 0.5 to 1 over 5 s, so at expiry a particle has reached only 0.5 + 0.5 ×
		// 0.7 / 5 = 0.57.
		particleSystem.addParticleModifier(new ScaleParticleModifier(0, 5, 0.5f, 1));
		// Alpha fades from 1 to 0 over 2 s, so particles end at about 0.65 alpha.
		particleSystem.addParticleModifier(new AlphaParticleModifier(0, 2, 1f, 0f));

		// A new system is attached on every call, and the field then points to the newest one,
		// which is the one the handlers detach.
		attachChild(particleSystem);
	}
}
