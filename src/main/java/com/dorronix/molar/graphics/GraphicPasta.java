/*
 * Holds the pasta sprite, placed at (200, 200) when built; doAttachs() adds it to the activity's
 * scene so it is drawn.
 */
package com.dorronix.molar.graphics;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class GraphicPasta extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePlaying activity;


	public GraphicPasta(ActivityGamePlaying activity) {
		super(activity, activity.getTexture("pasta"));
		this.activity = activity;
		this.setPosition(200, 200);
	}

	public void doAttachs() {
		this.activity.getScene().attachChild(this);
	}

}
