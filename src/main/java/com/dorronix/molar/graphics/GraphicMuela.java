/*
 * Represents one tooth sprite that grows more transparent as germs damage it. Past a damage
 * threshold it disappears and notifies the activity's muelas, germenes, caramelos and vidas
 * objects once.
 */
package com.dorronix.molar.graphics;

import javax.microedition.khronos.opengles.GL10;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class GraphicMuela extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePlaying activity;
	/**
	 * Damage so far; each call to enferma() adds half of its step.
	 */
	private float picado = 0;
	private boolean sana = true;
	private boolean viva = true;
	private int numMuela;

	public GraphicMuela(ActivityGamePlaying activity, int numMuela, float pX,
			float pY) {
		super(activity, activity.getTexture("muela_" + numMuela));
		this.numMuela = numMuela;
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.setPosition(pX, pY);
		this.activity = activity;
	}

	public void doAttach() {
		this.activity.getScene().attachChild(this);
	}

	public void enferma(float pasoPicado) {
		if (this.viva) {
			this.sana = false;
			// The check runs before adding, so loss comes on the call after picado passes 1: with
			// steps of 0.5, five calls reach 1.25 and the sixth removes the tooth. Opacity stays
			// at 0.25, since it only updates below 1.
			if (this.picado > 1) {

				this.setVisible(false);
				this.activity.getMuelas().enfermaMuela(this.numMuela);
				this.viva = false;
				this.activity.getGermenes().veteOtraMuela(this.numMuela);
				this.activity.getCaramelos().desaparece(this.numMuela);
				this.activity.getVidas().substractMuela();

			} else {

				this.picado += pasoPicado / 2;
				if (this.picado < 1) {
					this.setAlpha(1 - this.picado);
				}
			}
		}
	}

	public boolean isSana() {
		return this.sana;
	}

	public int getNumMuela() {
		return this.numMuela;
	}

}
