/*
 * Stand-in for AndEngine (GLES2): makes regions from PNG assets, sized as the image (read from its
 * header); a missing asset fails, as on a device.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final int[] size = getImageSize(pAssetManager, pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1]);
		pBuildableBitmapTextureAtlas.addTextureRegionToPlace(textureRegion);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = getImageSize(pAssetManager, pAssetPath);
		final TiledTextureRegion textureRegion = new TiledTextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureRegionToPlace(textureRegion);
		return textureRegion;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = getImageSize(pContext.getAssets(), pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
		pBitmapTextureAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = getImageSize(pContext.getAssets(), pAssetPath);
		final TiledTextureRegion textureRegion = new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
		pBitmapTextureAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	/** Width and height from the PNG's IHDR chunk. */
	private static int[] getImageSize(final AssetManager pAssetManager, final String pAssetPath) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			data.skipBytes(16);
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
	}
}
