package com.quararel.coffeemaker.utility;

import com.google.analytics.tracking.android.Tracker;
import com.quararel.coffeemaker.arch.ResourceManager;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Singleton helpers for the scenes. The scenes are laid out on a 480x800 screen; getX, getY and
 * setHeightAndWidth map that layout onto the camera. Analytics calls go to the tracker.
 */
public class Utility {
    private static final float LAYOUT_WIDTH = 480f;
    private static final float LAYOUT_HEIGHT = 800f;
    private static final Utility INSTANCE = new Utility();
    private final Tracker mTracker = new Tracker();

    private Utility() {
    }

    public static Utility getInstance() {
        return INSTANCE;
    }

    /** For example, x 240 on a 720 wide camera gives 360. */
    public float getX(float x, float cameraWidth) {
        return x * cameraWidth / LAYOUT_WIDTH;
    }

    public float getY(float y, float cameraHeight) {
        return y * cameraHeight / LAYOUT_HEIGHT;
    }

    /** Scales the sprite's size from the layout to the camera, as getX and getY do positions. */
    public void setHeightAndWidth(Sprite sprite) {
        sprite.setSize(getX(sprite.getWidth(), ResourceManager.getInstance().cameraWidth),
                getY(sprite.getHeight(), ResourceManager.getInstance().cameraHeight));
    }

    /** Grows to 1.1 and back, each way taking duration seconds, for ever. */
    public IEntityModifier zoomInOutModifier(float duration) {
        return new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(duration, 1f, 1.1f),
                new ScaleModifier(duration, 1.1f, 1f)));
    }

    /** Turns to angle degrees, to -angle and back to 0, each step taking duration seconds, for ever. */
    public IEntityModifier rotateModifier(float duration, float angle) {
        return new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(duration, 0, angle),
                new RotationModifier(duration, angle, -angle), new RotationModifier(duration, -angle, 0)));
    }

    public void generateGAScreenView(String screenName) {
        mTracker.sendView(screenName);
    }

    public void generateGAEvent(String category, String action, String label, Long value) {
        mTracker.sendEvent(category, action, label, value);
    }
}
