/*
 * Runs ActivityGamePlaying with MathUtils.RANDOM seeded and checks the rules play relies on. These
 * are the UtilValoresCalculados values as the level rises, the healthy-tooth list of
 * ResourcesMuelas as teeth are made sick, and a GraphicMuela's fading and loss under repeated
 * decay.
 */
package com.dorronix.molar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.graphics.GraphicMuela;
import com.dorronix.molar.resources.ResourcesMuelas;
import com.dorronix.molar.util.UtilValoresCalculados;

import org.andengine.util.math.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules gameplay rests on: the calculated values, the healthy teeth and a tooth's decay. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private ActivityGamePlaying game;

	@Before
	public void startTheGame() throws Exception {
		// Seeding before the activity starts makes the random draws repeat from run to run.
		MathUtils.RANDOM.setSeed(3);
		Intent intent = new Intent();
		intent.setClassName("com.dorronix.molar", "com.dorronix.molar.activities.ActivityGamePlaying");
		game = new GameDriver<ActivityGamePlaying>(intent).activity;
	}

	/**
	 * Raises the level one doLevelPlus at a time until it reaches the target.
	 */
	private void levelUpTo(int level) {
		while (game.getLevel() < level) game.doLevelPlus();
	}

	@Test
	public void calculatedValuesFollowTheLevel() {
		int candies = 0;
		// At level 0 there are 2100 draws, with germ counts between 1 and 3; about one candy in 21
		// means near 100, and 60 to 150 allows for spread.
		for (int i = 0; i < 2100; i++) {
			int germs = UtilValoresCalculados.getNumGermenesSacar(game);
			assertTrue(germs >= 1 && germs <= 3);
			if (UtilValoresCalculados.deboSacarCaramelo(game)) candies++;
		}
		assertTrue("about one in 21 at level 0: " + candies, candies > 60 && candies < 150);
		// Starting energy is 20 at level 0, 80 at level 30 and 120 at level 60.
		assertEquals(20, UtilValoresCalculados.getEnergiaInicial(game));

		levelUpTo(30);
		assertEquals(80, UtilValoresCalculados.getEnergiaInicial(game));
		boolean twelve = false;
		// At level 30 a draw can give up to 12 germs, and 12 turns up within 500 draws, while
		// every draw brings a candy.
		for (int i = 0; i < 500; i++) {
			int germs = UtilValoresCalculados.getNumGermenesSacar(game);
			assertTrue(germs >= 1 && germs <= 12);
			twelve |= germs == 12;
			assertTrue(UtilValoresCalculados.deboSacarCaramelo(game));
		}
		assertTrue(twelve);

		levelUpTo(60);
		assertEquals(120, UtilValoresCalculados.getEnergiaInicial(game));
	}

	@Test
	public void lostTeethLeaveTheHealthyList() {
		ResourcesMuelas teeth = game.getMuelas();
		// Teeth 0 to 30 are made sick, leaving tooth 31 as the only healthy one of 32.
		for (int lost = 0; lost < 31; lost++) teeth.enfermaMuela(lost);
		assertEquals(1, teeth.getMuelasSanas());
		// With one healthy tooth, every random pick gives 31.
		for (int i = 0; i < 20; i++) assertEquals(31, teeth.getRandomMuelaSanaNum());
		teeth.enfermaMuela(31);
		assertEquals(0, teeth.getMuelasSanas());
		// With none healthy, the number pick gives -1 and the tooth pick gives null.
		assertEquals(-1, teeth.getRandomMuelaSanaNum());
		assertNull(teeth.getRandomMuelaSana());
	}

	@Test
	public void aToothFadesWithDecayAndIsLostOnceItIsPastFull() {
		GraphicMuela tooth = game.getMuelas().getMuelas()[5];
		// One dose of 0.15 makes the tooth not healthy and lowers alpha by half the dose, to
		// 0.925.
		tooth.enferma(0.15f);
		assertFalse(tooth.isSana());
		assertEquals(1 - 0.075f, tooth.getAlpha(), 0.0001f);
		// After 14 doses, 2.1 in all, the tooth is still visible and still counted among the 32.
		for (int i = 1; i < 14; i++) tooth.enferma(0.15f);
		assertTrue(tooth.isVisible());
		assertEquals(32, game.getMuelas().getMuelasSanas());

		// The 15th dose, reaching 2.25, hides the tooth and drops the count to 31.
		tooth.enferma(0.15f);
		assertFalse(tooth.isVisible());
		assertEquals(31, game.getMuelas().getMuelasSanas());
		// Once the tooth is lost, it never comes up as a random healthy tooth.
		for (int i = 0; i < 50; i++) assertNotEquals(5, game.getMuelas().getRandomMuelaSanaNum());
		// Further decay of a lost tooth does not lower the count again.
		tooth.enferma(0.15f);
		assertEquals(31, game.getMuelas().getMuelasSanas());
	}
}
