/* Stand-in for AndEngine (GLES2): a shape with an area, as parallax backgrounds tile it. */
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

public interface IAreaShape extends IEntity {
	float getWidthScaled();

	float getHeightScaled();

	void onDraw(GLState pGLState, Camera pCamera);
}
