package org.andengine.entity.particle.initializer;

/**
 * Stand-in for the engine's RotationParticleInitializer: keeps the values it is given. Particles are not
 * simulated here.
 */
public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
    private final float[] mValues;

    public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
        mValues = new float[] { pMinRotation, pMaxRotation };
    }
}
