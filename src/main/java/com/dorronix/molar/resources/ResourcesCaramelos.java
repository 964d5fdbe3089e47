/*
 * Keeps a pool of CARAMELOS_MAX candy sprites, each built with its index, for the play activity.
 * doAttachs adds them all to the scene. sacaCaramelo revives at most one candy that is not alive
 * on each call, and only when UtilValoresCalculados allows it. desaparece acts on every candy
 * aimed at the given tooth.
 */
package com.dorronix.molar.resources;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsGeneric;
import com.dorronix.molar.graphics.GraphicCaramelo;
import com.dorronix.molar.util.UtilValoresCalculados;

import java.util.ArrayList;

public class ResourcesCaramelos {
	private ActivityGamePlaying activity;
	private ArrayList<GraphicCaramelo> caramelos;
	
	public ResourcesCaramelos(ActivityGamePlaying activity) {
		super();
		this.activity = activity;
		caramelos = new ArrayList<GraphicCaramelo>(ConstantsGeneric.CARAMELOS_MAX);
		for (int i = 0; i < ConstantsGeneric.CARAMELOS_MAX; i++) {
			caramelos.add(new GraphicCaramelo(activity, i));
		}
	}
	
	public void doAttachs()
	{
		for (int i = 0; i < ConstantsGeneric.CARAMELOS_MAX; i++) {
			activity.getScene().attachChild(caramelos.get(i));
		}
	}
	
	public void sacaCaramelo()
	{
		// Whether a candy can appear on this call is decided entirely by deboSacarCaramelo; when
		// it returns false nothing changes.
		if(UtilValoresCalculados.deboSacarCaramelo(activity)){
			// Primero mirar en la lista de caramelos, cual no esta vivo
			for (int i = 0; i < ConstantsGeneric.CARAMELOS_MAX; i++) {
				if (!caramelos.get(i).isVivo()) {
					caramelos.get(i).initialize();
					// rompe el bucle al sacar un caramelo 
					break;
			    }
			}
		}
	}
	
	public void desaparece(int muelaOrigen)
	{
		// All candies whose target tooth matches vanish, not only the first one found.
		for (int i = 0; i < caramelos.size(); i++) {
			if (caramelos.get(i).getMuelaAPicar() == muelaOrigen) {
				caramelos.get(i).desaparece();
			}
		}
	}
	
	public ArrayList<GraphicCaramelo> getCaramelos() {
		return caramelos;
	}
}
