/*
 * Tests AutoVerticalParallaxBackground in two ways: its parallax value grows by speed times
 * elapsed seconds except while paused, and each attached vertical entity draws copies of its shape
 * down the camera. Drawing is watched through sprites whose onDraw records the y translation of
 * the GL state.
 */
package com.alralio.gameutilsandengine.andengineextensions;

import static org.junit.Assert.assertEquals;

import com.alralio.gameutilsanengine.GUtilsGraphicsParallaxVerticalEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class AutoVerticalParallaxBackgroundTest {

	@Test
	public void theParallaxValueGrowsBySpeedTimesSecondsUnlessPaused() {
		// The last argument is the speed, 10 per second, so 2.5 s of update gives 25.
		AutoVerticalParallaxBackground background = new AutoVerticalParallaxBackground(0, 0, 0, 10);
		background.onUpdate(2.5f);
		assertEquals(25, background.getParallaxValue(), 0.001f);

		background.setPaused(true);
		// A paused update adds nothing, and the 1 s after resuming adds 10, reaching 35.
		background.onUpdate(1);
		assertEquals(25, background.getParallaxValue(), 0.001f);
		background.setPaused(false);
		background.onUpdate(1);
		assertEquals(35, background.getParallaxValue(), 0.001f);
	}

	@Test
	public void eachEntityTilesItsShapeDownFromItsOffsetToTheCameraHeight() {
		AutoVerticalParallaxBackground background = new AutoVerticalParallaxBackground(0, 0, 0, 10);
		List<Float> slow = new ArrayList<Float>();
		List<Float> fast = new ArrayList<Float>();
		background.attachParallaxEntity(new GUtilsGraphicsParallaxVerticalEntity(1, recorder(slow)));
		background.attachParallaxEntity(new GUtilsGraphicsParallaxVerticalEntity(2, recorder(fast)));
		// After 25 s the value is 250, and the two factors move the entities by 250 and 500.
		background.onUpdate(25);

		background.onDraw(new GLState(), new Camera(0, 0, 480, 800));
		// The copies are 300 apart and stop short of the 800 camera height: factor 1 gives -50,
		// 250, 550, and factor 2 gives -100, 200, 500; a further copy at 850 or 800 is not drawn.
		assertEquals(Arrays.asList(-50f, 250f, 550f), slow);
		assertEquals(Arrays.asList(-100f, 200f, 500f), fast);
	}

	/** A 300 high shape that records where each copy of it is drawn. */
	private static Sprite recorder(final List<Float> drawnAtY) {
		// A 480x300 region makes the sprite 300 high, which sets the step between copies.
		return new Sprite(0, 0, new TextureRegion(null, 0, 0, 480, 300), null) {
			@Override
			public void onDraw(GLState pGLState, Camera pCamera) {
				// Index 1 of the model-view translation is the y each copy is drawn at.
				drawnAtY.add(pGLState.getModelViewTranslation()[1]);
			}
		};
	}
}
