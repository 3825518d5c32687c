package org.andengine.entity.particle.initializer;

/**
 * Stand-in for the engine's particle initializer: what a new particle would start with.
 */
public interface IParticleInitializer<T> {
}
