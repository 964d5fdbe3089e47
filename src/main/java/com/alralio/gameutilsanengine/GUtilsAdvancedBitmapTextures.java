/*
 * Fills one AndEngine BitmapTextureAtlas, made with NEAREST filtering, with regions from asset
 * files. Regions go at given coordinates, in a left-to-right strip, or as tiled regions. The
 * cursor id picks the next slot in textureRegion or tiledTextureRegion and moves on after each
 * load. The arrays must be sized by a constructor or by loadTextures/loadTexturesHorizontal before
 * the single-texture methods write into them. doLoad hands the atlas to the texture manager at
 * most once per instance, guarded by loaded.
 */
package com.alralio.gameutilsanengine;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsAdvancedBitmapTextures {
	private final BaseGameActivity activity;
	private final BitmapTextureAtlas bitmapTextureAtlas;
	private TextureRegion[] textureRegion;
	private TiledTextureRegion[] tiledTextureRegion;
	/**
	 * The next free x of the horizontal strip; addLoadTextureVertical also uses it as its column.
	 */
	private int x = 0;
	private int[] widths, heights;
	/**
	 * The slot index shared by both region arrays, so mixing plain and tiled loads leaves unused
	 * slots in each array; only reset() puts it back to 0.
	 */
	private int id = 0;
	private boolean loaded = false;
	/**
	 * Field initializers run before the constructor body, so the atlas is always created with
	 * NEAREST.
	 */
	private TextureOptions modeTexture = TextureOptions.NEAREST;
	
	//Crea un mapa GUtilsBitmapTextures
	public GUtilsAdvancedBitmapTextures(BaseGameActivity in_activity, int BITMAP_TEXTURE_ATLAS_WIDTH, int BITMAP_TEXTURE_ATLAS_HEIGHT) {
		activity = in_activity;
		bitmapTextureAtlas = new BitmapTextureAtlas(activity.getEngine().getTextureManager(), BITMAP_TEXTURE_ATLAS_WIDTH, BITMAP_TEXTURE_ATLAS_HEIGHT, modeTexture);
		bitmapTextureAtlas.clearTextureAtlasSources();
	}
	
	//Crea un mapa GUtilsBitmapTextures con una textura
	public GUtilsAdvancedBitmapTextures(BaseGameActivity in_activity, int BITMAP_TEXTURE_ATLAS_WIDTH, int BITMAP_TEXTURE_ATLAS_HEIGHT, String filename) {
		this(in_activity, BITMAP_TEXTURE_ATLAS_WIDTH, BITMAP_TEXTURE_ATLAS_HEIGHT);

		textureRegion = new TextureRegion[1];
		// id is still 0 here, so the single region sits in slot 0 at the atlas origin.
		textureRegion[id] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, in_activity, filename, 0, 0);
		
		this.doLoad();
	}
	
	//Crea un mapa GUtilsBitmapTextures con una textura
	public GUtilsAdvancedBitmapTextures(BaseGameActivity in_activity, int BITMAP_TEXTURE_ATLAS_WIDTH, int BITMAP_TEXTURE_ATLAS_HEIGHT, int COLS, int ROWS, String filename) {
		this(in_activity, BITMAP_TEXTURE_ATLAS_WIDTH, BITMAP_TEXTURE_ATLAS_HEIGHT);

		tiledTextureRegion = new TiledTextureRegion[1];
		tiledTextureRegion[id] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, in_activity, filename, 0, 0, COLS, ROWS);
		
		this.doLoad();
	}
	
	//Crea un mapa GUtilsBitmapTextures con texturas
	public GUtilsAdvancedBitmapTextures(BaseGameActivity in_activity, int BITMAP_TEXTURE_ATLAS_WIDTH, int BITMAP_TEXTURE_ATLAS_HEIGHT, int i) {
		this(in_activity, BITMAP_TEXTURE_ATLAS_WIDTH, BITMAP_TEXTURE_ATLAS_HEIGHT);

		// Only the tiled array is sized here; textureRegion stays null on this path.
		tiledTextureRegion = new TiledTextureRegion[i];
	}
	
	
	public void loadTextures(String[] nombres, int[][] coords) {
		// id is not reset here, so after earlier loads call reset() first, or writes begin past
		// slot 0.
		textureRegion = new TextureRegion[nombres.length];
		
		for (int i = 0; i < nombres.length; i++)
			this.loadTexture(nombres[i], coords[i][0], coords[i][1]);
		
		this.doLoad();
	}	

	public void loadTexturesHorizontal(String[] nombres) {
		// widths and heights are filled only on this path, so getWidth and getHeight depend on it.
		textureRegion = new TextureRegion[nombres.length];
		widths = new int[nombres.length];
		heights = new int[nombres.length];
		
		for (int i = 0; i < nombres.length; i++)
			this.loadTextureHorizontal(nombres[i]);
		
		this.doLoad();
	}
	
	public void addLoadTextureVertical(String filename, int y) {
		// The column is the current x, for example the right edge of a strip loaded before.
		textureRegion[id] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, activity, filename, x, y);
		id++;
	}
	
	private void loadTextureHorizontal(String filename) {
		textureRegion[id] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, activity, filename, x, 0);
		
		widths[id] = (int) textureRegion[id].getWidth();
		heights[id] = (int) textureRegion[id].getHeight();
		
		// With strip images 32 and 64 pixels wide, the first goes at x=0, the second at x=32, and
		// x ends at 96.
		x += widths[id];
		id++;
	}
	
	private void loadTexture(String filename, int x, int y) {
		textureRegion[id] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, activity, filename, x, y);
		id++;
		this.doLoad();
	}	
	
	public void loadTexture(String filename, int x, int y, int COLS, int ROWS) {
		// The tiled array must already have room at the current id.
		tiledTextureRegion[id] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, activity, filename, x, y, COLS, ROWS);
		id++;
		this.doLoad();
	}
	
	public void unLoadTexture() {
		activity.getEngine().getTextureManager().unloadTexture(bitmapTextureAtlas);
	}
	
	public TextureRegion getTextureRegion(int i) {
		return textureRegion[i];
	}
	
	public TiledTextureRegion getTiledTextureRegion(int i) {
		return tiledTextureRegion[i];
	}	
	
	public BitmapTextureAtlas getTextureAtlas() {
		return bitmapTextureAtlas;
	}
	
	public int getWidth(int id) {
		return widths[id];
	}
	
	public int getHeight(int id) {
		return heights[id];
	}
	
	public void doLoad() {
		if (!this.loaded) {
			activity.getTextureManager().loadTexture(bitmapTextureAtlas);
			loaded = true;
		}
	}
	
	public void reset() {
		// Only the cursor rewinds; x, the arrays and the loaded flag keep their values.
		id = 0;
	}
}
