/*
 * Holds fixed int constants under names: help_ini_0 to help_ini_3, a hiscore and points pair, and
 * four more, so other code can use the values by name.
 */
package com.dorronix.molar.util;

public class UtilsR {

	public static final int help_ini_0 = 2131099697;
	public static final int help_ini_1 = 2131099698;
	public static final int help_ini_2 = 2131099699;
	public static final int help_ini_3 = 2131099700;
	
	public static final int hiscore = 2131099702;
	public static final int points = 2131099701;
	
	public static final int empezar = 2131099703;
	public static final int tutorial = 2131099704;
	public static final int hiscores = 2131099705;
	public static final int puzzle = 2131099706;
}
