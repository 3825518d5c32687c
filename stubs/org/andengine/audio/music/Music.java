package org.andengine.audio.music;

/**
 * Stand-in for the engine's music (the engine itself is not served here): a track that plays,
 * pauses and loops, at a volume. Nothing is heard; the state is kept.
 */
public class Music {
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;

    Music(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }
}
