package org.andengine.util.modifier;

/**
 * Stand-in for the engine's modifier type (the engine itself is not served here): changes an item
 * over time, one update at a time.
 */
public interface IModifier<T> {
    /** Advances by up to pSecondsElapsed and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
