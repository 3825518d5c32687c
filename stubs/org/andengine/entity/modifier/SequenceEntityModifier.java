package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's sequence modifier: runs its modifiers one after another, handing the
 * time one leaves over to the next.
 */
public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    /**
     * Unlike AndEngine, which throws IllegalArgumentException for an empty modifier list, this
     * stub accepts one and the sequence is finished at once.
     */
    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (mCurrentIndex < mModifiers.length && (used < pSecondsElapsed || pSecondsElapsed == 0)) {
            used += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
            if (!mModifiers[mCurrentIndex].isFinished()) {
                break;
            }
            mCurrentIndex++;
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mCurrentIndex >= mModifiers.length;
    }

    @Override
    public void reset() {
        mCurrentIndex = 0;
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
