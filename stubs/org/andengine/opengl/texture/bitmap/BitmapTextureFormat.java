/* Stand-in for AndEngine (GLES2): the pixel formats of a texture. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
