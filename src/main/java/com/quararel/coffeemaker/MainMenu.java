/*
 * Builds and runs the title menu scene. On load it fetches menu textures and sounds, starts
 * looping menu music, and places a background plus three buttons positioned with Utility.getX/getY
 * against the camera size. Each button acts only on a finger release. The play button swaps menu
 * music for gameplay music and passes a new SelectScene to SceneManager, while the other two log
 * an analytics event and open a market: link through the activity. The play button's touch area is
 * registered by a one-shot two-second timer instead of on attach, so it cannot be pressed right
 * after the menu appears.
 */
package com.quararel.coffeemaker;

import android.content.Intent;
import android.net.Uri;

import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;
import com.quararel.coffeemaker.utility.AppConsts;
import com.quararel.coffeemaker.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenu extends ManagedScene{
	private static final MainMenu INSTANCE = new MainMenu();
	private Sprite bgSprite, playButton, moreFunButton,rateUsButton;
    
	
	
    public static MainMenu getInstance() {
        return INSTANCE;
    }

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}
	
	
	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}
	
	
    /**
     * Binding on ACTION_DOWN makes the area that got the press keep receiving that gesture's move
     * and up events, so a button still sees ACTION_UP if the finger slides off before lifting.
     */
    public MainMenu() {
    	setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
    }
	
	   @Override
	   public void onLoadScene() {
		
		 ResourceManager.getInstance().loadMainMenuResources();
		 ResourceManager.getInstance().loadMusicAndSounds();
	     // Music start is wrapped so a failure in play or setLooping does not stop the rest of the
	     // menu from being built.
	     try{
	     ResourceManager.getInstance().mainMenuBgMusic.play();
	     ResourceManager.getInstance().mainMenuBgMusic.setLooping(true);
	     }catch(Exception e){}
		 
		  bgSprite = new Sprite(0,0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		  Utility.getInstance().setHeightAndWidth(bgSprite);
		  
		  // This onAttached starts the pulse but registers no touch area; the timer further down
		  // does that.
		  playButton = new Sprite(Utility.getInstance().getX(170, ResourceManager.getInstance().cameraWidth), 
				                  Utility.getInstance().getY(480, ResourceManager.getInstance().cameraHeight), 
				                  ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			  @Override
			public void onAttached() {
				playButton.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				// Detaching removes the touch area and stops the pulse modifier, so a sprite off
				// the scene neither reacts to touches nor keeps animating.
				unregisterTouchArea(playButton);
				playButton.clearEntityModifiers();
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Only the release acts, but down and move events are still consumed by returning
				// true, so nothing beneath the button receives them.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					ResourceManager.getInstance().buttonSound.play();
					
					// Menu music is paused and its flag cleared before gameplay music starts, so
					// the two tracks do not overlap once SelectScene is shown.
					ResourceManager.getInstance().mainMenuBgMusic.pause();
					ResourceManager.getInstance().mainMenuMusic=false;
				    ResourceManager.getInstance().gamePlayBgMusic.play();
				    ResourceManager.getInstance().gamePlayBgMusic.setLooping(true);
				    SceneManager.getInstance().showScene(new SelectScene());
				}
				return true;
			}			  
		  };
		  Utility.getInstance().setHeightAndWidth(playButton);
		  // Resizing after setHeightAndWidth makes the play button half again as large, e.g.
		  // 100x60 becomes 150x90, growing right and down from its fixed position.
		  playButton.setSize(playButton.getWidth()*1.5f, playButton.getHeight()*1.5f);
		  
		  moreFunButton = new Sprite(Utility.getInstance().getX(195, ResourceManager.getInstance().cameraWidth),
				                     Utility.getInstance().getY(600, ResourceManager.getInstance().cameraHeight) , 
				                     ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(0), 
				                     ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			  
			  @Override
				public void onAttached() {
					registerTouchArea(moreFunButton);
					moreFunButton.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
					super.onAttached();
				}
				
				@Override
				public void onDetached() {
					unregisterTouchArea(moreFunButton);
					moreFunButton.clearEntityModifiers();
					super.onDetached();
				}
				

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						ResourceManager.getInstance().buttonSound.play();
						Utility.getInstance().generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "mBtnMoreGames", null);
						String url = "market://search?q=pub:Example Games";
						   Intent i = new Intent(Intent.ACTION_VIEW);
					       i.setData(Uri.parse(url));
					       // startActivity throws ActivityNotFoundException when no installed app
					       // handles market: URIs; catching it keeps the tap from crashing the
					       // game.
					       try{
					       ResourceManager.getInstance().activity.startActivity(i);
					       } catch (Exception e) {
				  				e.printStackTrace();
				  		  }
					} 
					return true;
				}
		  };
		  Utility.getInstance().setHeightAndWidth(moreFunButton);
		  
		  // One-shot timer (autoReset false): two seconds after loading, the play button becomes
		  // touchable.
		  registerUpdateHandler(new TimerHandler(2f, false,new ITimerCallback() {
				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
						
					registerTouchArea(playButton);
				}
			}));
		  
		  rateUsButton = new Sprite(Utility.getInstance().getX(300, ResourceManager.getInstance().cameraWidth),
				                    Utility.getInstance().getY(650, ResourceManager.getInstance().cameraHeight), 
				                    ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(3), 
				                    ResourceManager.getInstance().engine.getVertexBufferObjectManager()){
			  
			  @Override
				public void onAttached() {
					registerTouchArea(rateUsButton);
					super.onAttached();
				}
				
				@Override
				public void onDetached() {
					unregisterTouchArea(rateUsButton);
					rateUsButton.clearEntityModifiers();
					super.onDetached();
				}
	
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						ResourceManager.getInstance().buttonSound.play();
						Utility.getInstance().generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "mBtnRateUs", null);
						// The details link is built from the running app's own package name, so it
						// opens this app's store entry.
						final String appPackageName = ResourceManager.getInstance().activity.getPackageName();
						String url = "market://details?id=" + appPackageName ;
						   Intent i = new Intent(Intent.ACTION_VIEW);
					        i.setData(Uri.parse(url));
					        
					        try{
					        ResourceManager.getInstance().activity.startActivity(i);
					        } catch (Exception e) {
				  				e.printStackTrace();
				  		  }
					} 
					return true;
				}
			};
			Utility.getInstance().setHeightAndWidth(rateUsButton);
		
		  
		// Attach order is draw order: the background goes first so the buttons draw above it.
		attachChild(bgSprite);
		attachChild(playButton);
		attachChild(moreFunButton);
		attachChild(rateUsButton);
		
		
		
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

}
