package org.andengine.opengl.texture;

/**
 * Stand-in for the engine's texture manager (the engine itself is not served here). Nothing goes
 * to a GPU, so there is nothing to manage.
 */
public class TextureManager {
}
