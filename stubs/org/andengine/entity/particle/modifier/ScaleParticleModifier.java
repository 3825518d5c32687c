package org.andengine.entity.particle.modifier;

/**
 * Stand-in for the engine's ScaleParticleModifier: keeps the values it is given. Particles are not
 * simulated here.
 */
public class ScaleParticleModifier<T> implements IParticleModifier<T> {
    private final float[] mValues;

    public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
        mValues = new float[] { pFromTime, pToTime, pFromScale, pToScale };
    }
}
