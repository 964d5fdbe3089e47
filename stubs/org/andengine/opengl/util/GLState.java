/* Stand-in for AndEngine (GLES2): of the GL state only the model-view matrix stack is kept (translations). */
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class GLState {
	private final ArrayDeque<float[]> mModelViewStack = new ArrayDeque<float[]>();
	private float[] mModelView = new float[3];

	public void pushModelViewGLMatrix() {
		this.mModelViewStack.push(this.mModelView.clone());
	}

	public void popModelViewGLMatrix() {
		this.mModelView = this.mModelViewStack.pop();
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
		this.mModelView[0] += pX;
		this.mModelView[1] += pY;
		this.mModelView[2] += pZ;
	}

	/** The current translation: x, y, z. */
	public float[] getModelViewTranslation() {
		return this.mModelView.clone();
	}
}
