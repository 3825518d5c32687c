package org.andengine.entity.particle.emitter;

/**
 * Stand-in for the engine's rectangle particle emitter: keeps the rectangle particles would come
 * from. Particles are not simulated here.
 */
public class RectangleParticleEmitter {
    private final float[] mRectangle;

    public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
        mRectangle = new float[] { pCenterX, pCenterY, pWidth, pHeight };
    }
}
