/*
 * A menu entry made of a text label and a spinning candy icon, both children of a zero-length Line
 * that serves as their movable anchor. After the constructor, doAttachs adds the anchor to the
 * menu scene and registers the label as a touch area, and initialize slides the anchor from just
 * off the right edge to the screen centre, then pulses it. A tap fades both pieces, grows the
 * anchor tenfold, and when that ends opens the target chosen from the title: an activity in the
 * app's activities package, or a market link viewed through an intent. clear puts the entry back
 * off screen and replays the slide.
 */
package com.dorronix.molar.graphics;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;

import android.content.Intent;
import android.net.Uri;

import com.dorronix.molar.R;
import com.dorronix.molar.activities.ActivityGameMenu;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBounceInOut;

import javax.microedition.khronos.opengles.GL10;

public class GraphicBoton extends Text {
	
	private GUtilsGraphicsSpriteAndEngine caramelo;
	private Line	guia;
	/**
	 * Span of icon, 20-pixel gap and label, used to centre the pair on the anchor and to start it
	 * off screen.
	 */
	private float  widthTotal;
	private ActivityGameMenu activity;
	private int	num;
	/**
	 * Target y of the anchor; it stays constant during the slide.
	 */
	private float pYFin;
	/**
	 * Activity class name or market URL, picked in the constructor by matching the title; stays
	 * null when the title matches none of the four strings.
	 */
	private String activityFinal; 

	
	public GraphicBoton(	ActivityGameMenu activity, 
							String titulo, 
							float pXFin, 
							float pYFin,
							int num
						) 
	{
		super(0, 0, activity.getFuenteMenu().getFont(), titulo, activity.getVertexBufferObjectManager());
		this.activity 	= activity;
		this.num		= num;
		this.pYFin 		= pYFin;
		
		caramelo = new GUtilsGraphicsSpriteAndEngine(activity,activity.getTexture("caramelo"));
		
		// The candy turns once every two seconds without end and is drawn at 1.5 times its size.
		RotationModifier rotate = new RotationModifier(2, 0, 359); 
		final LoopEntityModifier loop = new LoopEntityModifier(rotate);					
		caramelo.registerEntityModifier(loop);
		caramelo.setScale(1.5f);
		
		this.setPosition(caramelo.getWidth()+20, 0);
		
		
		if (titulo.equals(activity.getString(R.string.empezar))) {
			activityFinal	= "ActivityGamePlaying";
		} else if (titulo.equals(activity.getString(R.string.tutorial))) {
			activityFinal	= "ActivityGameTutorial";
		} else if (titulo.equals(activity.getString(R.string.hiscores))) {
			activityFinal	= "ActivityGameHiscores";
		}
		else if (titulo.equals(activity.getString(R.string.puzzle))) {
			activityFinal	= "market://details?id=com.example.puzzle";
		}
		
		// Centres the pair on the anchor: a 40-pixel icon and 100-pixel label give widthTotal 160,
		// the icon at x -80 and the label at -80 + 40 + 10 = -30.
		widthTotal	= caramelo.getWidth() + 20 + this.getWidth();
		caramelo.setPosition(-widthTotal/2, this.getHeight()/2-caramelo.getHeight()/2);
		this.setPosition(-widthTotal/2+caramelo.getWidth()+10, 0);
		
		
		// Both ends sit at one point, so the line has no length; at CAMERA_WIDTH + widthTotal/2
		// the group's left edge starts exactly at x 480, just off screen.
		guia = new Line(CAMERA_WIDTH+widthTotal/2, pYFin, CAMERA_WIDTH+widthTotal/2, pYFin, activity.getVertexBufferObjectManager());
		guia.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
	}
	
	public void doAttachs(){
		// Must run before initialize moves guia; registering the label means onAreaTouched fires
		// for taps on the text, not on the icon.
		activity.getScene().registerTouchArea(this);
		
		activity.getScene().attachChild(guia);	
		
		// Attached to guia, the icon and label follow its moves and scaling.
		guia.attachChild(caramelo);
		guia.attachChild(this);
		
	}
	
	public void initialize() {
		// An 8 s pulse, 1 to 1.1 and back, built here but registered only once the slide ends.
		ScaleModifier ampliar = new ScaleModifier(4f, 1f, 1.1f,EaseBounceInOut.getInstance());
		ScaleModifier reducir = new ScaleModifier(4f, 1.1f, 1f,EaseBounceInOut.getInstance());
		final LoopEntityModifier loop = new LoopEntityModifier(new SequenceEntityModifier(ampliar, reducir));
		
		// Entries are staggered by num: num 0 slides in over 0.5 s, num 2 over 1.1 s.
		MoveModifier entrar = new MoveModifier(0.5f + (num*0.3f),guia.getX1(), CAMERA_WIDTH/2, pYFin, pYFin, EaseBackInOut.getInstance()) {
    		@Override 
    		protected void onModifierFinished(IEntity pItem) {
    			super.onModifierFinished(pItem);

    			// Registering the pulse here makes it begin only when the entry has arrived.
    			guia.registerEntityModifier(loop);
    		}
    	};
    	guia.registerEntityModifier(entrar);
		
	}
	
	public void clear() {
		// Drops the pulse or growth still running, so the replayed entry starts the only loop.
		guia.clearEntityModifiers();
		this.setAlpha(1f);
		caramelo.setAlpha(1f);
		guia.setScale(1f);
		
		// Back to the start point off the right edge before the slide is replayed.
		guia.setPosition(CAMERA_WIDTH+widthTotal/2, pYFin, CAMERA_WIDTH+widthTotal/2, pYFin);
		
		initialize();
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
	    if (e.isActionDown()) {
	    	// Fades the icon from opaque to invisible over 1 s.
	    	AlphaModifier alpha = new AlphaModifier(1f,1,0);
	    	// Grows the anchor, and with it both children, from 1 to 10 times over 1 s; the target
	    	// opens only when this ends.
	    	ScaleModifier crecer = new ScaleModifier(1f, 1f, 10f) {
	    		@Override 
	    		protected void onModifierFinished(IEntity pItem) {
	    			super.onModifierFinished(pItem);
	    			// Targets starting with "market" are URLs opened with ACTION_VIEW; any other
	    			// value is taken as a class name.
	    			if (activityFinal.startsWith("market")) {
		    			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityFinal));
	    				// Starting from the application context rather than an activity needs
	    				// FLAG_ACTIVITY_NEW_TASK on Android.
	    				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    				activity.getApplicationContext().startActivity(myIntent);
	    			} else {
		    			Intent myIntent = new Intent();
	    				
						// Full class name is the package name + ".activities." + activityFinal,
						// for example the package followed by ".activities.ActivityGameHiscores".
						myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities."+activityFinal);
		    			
	    				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    				activity.getApplicationContext().startActivity(myIntent);
	    			}
	    		}
	    		
	    		@Override 
	    		protected void onModifierStarted(IEntity pItem) {
	    			super.onModifierStarted(pItem);
	    			
	    		}
	    	};

	    	caramelo.registerEntityModifier(alpha);
	    	this.registerEntityModifier(new AlphaModifier(1f,1,0));
			// A tap during an earlier growth replaces it, so the target is launched once.
			guia.clearEntityModifiers();
			guia.registerEntityModifier(crecer);
			
	    }
	    // Returns true for every event, so moves and ups are treated as handled too.
	    return true;
	}

}
