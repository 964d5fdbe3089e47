package com.alralio.gameutilsandengine.andengineextensions;

import org.andengine.entity.scene.background.ParallaxBackground;

/**
 * Parallax background for vertical scrolling: it draws its entities at mParallaxValue, and each
 * GUtilsGraphicsParallaxVerticalEntity tiles its shape along y.
 */
public class VerticalParallaxBackground extends ParallaxBackground {

	/**
	 * The three components go to ParallaxBackground as the colour drawn behind the entities.
	 */
	public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}
}
