/* Stand-in for AndEngine (GLES2): a texture of a given size holding regions, each within its bounds. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlas {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<TextureRegion> mTextureRegions = new ArrayList<TextureRegion>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Places a region; one that does not lie within the atlas is refused. */
	public void addTextureRegion(final TextureRegion pTextureRegion) {
		if (pTextureRegion.getTextureX() < 0 || pTextureRegion.getTextureY() < 0
				|| pTextureRegion.getTextureX() + pTextureRegion.getWidth() > this.mWidth
				|| pTextureRegion.getTextureY() + pTextureRegion.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied region exceeds the " + this.mWidth + "x" + this.mHeight + " texture.");
		}
		this.mTextureRegions.add(pTextureRegion);
	}

	public void clearTextureAtlasSources() {
		this.mTextureRegions.clear();
	}

	public void load() {
		this.mTextureManager.loadTexture(this);
	}
}
