/*
 * Loads the app's images into GUtils texture atlases inside a running ActivityGameTutorial. It
 * checks where each region lands and its size, that the atlas reaches the texture manager, and the
 * sizes of sprites built on the regions. Regions can go at given coordinates, be packed left to
 * right, be stacked in a column, or be tiled. assertPlaced compares a region's atlas x, y, width
 * and height.
 */
package com.alralio.gameutilsanengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorronix.molar.GameDriver;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Single-atlas textures of the app's images: caramelo and germen 40x40, cepillo 180x48, germen_animado_1 256x512. */
@RunWith(RobolectricTestRunner.class)
public class GUtilsTexturesTest {
	private BaseGameActivity activity;

	@Before
	public void startTutorial() throws Exception {
		activity = new GameDriver<BaseGameActivity>(new Intent().setClassName("com.dorronix.molar", "com.dorronix.molar.activities.ActivityGameTutorial")).activity;
	}

	@Test
	public void spritesOfSingleAtlasTexturesHaveTheImagesSize() {
		// The 40x40 caramelo goes into a 64x64 atlas.
		GUtilsGraphicsBitmapTextures caramelo = new GUtilsGraphicsBitmapTextures(activity, "grf/game/caramelo.png", 64, 64);
		GUtilsGraphicsSpriteAndEngine sprite = new GUtilsGraphicsSpriteAndEngine(activity, 10, 20, caramelo);
		// The sprite takes the image's 40x40 size, not the atlas's 64, and keeps the y of 20 it
		// was given.
		assertEquals(40, sprite.getWidth(), 0);
		assertEquals(40, sprite.getHeight(), 0);
		assertEquals(20, sprite.getY(), 0);
		assertTrue(activity.getTextureManager().isTextureLoaded(caramelo.getTextureAtlas()));

		// The 256x512 sheet is split into 3 columns and 4 rows.
		GUtilsAdvancedBitmapTextures germen = new GUtilsAdvancedBitmapTextures(activity, 256, 512, 3, 4, "grf/game/germen_animado_1.png");
		GUtilsGraphicsSpriteAnimatedAndEngine animated = new GUtilsGraphicsSpriteAnimatedAndEngine(activity, germen, 2);
		// One frame is 256/3, taken as 85 wide, and 512/4 = 128 high.
		assertEquals(85, animated.getWidth(), 0);
		assertEquals(128, animated.getHeight(), 0);
		// The last constructor argument, 2, becomes the sprite's z index.
		assertEquals(2, animated.getZIndex());
	}

	@Test
	public void regionsGoAtTheirCoordinatesOrPackedLeftToRight() {
		GUtilsAdvancedBitmapTextures atCoords = new GUtilsAdvancedBitmapTextures(activity, 128, 128);
		// Each image goes at its own coordinate pair, so the second one, germen, lands at 50,60.
		atCoords.loadTextures(new String[] { "grf/game/caramelo.png", "grf/game/germen.png" }, new int[][] { { 0, 0 }, { 50, 60 } });
		assertPlaced(atCoords.getTextureRegion(1), 50, 60, 40, 40);
		assertTrue(activity.getTextureManager().isTextureLoaded(atCoords.getTextureAtlas()));

		GUtilsAdvancedBitmapTextures packed = new GUtilsAdvancedBitmapTextures(activity, 512, 128);
		// Packing follows the widths: caramelo at x 0, cepillo at x 40, and germen at 40+180 =
		// 220, all at y 0.
		packed.loadTexturesHorizontal(new String[] { "grf/game/caramelo.png", "grf/game/cepillo.png", "grf/game/germen.png" });
		assertPlaced(packed.getTextureRegion(1), 40, 0, 180, 48);
		assertPlaced(packed.getTextureRegion(2), 220, 0, 40, 40);
		assertEquals(180, packed.getWidth(1));
		assertEquals(48, packed.getHeight(1));

		// After reset the region indexes begin again, so index 1 is the second vertical add. The
		// column still sits at x 260, right of the 40+180+40 packed before, and the second
		// argument places caramelo at y 40.
		packed.reset();
		packed.addLoadTextureVertical("grf/game/germen.png", 0);
		packed.addLoadTextureVertical("grf/game/caramelo.png", 40);
		assertPlaced(packed.getTextureRegion(1), 260, 40, 40, 40);
	}

	@Test
	public void tiledRegionsFillTheirSlotsInTurn() {
		// A 512x512 atlas with room for 2 tiled regions.
		GUtilsAdvancedBitmapTextures tiled = new GUtilsAdvancedBitmapTextures(activity, 512, 512, 2);
		tiled.loadTexture("grf/game/germen_animado_1.png", 0, 0, 3, 4);
		tiled.loadTexture("grf/game/germen_animado_2.png", 256, 0, 4, 6);
		// The second sheet fills the second slot at 256,0, keeping its 256x512 size; 4 columns by
		// 6 rows make 24 tiles.
		assertPlaced(tiled.getTiledTextureRegion(1), 256, 0, 256, 512);
		assertEquals(24, tiled.getTiledTextureRegion(1).getTileCount());
		assertTrue(activity.getTextureManager().isTextureLoaded(tiled.getTextureAtlas()));
	}

	@Test
	public void aBitmapSourceHandsBackCopiesOfTheBitmapItWasGiven() {
		// The source is built from a 4x3 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		GUtilsBitmapTextureAtlasSource source = new GUtilsBitmapTextureAtlasSource(bitmap);
		// The original is painted red only after the source exists.
		bitmap.eraseColor(Color.RED);

		Bitmap loaded = source.onLoadBitmap(Bitmap.Config.RGB_565);
		// Each load returns a different Bitmap object.
		assertNotSame(loaded, source.onLoadBitmap(Bitmap.Config.RGB_565));
		// A clone still loads 3 high, even with a null config.
		assertEquals(3, source.clone().onLoadBitmap(null).getHeight());
		assertEquals(4, loaded.getWidth());
		// Pixel (0,0) reads 0, so the later red paint does not reach the loaded bitmap.
		assertEquals(0, loaded.getPixel(0, 0));
	}

	private static void assertPlaced(TextureRegion region, float x, float y, float width, float height) {
		assertEquals(x, region.getTextureX(), 0);
		assertEquals(y, region.getTextureY(), 0);
		assertEquals(width, region.getWidth(), 0);
		assertEquals(height, region.getHeight(), 0);
	}
}
