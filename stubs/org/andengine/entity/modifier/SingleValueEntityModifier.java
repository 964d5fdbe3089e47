/* Stand-in for AndEngine (GLES2): a modifier that takes one value of an entity from one number to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueEntityModifier extends DurationEntityModifier {
	private final float mFrom;
	private final float mTo;

	protected SingleValueEntityModifier(final float pDuration, final float pFrom, final float pTo, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		this.onSetValue(pItem, pPercentage, between(this.mFrom, this.mTo, pPercentage));
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentage, float pValue);
}
