package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for the engine's sprite particle system (the engine itself is not served here): an
 * entity that keeps its emitter, rates, region, initializers and modifiers. No particles are
 * simulated or drawn.
 */
public class SpriteParticleSystem extends Entity {
    private final RectangleParticleEmitter mParticleEmitter;
    private final float[] mRates;
    private final ITextureRegion mTextureRegion;
    private final ArrayList<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<IParticleInitializer<Sprite>>();
    private final ArrayList<IParticleModifier<Sprite>> mParticleModifiers = new ArrayList<IParticleModifier<Sprite>>();

    /**
     * The vertex buffer object manager argument is ignored here, while the engine's particle
     * system passes it on to the sprites it makes for each particle.
     */
    public SpriteParticleSystem(final RectangleParticleEmitter pParticleEmitter, final float pRateMinimum,
                                final float pRateMaximum, final int pParticlesMaximum,
                                final ITextureRegion pTextureRegion,
                                final VertexBufferObjectManager pVertexBufferObjectManager) {
        mParticleEmitter = pParticleEmitter;
        mRates = new float[] { pRateMinimum, pRateMaximum, pParticlesMaximum };
        mTextureRegion = pTextureRegion;
    }

    public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
        mParticleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) {
        mParticleModifiers.add(pParticleModifier);
    }
}
