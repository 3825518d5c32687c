package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's time-based entity modifier: runs for a duration in update seconds,
 * tells its listener when it starts and finishes, and hands each step to the subclass as the
 * fractions of the duration passed before and after it.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
        mDuration = pDuration;
        mListener = pListener;
    }

    protected abstract void onStep(IEntity pItem, float pFromFraction, float pToFraction);

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        }
        final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        final float from = mDuration > 0 ? mSecondsElapsed / mDuration : 0;
        mSecondsElapsed += used;
        onStep(pItem, from, mDuration > 0 ? mSecondsElapsed / mDuration : 1);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            if (mListener != null) {
                mListener.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }
}
