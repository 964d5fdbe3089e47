/*
 * The player's toothbrush for the playing screen, with a hidden 58 by 32 rectangle child standing
 * for its head and used as the hit box. moveTo follows touch points: near targets are jumped to
 * and trigger a collision check against living germs and all candies, while far ones are reached
 * by a 0.4 s animated move. Each frame, onManagedUpdate also drives the game: it calls doGameOver
 * while no healthy tooth remains, and raises the level and spawns candies on two separate timers.
 * doAttachs has to be called to put the head and brush in the scene.
 */
package com.dorronix.molar.graphics;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_HEIGHT;
import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;
import static com.dorronix.molar.constants.ConstantsGeneric.CEPILLO_DESPL_Y;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsGeneric;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;

public class GraphicCepillo extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePlaying activity;
	
	private boolean right	=	true;
	private boolean up		=	true;		

	private float time				=	0;
	private float timeCaramelos		=	0;
	
	private Rectangle	cabezaCepillo;
	
	/**
	 * True while a long animated move runs; short moves are ignored until it ends or a far target
	 * restarts it.
	 */
	private boolean moviendo= false;

	/**
	 * Head offsets in the brush's local space: x 120 at the right end or 0 at the left, y 0 when
	 * upright or 16 when flipped.
	 */
	private float cabezaXL	= 0;
	private float cabezaXR	= 120;
	private float cabezaYU	= 0;
	private float cabezaYD	= 16;

	
	public GraphicCepillo(ActivityGamePlaying activity) {
		super(activity, activity.getTexture("cepillo"));
		
		this.activity 	= activity;
		
		cabezaCepillo = new Rectangle(cabezaXR, cabezaYU, 58, 32, activity.getVertexBufferObjectManager());
		cabezaCepillo.setVisible(false);
		this.setPosition(CAMERA_WIDTH/2, CAMERA_HEIGHT/2);
		

	}

	public void doAttachs(){
		attachChild(cabezaCepillo);
		this.activity.getScene().attachChild(this);
		

	}
	
	public void moveTo(float pX, float pY){
		// The brush's right edge goes to the touch x; its vertical centre goes 5 pixels above the
		// touch y.
		float destX	= pX-getWidth();
		float destY	= pY-getHeight()/2+CEPILLO_DESPL_Y;
		if (!moviendo) {	

			// Targets below the middle (y over 400) flip the brush upside down; the up flag makes
			// the flip happen only when the half changes.
			if (destY > CAMERA_HEIGHT/2)		{
				if(this.up){
					this.setFlippedVertical(true);
					this.up	=false;				
				}		
			} else {
				if (!this.up) {
					this.setFlippedVertical(false);
					this.up	= true;
				}
			}
			
			float cY;
			if (this.up) {
				cY = this.cabezaYU;
			}else{
				cY = this.cabezaYD;
			}
			float cX;
			if (this.right) {
				cX = this.cabezaXR;
			}else{
				cX = this.cabezaXL;
			}
			
			// Puts the hit box on the end of the head that matches the current flip.
			cabezaCepillo.setPosition(cX, cY);
			
			
	    	// Far means over 100 pixels on either axis: from x 100, a target of 250 animates and
	    	// one of 180 jumps.
	    	if (Math.abs(this.getX()-destX) > 100 || Math.abs(this.getY()-destY) > 100) {	
	    		this.clearEntityModifiers();
	    		moviendo = true;
	    		
		    	MoveModifier mover = new MoveModifier(.4f, this.getX(), destX,this.getY(), destY) {
		    		@Override 
		    		protected void onModifierFinished(IEntity pItem) {
		    			super.onModifierFinished(pItem);
		    			moviendo = false;
		    		}
		    	};

		    	this.registerEntityModifier(mover);
	    	} else {
	    		
				// Only jumps check collisions, so the brush cleans nothing during or right after a
				// long move until the next short one.
				this.setPosition(destX,destY);
				
				checkColisions();
				moviendo = false;
	    	}
	    	
		} else {
			// During a move, a far target cancels it and restarts; near targets are ignored until
			// the move ends.
			if (moviendo && (Math.abs(this.getX()-destX) > 100 || Math.abs(this.getY()-destY) > 100)) {
				this.clearEntityModifiers();
				// Reset before the recursive call so it takes the first branch instead of coming
				// back here.
				moviendo = false;
				
				moveTo(pX, pY);
			}
			
		}
	}

	public Rectangle getCabeza(){
		return cabezaCepillo;
	}
	
	private void checkColisions() {
		for (int i=0; i<activity.getGermenes().getGermenes().length; i++){
			// Dead germs are skipped; candies are all passed on, since limpiaConCepillo checks
			// vivo itself.
			if (activity.getGermenes().getGermenes()[i].isVivo()){
				if (cabezaCepillo.collidesWith(activity.getGermenes().getGermenes()[i])) {
					activity.getGermenes().getGermenes()[i].limpiaConCepillo();
				}
			}
		}

		for (int i=0; i<activity.getCaramelos().getCaramelos().size(); i++){
				if (cabezaCepillo.collidesWith(activity.getCaramelos().getCaramelos().get(i))) {
					activity.getCaramelos().getCaramelos().get(i).limpiaConCepillo();
				}
		}	
		
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// Runs every frame while no healthy teeth remain; the game-over panel comes in only once.
		if (activity.getMuelas().getMuelasSanas() <= 0) {
			activity.doGameOver();
		}
		
		// LEVEL
		time	+= pSecondsElapsed;
		// With rounding, round(time) first reaches 5 at time 4.5, so levels rise about every 4.5
		// s; time >= 1 rules out the round-0 case.
		if (Math.round(time) % ConstantsGeneric.TIME_NEWLEVEL == 0  && time >= 1)
		{
			// Sube de nivel cada "TIME_NEWLEVEL" segundos
			time	= 0;
			activity.doLevelPlus();
		}
		
		// CARAMELO
		timeCaramelos	+= pSecondsElapsed;
		// By the same rounding, round(timeCaramelos) reaches 2 at 1.5 s, so a candy is requested
		// about every 1.5 s.
		if (Math.round(timeCaramelos) % ConstantsGeneric.TIME_NEWCARAMELO == 0  && timeCaramelos >= 1)
		{
			// Saca un nuevo caramelo cada "TIME_NEWCARAMELO" segundos
			timeCaramelos	= 0;
			activity.getCaramelos().sacaCaramelo(); 
		}
	}
}
