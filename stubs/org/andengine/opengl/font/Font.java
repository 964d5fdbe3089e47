/*
 * Stand-in for AndEngine (GLES2): a TrueType font at a size, measured with the TTF itself (java.awt),
 * and the texture its glyphs would be drawn on.
 */
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

	private final java.awt.Font mTypeface;
	private final BitmapTextureAtlas mTexture;

	public Font(final java.awt.Font pTypeface, final BitmapTextureAtlas pTexture) {
		this.mTypeface = pTypeface;
		this.mTexture = pTexture;
	}

	public void load() {
		this.mTexture.load();
	}

	public float getLineHeight() {
		return this.mTypeface.getLineMetrics("Ag", FONT_RENDER_CONTEXT).getHeight();
	}

	public float getTextWidth(final String pText) {
		return (float) this.mTypeface.getStringBounds(pText, FONT_RENDER_CONTEXT).getWidth();
	}
}
