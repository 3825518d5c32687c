package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;

/**
 * Stand-in for the engine's scene (the engine itself is not served here): the root of an entity
 * tree with touch areas and one child scene. A child scene draws, updates and takes touches after
 * its parent; its modal flags keep the parent from drawing, updating or taking touches. Touch
 * areas are hit-tested latest registered first; with binding on action down, the area that took a
 * DOWN gets the gesture's MOVE and UP wherever they land.
 */
public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private Scene mChildScene;
    private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;
    /**
     * Only stored. Nothing here reads it, so no background is drawn whether it is on or off,
     * unlike the engine's scene, which draws its background while this flag is on.
     */
    private boolean mBackgroundEnabled = true;
    /**
     * Only stored. This stub has no scene touch listener, so the flag changes nothing, unlike the
     * engine, where it binds that listener to a gesture that began with action down.
     */
    private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private ITouchArea mBoundTouchArea;

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void setChildScene(final Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
                              final boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
        mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
        final Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalDraw) {
            super.onManagedDraw(pGLState, pCamera);
        }
        if (childScene != null) {
            childScene.onDraw(pGLState, pCamera);
        }
    }

    /** Returns whether the touch was taken, by the child scene or by a touch area. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (mChildScene != null) {
            if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            } else if (mChildSceneModalTouch) {
                return false;
            }
        }
        final int action = pSceneTouchEvent.getAction();
        final ITouchArea boundTouchArea = mBoundTouchArea;
        if (boundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
            if (action == TouchEvent.ACTION_UP) {
                mBoundTouchArea = null;
            }
            if (onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
                return true;
            }
        }
        final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = touchAreas.get(i);
            if (touchArea != boundTouchArea && touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
                if ((action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled)
                        || (action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled)) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
        final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
