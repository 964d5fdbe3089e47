/*
 * Keeps the player's score and shows it as a three-digit counter beside a germ icon in the
 * top-left corner. Each addPoints call adds one point, redraws the text and asks the activity to
 * save the hiscore.
 */
package com.dorronix.molar.resources;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.text.DecimalFormat;

import org.andengine.entity.text.Text;

public class ResourcesPuntos {
	private int points;
	private ActivityGamePlaying activity;
	private DecimalFormat formato;
	private Text textoPuntos;
	private GUtilsGraphicsSpriteAndEngine germen;
	
	public ResourcesPuntos(ActivityGamePlaying activity) {
		this.points = 0;
		this.activity = activity;
		// The pattern pads with zeros, so 7 shows as 007, while 1234 keeps all four digits.
		formato = new DecimalFormat("000");
		// La icono de germen
		germen = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("germen"));
		germen.setPosition(10, 10);
		// El texto de los puntos
		textoPuntos = new Text(0, 0, activity.getFuenteSmall().getFont(), formato.format(points), activity.getVertexBufferObjectManager());
		// The text is placed 5 pixels to the right of the icon and centred vertically on it.
		textoPuntos.setPosition(germen.getX()+germen.getWidth()+5, germen.getY()+germen.getHeight()/2-textoPuntos.getHeight()/2);
	}
	
	public void addPoints()
	{
		points++;
		textoPuntos.setText(formato.format(points));
		activity.saveHiscore();
	}
	
	public void doAttachs()
	{
		germen.attachChild(textoPuntos);
		activity.getScene().attachChild(germen);
	}
	
	public int getPoints() {
		return points;
	}
}
