package com.alralio.gameutilsanengine;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
* Herencia de clase Sprite para permitir dentro de nuestros juegos de la librería GameUtilsAndEngine 
* para android inicalizar el sprite dentro de nuestro BaseGameActivity, le pasamos el parametro
* como TextureRegion , para hacer la carga en el onLoadResources.
* 
*/
public class GUtilsGraphicsSpriteAndEngine extends Sprite{
	
	
	/**
	 * Kept only by the constructor that takes a GUtilsGraphicsBitmapTextures; the TextureRegion
	 * constructors leave it null.
	 */
	private GUtilsGraphicsBitmapTextures texture = null;

	/**
	 * Constructor de la clase que hereda de la clase Sprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura
	 * 
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param float pX la posicion local en X
	 * @param float pY la posicion local en Y           
	 * @param GUtilsGraphicsBitmapTextures texture la textura
	 *            
	 */
	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity activity, float pX,
			float pY, final GUtilsGraphicsBitmapTextures texture) {
		
		// The region is read from the wrapper before super runs, so a null texture fails here,
		// before any field is set.
		super(pX, pY, texture.getTextureRegion(), activity.getVertexBufferObjectManager());
		// Assigned after super because Java allows no instance field access before the superclass
		// constructor returns.
		this.texture = texture;
	}


	/**
	 * Constructor de la clase que hereda de la clase Sprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura
	 * 
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param float pX la posicion local en X
	 * @param float pY la posicion local en Y           
	 * @param TextureRegion texture la textura
	 *            
	 */
	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity activity, float pX,
			float pY, final TextureRegion texture) {
		
		// The region goes straight to Sprite; no wrapper is kept, so doGarbage has nothing to
		// release for this instance.
		super(pX, pY, texture, activity.getVertexBufferObjectManager());

	}
	
	/**
	 * Constructor de la clase que hereda de la clase Sprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura, este constructor
	 * añadido le indicamos el zorder, lo mismo que si usamos el método setZIndex
	 * 
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param float pX la posicion local en X
	 * @param float pY la posicion local en Y           
	 * @param TextureRegion texture la textura
	 * @param int zIndex la prefencia en la que va a cargarse, empezando por valores
	 * 				mas bajo y que se cargaran por debajo.  
	 *            
	 */
	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity activity, float pX,
			float pY, final TextureRegion texture, int zIndex) {
		
		super(pX, pY, texture, activity.getVertexBufferObjectManager());
		
		// Same effect as calling setZIndex after construction; the parent only re-sorts by it when
		// its children are sorted.
		this.setZIndex(zIndex);

	}


	/**
	 * Constructor de la clase que hereda de la clase Sprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura
	 * 
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param TextureRegion texture la textura
	 *            
	 */
	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity activity,
			final TextureRegion texture) {
		
		// Places the sprite at the origin (0,0) of its parent, in local coordinates.
		this(activity,0,0,texture);

	}
	
	/**
	 * Constructor de la clase que hereda de la clase Sprite que posteriormente 
	 * podremos tratar en nuestro BaseGameActivity  internamente debemos pasarle 
	 * la referencia al activity que estamos usando y la textura, este constructor
	 * añadido le indicamos el zorder, lo mismo que si usamos el método setZIndex
	 * 
	 * @param BaseGameActivity
	 *            activity la actividad en la que se inicializa
	 * @param TextureRegion texture la textura
	 * @param int zIndex la prefencia en la que va a cargarse, empezando por valores 
	 * 				mas bajo y que se cargaran por debajo.      
	 *            
	 */
	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity activity,final TextureRegion texture,int zIndex) {
		
		// Delegates with position (0,0), so the z-index path stays in one constructor.
		this(activity,0,0,texture,zIndex);

	}
	
	
	/**
	 * Metodo que gestiona el tema de la basura cada vez que se destruya el objeto 
	 * debemos llamar a este metodo.
	 * 
	 */
	public void doGarbage() {
		
		// Only drops this reference; the region still held by the Sprite stays usable, so the
		// sprite can still draw.
		if(texture!=null) {
			texture = null;
		}
		
	}
	
	
	/**
	 * devolvemos el alto medioso del objeto, esto se usa mucho
	 * bastante cuando vamos a representar el objeto.
	 * devolvemos el half, tener cuidado el objeto debe
	 * estar instanciado tanto en ancho como en alto
	 * 
	 */
	public float getMediumHeight() {
		
		// Uses the current height, so it is zero until the region gives the sprite a size, e.g. 64
		// gives 32.
		return this.getHeight()/2;
		
	}
	
	/**
	 * devolvemos el ancho medioso del objeto, esto se usa mucho
	 * bastante cuando vamos a representar el objeto.
	 * devolvemos el half, tener cuidado el objeto debe
	 * estar instanciado tanto en ancho como en alto
	 * 
	 */
	public float getMediumWidth() {
		
		// Half the current width, e.g. a 100 wide sprite gives 50, handy to centre it on a point.
		return this.getWidth()/2;
		
	}
	
	/**
	 * Hides the sprite and also stops its updates, so a hidden sprite neither draws nor runs
	 * modifiers; true restores both.
	 */
	public void setActivo(boolean cond) {
		
		setVisible(cond);
		setIgnoreUpdate(!cond);
		
	}




}
