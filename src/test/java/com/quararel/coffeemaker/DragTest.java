/*
 * Checks that dragging a placed topping leaves the sprite centred under the last touch point, in
 * camera coordinates.
 */
package com.quararel.coffeemaker;

import static org.junit.Assert.assertEquals;

import com.quararel.coffeemaker.utility.Utility;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;

public class DragTest extends GamePlayer {
    @Test
    public void movingAPlacedItemCentresItUnderTheFinger() {
        toTopping(false);
        tap(150, 80);
        tap(110, 200);
        Sprite item = rm.toppingItems.get(0);
        // The point 280,340 lies on the item that was just placed, so this press grabs it.
        touch(TouchEvent.ACTION_DOWN, 280, 340);
        touch(TouchEvent.ACTION_MOVE, 290, 345);
        touch(TouchEvent.ACTION_MOVE, 300, 360);
        touch(TouchEvent.ACTION_UP, 300, 360);
        // The expected x is the layout point mapped to the camera, less half the width. On a
        // 720-wide camera, 300 maps to 450, so a 100-wide item ends at 400.
        assertEquals(Utility.getInstance().getX(300, rm.cameraWidth) - item.getWidth() / 2, item.getX(), 1e-3);
        assertEquals(Utility.getInstance().getY(360, rm.cameraHeight) - item.getHeight() / 2, item.getY(), 1e-3);
    }
}
