/*
 * Stand-in for AndEngine (GLES2): a background of entities drawn at the parallax value times each
 * one's factor; the plain entity tiles its shape along x until the camera width is covered.
 */
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

public class ParallaxBackground extends Background {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		super.onDraw(pGLState, pCamera);
		for (final ParallaxEntity parallaxEntity : this.mParallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, this.mParallaxValue);
		}
	}

	public static class ParallaxEntity {
		private final float mFactor;
		private final IAreaShape mAreaShape;

		public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
			this.mFactor = pParallaxFactor;
			this.mAreaShape = pAreaShape;
		}

		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
			pGLState.pushModelViewGLMatrix();
			final float width = this.mAreaShape.getWidthScaled();
			float x = (this.mFactor * pParallaxValue) % width;
			while (x > 0) {
				x -= width;
			}
			pGLState.translateModelViewGLMatrixf(x, 0, 0);
			do {
				this.mAreaShape.onDraw(pGLState, pCamera);
				pGLState.translateModelViewGLMatrixf(width, 0, 0);
				x += width;
			} while (x < pCamera.getWidth());
			pGLState.popModelViewGLMatrix();
		}
	}
}
