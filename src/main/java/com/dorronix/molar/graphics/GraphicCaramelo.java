/*
 * A candy enemy for the playing screen: initialize picks a random healthy tooth, drops the candy
 * from above the top edge onto that tooth's centre while it spins, and marks it alive. While
 * alive, onManagedUpdate damages that tooth by PASO_PICADO_CARAMELO about once a second if the two
 * overlap. The brush calls limpiaConCepillo, which fades the candy step by step and, when energy
 * runs out, kills it for points and shrinks it away; a hidden candy comes back when initialize is
 * called again.
 */
package com.dorronix.molar.graphics;

import static com.dorronix.molar.constants.ConstantsGeneric.PASO_PICADO_CARAMELO;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsGeneric;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseBackInOut;

import javax.microedition.khronos.opengles.GL10;

public class GraphicCaramelo extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePlaying		activity;
	private float 	timePasado	= 0;
	private boolean vivo		= false;
	private int muelaAPicar;
	private int num = 0;

	
	public GraphicCaramelo(ActivityGamePlaying activity, int num) {
		super(activity, activity.getTexture("caramelo"));
		
		this.activity = activity;
		this.num = num;
		
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); 
		
		// Created invisible; it shows only once initialize finds a tooth.
		this.setAlpha(0);
		
	}
	
	private int energia;
	private float alpha = 1;

	public void initialize(){
		energia	= ConstantsGeneric.ENERGY_INITIAL_CARAMELO;
		
		GraphicMuela muelaRandom = activity.getMuelas().getRandomMuelaSana();
		
		// With no healthy tooth left, nothing is reset and the candy keeps its previous state.
		if (muelaRandom != null) {
			muelaAPicar = muelaRandom.getNumMuela();
			this.setScale(1);
			
			vivo = true;
			
			// Removes a running shrink or earlier fall before the new one is registered.
			this.clearEntityModifiers();
			
			this.setAlpha(1);
			this.setVisible(true);
			
			
			// Starts one full height above the top, so the fall begins off screen.
			this.setPosition(muelaRandom.getX(), -this.getHeight());
			
			// Lands the candy's centre on the tooth's centre: a 60-wide tooth at x 100 and a
			// 40-wide candy give target x 100 + 30 - 20 = 110.
			MoveModifier mover = new MoveModifier(2, this.getX(), muelaRandom.getX()+muelaRandom.getWidth()/2-this.getWidth()/2, this.getY(), muelaRandom.getY()+muelaRandom.getHeight()/2-this.getHeight()/2,EaseBackInOut.getInstance());
	    	RotationModifier rotate = new RotationModifier(1, 0, 359); 
			final LoopEntityModifier loop = new LoopEntityModifier(rotate);					
			
	    	// The endless spin runs alongside the 2 s fall, so this parallel modifier never
	    	// finishes.
	    	ParallelEntityModifier paralelo = new ParallelEntityModifier(mover,loop);
	    	this.registerEntityModifier(paralelo);
		}
	}
	
	public boolean isVivo(){
		return vivo;
	}

	public int getNum(){
		return num;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
				
		if (vivo && muelaAPicar >= 0){
			timePasado	+= pSecondsElapsed;
			
			if (timePasado > 1)
			{
				// Resetting to zero rather than subtracting 1 drops the excess, so ticks come
				// slightly more than a second apart.
				timePasado	= 0;
										
				if (this.collidesWith(activity.getMuelas().getMuelas()[muelaAPicar])) {
					activity.getMuelas().getMuelas()[muelaAPicar].enferma(PASO_PICADO_CARAMELO);
				}
			}
		}
		
	}
	
	private void setEnergia(int energia){
		this.alpha	= (float)energia/ConstantsGeneric.ENERGY_INITIAL_CARAMELO;	// Calculamos transparencia en funcion de la energia
		 super.setAlpha(this.alpha);
	}

	public void limpiaConCepillo(){
		
		if (vivo) {
			
			// Post-decrement passes the value before the decrement: the first hit passes 60 (alpha
			// 1.0), the 60th passes 1 (alpha 1/60) and leaves energia at 0, which kills the candy.
			this.setEnergia(energia--);
			
			if (energia <= 0){
				
				mata();
			}
		}
		
		
	}
	public int getMuelaAPicar(){
		return this.muelaAPicar;
	}
	public void mata(){
		// Cleared first, so later brush hits and the damage tick stop at once.
		vivo	= false;
		activity.getPuntos().addPoints();
		desaparece();
	}
	
	
	public void desaparece() {
		
		// Stops the fall and spin, leaving the shrink as the only modifier.
		this.clearEntityModifiers();
				
		ScaleModifier reducir = new ScaleModifier(0.5f, 1, 0.01f) {
			@Override 
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				
				setVisible(false);
			}
		};		

		this.registerEntityModifier(reducir);
	}	
}
