/*
 * Runs the pouring step. On load it lays out the background and one of two vessels: a cup with an
 * empty fill layer when coffeeSelected is 0, otherwise a glass whose fill layer is revealed by a
 * scissor box. It also builds a bowl carrying a coffeeLayer child and a next button that is not
 * yet attached. onShowScene slides the bowl in and only then makes it touchable; releasing on it
 * tips the bowl, and when the tip ends a particle stream starts while the vessel fills and the
 * bowl's coffee shrinks. When filling completes, next is attached, the stream is detached and the
 * bowl hidden; tapping next shows a new ToppingScene.
 */
package com.quararel.coffeemaker;

import android.opengl.GLES20;

import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;
import com.quararel.coffeemaker.utility.Utility;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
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
import org.andengine.util.modifier.IModifier;

public class PouringScene extends ManagedScene {
  private static final PouringScene INSTANCE = new PouringScene();
  private Sprite bgSprite, bowl, coffeeLayer,glassLayer , next ,cup,cupLayer,glass;
  RectangleParticleEmitter particleEmitter;
  public SpriteParticleSystem particleSystem;
  public IUpdateHandler croppingCream;
  /**
   * Height of the glass fill layer currently drawn; shared between the croppingCream handler,
   * which raises it, and the glass layer's onManagedDraw, which crops to it.
   */
  int creamCrop=0;
  
  
	
