/* Stand-in for AndEngine (GLES2): a sprite of one tile of a tiled region, stepping through frames in time. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private int mFrameIndex;
	private float mFrameMilliseconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public TiledTextureRegion getTiledTextureRegion() {
		return (TiledTextureRegion) this.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/** Shows each frame (a tile index) for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		if (pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as pFrames.");
		}
		for (final int frame : pFrames) {
			if (frame < 0 || frame >= this.getTiledTextureRegion().getTileCount()) {
				throw new IllegalArgumentException("Frame " + frame + " is not a tile of the region.");
			}
		}
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoop = pLoop;
		this.mFrameIndex = 0;
		this.mFrameMilliseconds = 0;
		this.mCurrentTileIndex = pFrames[0];
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mFrameMilliseconds += pSecondsElapsed * 1000;
			while (this.mAnimationRunning && this.mFrameMilliseconds >= this.mFrameDurations[this.mFrameIndex]) {
				this.mFrameMilliseconds -= this.mFrameDurations[this.mFrameIndex];
				if (this.mFrameIndex + 1 < this.mFrames.length) {
					this.mFrameIndex++;
				} else if (this.mLoop) {
					this.mFrameIndex = 0;
				} else {
					this.mAnimationRunning = false;
				}
			}
			this.mCurrentTileIndex = this.mFrames[this.mFrameIndex];
		}
	}
}
