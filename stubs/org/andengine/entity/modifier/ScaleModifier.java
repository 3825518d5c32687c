/*
 * Unlike AndEngine's ScaleModifier, this stub has no ease function or separate x, y scales.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's scale modifier: the scale goes from one value to another.
 */
public class ScaleModifier extends DurationEntityModifier {
    private final float mFromScale;
    private final float mToScale;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        this(pDuration, pFromScale, pToScale, null);
    }

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale,
                         final IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromScale = pFromScale;
        mToScale = pToScale;
    }

    @Override
    protected void onStep(final IEntity pItem, final float pFromFraction, final float pToFraction) {
        pItem.setScale(mFromScale + (mToScale - mFromScale) * pToFraction);
    }
}
