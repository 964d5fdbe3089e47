package com.alralio.gameutilsanengine;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Crearremos el objeto sonidos para poder establecer todo lo referente a nuestros sonidos
 * desde el momento en el que se carga el activity, los sonidos se leen desde el
 * directorio que le pasamos en el constructor.
 * 
 * <br>Con este objeto podremos lanzar un load o todos los loads  y luego hacer play o stop con nuestro sonidos.
 * 
 * 
 */
public class GUtilsSounds {

	//ATRIBUTOS-----------------------------------//
	private final BaseGameActivity activity;
	/**
	 * Keyed by the bare name, without path or ".ogg", as passed to load.
	 */
	private Map<String, Sound> hashSonidos;
	private String path;
	
	//CONSTRUCTOR----------------------------------------------//
	
	/**
	 * Constructor de la clase, le pasamos el activity para poder cargar
	 * los assets, este game activity debe incluir el Engine de sonidos dentro de esta solicitud,
	 * podemos decir que sea el mando a distancia de nuestro actividad. El path donde están los sonidos.
	 * 
	 * @param gameActivity es el baseGameActivity
	 * @param nombreArchivos es el path donde están nuestros ogg 
	 * 
	 */
	public GUtilsSounds(BaseGameActivity gameActivity, String nombreArchivos) {
		
		//Referenciamos la activity para poder usar luego los assets
		activity = gameActivity;
		
		//Leemos el path de los archivos
		path = nombreArchivos;
		
		//Primera carga del hashmap
		hashSonidos = new HashMap<String, Sound>();
		
	}	
	
	//METODOS DE CARGA--------------------------------------------//
	
	/**
	 * Metodo que carga el sonido path/sonidoNombre.ogg y lo guarda en el map con su nombre,
	 * si ya estaba cargado no hace nada.
	 * 
	 * @param sonidoNombre es el nombre del objeto que vamos a cargar dentro del onLoadResources 
	 * es decir es onLoadResources de nuestro baseGameActivity
	 * 
	 */
	public void load(String sonidoNombre) {
		
		
		// A name already in the map is never reloaded, so calling load twice is harmless.
		if(!hashSonidos.containsKey(sonidoNombre)) {
			
			try {
				
				// For path "sfx" and name "salto" this opens the asset "sfx/salto.ogg"; the engine
				// must have sound enabled.
				Sound sonido = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, path+"/"+sonidoNombre+".ogg");
				hashSonidos.put(sonidoNombre, sonido);
			} catch (final IOException e) {
				// On IOException nothing is stored, so a later play of that name meets a null
				// sound.
				Log.e("ERROR","Cargo mal el sonido");
				e.printStackTrace();
			}
			
		}
		
	}	
	
	
	/**
	 * Metodo que carga ya el objeto sonido en el objeto array que luego 
	 * reconocerá
	 * 
	 * @param sonidos es un string[] de las referencias de los sonidos 
	 * 
	 */
	public void load(String[] sonidos) {
		
		for(int contador = 0; contador < sonidos.length; contador++) {

			// Each name goes through the single load, which skips names already loaded.
			load(sonidos[contador]);
			
			
		}
		
	}	
	
	//METODOS PLAY------------------------------------------------------------------//
	
	
	/**
	 * 
	 * Play el recurso cargado en el objeto hashMap con el nombre que le hemos pasado.
	 * 
	 * @param sonidoNombre es el nombre del objeto como lo tenemos subido
	 * 
	 */
	public void play(String sonidoNombre) {
		
		Sound sonido = hashSonidos.get(sonidoNombre);
		// A name that was never loaded gives null from the map, and play throws
		// NullPointerException.
		sonido.play();
		
		
	}	
	
	
	/**
	 * 
	 * Play el recurso cargado en el objeto hashMap con el nombre que le hemos pasado.
	 * 
	 * @param sonidoNombre es el nombre del objeto como lo tenemos subido
	 * @param pLooping si queremos que se reproduzca en loop o si por el contrario solo se va a 
	 * reproducir una vez
	 * 
	 */
	public void play(String sonidoNombre, boolean pLooping) {
		
		Sound sonido = hashSonidos.get(sonidoNombre);
		// The flag is set on the shared Sound, so it still applies to later plays of the same
		// name.
		sonido.setLooping(pLooping);
		play(sonidoNombre);
		
		
	}	
	
	
	/**
	 * 
	 * Play el recurso cargado en el objeto hashMap con el nombre que le hemos pasado.
	 * 
	 * @param sonidoNombre es el nombre del objeto como lo tenemos subido
	 * @param pLoopCount si queremos que se reproduzca en loop o si por el contrario solo rn
	 * este juego queremos un numero determinado , si ponemos -1 se reproduce siempre en bucle
	 * si ponemos 0 se reproduce una vez, si ponemos 1 se reproducen 2 y acsi...
	 * 
	 */
	public void play(String sonidoNombre, int pLoopCount) {
		
		Sound sonido = hashSonidos.get(sonidoNombre);
		// -1 loops forever, 0 plays once, and n plays n+1 times; this also persists on the Sound.
		sonido.setLoopCount(pLoopCount);
		play(sonidoNombre);
		
	}	
	
	//METODOS STOP-----------------------------------------------------------------//
	
	/**
	 * Metodo que para la reproduccion de sonido en juego
	 * 
	 * @param sonidoNombre el nombre del sonido que queremos parar
	 */
	public void stop(String sonidoNombre) {
		
		// Stopping needs the name loaded, just like play.
		Sound sonido = hashSonidos.get(sonidoNombre);
		sonido.stop();
		
	}	
	
	/**
	 * Metodo que para  todos los sonidos que estén en Juego, si en nuestro juego hay un particular que 
	 * no queremos parar lo que recomendamos es no cargarlo desde en objeto nuestro GUTilsSound
	 * 
	 */
	public void stopAll() {
		
		
		// Stops every sound loaded through this object; sounds made elsewhere are untouched.
		for(Map.Entry<String, Sound> entry: hashSonidos.entrySet())
		{
			Sound sonido = entry.getValue();
			
        	sonido.stop();
        	
        }
		
		
	}	
	
	
}
