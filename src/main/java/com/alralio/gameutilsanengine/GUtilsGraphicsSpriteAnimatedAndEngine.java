package com.alralio.gameutilsanengine;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
* Herencia de clase AnimatedSprite para permitir dentro de nuestros juegos de la librería GameUtilsAndEngine 
* para android inicalizar el sprite dentro de nuestro BaseGameActivity, le pasamos el parametro
* como TiledTextureRegion , para hacer la carga en el onLoadResources.
* 
*/
public class GUtilsGraphicsSpriteAnimatedAndEngine extends AnimatedSprite{
	
	
	/**
	 * Set only by the four-argument GUtilsAdvancedBitmapTextures constructor; the other
	 * constructors leave it null.
	 */
	private GUtilsAdvancedBitmapTextures texture = null;

	/**
	 * Constructor de la clase que hereda de la clase AnimatedSprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando , el lugar donde poner el sprite y la textura
	 * 
	 * 
	 * @param activity
	 *            la actividad en la que se inicializa
	 * @param pX
	 *            la posicion local en X
	 * @param pY
	 *            la posicion local en Y
	 * @param texture 
	 *            la textura Animada
	 */
	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity activity, float pX,
			float pY, final GUtilsAdvancedBitmapTextures texture) {
		
		// Always takes tiled region 0 of the wrapper, so any other regions it holds are not used
		// here.
		super(pX, pY, texture.getTiledTextureRegion(0), activity.getVertexBufferObjectManager());
		this.texture = texture;
	}

	/**
	 * Constructor de la clase que hereda de la clase AnimatedSprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando , el lugar donde poner el sprite 
	 * la textura y el zindex
	 * 
	 * 
	 * @param activity
	 *            la actividad en la que se inicializa
	 * @param pX
	 *            la posicion local en X
	 * @param pY
	 *            la posicion local en Y
	 * @param texture 
	 *            la textura Animada
	 * @param zIndex
	 * 			  el ZIndex es el orden de representacion, los valores mas bajos
	 * 			  se dibujan por debajo.
	 */
	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity activity, float pX,
			float pY, final GUtilsAdvancedBitmapTextures texture,int zIndex) {
		
		// Also region 0; unlike the four-argument form, this one does not keep the wrapper in the
		// field.
		super(pX, pY, texture.getTiledTextureRegion(0), activity.getVertexBufferObjectManager());
		// Lower z-index values are drawn underneath once the parent sorts its children.
		this.setZIndex(zIndex);
	}


	/**
	 * Constructor de la clase que hereda de la clase AnimatedSprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando , el lugar donde poner el sprite y la textura animada
	 *           
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param float pX la posicion local en X
	 * @param float pY la posicion local en Y           
	 * @param TiledTextureRegion texture la textura animada
	 *            
	 */
	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity activity, float pX,
			float pY, final TiledTextureRegion texture) {
		
		// The tiled region is passed as given; its tile count sets which frames the animation can
		// use.
		super(pX, pY, texture, activity.getVertexBufferObjectManager());

	}


	/**
	 * Constructor de la clase que hereda de la clase AnimatedSprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura animada 
	 *          
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param GUtilsAdvancedBitmapTextures texture la textura animada
	 *            
	 */
	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity activity,
			final GUtilsAdvancedBitmapTextures texture) {
		
		// Position (0,0) in parent coordinates, region 0 of the wrapper, and no wrapper reference
		// kept.
		super(0, 0, texture.getTiledTextureRegion(0), activity.getVertexBufferObjectManager());

	}
	
	/**
	 * Constructor de la clase que hereda de la clase AnimatedSprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura animada 
	 *          
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param TiledTextureRegion texture la textura animada
	 *            
	 */
	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity activity, 
			final TiledTextureRegion texture) {
		
		// Position (0,0); the region is used directly.
		super(0, 0, texture, activity.getVertexBufferObjectManager());

	}
	
	
	/**
	 * Constructor de la clase que hereda de la clase AnimatedSprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando, la textura animada y el zindex 
	 *          
	 * @param activity
	 *            la actividad en la que se inicializa
	 * @param texture 
	 *            la textura Animada
	 * @param zIndex
	 * 			  el ZIndex es el orden de representacion, los valores mas bajos
	 * 			  se dibujan por debajo.
	 */
	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity activity,
			final GUtilsAdvancedBitmapTextures texture,int zIndex) {
		
		this(activity, 0, 0, texture,zIndex);
	}
	
	
	/**
	 * Metodo que gestiona el tema de la basura cada vez que se destruya el objeto 
	 * debemos llamar a este metodo.
	 * 
	 */
	public void doGarbage() {
		
		// Clears only this reference; the region held by AnimatedSprite keeps working.
		if(texture!=null) {
			texture = null;
		}
		
	}
	
	

}
