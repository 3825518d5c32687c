package org.andengine.opengl.util;

/**
 * Stand-in for the engine's GL state (the engine itself is not served here). Nothing is rendered,
 * so matrix and scissor calls change nothing.
 */
public class GLState {
    public void pushProjectionGLMatrix() {
    }

    public void popProjectionGLMatrix() {
    }

    public void enableScissorTest() {
    }

    public void disableScissorTest() {
    }
}
