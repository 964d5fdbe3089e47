/* Stand-in for AndEngine (GLES2): the orientations the game can ask for. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
