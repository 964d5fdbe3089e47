/* Stand-in for AndEngine (GLES2): the options the game creates its Engine with. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Fullscreen, orientation and policy are dropped here, while AndEngine's EngineOptions keeps
	 * them.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	/** Sound and music are always there: SoundManager opens its SoundPool when a sound is made. */
	public static class AudioOptions {
		public AudioOptions setNeedsSound(final boolean pNeedsSound) {
			return this;
		}

		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
			return this;
		}
	}
}
