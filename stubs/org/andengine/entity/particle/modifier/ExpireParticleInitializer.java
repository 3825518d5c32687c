package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Stand-in for the engine's ExpireParticleInitializer: keeps the values it is given. Particles are not
 * simulated here.
 */
public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
    private final float[] mValues;

    public ExpireParticleInitializer(final float pLifeTime) {
        mValues = new float[] { pLifeTime };
    }
}
