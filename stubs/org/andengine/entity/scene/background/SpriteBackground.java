/* Stand-in for AndEngine (GLES2): a sprite drawn behind the scene. */
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SpriteBackground extends Background {
	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
		this.mSprite = pSprite;
	}

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		this.mSprite.onDraw(pGLState, pCamera);
	}
}
