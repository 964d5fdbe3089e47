package com.dorronix.molar.constants;

/**
 * Direction a germ walks in, which picks its animation.
 */
public enum ConstantsDirections {
	/**
	 * NONE means neither side, so a switch on the direction must handle it too.
	 */
	RIGHT, LEFT, NONE
}
