/* Stand-in for AndEngine (GLES2): entities are made with it; there are no GL buffers here. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
