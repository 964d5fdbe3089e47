/*
 * Stand-in for AndEngine (GLES2): places the regions in rows, left to right in the order given, with
 * the border, spacing and padding asked for; it fails when one does not fit.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		final int border = this.mTextureAtlasBorderSpacing;
		final int padding = this.mTextureAtlasSourcePadding;
		int x = border;
		int y = border;
		int rowHeight = 0;
		for (final TextureRegion textureRegion : pTextureRegions) {
			final int width = (int) textureRegion.getWidth() + 2 * padding;
			final int height = (int) textureRegion.getHeight() + 2 * padding;
			if (x + width > pTextureAtlas.getWidth() - border) {
				x = border;
				y += rowHeight + this.mTextureAtlasSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > pTextureAtlas.getWidth() - border || y + height > pTextureAtlas.getHeight() - border) {
				throw new TextureAtlasBuilderException("Could not place a " + width + "x" + height + " source in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			textureRegion.setTexturePosition(x + padding, y + padding);
			x += width + this.mTextureAtlasSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
