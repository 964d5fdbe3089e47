/*
 * Stand-in for AndEngine (GLES2): a change that runs on an entity over time. The first update calls
 * onModifierStarted, the one that finishes it onModifierFinished; reset lets it run again.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
	private boolean mStarted;
	private boolean mFinished;

	/** Runs for up to pSecondsElapsed and returns the seconds it used. */
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		final float secondsUsed = this.onManagedUpdate(pSecondsElapsed, pItem);
		if (this.mFinished) {
			this.onModifierFinished(pItem);
		}
		return secondsUsed;
	}

	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	protected void setFinished() {
		this.mFinished = true;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}
}
