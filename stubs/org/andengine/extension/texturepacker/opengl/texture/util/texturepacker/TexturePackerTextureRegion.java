/*
 * Keeps no source name, rotation or trimming, which the extension's region also carries.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Stand-in for the texture-packer extension's region: the rectangle of the pack's texture that a
 * region id names.
 */
public class TexturePackerTextureRegion implements ITextureRegion {
    private final Texture mTexture;
    private final int mId;
    private final float mX, mY, mWidth, mHeight;

    public TexturePackerTextureRegion(final Texture pTexture, final int pId, final float pX, final float pY,
                                      final float pWidth, final float pHeight) {
        mTexture = pTexture;
        mId = pId;
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
