/*
 * Tutorial help panel: a see-through background sprite that slides in from the left, plus a hand
 * sprite that moves to a target point and bobs there. UtilHelps creates the panel, sets the step
 * with setActual and calls doEntrar. Releasing a touch on the panel slides it out, and when that
 * move ends the panel either asks UtilHelps for the next initial step or sends the hand away.
 * After the last initial step, the hand's exit ends by starting the menu activity.
 */
package com.dorronix.molar.util;

import android.content.Intent;

import javax.microedition.khronos.opengles.GL10;

import com.dorronix.molar.activities.ActivityGameTutorial;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

class BackgroundHelp extends GUtilsGraphicsSpriteAndEngine {
	private final ActivityGameTutorial activity;
	private String type; // "inicial" u otro
	private final GUtilsGraphicsSpriteAndEngine mano;
	/**
	 * Index of the step now shown; onAreaTouched uses it to decide whether another initial step
	 * follows.
	 */
	private int actual;
	
	public BackgroundHelp(ActivityGameTutorial activity, int zIndex, String type){
		super(activity, activity.getTexture("help_background"), zIndex);
		this.activity = activity;
		this.type = type;
		// The panel starts off-screen to the left, 100 pixels beyond its own width, until doEntrar
		// brings it in.
		this.setPosition(-this.getWidth()-100, 200);
		// Standard alpha blending, which the 0.6 alpha needs for the panel to be see-through.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.setAlpha(0.6f);
		mano = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("mano"), zIndex+1);
		mano.setPosition(-100, 0);
		mano.setAlpha(0.7f);
	}
	
	public void setActual(int actual){
		this.actual = actual;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		
		if(e.getAction() == TouchEvent.ACTION_UP) {
			// On release the panel slides off left; only after it has left does the next step
			// start or the hand leave, so steps never overlap. A new release replaces the move still
			// running, so only one step follows.
			MoveModifier mover = new MoveModifier(0.6f, this.getX(), -this.getWidth()-40, this.getY(), this.getY(), EaseBackInOut.getInstance()){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					if(type.equals("inicial")){
						// With four initial texts, steps 0 to 2 each lead to the next step, and
						// step 3 ends the tutorial.
						if(actual < activity.getHelps().getHelpListInicial().size()-1){
							activity.getHelps().showHelpInitials(actual+1);
						}else{
							sacarMano(true);
						}
					}else{
						sacarMano(false);
					}
				}
			};
			this.clearEntityModifiers();
			this.registerEntityModifier(mover);
		}
		// Returning true consumes every touch on the panel, not just the release.
		return true;
	}
	
	

	/**
	 * fin is true only after the last initial step; in that case the menu opens when the 2-second
	 * exit finishes.
	 */
	private void sacarMano(boolean fin){
		// Removes the endless bobbing loop started in doEntrar, which would otherwise keep running
		// alongside the exit move.
		mano.clearEntityModifiers();
		MoveModifier sacar;
		if(fin){
			sacar = new MoveModifier(2.0f, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(), EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// Al terminar el tutorial vuelve al menu
					Intent myIntent = new Intent();
					// The menu is named as a string built from the application package, so it must
					// stay at .activities.ActivityGameMenu under that package.
					myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameMenu");
			        // NEW_TASK is required because the activity is started from the application
			        // context, not from an activity.
			        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);            
			        activity.getApplicationContext().startActivity(myIntent);
				}
			};
		}else{
			sacar = new MoveModifier(2.0f, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(), EaseBackInOut.getInstance());
		}
		mano.registerEntityModifier(sacar);
	}
	
	public void doEntrar(final float xObjeto, final float yObjeto, float pause){
		float py = this.getY();
		// The panel is centred on x 240, so a 300-wide panel lands at x 90.
		float px = 240-this.getWidth()/2f;
		// The entry always starts at minus the panel width, whatever its current x.
		MoveModifier entrar = new MoveModifier(1.2f, -this.getWidth(), px, py, py, EaseBackInOut.getInstance()) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// The hand's y is the target y plus half the hand's width.
				float manoY = yObjeto+mano.getWidth()/2f;
				mano.clearEntityModifiers();
				MoveModifier manoArriba = new MoveModifier(0.2f, xObjeto, xObjeto, manoY, manoY-10);
				MoveModifier manoAbajo = new MoveModifier(0.2f, xObjeto, xObjeto, manoY-10, manoY);
				// The hand takes 1 second to reach the target, then loops without end between
				// manoY and 10 pixels above it in 0.2-second moves, until sacarMano or the next
				// doEntrar clears it.
				SequenceEntityModifier secuencia = new SequenceEntityModifier(new MoveModifier(1.0f, mano.getX(), xObjeto, mano.getY(), manoY, EaseBackInOut.getInstance()),
											new LoopEntityModifier(new SequenceEntityModifier(manoArriba, manoAbajo)));
				mano.registerEntityModifier(secuencia);
			}
		};
		// A move from a point to that same point acts as a delay of pause seconds; the hand starts
		// only when the entry starts.
		MoveModifier pauseMod = new MoveModifier(pause, this.getX(), this.getX(), this.getY(), this.getY());
		this.registerEntityModifier(new SequenceEntityModifier(pauseMod, entrar));
	}
	
	// GETTERS, SETTERS & CO.

	public GUtilsGraphicsSpriteAndEngine getMano() {
		return mano;
	}
}
