package com.alralio.gameutilsanengine;

import android.util.Log;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Clase que guarda una textura de nuestro juego junto con el nombre
 * con el que la hemos cargado.
 * 
 * Tambien en el caso de el objeto TiledTextureRegion se guarda 
 * la referencia a la animacion.
 * 
 */
class GUtilsTexturas {

	
	/**
	 * Exactly one of the two regions is set, depending on the constructor used; the other stays
	 * null.
	 */
	private String name;
	private TiledTextureRegion tiledTextureRegion;
	private TextureRegion textureRegion;
	
	
	/**
	 * Constructor de la clase
	 * 
	 * @param NAME el nombre del objeto en caso de que queramos
	 * saber la referencia como lo hemos cagado
	 * 
	 * @param REGION la reference al objeto nuestro
	 * 
	 */
	public GUtilsTexturas(String NAME,TextureRegion REGION) {
		
		this.name = NAME;
		// Only the plain region is set here, so getTiledTextureRegion returns null for this
		// object.
		textureRegion = REGION;
		
	}
	
	/**
	 * Constructor de la clase
	 * 
	 * @param NAME el nombre del objeto en caso de que queramos
	 * saber la referencia como lo hemos cagado
	 * @param REGION la reference al objeto nuestro como animacion
	 * 
	 */
	public GUtilsTexturas(String NAME,TiledTextureRegion REGION) {
		
		this.name = NAME;
		// Only the tiled region is set here, so getTextureRegion returns null for this object.
		tiledTextureRegion = REGION;
		Log.d("TEXTURE","Cargo textura "+NAME);
		
	}
	
	

	
	/**
	 * De esta manera podemos devolver el nombre
	 * 
	 * @return el nombre de la textura
	 */
	public String getName() {
		
		return name;
	}
	
	/**
	 * 
	 * Devolvemos el texture cargado
	 * 
	 * @return la textura cargada
	 */
	public TextureRegion getTextureRegion() {
		
		// Null when the object was built with a TiledTextureRegion.
		return textureRegion;
	}
	
	/**
	 * 
	 * Devolvemos el texture animado cargado
	 * 
	 * @return la textura animada cargada
	 */
	public TiledTextureRegion getTiledTextureRegion() {
		
		// Null when the object was built with a plain TextureRegion.
		return tiledTextureRegion;
	}
	
	
	

}
