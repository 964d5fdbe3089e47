/*
 * Builds the game-over panel: a tooth sprite, a translucent full-screen backdrop and four texts
 * for the points and hiscore labels and values. All of them start hidden or off screen until
 * show() runs. doAttachs() puts them into the activity's scene and must run before show() has
 * anything visible to animate. show() fills the two values from the activity's points and hiscore
 * objects, reveals the backdrop and starts a chain of modifiers in which each finishing step
 * starts the next. The chain ends with a pause request to the activity.
 */
package com.dorronix.molar.graphics;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_HEIGHT;
import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;
import static com.dorronix.molar.constants.ConstantsGeneric.FONT_RECORDS;

import android.graphics.Color;

import com.dorronix.molar.R;
import com.dorronix.molar.activities.ActivityGamePlaying;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicGameOver extends GUtilsGraphicsSpriteAndEngine {

	private Text puntos;
	private Text puntosActuales;
	private Text hiscore;
	private Text puntosHiscore;
	
	private GUtilsGraphicsSpriteAndEngine fondoAlpha;

	private ActivityGamePlaying activity;

	public GraphicGameOver(ActivityGamePlaying activity) {
		super(activity, activity.getTexture("muela_3d"));
		this.fondoAlpha=new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("pixel_alpha"));
		// A one-pixel texture scaled to 480x800 about its centre, placed at the scene's centre, covers
		// the whole 480x800 scene used by the coordinates here.
		this.fondoAlpha.setScale(CAMERA_WIDTH,CAMERA_HEIGHT);
		this.fondoAlpha.setPosition(240-fondoAlpha.getWidth()/2,400-fondoAlpha.getHeight()/2);
		this.fondoAlpha.setVisible(false);
		GUtilsGraphicsTrueType fuente=new GUtilsGraphicsTrueType(activity, "grf/fonts/saucerbb.ttf", FONT_RECORDS, Color.rgb(65,65,65),256,128);

		this.activity = activity;
		this.setScale(2);
		// Scaled by two and placed two widths left of x=0, the sprite starts off screen and
		// vertically centred on y=400; the move in show() reads this x as its start.
		this.setPosition(-getWidth()*2,400-getHeight()/2);


		puntos=new Text(0, 0,fuente.getFont(), activity.getString(R.string.points), activity.getVertexBufferObjectManager());
		hiscore=new Text(0, 0,fuente.getFont(), activity.getString(R.string.hiscore), activity.getVertexBufferObjectManager());
		// The "0000" placeholder and the 4 size each value text for four characters; show()
		// replaces the placeholder with the real numbers.
		puntosActuales=new Text(0, 0,fuente.getFont(), "0000",4, activity.getVertexBufferObjectManager());
		puntosHiscore=new Text(0, 0,fuente.getFont(), "0000",4, activity.getVertexBufferObjectManager());

		
		// Each text starts just left of the screen, at x equal to minus its own width, at y
		// offsets 0, 40, 100 and 140 below 400 minus half the sprite's unscaled height.
		puntos.setPosition(-puntos.getWidth(), 400-getHeight()/2);
		puntosActuales.setPosition(-puntosActuales.getWidth(), 400-getHeight()/2+40);
		hiscore.setPosition(-hiscore.getWidth(), 400-getHeight()/2+100);
		puntosHiscore.setPosition(-puntosHiscore.getWidth(), 400-getHeight()/2+140);
		
	}

	public void doAttachs() {
		// Attach order is draw order: the backdrop goes first so the sprite and then the texts are
		// drawn over it.
		this.activity.getScene().attachChild(this.fondoAlpha);
		this.activity.getScene().attachChild(this);
		this.activity.getScene().attachChild(this.puntos);
		this.activity.getScene().attachChild(this.hiscore);
		this.activity.getScene().attachChild(this.puntosHiscore);
		this.activity.getScene().attachChild(this.puntosActuales);
	}


	public void show() {
		// The panel comes in once, however often the game asks for it.
		if(this.fondoAlpha.isVisible()) return;
		this.puntosActuales.setText(String.valueOf(activity.getPuntos().getPoints()));
		this.puntosHiscore.setText(String.valueOf(activity.getHiscores().getHiscore()));
		
		this.fondoAlpha.setVisible(true);
		// Chained animations: sprite, points label, points value, hiscore label, hiscore value
		ScaleModifier reducirHiscore=new ScaleModifier(.6f, 6, 1){

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// The value text never slides: it jumps from off screen to the horizontal centre,
				// using its width after setText, just as its 0.6 s scale from 6 down to 1 begins.
				puntosHiscore.setPosition(240 - puntosHiscore.getWidth()/2, puntosHiscore.getY());
			}
			
		};
		
		// Modifiers are declared in reverse order of playing because each anonymous class starts
		// the next one and can only refer to locals already declared. The full run is 1 s for the
		// sprite, 1 s for the points label, 0.6 s for the points value, 2 s for the hiscore label
		// and 0.6 s for the hiscore value, 5.2 s in all.
		MoveModifier entrarHiscore=new MoveModifier(2,hiscore.getX(),240 - hiscore.getWidth()/2,hiscore.getY(),hiscore.getY(), EaseBackInOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				puntosHiscore.registerEntityModifier(reducirHiscore);
				
				// The pause is requested as the hiscore label lands, right after the hiscore
				// value's shrink is registered.
				activity.doPause();
			}

		};
		
		ScaleModifier reducirPuntos=new ScaleModifier(.6f, 6, 1){

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				
				puntosActuales.setPosition(240 - puntosActuales.getWidth()/2, puntosActuales.getY());
			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				
				hiscore.registerEntityModifier(entrarHiscore);
			}
			
		};
		
		
		MoveModifier entrarPuntos=new MoveModifier(1,puntos.getX(),240 - puntos.getWidth()/2,puntos.getY(),puntos.getY(), EaseBackInOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				puntosActuales.registerEntityModifier(reducirPuntos);
			}

		};
		
		// Start and end points are read when show() runs, so the sprite travels from its parked x
		// to centred on x=240 with no vertical change.
		MoveModifier entrar=new MoveModifier(1,this.getX(),240 - this.getWidth()/2,this.getY(),this.getY(), EaseBackInOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				puntos.registerEntityModifier(entrarPuntos);
			}

		};
		this.registerEntityModifier(entrar);
	}

}
