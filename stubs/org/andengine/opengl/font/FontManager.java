/* Stand-in for AndEngine (GLES2): fonts are made with it; it holds no state here. */
package org.andengine.opengl.font;

public class FontManager {
}
