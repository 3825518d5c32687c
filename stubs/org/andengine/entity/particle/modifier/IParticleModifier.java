package org.andengine.entity.particle.modifier;

/**
 * Stand-in for the engine's particle modifier: how a particle would change while it lives.
 */
public interface IParticleModifier<T> {
}
