/*
 * Checks how a point reaches the stored hiscore and the server that StandInServers provides, and
 * the rules saveHiscore follows. A new record is uploaded, a lower score is not, and a failed
 * upload is retried with the stored hiscore on the next save.
 */
package com.dorronix.molar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorronix.molar.GameDriver;
import com.dorronix.molar.StandInServers;
import com.dorronix.molar.util.UtilHiscoresManagement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityGamePlayingScoresTest {
	@Rule
	public final StandInServers standIn = new StandInServers();

	private static ActivityGamePlaying game() throws Exception {
		// Each call builds a new activity, so the last assertion reads deviceId from a second
		// activity and relies on it matching the first one's.
		return new GameDriver<ActivityGamePlaying>(new Intent(RuntimeEnvironment.getApplication(), ActivityGamePlaying.class)).activity;
	}

	@Test
	public void aPointStoresTheHiscoreAndTheServerThenHoldsIt() throws Exception {
		ActivityGamePlaying game = game();
		String device = game.getShared().getVariable("deviceId");

		game.getPuntos().addPoints();
		// The upload does not finish inside addPoints, so the test polls until the server holds a
		// value for this device before asserting.
		GameDriver.waitFor(() -> standIn.servers.held(device) != null);

		assertEquals(1, game.getShared().getVariableInt("hiscore"));
		assertEquals(Integer.valueOf(1), standIn.servers.held(device));
	}

	@Test
	public void onlyANewRecordIsUploadedAndAFailedUploadIsRetriedWithTheStoredHiscore() throws Exception {
		UtilHiscoresManagement hiscores = game().getHiscores();
		// 5 beats the empty hiscore and is uploaded, so the call returns true; 3 is below 5, so it
		// returns false and the hiscore stays 5.
		assertTrue(hiscores.saveHiscore(5));
		assertFalse("no record, already uploaded", hiscores.saveHiscore(3));
		assertEquals(5, hiscores.getHiscore());

		standIn.pointNowhere();
		// After pointNowhere the upload of 7 fails, so the call returns false, yet 7 is still
		// stored as the hiscore.
		assertFalse(hiscores.saveHiscore(7));
		assertEquals(7, hiscores.getHiscore());

		standIn.servers.pointSettingsHere();
		// 2 is no record, but the stored 7 was never uploaded, so it is sent now and the call
		// returns true; the hiscore stays 7.
		assertTrue("the pending 7 is retried", hiscores.saveHiscore(2));
		assertEquals(7, hiscores.getHiscore());
		assertEquals(Integer.valueOf(7), standIn.servers.held(game().getShared().getVariable("deviceId")));
	}
}
