package org.andengine.audio.sound;

/**
 * Stand-in for the engine's sound manager (the engine itself is not served here). Nothing is
 * played out loud, so there is nothing to manage.
 */
public class SoundManager {
}