  public static PouringScene getInstance() {
      return INSTANCE;
  }

  
  @Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}
	
	
	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}
	
	
  public PouringScene() {
	  setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
  }
	
	   @Override
		   public void onLoadScene() {
		
		   ResourceManager.getInstance().loadPouringSceneResources();
		  bgSprite = new Sprite(0,0, ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		  Utility.getInstance().setHeightAndWidth(bgSprite);
		  attachChild(bgSprite);
		  
		  // coffeeSelected 0 takes the cup path and any other value the glass path; the bowl's
		  // pour callback repeats the same test to pick the fill animation, so both checks must
		  // stay in step.
		  if(ResourceManager.getInstance().coffeeSelected==0)
		  {   
			  cup = new Sprite(Utility.getInstance().getX(150, ResourceManager.getInstance().cameraWidth),
					           Utility.getInstance().getY(500, ResourceManager.getInstance().cameraHeight),
					           ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(4),
					           ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			  Utility.getInstance().setHeightAndWidth(cup);
			  attachChild(cup);
			  
			  cupLayer = new Sprite(Utility.getInstance().getX(200, ResourceManager.getInstance().cameraWidth),
			                        Utility.getInstance().getY(520, ResourceManager.getInstance().cameraHeight),
			                        ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(5),
			                        ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			  Utility.getInstance().setHeightAndWidth(cupLayer);
			  attachChild(cupLayer);
			  // A scale centre at the bottom middle with scale 0 hides the layer and lets the
			  // later 0-to-1 ScaleModifier grow it upward from the cup's base.
			  cupLayer.setScaleCenter(cupLayer.getWidth() / 2, cupLayer.getHeight());
			  cupLayer.setScale(0);
		  }
		  else
		  {   
			        glassLayer = new Sprite(Utility.getInstance().getX(160, ResourceManager.getInstance().cameraWidth), 
			        		                Utility.getInstance().getY(370, ResourceManager.getInstance().cameraHeight), 
			        		                ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(7),
			        		                ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			        	
			        	// Only the bottom creamCrop pixels of the layer are drawn, so it fills up from below
			        	@Override
						protected void onManagedDraw(GLState pGLState, Camera pCamera) {
							// The matrix push and scissor enable wrap only this sprite's draw and
							// are undone after it, so later sprites draw uncropped.
							pGLState.pushProjectionGLMatrix();
							pGLState.enableScissorTest();

							// glScissor counts y from the bottom, so cameraHeight minus the
							// layer's top y minus its height gives its bottom edge; e.g.
							// cameraHeight 800, y 300, height 200 gives 300, and creamCrop 50
							// keeps the lowest 50 units. Width is the whole camera, so only height
							// limits the box.
							GLES20.glScissor((int)getX(), (int)(ResourceManager.getInstance().cameraHeight-glassLayer.getY()-(glassLayer.getHeight())), (int)(ResourceManager.getInstance().cameraWidth), creamCrop);
							super.onManagedDraw(pGLState, pCamera);

							pGLState.disableScissorTest();
							pGLState.popProjectionGLMatrix();
						}
					};
			        Utility.getInstance().setHeightAndWidth(glassLayer);
			        attachChild(glassLayer);
			        
					glass = new Sprite(Utility.getInstance().getX(150, ResourceManager.getInstance().cameraWidth),
								       Utility.getInstance().getY(350, ResourceManager.getInstance().cameraHeight),
								       ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(6),
								       ResourceManager.getInstance().engine.getVertexBufferObjectManager());
					Utility.getInstance().setHeightAndWidth(glass);
					attachChild(glass);
			}
				
		    // The bowl starts at getX(-200) and is slid in by onShowScene, which registers its
		    // touch area only when that slide ends.
		    bowl = new Sprite(Utility.getInstance().getX(-200,ResourceManager.getInstance().cameraWidth),
		    		          Utility.getInstance().getY(150,ResourceManager.getInstance().cameraHeight),
		    		          ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(2),
		    		          ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
		    	@Override
				public void onDetached() {
					unregisterTouchArea(this);
					super.onDetached();
				}
		    	
		    	@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
						// Rotates the bowl 110 degrees over one second; the touch area is removed
						// when this starts, so further releases cannot start another tip and pour.
						bowl.registerEntityModifier(new RotationByModifier(1,110,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
						         unregisterTouchArea(bowl);
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
								
								// The stream starts only after the tip ends and comes from a fixed
								// emitter, not one tied to the bowl's position.
								createParticles();
								if(ResourceManager.getInstance().coffeeSelected==0)
								{
								// Cup path: cupLayer grows 0 to 1 over 2 s while coffeeLayer
								// shrinks 1 to 0 over 10 s from the same start, so at 2 s the bowl
								// is hidden with its coffee still at scale 0.8.
								cupLayer.registerEntityModifier(new ScaleModifier(2, 0, 1,new IEntityModifier.IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
										coffeeLayer.registerEntityModifier(new ScaleModifier(10, 1, 0));
				
									}
									
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
											
										// The hasParent guard keeps next from being attached
										// twice.
										if(!next.hasParent())
										PouringScene.this.attachChild(next);
										// Removal is deferred with runOnUpdateThread, the usual
										// AndEngine way to detach an entity outside the update
										// pass that is running this callback.
										ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable() {
                                             
											@Override
											public void run() {
											  PouringScene.this.detachChild(particleSystem);		
											}
										});
										bowl.setVisible(false);
									}
								}));
								}
								else
								{
									
									// Glass path: each frame raises creamCrop by one and shrinks
									// coffeeLayer by 0.001; for a glass layer 200 high that takes
									// 200 frames and leaves coffeeLayer at scale 0.8.
									glassLayer.registerUpdateHandler(croppingCream=new IUpdateHandler() {
										
										@Override
										public void reset() {
											
											
										}
										
										@Override
										public void onUpdate(float pSecondsElapsed) {
											
							                 // Once creamCrop reaches the layer height, every
							                 // later frame enters this branch again; next is
							                 // attached only once, while the detach and hide
							                 // repeat.
							                 if(creamCrop>=glassLayer.getHeight()){
							                	 	if(!next.hasParent())
													PouringScene.this.attachChild(next);
													ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			                                             
														@Override
														public void run() {
														  PouringScene.this.detachChild(particleSystem);		
														}
													});
													bowl.setVisible(false);
									    	  }
							                 else
							                 {
							                	 
									    		creamCrop++;
									    		coffeeLayer.setScale(coffeeLayer.getScaleX()-0.001f,coffeeLayer.getScaleY()-0.001f);
							                 }		
										}
										}); 
								}
							}
						}));
				    }
					return true;
					}
			  
		    };
		    Utility.getInstance().setHeightAndWidth(bowl);
		    // A centred rotation point makes the tip turn in place, and coffeeLayer, as a child,
		    // tips with it.
		    bowl.setRotationCenter(bowl.getWidth()/2, bowl.getHeight()/2);
		    
		    
		    coffeeLayer = new Sprite(Utility.getInstance().getX(5,ResourceManager.getInstance().cameraWidth),
		    		                 Utility.getInstance().getY(30, ResourceManager.getInstance().cameraHeight),
		    		                 ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(3),
		    		                 ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    Utility.getInstance().setHeightAndWidth(coffeeLayer);
		    // With the scale centre at the bottom-right corner, the coffee shrinks in toward that
		    // corner of the bowl image.
		    coffeeLayer.setScaleCenter(coffeeLayer.getWidth(),coffeeLayer.getHeight());

			
			// next is built here but attached only when filling completes; its onAttached starts
			// the pulse and rotation and registers its own touch area.
			next = new Sprite(Utility.getInstance().getX(390,ResourceManager.getInstance().cameraWidth),
                              Utility.getInstance().getY(600, ResourceManager.getInstance().cameraHeight), 
                              ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(8), 
                              ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
				  
				 public void onAttached() {
					registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
					registerEntityModifier(Utility.getInstance().rotateModifier(1, 5));
					registerTouchArea(this);
					super.onAttached();
                 }

				 public void onDetached() {
					unregisterTouchArea(this);
					super.onDetached();
                 }
				 
				  @Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						    float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						 ResourceManager.getInstance().buttonSound.play();
						 SceneManager.getInstance().showScene(new ToppingScene());					
							
					}
					return true;
				}
				  
			  };
			  Utility.getInstance().setHeightAndWidth(next);
		  
		   
		  // The bowl is attached after the vessel sprites so it draws above them; coffeeLayer
		  // hangs off the bowl, so its position is relative to the bowl.
		  attachChild(bowl);
		  bowl.attachChild(coffeeLayer);
	}

	@Override
	public void onShowScene() {
		
		// Slides the bowl from its load position to getX(140) over one second; registering the
		// touch area only when the slide finishes keeps it from being tipped mid-slide.
		bowl.registerEntityModifier(new MoveXModifier(1,bowl.getX(),(Utility.getInstance().getX(140,ResourceManager.getInstance().cameraWidth)),new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				registerTouchArea(bowl);
				
			}
		}));
		

	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {
		
		ResourceManager.getInstance().unloadPouringScene();

	}
	
	public void createParticles()
	{
	
		// Rectangle emitter centred at getX(230), getY(295), getX(5) wide and getY(1) high, so
		// particles start along a thin strip.
		particleEmitter=new  RectangleParticleEmitter(Utility.getInstance().getX(230, ResourceManager.getInstance().cameraWidth),
				                                      Utility.getInstance().getY(295,ResourceManager.getInstance().cameraHeight),
				                                      Utility.getInstance().getX(5, ResourceManager.getInstance().cameraWidth),
				                                      Utility.getInstance().getY(1, ResourceManager.getInstance().cameraHeight));

		// Spawns 50 to 100 particles per second, with at most 100 alive at once.
		particleSystem=new SpriteParticleSystem(particleEmitter, 50, 100, 100, ResourceManager.getInstance().mPouringSceneTexturePackTextureRegionLibrary.get(0),ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		// Velocity and acceleration lie only along positive y, so particles fall straight down and
		// speed up as they go.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0, 0, 0, Utility.getInstance().getY(150, ResourceManager.getInstance().cameraHeight)));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0,Utility.getInstance().getY(150, ResourceManager.getInstance().cameraHeight)));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		// Particles expire at 0.7 s, before the 5 s scale and 2 s fade finish, so each ends near
		// scale 0.5+0.5*0.7/5 = 0.57 and alpha 1-0.7/2 = 0.65 when removed.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.7f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 1f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 1f, 0f));
		
		// The system is attached to the scene itself, which is where the fill-completion code
		// detaches it from.
		attachChild(particleSystem);
	
	}
}
