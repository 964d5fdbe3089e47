/*
 * Holds a fixed pool of GERMENES_MAX germ sprites for the play activity, built once in the
 * constructor and reused during play. doAttachs must run after construction to add every sprite to
 * the scene and register it as a touch area; sacaGermen, doPause and veteOtraMuela then act on
 * that same array.
 */
package com.dorronix.molar.resources;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsGeneric;
import com.dorronix.molar.graphics.GraphicGermen;

public class ResourcesCarameloGermenes {
	private ActivityGamePlaying activity;
	private GraphicGermen[] germenes;

	public ResourcesCarameloGermenes(ActivityGamePlaying activity) {
		this.activity = activity;
		germenes = new GraphicGermen[ConstantsGeneric.GERMENES_MAX];
		for (int i = 0; i < germenes.length; i++) {
			// Textures cycle through five names by index modulo 5, so germ 7 uses the name ending
			// in 2.
			germenes[i] = new GraphicGermen(activity, "germen_animado_" + i%5);
		}
	}
	
	public void doAttachs()
	{
		for (int i = 0; i < germenes.length; i++) {
			activity.getScene().attachChild(germenes[i]);
			activity.getScene().registerTouchArea(germenes[i]);
		}
	}
	
	public void sacaGermen()
	{
		// Reinicia todos los germenes que no estan vivos
		for (int i = 0; i < germenes.length; i++) {
			if (!germenes[i].isVivo()) {
				germenes[i].initialize(true);
			}
		}
	}
	
	public GraphicGermen[] getGermenes() {
		return germenes;
	}
	
	public void doPause()
	{
		// Oculta todos los germenes
		for (int i = 0; i < germenes.length; i++) {
			germenes[i].setVisible(false);
		}
	}
	
	public void veteOtraMuela(int muelaOrigen)
	{
		for (int i = 0; i < germenes.length; i++) {
			// Every germ whose target tooth equals muelaOrigen is reinitialized with false, not
			// only the first match.
			if (germenes[i].getMuelaAPicar() == muelaOrigen) {
				germenes[i].initialize(false);
			}
		}
	}
}
