/*
 * Tracks the teeth of the play scene and which of them are still healthy. The constructor only
 * sizes the array and the counter from MUELAS_POSICIONES; the GraphicMuela objects are created in
 * doAttachs. Until doAttachs runs, getMuelas holds nulls, and the random pickers see an empty list
 * and return -1 or null.
 */
package com.dorronix.molar.resources;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsGeneric;
import com.dorronix.molar.graphics.GraphicMuela;

import java.util.ArrayList;

import org.andengine.util.math.MathUtils;

public class ResourcesMuelas {
	private ActivityGamePlaying activity;
	private GraphicMuela[] muelas;
	/**
	 * Healthy-tooth counter that starts at the number of positions and is kept apart from
	 * muelasSanasList.
	 */
	private int muelasSanas; 
	private ArrayList<GraphicMuela> muelasSanasList;
	
	public ResourcesMuelas(ActivityGamePlaying activity) {
		this.activity = activity;
		muelas = new GraphicMuela[ConstantsGeneric.MUELAS_POSICIONES.length];
		muelasSanas = ConstantsGeneric.MUELAS_POSICIONES.length;
		muelasSanasList = new ArrayList<GraphicMuela>(muelasSanas);
	}


	public void doAttachs()
	{
		for (int i = 0; i < ConstantsGeneric.MUELAS_POSICIONES.length; i++) {
			muelas[i] = new GraphicMuela(activity, i, ConstantsGeneric.MUELAS_POSICIONES[i][0], ConstantsGeneric.MUELAS_POSICIONES[i][1]);
			muelasSanasList.add(muelas[i]);
			muelas[i].doAttach();
		}
	}
	
	public GraphicMuela[] getMuelas() {
		return muelas;
	}

	public void enfermaMuela(int numMuela)
	{
		// The counter drops on each call while it is positive, whether or not numMuela is still in
		// the list.
		if (muelasSanas > 0) {
			muelasSanas--;
			// Elimina la muela del arraylist de muelas sanas
			for (int i = 0; i < muelasSanasList.size(); i++) {
				if (muelasSanasList.get(i).getNumMuela() == numMuela) {
					muelasSanasList.remove(i);
				}
			}
		}
	}
	
	public int getRandomMuelaSanaNum()
	{
		// -1 is returned when no healthy tooth remains in the list.
		int muela = -1;
		if (muelasSanasList.size() > 0) {
			// The random index runs from 0 to size-1, so with two healthy teeth it picks entry 0
			// or 1.
			muela = muelasSanasList.get(MathUtils.random(0, muelasSanasList.size()-1)).getNumMuela();
		}
		return muela;
	}
	
	public GraphicMuela getRandomMuelaSana()
	{
		GraphicMuela muela = null;
		if (muelasSanasList.size() > 0) {
			muela = muelasSanasList.get(MathUtils.random(0, muelasSanasList.size()-1));
		}
		return muela;
	}
	
	public int getMuelasSanas() {
		return muelasSanas;
	}
}
