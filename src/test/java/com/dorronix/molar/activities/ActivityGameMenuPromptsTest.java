/*
 * Starts the menu from the launcher against the StandInServers servers and checks the prompts its
 * start-up check raises from the versions list. A newer version brings an update dialog at most
 * once a day, and a vote prompt comes every third run until voted. An empty list counts nothing,
 * and unreachable servers bring no dialog. The run counter and last day are read from the shared
 * store named after the app.
 */
package com.dorronix.molar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alralio.gameutilsanengine.GUtilsDialogManagements;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.dorronix.molar.GameDriver;
import com.dorronix.molar.StandInServers;
import com.dorronix.molar.util.UtilPackage;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameMenuPromptsTest {
	/**
	 * The store link given to the servers and expected in the intent that OK starts.
	 */
	private static final String URL = "market://details?id=com.dorronix.molar";

	@Rule
	public final StandInServers standIn = new StandInServers();

	/**
	 * The store is opened under the app name from UtilPackage, the same name the menu's checks
	 * write under.
	 */
	private final GUtilsSharedVariables shared = new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), new UtilPackage(RuntimeEnvironment.getApplication()).getAppName());

	/** Starts the menu from the launcher; the dialog its check shows, or null once `quiet` holds. */
	private static AlertDialog menu(BooleanSupplier quiet) throws Exception {
		// The latest dialog before launch is kept so that a new one can be told apart by identity.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		GameDriver.launcher();
		// Waits until quiet holds or a newer dialog appears, for at most 10 s; a null result means
		// no new dialog.
		GameDriver.waitFor(() -> quiet.getAsBoolean() || ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog() == before ? null : ShadowAlertDialog.getLatestAlertDialog();
	}

	private BooleanSupplier runs(int count) {
		// The run counter reaching count marks a launch whose check ended without a dialog.
		return () -> shared.getVariableInt("vecesTotalesEjecucion") == count;
	}

	private static void okOpens(AlertDialog dialog) {
		// After OK is clicked, idling the looper lets the started intent be recorded; it must be
		// ACTION_VIEW on URL.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = GameDriver.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());
	}

	@Test
	public void aNewerVersionShowsTheUpdateDialogOnceADay() throws Exception {
		standIn.servers.setVersions(2, "Molar 2", "Brighter teeth", URL, 1000);
		// A condition that never holds makes the call wait for the dialog itself.
		AlertDialog update = menu(() -> false);
		assertEquals("Molar 2", shadowOf(update).getTitle());
		assertEquals("Brighter teeth", shadowOf(update).getMessage());
		okOpens(update);

		// A second launch on the same day shows nothing and ends with the counter at 1.
		assertNull("again the same day", menu(runs(1)));
	}

	@Test
	public void theVotePromptComesEveryThirdRunUntilVoted() throws Exception {
		standIn.servers.setVersions(1, "Molar", "", URL, 3);
		// With 3 as the last setVersions argument, runs 1 and 2 pass quietly and the third launch
		// shows the vote prompt.
		assertNull(menu(runs(1)));
		assertNull(menu(runs(2)));
		AlertDialog vote = menu(() -> false);
		assertEquals("Vote me", shadowOf(vote).getTitle());
		okOpens(vote);
		// OK on the vote prompt stores votado as true.
		assertTrue(shared.getVariableBoolean("votado"));

		// Another day, so the check's read of the versions shows in the stored day.
		shared.setVariable("fechaUltimaVez", "");
		// The launch after voting shows no dialog, and the test waits until the day is written
		// again.
		assertNull(menu(() -> !shared.getVariable("fechaUltimaVez").isEmpty()));
		assertEquals(3, shared.getVariableInt("vecesTotalesEjecucion"));
	}

	@Test
	public void anEmptyVersionListLeavesTheDayAndTheRunsUncounted() throws Exception {
		standIn.servers.clearVersions();
		// doChecks is called directly on a built but not set up menu, and with an empty list it
		// writes neither the day nor the counter.
		new GUtilsDialogManagements(RuntimeEnvironment.getApplication(), new UtilPackage(RuntimeEnvironment.getApplication()).getAppName(), Robolectric.buildActivity(ActivityGameMenu.class).get()).doChecks();
		assertEquals("", shared.getVariable("fechaUltimaVez"));
		assertEquals(0, shared.getVariableInt("vecesTotalesEjecucion"));
	}

	@Test
	public void withoutTheServerTheMenuComesUpWithoutDialog() throws Exception {
		// The settings point at a closed port, so the menu's check can only fail.
		standIn.pointNowhere();
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		// Waits until something is logged under the tag DIALOG, then expects no dialog and the
		// menu's Start text.
		GameDriver.waitFor(() -> !ShadowLog.getLogsForTag("DIALOG").isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(menu.text("Start"));
	}
}
