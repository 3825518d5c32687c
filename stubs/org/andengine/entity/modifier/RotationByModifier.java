package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's rotation-by modifier: adds the given degrees to the rotation over the
 * duration, from wherever the rotation is.
 */
public class RotationByModifier extends DurationEntityModifier {
    private final float mRotation;

    public RotationByModifier(final float pDuration, final float pRotation, final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mRotation = pRotation;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pFromFraction, final float pToFraction) {
        pItem.setRotation(pItem.getRotation() + mRotation * (pToFraction - pFromFraction));
    }
}
