/* Stand-in for AndEngine (GLES2): eases in and out along a quarter circle. */
package org.andengine.util.modifier.ease;

public class EaseCircularInOut implements IEaseFunction {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		float t = 2 * pSecondsElapsed / pDuration;
		if (t < 1) {
			return (float) (-0.5 * (Math.sqrt(1 - t * t) - 1));
		}
		t -= 2;
		return (float) (0.5 * (Math.sqrt(1 - t * t) + 1));
	}
}
