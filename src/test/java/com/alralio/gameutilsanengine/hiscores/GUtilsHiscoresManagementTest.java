/*
 * Checks GUtilsHiscoresManagement against the servers of the StandInServers rule. A level's score
 * is stored locally as hiscore_<level> and sent under the device id, and the ranking is fetched
 * for the listener. When the servers can't be reached, the listener gets a one-row local ranking.
 * Rows are compared as ranking, score, user and stars.
 */
package com.alralio.gameutilsanengine.hiscores;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.dorronix.molar.GameDriver;
import com.dorronix.molar.StandInServers;
import com.dorronix.molar.activities.ActivityGameMenu;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GUtilsHiscoresManagementTest {
	@Rule
	public final StandInServers standIn = new StandInServers();

	private final GUtilsSharedVariables shared = new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), "game");
	private final AtomicBoolean told = new AtomicBoolean();

	private GUtilsHiscoresManagement hiscores() {
		// The menu activity is only built, not set up, and serves as the manager's Android
		// context.
		return new GUtilsHiscoresManagement(Robolectric.buildActivity(ActivityGameMenu.class).get(), shared, 6);
	}

	private static Object[] row(GUtilsHiscoresData data) {
		return new Object[] { data.getRanking(), data.getScore(), data.getUser(), data.getStars() };
	}

	@Test
	public void aLevelsHiscoreIsKeptUnderItsNameAndTheRankingIsLoaded() throws Exception {
		GUtilsHiscoresManagement hiscores = hiscores();
		// The device id is read after the manager is built, and the server keeps the score under
		// that key.
		String device = shared.getVariable("deviceId");
		hiscores.saveHiscore(30, "score.php", 3);
		// The score is sent off the main thread, so the test waits until the server holds one for
		// this device.
		GameDriver.waitFor(() -> standIn.servers.held(device) != null);
		// A lower 10 for the same level replaces neither the local 30 nor the server's.
		hiscores.saveHiscore(10, "score.php", 3);
		assertEquals(30, shared.getVariableInt("hiscore_3"));
		assertEquals(Integer.valueOf(30), standIn.servers.held(device));

		// A rival's 50 is posted straight to score.php, so the ranking has two rows.
		GameDriver.fetch(System.getProperty("gutils.scores.url") + "score.php?i=rival&p=50");
		hiscores.setHiscoreListener(() -> told.set(true));
		// The listener has already been told by the time setHiscoreListener returns.
		assertTrue(told.get());
		// Rival 50 ranks first, and the device's 30 is row 1 with rank 2.
		assertEquals(2, hiscores.getDataFinal().length);
		// The stand-in sends no sc_stars: a row without them keeps 0 stars.
		assertArrayEquals(new Object[] { 2, 30, device, 0 }, row(hiscores.getDataFinal()[1]));
	}

	@Test
	public void withoutTheServerTheListenerGetsTheLocalScore() throws Exception {
		// The settings now point at a closed loopback port.
		standIn.pointNowhere();
		GUtilsHiscoresManagement hiscores = hiscores();
		hiscores.saveHiscore(42);
		hiscores.setHiscoreListener(() -> told.set(true));
		assertTrue(told.get());
		assertEquals(1, hiscores.getDataFinal().length);
		// The only row is local: rank 1, score 42, user "You", no stars.
		assertArrayEquals(new Object[] { 1, 42, "You", 0 }, row(hiscores.getDataFinal()[0]));
	}
}
