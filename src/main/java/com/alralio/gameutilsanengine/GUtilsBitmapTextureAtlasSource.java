/*
 * Serves an in-memory Bitmap as an AndEngine bitmap atlas source at offset 0,0 with the bitmap's
 * size. The constructor keeps an immutable ARGB_8888 copy, so later changes to the caller's bitmap
 * don't reach the texture. onLoadBitmap hands back a new copy on each call in that stored config,
 * whatever config is requested.
 */
package com.alralio.gameutilsanengine;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class GUtilsBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final Bitmap mBitmap;

	public GUtilsBitmapTextureAtlasSource(final Bitmap pBitmap) {
		super(0, 0, pBitmap.getWidth(), pBitmap.getHeight());
		this.mBitmap = pBitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	public int getWidth() {
		return this.mBitmap.getWidth();
	}

	public int getHeight() {
		return this.mBitmap.getHeight();
	}

	@Override
	public GUtilsBitmapTextureAtlasSource clone() {
		// The constructor copies the created bitmap again, so a clone shares no pixel data with
		// this source.
		return new GUtilsBitmapTextureAtlasSource(Bitmap.createBitmap(this.mBitmap));
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		return this.mBitmap.copy(this.mBitmap.getConfig(), false);
	}

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		return null;
	}
}
