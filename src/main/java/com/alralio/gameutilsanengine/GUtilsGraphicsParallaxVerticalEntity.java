/*
 * Vertical form of an AndEngine parallax entity: it repeats a shape down the camera height, offset
 * by the parallax value times the factor.
 */
package com.alralio.gameutilsanengine;

import android.annotation.SuppressLint;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

public class GUtilsGraphicsParallaxVerticalEntity extends ParallaxBackground.ParallaxEntity {
	final float mParallaxFactor;
	final IAreaShape mShape;

	public GUtilsGraphicsParallaxVerticalEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
		super(pParallaxFactor, pAreaShape);
		this.mParallaxFactor = pParallaxFactor;
		this.mShape = pAreaShape;
	}

	@SuppressLint("WrongCall")
	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
		// Push and pop keep this entity's translations from reaching later draws.
		pGLState.pushModelViewGLMatrix();
		{
			final float shapeMaxY = pCamera.getHeight();
			final float shapeHeight = this.mShape.getHeightScaled();

			final float parallaxYOffset = this.mParallaxFactor * pParallaxValue;
			// With height 100 and offset 250, the remainder 50 is pulled to -50, so copies are
			// drawn at -50, 50, 150 and on until the camera height is covered.
			float baseY = parallaxYOffset % shapeHeight;

			while (baseY > 0) {
				baseY -= shapeHeight;
			}

			pGLState.translateModelViewGLMatrixf(0, baseY, 0);

			float currentMaxY = baseY;

			// A do-while always draws at least one copy, even when the camera height is zero.
			do {
				this.mShape.onDraw(pGLState, pCamera);

				pGLState.translateModelViewGLMatrixf(0, shapeHeight, 0);

				currentMaxY += shapeHeight;
			} while (currentMaxY < shapeMaxY);
		}
		pGLState.popModelViewGLMatrix();
	}
}
