package org.andengine.entity.particle.initializer;

/**
 * Stand-in for the engine's VelocityParticleInitializer: keeps the values it is given. Particles are not
 * simulated here.
 */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
    private final float[] mValues;

    public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
        mValues = new float[] { pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY };
    }
}
