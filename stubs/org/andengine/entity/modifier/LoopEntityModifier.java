/*
 * Unlike AndEngine's loop modifier, this stub takes no loop count or listener and always repeats.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's loop modifier: restarts its modifier each time it finishes, for ever.
 */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(final IEntityModifier pModifier) {
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (used < pSecondsElapsed) {
            final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
            if (mModifier.isFinished()) {
                mModifier.reset();
            }
            if (step <= 0) {
                break;
            }
            used += step;
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mModifier.reset();
    }
}
