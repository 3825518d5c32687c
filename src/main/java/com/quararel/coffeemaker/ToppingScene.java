/*
 * Builds the toppings screen: a background, then either a cup (when coffeeSelected is 0) or a
 * glass whose milk layer is cropped with a scissor box, plus three animated buttons. The add-on
 * and topping buttons open modal child scenes. The next button shows ads and calls drinkIt, which
 * creates the drink and make-more buttons off screen. The next button then moves those two into
 * view and moves the other buttons away. Pressing drink registers the topping items and the cup or
 * glass layer as touch areas, so only then can the drink be shrunk or drained. Make-more resets
 * the shared selections in ResourceManager and switches to a new SelectScene.
 */
package com.quararel.coffeemaker;

import android.opengl.GLES20;
import android.view.MotionEvent;

import com.chartboost.sdk.Chartboost;
import com.quararel.coffeemaker.arch.ManagedScene;
import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.arch.SceneManager;
import com.quararel.coffeemaker.utility.Utility;
import com.ironsource.mobilcore.MobileCore;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class ToppingScene extends ManagedScene {
    private Sprite bgSprite;
    private Sprite cup;
    private Sprite cupLayer;
    private Sprite glassLayer;
    private Sprite glass;
    private Sprite adon;
    private Sprite toppings;
    private Sprite next;
    /**
     * Stays null until drinkIt runs; the next button's handler sets its Y, so drinkIt must be
     * called first.
     */
    private Sprite drink;
    private Sprite makeMore;
    /**
     * Set by the glass layer's touch handler and read on every frame by its draw override to
     * decide whether the milk level drops.
     */
    protected boolean isDrinking=false;
    /**
     * Height in pixels of the scissor box that shows the milk layer. It starts at the layer's
     * scaled height when attached and drops by one per frame while drinking, never below 0.
     */
    private int milkCrop=0;

    ITextureRegion region;

    /**
     * Created eagerly when the class loads; getInstance returns this one object.
     */
    private static final ToppingScene INSTANCE = new ToppingScene();

    public static ToppingScene getInstance() {
        return INSTANCE;
    }
    /**
     * With these bindings, a touch that starts on an area keeps being delivered to that area on
     * later move and up events, even if the finger leaves it.
     */
    public ToppingScene() {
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

        // The texture library must be filled before any region is read from it below.
        ResourceManager.getInstance().loadToppingsResources();


        bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(9), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        Utility.getInstance().setHeightAndWidth(bgSprite);

        attachChild(bgSprite);


        // Only one container branch runs, so either cup and cupLayer or glass and glassLayer stay
        // null for the life of this scene.
        if(ResourceManager.getInstance().coffeeSelected==0) {

            cup = new Sprite(Utility.getInstance().getX(150,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(500,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(10), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
            Utility.getInstance().setHeightAndWidth(cup);

            attachChild(cup);

            // Not registered as a touch area here. It only responds after the drink button
            // registers it.
            cupLayer = new Sprite(Utility.getInstance().getX(200,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(520,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(11), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {



                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                    if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {



                        ResourceManager.getInstance().drink.play();

                        // Each press shrinks both axes by 0.1, e.g. 1.0 to 0.9 to 0.8, and stops at 0.
                        this.setScale(Math.max(0, this.getScaleX()-0.1f),Math.max(0, this.getScaleY()-0.1f));

                    }

                    // Returns true for every action, so the touch is consumed here and not passed
                    // on.
                    return true;


                };

            };
            Utility.getInstance().setHeightAndWidth(cupLayer);


            attachChild(cupLayer);
            // Set after sizing so it uses the final width and height. Scaling around the
            // bottom-centre keeps the bottom edge fixed, so the layer shrinks down toward the
            // cup's base.
            cupLayer.setScaleCenter(cupLayer.getWidth() / 2, cupLayer.getHeight());


        }
        else
        {

            glassLayer = new Sprite(Utility.getInstance().getX(160,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(370,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(15), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {


                @Override
                public void onAttached() {
                    // The crop starts at the full scaled height, so the whole layer is visible at
                    // first. For example, a height of 300 gives 300 frames of drinking before it
                    // is empty.
                    milkCrop = (int) this.getHeightScaled();
                    super.onAttached();
                }


                protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {

                    // At 0 the looping sound is switched off but isDrinking stays true; only
                    // releasing the touch clears it.
                    if(isDrinking){

                        if (milkCrop >0)
                            milkCrop --;
                        else
                            ResourceManager.getInstance().drink.setLooping(false);


                    }


                    pGLState.pushProjectionGLMatrix();
                    pGLState.enableScissorTest();
                    // GL scissor coordinates start at the bottom-left, so y = cameraHeight − top −
                    // height is the layer's bottom edge. With cameraHeight 800, Y 370 and height
                    // 300, y is 130, and milkCrop 100 shows only the lowest 100 pixels, so the
                    // milk level looks like it drops.
                    GLES20.glScissor((int)this.getX(),(int) (ResourceManager.getInstance().cameraHeight - glassLayer.getY() - glassLayer.getHeight()), (int)ResourceManager.getInstance().cameraWidth ,milkCrop);

                    // This calls the rest of onManagedDraw() and draws the sprite to the screen:
                    super.onManagedDraw(pGLState, pCamera);

                    // Undone in reverse order of setup, so entities drawn after this one are not
                    // cropped.
                    pGLState.disableScissorTest();
                    pGLState.popProjectionGLMatrix();
                }

                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                    // Releasing stops both the drain and the looping sound. ACTION_DOWN, checked
                    // next, starts them.
                    if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {


                        isDrinking=false;
                        ResourceManager.getInstance().drink.setLooping(false);
                    }
                    else
                    if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {




                        // An empty glass ignores presses, so the sound never restarts once
                        // milkCrop reaches 0.
                        if(milkCrop<=0){
                            isDrinking=false;
                        }
                        else{
                            isDrinking=true;
                            ResourceManager.getInstance().drink.setLooping(true);
                            ResourceManager.getInstance().drink.play();
                        }
                    }

                    return true;


                };

            };
            Utility.getInstance().setHeightAndWidth(glassLayer);


            attachChild(glassLayer);


            // Attached after the layer, so the glass outline draws over the milk.
            glass = new Sprite(Utility.getInstance().getX(150,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(350,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(14), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
            Utility.getInstance().setHeightAndWidth(glass);

            attachChild(glass);




        }

        // Like the other buttons, it registers its animations and its own touch area when attached
        // and unregisters the area when detached, so the attachChild calls at the end are what
        // make it touchable.
        adon = new Sprite(Utility.getInstance().getX(100,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(50,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached()
            { this . registerEntityModifier ( Utility. getInstance (). zoomInOutModifier (0.5f ) ) ;
                this.registerEntityModifier(Utility.getInstance().rotateModifier(1.0f,5.0f)) ;


                registerTouchArea ( this ) ; super . onAttached() ; }
            public void onDetached ( ) { unregisterTouchArea ( this ) ; super . onDetached() ; }

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

                    ResourceManager.getInstance().buttonSound.play();
                    // Removes whatever touch area ResourceManager holds in touchedRegSprite before
                    // the child scene opens.
                    unregisterTouchArea(ResourceManager.getInstance().touchedRegSprite);


                    // The three true flags make the child modal for drawing, updating and touch,
                    // so this scene stops getting them until the child is cleared. The child
                    // receives this scene as its parent reference.
                    setChildScene(new SelectAdonsScene(ToppingScene.this), true, true, true);

                }

                return true;


            };

        };
        Utility.getInstance().setHeightAndWidth(adon);
        toppings = new Sprite(Utility.getInstance().getX(300,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(50,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(18), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached()
            { this . registerEntityModifier ( Utility. getInstance (). zoomInOutModifier (0.5f ) ) ;
                this.registerEntityModifier(Utility.getInstance().rotateModifier(1.0f,5.0f)) ;


                registerTouchArea ( this ) ; super . onAttached() ; }
            public void onDetached ( ) { unregisterTouchArea ( this ) ; super . onDetached() ; }

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

                    ResourceManager.getInstance().buttonSound.play();
                    unregisterTouchArea(ResourceManager.getInstance().touchedRegSprite);


                    setChildScene(new SelectToppingsScene(ToppingScene.this), true, true, true);

                }

                return true;


            };

        };
        Utility.getInstance().setHeightAndWidth(toppings);
        // Only zooms; unlike the other buttons it has no rotate modifier.
        next = new Sprite(Utility.getInstance().getX(380,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(600,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(17), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached()
            { this . registerEntityModifier ( Utility. getInstance (). zoomInOutModifier (0.5f ) ) ;
                 registerTouchArea ( this ) ; super . onAttached() ; }
            public void onDetached ( ) { unregisterTouchArea ( this ) ; super . onDetached() ; }

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

                    ResourceManager.getInstance().buttonSound.play();
                    ResourceManager.getInstance().wow.play();


                    // Loads and shows the sticky ad only if one is not already showing, so repeat
                    // presses don't stack it.
                    if(!MobileCore.isStickeeShowing()) {
                        MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
                        MobileCore.showStickee(ResourceManager.getInstance().activity, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
                        MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_LEFT);
                    }


                    // Uses a cached Chartboost interstitial when one is ready for this location
                    // and otherwise falls back to the activity's own interstitial.
                    if(Chartboost.hasInterstitial("GameLoopEnd")){
                        Chartboost.showInterstitial("GameLoopEnd");
                    }
                    else
                        ResourceManager.getInstance().activity.displayInterstitial();






                    // Must come before the setY calls on drink and makeMore below, which would
                    // otherwise act on null fields.
                    drinkIt();
                    // Moves next off the bottom (1000) and add-on and toppings above the top
                    // (−300), then brings drink to 100 and make-more to 10.
                    next.setY(Utility.getInstance().getY(1000,ResourceManager.getInstance().cameraHeight));
                    unregisterTouchArea(ResourceManager.getInstance().touchedRegSprite);


                    adon.setY(Utility.getInstance().getY(-300,ResourceManager.getInstance().cameraHeight));
                    toppings.setY(Utility.getInstance().getY(-300,ResourceManager.getInstance().cameraHeight));

                    drink.setY(Utility.getInstance().getY(100,ResourceManager.getInstance().cameraHeight));
                    makeMore.setY(Utility.getInstance().getY(10,ResourceManager.getInstance().cameraHeight));
                }
                return true;

            };
        };
        Utility.getInstance().setHeightAndWidth(next);

        // Attaching triggers each button's onAttached, which registers its touch area and starts
        // its animation.
        attachChild(adon);
        attachChild(toppings);
        attachChild(next);

    }

    @Override
    public void onShowScene() {

    }

    @Override
    public void onHideScene() {

    }

    @Override
    public void onUnloadScene() {
        ResourceManager.getInstance().unloadToppingsScene();

    }

    /**
     * Creates the drink and make-more buttons at Y −500, above the visible area, and attaches them
     * so their touch areas are registered. The next button's handler then moves them into view.
     * Each call creates and attaches a new pair.
     */
    public void drinkIt(){


        drink = new Sprite(Utility.getInstance().getX(190,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(-500,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(12), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached()
            { this . registerEntityModifier ( Utility. getInstance (). zoomInOutModifier (0.5f ) ) ;
                this.registerEntityModifier(Utility.getInstance().rotateModifier(1.0f,5.0f)) ;


                registerTouchArea ( this ) ; super . onAttached() ; }
            public void onDetached ( ) { unregisterTouchArea ( this ) ; super . onDetached() ; }

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

                    ResourceManager.getInstance().buttonSound.play();
                    // Makes every chosen topping respond to touch now that drinking has begun.
                    for(int i=0;i<ResourceManager.getInstance().toppingItems.size();i++)
                       registerTouchArea(ResourceManager.getInstance().toppingItems.get(i));


                    ResourceManager.getInstance().drinkStarted=true;


                    // Registers only the layer for the selected container, because the other one
                    // was never created.
                    if(ResourceManager.getInstance().coffeeSelected==0)
                    registerTouchArea(cupLayer);
                    else
                    registerTouchArea(glassLayer);


                    // Moves the drink button back to −500, out of view. Its touch area stays
                    // registered.
                    drink.setY(Utility.getInstance().getY(-500,ResourceManager.getInstance().cameraHeight));
                    return true;
                }
                return true;
            };

        };
        Utility.getInstance().setHeightAndWidth(drink);

        makeMore = new Sprite(Utility.getInstance().getX(190,ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(-500,ResourceManager.getInstance().cameraHeight),ResourceManager.getInstance().mToppingsTexturePackTextureRegionLibrary.get(16), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached()
            { this . registerEntityModifier ( Utility. getInstance (). zoomInOutModifier (0.5f ) ) ;
                this . registerEntityModifier ( Utility. getInstance (). rotateModifier(1.0f,5.0f)) ;
                registerTouchArea ( this ) ; super . onAttached() ; }
            public void onDetached ( ) { unregisterTouchArea ( this ) ; super . onDetached() ; }

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

                    ResourceManager.getInstance().buttonSound.play();

                    // Resets the shared selections and clears the topping list before the new
                    // SelectScene is shown, so the next round starts with the cup, no add-ons and
                    // no toppings.
                    ResourceManager.getInstance().coffeeSelected=0;
                    ResourceManager.getInstance().selectedAdons=0;
                    ResourceManager.getInstance().selectedToppings=0;

                    ResourceManager.getInstance().toppingItems.clear();

                    ResourceManager.getInstance().drinkStarted=false;
                    ResourceManager.getInstance().showCB=true;


                    SceneManager.getInstance().showScene(new SelectScene());
                }

                return true;


            };

        };
        Utility.getInstance().setHeightAndWidth(makeMore);

        // Attached before drink, so drink draws on top of it wherever they overlap.
        attachChild(makeMore);
        attachChild(drink);


    }

}
