package org.andengine.audio.music;

/**
 * Stand-in for the engine's music manager (the engine itself is not served here). Nothing is
 * played out loud, so there is nothing to manage.
 */
public class MusicManager {
}
