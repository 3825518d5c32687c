package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;

import com.quararel.coffeemaker.arch.ResourceManager;
import com.quararel.coffeemaker.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches the game as a player does and plays the device's part: frames at 60 a second and
 * touches at points of the 480x800 layout. SceneManager keeps the first engine for the JVM's
 * life, so each test class launches the game once, in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GamePlayer {
    protected GameActivity activity;
    protected Engine engine;
    protected final ResourceManager rm = ResourceManager.getInstance();

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        engine = activity.getEngine();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) {
            engine.onUpdate(1 / 60f);
        }
    }

    protected void seconds(float seconds) {
        frames(Math.round(seconds * 60));
    }

    protected boolean touch(int action, float layoutX, float layoutY) {
        return engine.onTouchEvent(new TouchEvent(Utility.getInstance().getX(layoutX, rm.cameraWidth),
                Utility.getInstance().getY(layoutY, rm.cameraHeight), action));
    }

    protected void tap(float layoutX, float layoutY) {
        touch(TouchEvent.ACTION_DOWN, layoutX, layoutY);
        touch(TouchEvent.ACTION_UP, layoutX, layoutY);
    }

    protected Class<?> showing() {
        return engine.getScene().getClass();
    }

    /** The first child of the parent that shows the region, or null. */
    protected static Sprite find(Entity parent, ITextureRegion region) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            Entity child = parent.getChildByIndex(i);
            if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
                return (Sprite) child;
            }
        }
        return null;
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected void toMenu() {
        seconds(5.1f);
        assertEquals(MainMenu.class, showing());
    }

    protected void toSelect() {
        toMenu();
        seconds(2);
        tap(275, 525);
        assertEquals(SelectScene.class, showing());
    }

    protected void toCoffeeMaking(boolean cold) {
        toSelect();
        tap(cold ? 356 : 119, cold ? 426 : 144);
        assertEquals(CoffeeMakingScene.class, showing());
    }

    /** Taps the beans and holds the pour button until the coffee layer is full. */
    protected void pour() {
        tap(240, 40);
        touch(TouchEvent.ACTION_DOWN, 250, 195);
        frames(60);
        touch(TouchEvent.ACTION_UP, 250, 195);
    }

    protected void toPouring(boolean cold) {
        toCoffeeMaking(cold);
        pour();
        tap(430, 625);
        assertEquals(PouringScene.class, showing());
    }

    /** Lets the bowl slide in, tips it and waits for the fill. */
    protected void toTopping(boolean cold) {
        toPouring(cold);
        seconds(1.1f);
        tap(240, 210);
        seconds(3.5f);
        tap(430, 625);
        assertEquals(ToppingScene.class, showing());
    }
}
