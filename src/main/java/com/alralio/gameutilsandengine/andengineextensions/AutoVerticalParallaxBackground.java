/*
 * Makes a background scroll its vertical parallax on its own: each update while not paused runs
 * the parent update and then adds the per-second change times the elapsed seconds to the parallax
 * value. setPaused stops both steps.
 */
package com.alralio.gameutilsandengine.andengineextensions;

public class AutoVerticalParallaxBackground extends VerticalParallaxBackground{
	private final float mParallaxChangePerSecond;
	private boolean paused;

	public AutoVerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
		paused = false;
	}

	public void setPaused(boolean b){
		paused = b;
	}
	
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(!paused){
			super.onUpdate(pSecondsElapsed);
			this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
		}
	}
}
