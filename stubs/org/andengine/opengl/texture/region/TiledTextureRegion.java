package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/**
 * Stand-in for the engine's tiled texture region: tiles of one texture, tile i being the i-th
 * region given.
 */
public class TiledTextureRegion {
    private final Texture mTexture;
    private final ITextureRegion[] mTextureRegions;

    public TiledTextureRegion(final Texture pTexture, final ITextureRegion... pTextureRegions) {
        mTexture = pTexture;
        mTextureRegions = pTextureRegions;
    }

    public int getTileCount() {
        return mTextureRegions.length;
    }

    public ITextureRegion getTextureRegion(final int pTileIndex) {
        return mTextureRegions[pTileIndex];
    }
}
