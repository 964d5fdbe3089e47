/*
 * Loads one asset image into its own BILINEAR atlas, places the region at the origin and uploads
 * it at once. Each loadTexture call replaces both fields with a new atlas, and the previous atlas
 * is not unloaded here.
 */
package com.alralio.gameutilsanengine;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsBitmapTextures {
	private TextureRegion textureRegion;
	private BitmapTextureAtlas bitmapTextureAtlas;
	
	//Crea un mapa GUtilsGraphicsBitmapTextures
	public GUtilsGraphicsBitmapTextures(BaseGameActivity in_activity, String filename, int x, int y) {
		this.loadTexture(in_activity, filename, x, y);
	}
	
	public void loadTexture(BaseGameActivity in_activity, String filename, int x, int y) {
		// x and y are the atlas width and height, not a position, so the image must fit within
		// them.
		bitmapTextureAtlas = new BitmapTextureAtlas(in_activity.getTextureManager(), x, y, TextureOptions.BILINEAR);
		textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, in_activity, filename, 0, 0);
		in_activity.getTextureManager().loadTexture(bitmapTextureAtlas);
	}
	
	public TextureRegion getTextureRegion() {
		return textureRegion;
	}	
	
	public BitmapTextureAtlas getTextureAtlas() {
		return bitmapTextureAtlas;
	}	
}
