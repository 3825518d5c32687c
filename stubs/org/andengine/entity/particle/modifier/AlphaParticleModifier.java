package org.andengine.entity.particle.modifier;

/**
 * Stand-in for the engine's AlphaParticleModifier: keeps the values it is given. Particles are not
 * simulated here.
 */
public class AlphaParticleModifier<T> implements IParticleModifier<T> {
    private final float[] mValues;

    public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
        mValues = new float[] { pFromTime, pToTime, pFromAlpha, pToAlpha };
    }
}
