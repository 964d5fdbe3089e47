/*
 * Keeps Sound objects loaded from asset files under string keys and plays them on request, subject
 * to an on/off switch that starts on. load must run for a key before play, and the engine's sound
 * manager must already exist.
 */
package com.dorronix.molar.util;

import android.util.Log;

import com.dorronix.molar.activities.ActivityGameBasic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class UtilSounds {
	private final ActivityGameBasic activity;
	private Map<String, Sound> hashSonidos;
	private boolean on = true;

	public UtilSounds(ActivityGameBasic activity) {
		this.activity = activity;
		hashSonidos = new HashMap<String, Sound>();
	}
	
	/**
	 * Reads sonidos/<key>.ogg. A key that is already cached is skipped, even if a different volume
	 * is given. A failed read leaves the key absent.
	 */
	public void load(String s, float vol){
		if(!hashSonidos.containsKey(s)){
			Sound sonido;
			try {
				sonido = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "sonidos/"+s+".ogg");
				sonido.setVolume(vol);
				hashSonidos.put(s, sonido);				
			} catch (IOException e) {
				Log.e("SONIDO", "Cargo mal el sonido");
				e.printStackTrace();
			}
		}
	}
	
	public void setOn(boolean on){
		this.on=on;
	}
	
	public void play(String s){
		try{
			// An unloaded key returns null from the map. The resulting exception is caught and
			// only logged.
			if(on)hashSonidos.get(s).play();
		}catch(Exception e){
			Log.e("SONIDO", "Error al hacer play en "+s);
		}
	}	
}
