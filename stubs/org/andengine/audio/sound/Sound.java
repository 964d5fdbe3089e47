/* Stand-in for AndEngine (GLES2): a loaded sound, played and stopped through Android's SoundPool. */
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private int mStreamID;
	private float mVolume = 1;
	private int mLoopCount;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		this.mStreamID = this.mSoundManager.getSoundPool().play(this.mSoundID, this.mVolume, this.mVolume, 1, this.mLoopCount, 1);
	}

	public void stop() {
		if (this.mStreamID != 0) {
			this.mSoundManager.getSoundPool().stop(this.mStreamID);
			this.mStreamID = 0;
		}
	}

	/** The stream playing now, 0 when stopped. */
	public int getStreamID() {
		return this.mStreamID;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public int getLoopCount() {
		return this.mLoopCount;
	}

	public void setLooping(final boolean pLooping) {
		this.mLoopCount = pLooping ? -1 : 0;
	}

	public void setLoopCount(final int pLoopCount) {
		this.mLoopCount = pLoopCount;
	}
}
