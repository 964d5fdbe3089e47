/*
 * A mouth sprite built from the "boca" texture and placed horizontally centred on the 480-pixel
 * camera, 10 pixels from the top.
 */
package com.dorronix.molar.graphics;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;

import com.dorronix.molar.activities.ActivityGameBasic;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class GraphicBoca extends GUtilsGraphicsSpriteAndEngine {

	public GraphicBoca(ActivityGameBasic activity) {
		super(activity, activity.getTexture("boca"));
		this.setPosition(CAMERA_WIDTH/2-this.getWidth()/2, 10); 
	}

}
