package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the engine's music factory (the engine itself is not served here): opens a track
 * from the assets under the base path, and throws IOException when it is missing.
 */
public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
                                             final String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        return new Music(sAssetBasePath + pAssetPath);
    }
}
