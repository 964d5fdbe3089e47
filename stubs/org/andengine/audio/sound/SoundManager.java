/* Stand-in for AndEngine (GLES2): the Android SoundPool the game's sounds play on, and those sounds. */
package org.andengine.audio.sound;

import android.media.SoundPool;

import java.util.ArrayList;

public class SoundManager {
	private SoundPool mSoundPool;
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public SoundPool getSoundPool() {
		if (this.mSoundPool == null) {
			this.mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
		}
		return this.mSoundPool;
	}

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public ArrayList<Sound> getSounds() {
		return this.mSounds;
	}
}
