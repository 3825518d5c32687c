package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's sprite (the engine itself is not served here): a rectangle showing a
 * texture region, sized like the region at first, scaling and turning about its centre unless
 * told otherwise. As a touch area it contains the points inside its rectangle and takes no touch
 * unless a subclass does.
 */
public class Sprite extends Entity implements ITouchArea {
    private final ITextureRegion mTextureRegion;
    private float mWidth;
    private float mHeight;

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
                  final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mTextureRegion = pTextureRegion;
        setSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
    }

    public ITextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getHeightScaled() {
        return mHeight * getScaleY();
    }

    /** Also puts the rotation and scale centres back in the middle. */
    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        setRotationCenter(pWidth / 2, pHeight / 2);
        setScaleCenter(pWidth / 2, pHeight / 2);
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {
        return false;
    }
}
