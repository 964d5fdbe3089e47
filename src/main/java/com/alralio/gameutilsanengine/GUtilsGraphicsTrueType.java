package com.alralio.gameutilsanengine;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Clase que permite crear un tipo de fuentes desde nuestros fuentes ttf, podemos
 * asi usar el tipo de fuente en nuestros text
 * 
 */
public class GUtilsGraphicsTrueType {

	//ATRIBUTOS-------------------------------------------------------------------------------------//
	private Font mFont; 
	/**
	 * Built in loadFont but never passed to the Font; FontFactory makes its own texture of the
	 * same size.
	 */
	private BitmapTextureAtlas mFontTextureAtlas;
	/**
	 * Defaults of 256x256 apply when the four-argument constructor is used.
	 */
	private int widthAtlas = 256;
	private int heightAtlas = 256;
	
	//CONSTRUCTOR-----------------------------------------------------------------------------------//
	
	/**
	 * Constructor de la clase con el fondo en asset y el color en decimal,
	 * se cargara el tipo de fuente con un mTextureAtalas de 256x256
	 * 
	 * @param activity el game activity para cagar la fuente dentro.
	 * @param assetRef la referencia dentro de la carpeta de asset donde cargar el ttf
	 * @param mTexturSize tamaño de la fuente, luego se efectua la escala de la misma.
	 * @param decimalColor el color en decimal con ALFA FF.
	 * 
	 */
	public GUtilsGraphicsTrueType(final BaseGameActivity activity, final String assetRef,final float mTexturSize,final int decimalColor) {
			
		loadFont(activity, assetRef, mTexturSize, decimalColor);
			
	}
	
	/**
	 * Constructor de la clase con el fondo en asset y el color en decimal,
	 * se cargara el tipo de fuente con un mTextureAtalas de widthAtlas x heightAtlas
	 * 
	 * @param activity el game activity para cagar la fuente dentro.
	 * @param assetRef la referencia dentro de la carpeta de asset donde cargar el ttf
	 * @param mTexturSize tamaño de la fuente, luego se efectua la escala de la misma.
	 * @param decimalColor el color en decimal con ALFA FF.
	 * @param widthAtlas tamaño de la anchura del textureAtlas
	 * @param heightAtlas tamaño de la altura del textureAtlas
	 * 
	 */
	public GUtilsGraphicsTrueType(final BaseGameActivity activity, final String assetRef,final float mTexturSize,final int decimalColor,int widthAtlas, int heightAtlas) {
			
		// Must be set before loadFont, which reads these sizes to build the atlas and the font
		// texture.
		this.widthAtlas = widthAtlas;
		this.heightAtlas = heightAtlas;
		
		// Loads at once, so construct this only once the activity's texture and font managers
		// exist.
		loadFont(activity, assetRef, mTexturSize, decimalColor);
			
	}
		
		
	//CARGA DEL OBJETO GENERAL----------------------------------------------------------------------//	
		
	public void loadFont(final BaseGameActivity activity, final String assetRef,final float mTexturSize,int decimalColor) {

			//Cargamos la textura desde la carpeta "assets"
			mFontTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),widthAtlas, heightAtlas, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The true flag turns on antialiasing; glyphs that do not fit the widthAtlas x
			// heightAtlas texture cannot be drawn.
			mFont = FontFactory.createFromAsset(activity.getFontManager(),activity.getTextureManager(), widthAtlas, heightAtlas, activity.getAssets(),assetRef, mTexturSize, true, decimalColor);
			// Loading puts the font texture in the TextureManager; without it, text using the font
			// does not render.
			mFont.load();
			
	}
		
		
	//METODOS ACCESO--------------------------------------------------------------------------------//	
		public Font getFont() {
			// Null only if loadFont never ran; both constructors call it.
			return mFont;
	}
		
		public BitmapTextureAtlas getTextureAtlas() {
			// This atlas is separate from the one the Font uses.
			return mFontTextureAtlas;
		}
		
}
