/*
 * Makes random game-balance choices and values scaled by the activity's current level. The draws
 * use MathUtils.random with both bounds inclusive, and constants cap the results.
 */
package com.dorronix.molar.util;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsGeneric;

import org.andengine.util.math.MathUtils;

public class UtilValoresCalculados {

	/**
	 * From 1 to 12
	 */
	public static int getNumGermenesSacar(ActivityGamePlaying activity){
		// At level 8, n is 4, so the draw is in 1..4. Below level 6, n is raised to 3. The result
		// is then clamped to the maximum constant.
		int n = activity.getLevel()/2;
		if(n<3) n = 3;
		
		int res = MathUtils.random(1,n);
		if(res>ConstantsGeneric.RANDOM_MULTIPLESGERMENES_MAXIMOS_SACAR) res = ConstantsGeneric.RANDOM_MULTIPLESGERMENES_MAXIMOS_SACAR;
		return res;
	}

	/**
	 * 50% chance to do yes or no
	 */
	public static boolean deboSacarVariosGermenes() {
		int res = MathUtils.random(0, ConstantsGeneric.RANDOM_MULTIPLESGERMENES);
		// Only 0 out of the inclusive range 0..RANDOM_MULTIPLESGERMENES returns true.
		if(res==0){
			return true;
		}else{			
			return false;
		}
	}

	/**
	 * From Level 1 (5%) to level 20 (100%) 
	 */
	public static boolean deboSacarCaramelo(ActivityGamePlaying activity) {
		// The range shrinks as the level rises. Once the level reaches the constant, d is 0 and
		// the result is always true.
		int d = ConstantsGeneric.RANDOM_NEWCARAMELO-activity.getLevel();
		if(d<0)d=0;
		int caramelo = MathUtils.random(0, d);
		if(caramelo==0){
			return true;
		}else{
			return false;
		}
	}

	public static int getEnergiaInicial(ActivityGamePlaying activity) {
		// Adds two energy points per level to the base value, clamped to the maximum.
		int energia = ConstantsGeneric.ENERGY_INITIAL_GERMEN+activity.getLevel()*2;
		if(energia>ConstantsGeneric.ENERGY_MAX_GERMEN)energia=ConstantsGeneric.ENERGY_MAX_GERMEN;
		return energia;
	}

}
