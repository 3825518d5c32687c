package org.andengine.opengl.vbo;

/**
 * Stand-in for the engine's vertex buffer manager (the engine itself is not served here). Nothing
 * is rendered, so there are no buffers to manage.
 */
public class VertexBufferObjectManager {
}
