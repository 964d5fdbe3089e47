/*
 * Builds the four main-menu buttons with localized labels in one column at x 60, from y 150 to 420
 * in 90-pixel steps. Each button gets a last argument from 1 to 4. doAttachs adds each button to
 * the scene, and initialize clears all four.
 */
package com.dorronix.molar.resources;

import com.dorronix.molar.R;
import com.dorronix.molar.activities.ActivityGameMenu;
import com.dorronix.molar.graphics.GraphicBoton;

public class ResourcesMenuOptions {
	private GraphicBoton boton_start;
	private GraphicBoton boton_tutorial;
	private GraphicBoton boton_hiscores;
	private GraphicBoton boton_puzzle;
	
	public ResourcesMenuOptions(ActivityGameMenu activity) {
		boton_start = new GraphicBoton(activity, activity.getString(R.string.empezar), 60, 150, 1);
		boton_tutorial = new GraphicBoton(activity, activity.getString(R.string.tutorial), 60, 240, 2);
		boton_hiscores = new GraphicBoton(activity, activity.getString(R.string.hiscores), 60, 330, 3);
		boton_puzzle = new GraphicBoton(activity, activity.getString(R.string.puzzle), 60, 420, 4);
	}
	
	public void doAttachs()
	{
		boton_start.doAttachs();
		boton_tutorial.doAttachs();
		boton_hiscores.doAttachs();
		boton_puzzle.doAttachs();
	}
	
	public void initialize()
	{
		boton_start.clear();
		boton_hiscores.clear();
		boton_tutorial.clear();
		boton_puzzle.clear();
	}
}
