package org.andengine.entity.particle.initializer;

/**
 * Stand-in for the engine's AccelerationParticleInitializer: keeps the values it is given. Particles are not
 * simulated here.
 */
public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
    private final float[] mValues;

    public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
        mValues = new float[] { pAccelerationX, pAccelerationY };
    }
}
