package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/**
 * Stand-in for the texture-packer extension's parse failure: the pack or its atlas is missing or
 * not in the pack format.
 */
public class TexturePackParseException extends Exception {
    public TexturePackParseException(final String pMessage, final Throwable pCause) {
        super(pMessage, pCause);
    }
}
