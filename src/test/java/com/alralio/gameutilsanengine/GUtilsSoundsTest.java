/*
 * Exercises GUtilsSounds and the game's UtilSounds against the SoundManager of an
 * ActivityGameTutorial started through GameDriver. Each test loads the tone from the sonidos
 * folder, then watches the registered Sound's stream id, loop count and volume to see play, stop,
 * loop and mute take effect.
 */
package com.alralio.gameutilsanengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.dorronix.molar.GameDriver;
import com.dorronix.molar.activities.ActivityGameBasic;
import com.dorronix.molar.util.UtilSounds;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sounds from the test asset sonidos/tono.ogg, a 0.1 s tone. */
@RunWith(RobolectricTestRunner.class)
public class GUtilsSoundsTest {
	private ActivityGameBasic activity;
	private SoundManager manager;

	@Before
	public void startTutorial() throws Exception {
		// The tutorial activity provides a running engine; GameDriver sets it up and advances 0.1
		// s.
		activity = new GameDriver<ActivityGameBasic>(new Intent().setClassName("com.dorronix.molar", "com.dorronix.molar.activities.ActivityGameTutorial")).activity;
		manager = activity.getEngine().getSoundManager();
	}

	@Test
	public void aLoadedSoundPlaysAndStops() {
		GUtilsSounds sounds = new GUtilsSounds(activity, "sonidos");
		sounds.load("tono");
		// The loaded tone is the first and only Sound the manager holds.
		Sound sound = manager.getSounds().get(0);

		sounds.play("tono");
		// While the tone plays, its stream id is non-zero, and stop returns it to 0.
		assertNotEquals(0, sound.getStreamID());
		sounds.stop("tono");
		assertEquals(0, sound.getStreamID());
	}

	@Test
	public void aNameLoadsOnceAndPlaysLoopingOrNMoreTimesUntilStopAll() {
		GUtilsSounds sounds = new GUtilsSounds(activity, "sonidos");
		sounds.load(new String[] { "tono", "tono" });
		sounds.load("tono");
		// The name is loaded three times, twice in the array and once alone, yet the manager holds
		// a single Sound.
		assertEquals(1, manager.getSounds().size());
		Sound sound = manager.getSounds().get(0);

		sounds.play("tono", true);
		// true gives a loop count of -1, endless, and a count of 2 sets loop count 2 on the same
		// Sound.
		assertEquals(-1, sound.getLoopCount());
		sounds.play("tono", 2);
		assertEquals(2, sound.getLoopCount());
		// stopAll also ends the looping stream, leaving stream id 0.
		sounds.stopAll();
		assertEquals(0, sound.getStreamID());
	}

	@Test
	public void theGamesSoundsLoadWithTheirVolumeAndStaySilentWhenOff() {
		UtilSounds sounds = new UtilSounds(activity);
		// The volume given at load time reaches the Sound: 0.5.
		sounds.load("tono", 0.5f);
		Sound sound = manager.getSounds().get(0);
		assertEquals(0.5f, sound.getVolume(), 0);

		sounds.setOn(false);
		sounds.play("tono");
		// With sound off, play starts no stream; turning it back on lets play start one.
		assertEquals(0, sound.getStreamID());
		sounds.setOn(true);
		sounds.play("tono");
		assertNotEquals(0, sound.getStreamID());
	}
}
