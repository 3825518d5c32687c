package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's move-x modifier: x goes from one value to another over the duration.
 */
public class MoveXModifier extends DurationEntityModifier {
    private final float mFromX;
    private final float mToX;

    public MoveXModifier(final float pDuration, final float pFromX, final float pToX,
                         final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromX = pFromX;
        mToX = pToX;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pFromFraction, final float pToFraction) {
        pItem.setX(mFromX + (mToX - mFromX) * pToFraction);
    }
}
