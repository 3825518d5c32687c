package org.andengine.engine.handler.timer;

/**
 * Stand-in for the engine's timer callback: told when a TimerHandler's time has passed.
 */
public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
