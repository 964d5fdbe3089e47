/*
 * Shows the remaining-teeth counter, which starts at 32, with a small tooth icon in the top-right
 * corner. substractMuela lowers the count by one and redraws the text, with no lower bound.
 */
package com.dorronix.molar.resources;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.text.Text;

public class ResourcesVidas {
	private int vidas;
	private ActivityGamePlaying activity;
	private Text textoVidas;
	private GUtilsGraphicsSpriteAndEngine muela;
	
	public ResourcesVidas(ActivityGamePlaying activity) {
		this.vidas = 32;
		this.activity = activity;
		// El icono de la muela
		muela = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("muela_small"));
		// El texto de la cantidad
		textoVidas = new Text(0, 0, activity.getFuenteSmall().getFont(), vidas+"", activity.getVertexBufferObjectManager());
		// Icon and text together end 10 pixels before CAMERA_WIDTH, measured with the width of the
		// starting text.
		muela.setPosition(CAMERA_WIDTH-muela.getWidth()-10-textoVidas.getWidth(), 10);
		// These coordinates are relative to the icon, because doAttachs makes the text a child of
		// the icon.
		textoVidas.setPosition(muela.getWidth()+5, muela.getHeight()/2-textoVidas.getHeight()/2);
	}
	
	public void substractMuela()
	{
		vidas--;
		textoVidas.setText(vidas+"");
	}
	
	public void doAttachs()
	{
		muela.attachChild(textoVidas);
		activity.getScene().attachChild(muela);
	}
}
