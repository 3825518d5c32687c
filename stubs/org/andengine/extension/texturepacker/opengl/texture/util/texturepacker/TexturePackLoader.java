package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Stand-in for the texture-packer extension's loader (the extension is not served here). It reads
 * a pack from the assets: a texture element naming the atlas file and its size, holding one
 * textureregion element per region with its id, x, y, width and height. The atlas must be there
 * too. Anything missing or malformed throws TexturePackParseException.
 */
public class TexturePackLoader {
    private final TextureManager mTextureManager;
    private final String mAssetBasePath;

    public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
        mTextureManager = pTextureManager;
        mAssetBasePath = pAssetBasePath;
    }

    public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath)
            throws TexturePackParseException {
        final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
        final Texture[] texture = new Texture[1];
        final String[] atlasFile = new String[1];
        try (InputStream input = pAssetManager.open(mAssetBasePath + pAssetPath)) {
            SAXParserFactory.newInstance().newSAXParser().parse(input, new DefaultHandler() {
                @Override
                public void startElement(final String pUri, final String pLocalName, final String pQName,
                                         final Attributes pAttributes) {
                    // Only file, width and height are read from the texture element, and only id,
                    // x, y, width and height from each region. The extension's parser also reads
                    // filter, wrap, rotation and trimming attributes, which are ignored here.
                    if (pQName.equals("texture")) {
                        atlasFile[0] = pAttributes.getValue("file");
                        texture[0] = new Texture(mTextureManager, mAssetBasePath + atlasFile[0],
                                Integer.parseInt(pAttributes.getValue("width")),
                                Integer.parseInt(pAttributes.getValue("height")));
                    } else if (pQName.equals("textureregion")) {
                        final int id = Integer.parseInt(pAttributes.getValue("id"));
                        library.put(id, new TexturePackerTextureRegion(texture[0], id,
                                Integer.parseInt(pAttributes.getValue("x")), Integer.parseInt(pAttributes.getValue("y")),
                                Integer.parseInt(pAttributes.getValue("width")),
                                Integer.parseInt(pAttributes.getValue("height"))));
                    }
                }
            });
            pAssetManager.open(mAssetBasePath + atlasFile[0]).close();
        } catch (final Exception e) {
            throw new TexturePackParseException("Could not load the texture pack " + mAssetBasePath + pAssetPath, e);
        }
        return new TexturePack(texture[0], library);
    }
}
