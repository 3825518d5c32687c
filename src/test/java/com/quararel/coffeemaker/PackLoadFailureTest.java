/*
 * Reloads the main menu packs with unreadable assets. The earlier texture and region library
 * fields should be kept, and the screen view should still be sent.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.junit.Test;

public class PackLoadFailureTest extends GamePlayer {
    @Test
    public void failedLoadKeepsTheFieldsAndStillSendsTheScreenView() {
        toMenu();
        TexturePack pack = rm.mainMenuTexture;
        TexturePackTextureRegionLibrary library = rm.mSplashTexturePackTextureRegionLibrary;
        // The wrapper hands out a new AssetManager in place of the activity's, so the pack files
        // cannot be read.
        rm.context = new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        rm.loadMainMenuResources();
        assertSame(pack, rm.mainMenuTexture);
        assertSame(library, rm.mSplashTexturePackTextureRegionLibrary);
        // One screen view comes from reaching the menu and one from the failed reload, so there
        // are two.
        assertEquals(2, logs("GoogleAnalytics").stream().filter("screen view MainMenu"::equals).count());
    }
}
