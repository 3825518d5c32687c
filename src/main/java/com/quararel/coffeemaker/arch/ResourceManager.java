/*
 * Holds the engine handles, per-scene texture packs, audio and shared gameplay state in one
 * eagerly built instance reached through getInstance. setup must run first, because every texture
 * and audio loader reads the engine and context it stores. Each scene has a public load and unload
 * pair that hands off to a private method. Loading parses a TexturePacker XML from assets, pushes
 * its texture to the GPU and keeps the pack's region library in a public field for scenes to read.
 * Unloading frees the texture and clears the pack field. Audio is created by loadMusicAndSounds,
 * and nothing in this class releases it.
 */
package com.quararel.coffeemaker.arch;

import android.content.Context;
import android.os.Vibrator;

import com.quararel.coffeemaker.GameActivity;
import com.quararel.coffeemaker.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResourceManager
{

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static ResourceManager INSTANCE = new ResourceManager();
    public boolean showCB = false;
    /**
     * These three are written only by setup and stay null before it runs.
     */
    public Engine engine;
    public Context context;
    public GameActivity activity;

    /**
     * One pack per scene. Each is null until its loader succeeds, and is set back to null by the
     * matching unload once its texture has left the hardware.
     */
    public TexturePack mainMenuTexture;
    public TexturePack splashLoader;
    public TexturePack selectSceneTexture;
    public TexturePack coffeeMakingSceneTexture;
    public TexturePack pouringSceneTexture;
    public TexturePack toppingsTexture;
    public TexturePack selectToppingsTexture;
    public TexturePack selectAdonsTexture;


    /**
     * Region libraries that scenes read sprites from. The unload methods leave these fields as
     * they are, so after an unload they still hold the library of the freed pack until the next
     * load replaces them.
     */
    public TexturePackTextureRegionLibrary mSelectSceneTexturePackTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mSplashTexturePackTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mCoffeeMakingSceneTexturePackTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mToppingsTexturePackTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mPouringSceneTexturePackTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mSelectToppingsTexturePackTextureRegionLibrary;
    public TexturePackTextureRegionLibrary mSelectAdonsTexturePackTextureRegionLibrary;

    /**
     * Copied by setup. SceneManager.showScene reads them to reset the camera bounds on every scene
     * change.
     */
    public float cameraWidth;
    public float cameraHeight;

    public Music mainMenuBgMusic;
    public Music gamePlayBgMusic;
    public Sound buttonSound;

    /**
     * Both are created through MusicFactory in loadMusicAndSounds, not SoundFactory like the Sound
     * fields.
     */
    public Music pouring,drink;
    public Sound wow,
                 positive,// positive Sound Effect
                 eat;//Eat Sound Effect

    public Vibrator vibrator;

    public boolean mainMenuMusic = true;
    public boolean gamePlayMusic = false;
    public boolean pour = false;
    public IUpdateHandler croppingDrink;
    public  int coffeeSelected = 0;         //Cup Selected and Cup Added to List
    public int flavour;
    public int cup;                         //No of Cups Added to List
    public float[] coordinates ;        //Coordinates of coffee region
    public Sprite touchedRegSprite;
    public int selectedAdons = 0;
    public int selectedToppings = 0;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public ArrayList<Sprite> toppingItems = new ArrayList<Sprite>();
    public boolean drinkStarted = false;

    //-------------------------------------------
    // CONSTRUCTOR
    //-------------------------------------------

    private ResourceManager()
    {

    }

    //-------------------------------------------
    // GETTERS AND SETTERS
    //-------------------------------------------

    public static ResourceManager getInstance()
    {

        // Returns the same object every time, so the getInstance() calls inside the load and
        // unload methods below act on this same instance.
        return INSTANCE;

    }

    //-------------------------------------------
    // METHODS
    //-------------------------------------------

    public void setup(final Engine pEngine, final Context pContext, final float pCameraWidth, final float pCameraHeight, final GameActivity pActivity)
    {

        // Must run before any load method, since they dereference engine and context. It must also
        // run before SceneManager is first touched, because SceneManager copies engine into its
        // own field when its instance is built.
        engine = pEngine;
        context = pContext;
        cameraWidth = pCameraWidth;
        cameraHeight = pCameraHeight;
        activity = pActivity;

    }

    public void loadSplashResources()
    {

        // Unlike the scene loaders below, the splash loader reports no screen view.
        getInstance().loadSplashTextures();

    }

    public void loadMainMenuResources()
    {
        // The screen name is reported through Utility before the textures load, so the report goes
        // out even if parsing the pack fails.
        Utility.getInstance().generateGAScreenView("MainMenu");
        getInstance().loadMainMenuTextures();

    }

    public void loadSelectSceneResources(){

        Utility.getInstance().generateGAScreenView("SelectScene");
        getInstance().loadSelectSceneTextures();
    }

    public void loadCoffeeMakingSceneResources(){

        Utility.getInstance().generateGAScreenView("CoffeeMakingScene");
        getInstance().loadCoffeeMakingSceneTextures();
    }

    public void loadPouringSceneResources(){

        Utility.getInstance().generateGAScreenView("PouringScene");
        getInstance().loadPouringSceneTextures();
    }
    public void loadSelectAdonsSceneResources(){
        Utility.getInstance().generateGAScreenView("SelectAdonsScene");
        getInstance().loadSelectAdonsSceneTextures() ;
    }
    public void loadSelectToppingsSceneResources(){
        Utility.getInstance().generateGAScreenView("SelectToppingResources");
        getInstance().loadSelectToppingsSceneTextures() ;
    }

    public void loadToppingsResources(){
        Utility.getInstance().generateGAScreenView("ToppingResources");
        getInstance().loadToppingsTextures();

    }

    public void unloadSplashResources()
    {
        getInstance().unloadSplashTextures();
    }

    public void unloadMainMenuResources()
    {

        getInstance().unloadMainMenuTextures();
    }
    public void unloadSelectScene()
    {
        getInstance().unloadSelectSceneTextures();
    }
    public void unloadCoffeeMakingScene()
    {
        getInstance().unloadCoffeeMakingSceneTextures();
    }
    public void unloadPouringScene()
    {
        getInstance().unloadPouringSceneTextures();
    }
    public void unloadSelectToppingsScene()
    {
        getInstance().unloadSelectToppingsSceneTextures() ;
    }
    public void unloadSelectAdonsScene()
    {
        getInstance().unloadSelectAdonsSceneTextures();
    }
    public void unloadToppingsScene()
    {
        getInstance().unloadToppingsTextures() ;
    }

    private void unloadSplashTextures()
    {
        // The field is cleared only after the texture was on the hardware and got unloaded. A pack
        // whose texture is not loaded keeps its reference. Once the field is null, further calls
        // do nothing.
        if (splashLoader != null){
            if(splashLoader.getTexture().isLoadedToHardware()) {
                splashLoader.getTexture().unload();
                splashLoader = null;
            }
        }
    }

    private void unloadMainMenuTextures()
    {
        if(mainMenuTexture != null){
            if(mainMenuTexture.getTexture().isLoadedToHardware()) {
                mainMenuTexture.getTexture().unload();
                mainMenuTexture = null;
            }
        }
    }
    private void unloadSelectSceneTextures()
    {
        if(selectSceneTexture != null){
            if(selectSceneTexture.getTexture().isLoadedToHardware()){
                selectSceneTexture.getTexture().unload();
                selectSceneTexture = null;
            }
        }
    }
    private void unloadCoffeeMakingSceneTextures()
    {
        if(coffeeMakingSceneTexture != null){
            if(coffeeMakingSceneTexture.getTexture().isLoadedToHardware()){
                coffeeMakingSceneTexture.getTexture().unload();
                coffeeMakingSceneTexture = null;
            }
        }
    }
    private void unloadPouringSceneTextures()
    {
        if(pouringSceneTexture != null) {
            if (pouringSceneTexture.getTexture().isLoadedToHardware()) {
                pouringSceneTexture.getTexture().unload();
                pouringSceneTexture = null;
            }
        }
    }
    private void unloadSelectToppingsSceneTextures()
    {
        if(selectToppingsTexture != null) {
            if (selectToppingsTexture.getTexture().isLoadedToHardware()) {
                selectToppingsTexture.getTexture().unload();
                selectToppingsTexture = null;
            }
        }
    }
    private void unloadSelectAdonsSceneTextures()
    {
        if(selectAdonsTexture != null) {
            if (selectAdonsTexture.getTexture().isLoadedToHardware()) {
                selectAdonsTexture.getTexture().unload();
                selectAdonsTexture = null;
            }
        }
    }
    private void unloadToppingsTextures()
    {
        if(toppingsTexture != null){
            if(toppingsTexture.getTexture().isLoadedToHardware()){
                toppingsTexture.getTexture().unload();
                toppingsTexture = null;
            }
        }
    }

    private void loadSplashTextures()
    {
        try {
            // Image files named in the XML are resolved against the base path given to the loader.
            // If parsing throws, the exception is only printed, and both splashLoader and the
            // library field keep their earlier values. Call the matching unload first: reassigning
            // the field drops the old pack reference without unloading its texture.
            splashLoader = new TexturePackLoader(this.engine.getTextureManager(), "gfx/SplashScene/").loadFromAsset(this.context.getAssets(),"splashloading.xml");
            // The texture has to be loaded to hardware before any region from the library is
            // drawn.
            splashLoader.loadTexture();
            mSplashTexturePackTextureRegionLibrary = splashLoader.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }
    }


    private void loadMainMenuTextures()
    {
        try {
            mainMenuTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/MainMenuScene/").loadFromAsset(this.context.getAssets(),"mainmenu.xml");
            mainMenuTexture.loadTexture();
            mSplashTexturePackTextureRegionLibrary = mainMenuTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }
    private void loadSelectSceneTextures()
    {
        try {
            // Same sequence as the splash loader: parse, upload, then publish the library. A parse
            // failure leaves both fields unchanged.
            selectSceneTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/SelectScene/").loadFromAsset(this.context.getAssets(),"selectScene.xml");
            selectSceneTexture.loadTexture();
            mSelectSceneTexturePackTextureRegionLibrary = selectSceneTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }
    private void loadCoffeeMakingSceneTextures()
    {
        try {
            coffeeMakingSceneTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/SelectScene/").loadFromAsset(this.context.getAssets(),"CoffeeMakingScene.xml");
            coffeeMakingSceneTexture.loadTexture();
            mCoffeeMakingSceneTexturePackTextureRegionLibrary = coffeeMakingSceneTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }
    private void loadPouringSceneTextures()
    {
        try {
            pouringSceneTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/SelectScene/").loadFromAsset(this.context.getAssets(),"pouringScene.xml");
            pouringSceneTexture.loadTexture();
            mPouringSceneTexturePackTextureRegionLibrary = pouringSceneTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }
    private void loadSelectAdonsSceneTextures()
    {
        try {
            // The add-on, topping-selection and topping packs all come from the same asset folder
            // and differ only in their XML file.
            selectAdonsTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/ToppingScene/").loadFromAsset(this.context.getAssets(),"smallAdons.xml");
            selectAdonsTexture.loadTexture();
            mSelectAdonsTexturePackTextureRegionLibrary = selectAdonsTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }
    private void loadSelectToppingsSceneTextures()
    {
        try {
            selectToppingsTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/ToppingScene/").loadFromAsset(this.context.getAssets(),"smallToppings.xml");
            selectToppingsTexture.loadTexture();
            mSelectToppingsTexturePackTextureRegionLibrary = selectToppingsTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }

    private void loadToppingsTextures()
    {
        try {
            toppingsTexture = new TexturePackLoader(this.engine.getTextureManager(), "gfx/ToppingScene/").loadFromAsset(this.context.getAssets(),"toppingScene.xml");
            toppingsTexture.loadTexture();
            mToppingsTexturePackTextureRegionLibrary = toppingsTexture.getTexturePackTextureRegionLibrary();
        } catch (TexturePackParseException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds one tiled region whose tiles are the pack's regions in ID order, so tile index i is
     * the region with ID i. For a pack with three regions, the loop fills regions[0..2] with
     * get(0), get(1) and get(2), giving a three-tile region over the pack's single texture.
     */
    public TiledTextureRegion getTiled(TexturePack pTexturePack){

        TexturePackTextureRegionLibrary packer = pTexturePack.getTexturePackTextureRegionLibrary();
        // The array is sized by the number of ID mappings, and the loop then asks for IDs 0 to
        // size-1. The pack's IDs therefore have to run consecutively from zero.
        TexturePackerTextureRegion [] regions =  new TexturePackerTextureRegion[packer.getIDMapping().size()];
        for (int i = 0; i < packer.getIDMapping().size(); i++) {
            regions[i] = packer.get(i);

        }

        return new TiledTextureRegion(pTexturePack.getTexture(), regions);
    }

    public void loadMusicAndSounds()
    {
        // The base paths are set before any factory call, so every file name below is looked up
        // under the same asset folder.
        SoundFactory.setAssetBasePath("mfx/");

        MusicFactory.setAssetBasePath("mfx/");

        // Main Menu
        if(this.mainMenuBgMusic == null){
            // Each asset is created only while its field is null, so calling this method again
            // reuses what already exists. An IllegalStateException or IOException is swallowed and
            // leaves the field null, so a later call tries that asset again.
            try {
                this.mainMenuBgMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.context, "mfxGamePlay.ogg");

                // The volume is applied only after creation succeeds. If creation failed, the
                // exception skips this line.
                this.mainMenuBgMusic.setVolume(0.7f);
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }

        // Gameplay
        if(this.gamePlayBgMusic == null){
            try {
                this.gamePlayBgMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.context, "mfxBg1.ogg");

            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }

        if(this.buttonSound == null){
            try {
                this.buttonSound = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "click.ogg");
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }
        if(this.wow == null){
            try {
                this.wow = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "wow.ogg");
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }
        if(this.pouring == null){
            try {
                this.pouring = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.context, "pouring.ogg");
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }
        if(this.positive == null){
            try {
                this.positive = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.context, "sfxClick.ogg");
                // As with the menu music, this volume is set only on a sound that was created
                // successfully.
                this.positive.setVolume(2f);
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }
        if(this.eat == null){
            try {
                this.eat = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(),this.context, "eat.ogg");
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }
        if(this.drink == null){

            try {
                // Uses the engine field directly instead of this.engine. Both refer to the same
                // field.
                this.drink = MusicFactory.createMusicFromAsset(engine.getMusicManager(),this.context,"drink.ogg");
            } catch (IllegalStateException e) {

            } catch (IOException e) {

            }
        }

    }
}
