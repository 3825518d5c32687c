package com.quararel.coffeemaker;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches GameActivity under Robolectric, plays the device's part by running the
 * engine's frames at 60 a second past the 5 s splash, and prints the scene that shows.
 * Run it with: mvn test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        Engine engine = activity.getEngine();
        System.out.println("Showing: " + engine.getScene().getClass().getSimpleName());
        for (int frame = 0; frame < 6 * 60; frame++) {
            engine.onUpdate(1 / 60f);
        }
        System.out.println("After 6 s showing: " + engine.getScene().getClass().getSimpleName()
                + " on a " + engine.getCamera().getWidth() + "x" + engine.getCamera().getHeight() + " camera");
        for (int i = 0; i < engine.getScene().getChildCount(); i++) {
            Sprite sprite = (Sprite) engine.getScene().getChildByIndex(i);
            System.out.println("  sprite " + sprite.getWidth() + "x" + sprite.getHeight()
                    + " at " + sprite.getX() + "," + sprite.getY());
        }
    }
}
