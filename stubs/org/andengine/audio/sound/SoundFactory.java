/* Stand-in for AndEngine (GLES2): loads a sound asset into the SoundPool; a missing asset throws. */
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath)) {
			final Sound sound = new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
			pSoundManager.add(sound);
			return sound;
		}
	}
}
