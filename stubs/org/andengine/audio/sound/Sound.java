package org.andengine.audio.sound;

import android.util.Log;

/**
 * Stand-in for the engine's sound (the engine itself is not served here): a short effect at a
 * volume. Nothing is heard; each play is logged with the sound's asset path.
 */
public class Sound {
    private final String mAssetPath;
    private float mVolume = 1;

    Sound(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void play() {
        Log.d("Sound", "play " + mAssetPath);
    }

    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }
}
