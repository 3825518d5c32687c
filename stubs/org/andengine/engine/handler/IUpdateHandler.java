package org.andengine.engine.handler;

/**
 * Stand-in for the engine's update handler (the engine itself is not served here): called once a
 * frame with the seconds that frame took.
 */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
