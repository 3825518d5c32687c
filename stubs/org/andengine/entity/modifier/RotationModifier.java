package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's rotation modifier: the rotation goes from one angle to another.
 */
public class RotationModifier extends DurationEntityModifier {
    private final float mFromRotation;
    private final float mToRotation;

    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, null);
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pFromFraction, final float pToFraction) {
        pItem.setRotation(mFromRotation + (mToRotation - mFromRotation) * pToFraction);
    }
}
