package org.andengine.opengl.texture.region;

/**
 * Stand-in for the engine's texture region (the engine itself is not served here): a rectangle of
 * a texture, as big as a sprite made from it starts.
 */
public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
