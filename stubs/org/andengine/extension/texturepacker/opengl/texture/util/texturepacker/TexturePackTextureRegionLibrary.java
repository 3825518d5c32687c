package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/**
 * Stand-in for the texture-packer extension's region library: a pack's regions by id.
 */
public class TexturePackTextureRegionLibrary {
    /**
     * Ids only; the extension's library also keys regions by source name.
     */
    private final HashMap<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<Integer, TexturePackerTextureRegion>();

    public void put(final int pId, final TexturePackerTextureRegion pTextureRegion) {
        mIDMapping.put(pId, pTextureRegion);
    }

    public TexturePackerTextureRegion get(final int pId) {
        return mIDMapping.get(pId);
    }

    public HashMap<Integer, TexturePackerTextureRegion> getIDMapping() {
        return mIDMapping;
    }
}
