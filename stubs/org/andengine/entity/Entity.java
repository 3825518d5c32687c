package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;

/**
 * Stand-in for the engine's entity (the engine itself is not served here): a node of the scene
 * tree with a position (top-left, relative to its parent), scale and rotation about their
 * centres, visibility, user data, children, update handlers and entity modifiers. Nothing is
 * rendered: the draw pass only walks the visible tree through onManagedDraw.
 */
public class Entity implements IEntity {
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private float mX, mY, mRotation, mRotationCenterX, mRotationCenterY, mScaleCenterX, mScaleCenterY;
    private float mScaleX = 1, mScaleY = 1;
    private boolean mVisible = true;
    private Object mUserData;

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(final float pX) {
        mX = pX;
    }

    public void setY(final float pY) {
        mY = pY;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScale(final float pScale) {
        setScale(pScale, pScale);
    }

    public void setScale(final float pScaleX, final float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(final Object pUserData) {
        mUserData = pUserData;
    }

    public boolean hasParent() {
        return mParent != null;
    }

    public Entity getParent() {
        return mParent;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return mChildren.get(pIndex);
    }

    public void attachChild(final Entity pEntity) {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("pEntity already has a parent");
        }
        mChildren.add(pEntity);
        pEntity.mParent = this;
        pEntity.onAttached();
    }

    public boolean detachChild(final Entity pEntity) {
        if (pEntity == null || pEntity.mParent != this || !mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        pEntity.onDetached();
        return true;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    /** One frame: entity modifiers (finished ones are dropped), update handlers, then children. */
    public void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (final Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** The draw pass: a visible entity draws itself and then its children. */
    public void onDraw(final GLState pGLState, final Camera pCamera) {
        if (mVisible) {
            onManagedDraw(pGLState, pCamera);
        }
    }

    protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
        for (final Entity child : new ArrayList<Entity>(mChildren)) {
            child.onDraw(pGLState, pCamera);
        }
    }

    /** Scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, then move. */
    private float[] convertLocalToParentCoordinates(final float pX, final float pY) {
        final double radians = Math.toRadians(mRotation);
        final float x = (pX - mScaleCenterX) * mScaleX + mScaleCenterX - mRotationCenterX;
        final float y = (pY - mScaleCenterY) * mScaleY + mScaleCenterY - mRotationCenterY;
        return new float[] {
                (float) (mRotationCenterX + x * Math.cos(radians) - y * Math.sin(radians)) + mX,
                (float) (mRotationCenterY + x * Math.sin(radians) + y * Math.cos(radians)) + mY };
    }

    private float[] convertParentToLocalCoordinates(final float pX, final float pY) {
        final double radians = Math.toRadians(mRotation);
        final float x = pX - mX - mRotationCenterX;
        final float y = pY - mY - mRotationCenterY;
        final float rotatedX = (float) (mRotationCenterX + x * Math.cos(radians) + y * Math.sin(radians));
        final float rotatedY = (float) (mRotationCenterY - x * Math.sin(radians) + y * Math.cos(radians));
        return new float[] { (rotatedX - mScaleCenterX) / mScaleX + mScaleCenterX,
                (rotatedY - mScaleCenterY) / mScaleY + mScaleCenterY };
    }

    /**
     * This stub returns a new array on each call, unlike AndEngine, whose Entity fills and returns
     * one static array shared by all entities, so there a result is overwritten by the next
     * conversion and must be copied if it is kept.
     */
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        float[] coordinates = { pX, pY };
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            coordinates = entity.convertLocalToParentCoordinates(coordinates[0], coordinates[1]);
        }
        return coordinates;
    }

    /**
     * As with the local-to-scene conversion, this stub returns a fresh array where AndEngine
     * reuses one shared static array.
     */
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] coordinates = mParent == null ? new float[] { pX, pY }
                : mParent.convertSceneToLocalCoordinates(pX, pY);
        return convertParentToLocalCoordinates(coordinates[0], coordinates[1]);
    }
}
