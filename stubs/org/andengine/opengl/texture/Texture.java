package org.andengine.opengl.texture;

/**
 * Stand-in for the engine's texture (the engine itself is not served here): an atlas image of a
 * given size that is loaded and unloaded. Nothing goes to a GPU: loading only marks it loaded.
 */
public class Texture {
    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;
    private boolean mLoadedToHardware;

    public Texture(final TextureManager pTextureManager, final String pAssetPath, final int pWidth, final int pHeight) {
        mAssetPath = pAssetPath;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void load() {
        mLoadedToHardware = true;
    }

    public void unload() {
        mLoadedToHardware = false;
    }

    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }
}
