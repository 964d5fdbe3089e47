/*
 * Opens ActivityGameHiscores against the StandInServers servers and reads the ranking off its
 * non-empty texts. The first case has eight scores posted to the server; the second has the
 * servers unreachable and only a local hiscore stored.
 */
package com.dorronix.molar.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.dorronix.molar.GameDriver;
import com.dorronix.molar.StandInServers;
import com.dorronix.molar.util.UtilPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameHiscoresTest {
	@Rule
	public final StandInServers standIn = new StandInServers();

	/** The screen's non-empty texts in scene order: rank and name, points, rank and name, ... */
	private static List<String> rows(int count) throws Exception {
		// The screen is started by an explicit intent and then advanced 0.1 s.
		GameDriver<ActivityGameHiscores> screen = new GameDriver<ActivityGameHiscores>(new Intent(RuntimeEnvironment.getApplication(), ActivityGameHiscores.class));
		List<String> rows = new ArrayList<String>();
		// The ranking arrives from another thread, so the texts are gathered again on each try
		// until there are count of them, for at most 10 s.
		GameDriver.waitFor(() -> {
			rows.clear();
			for (Text text : screen.texts())
				if (text.getText().length() > 0) rows.add(text.getText().toString());
			return rows.size() == count;
		});
		return rows;
	}

	@Test
	public void showsTheServersRankingFormattedAtMostSevenRows() throws Exception {
		String[] devices = { "ana", "bernardo-the-longest", "carla", "dani", "eva", "fede", "gus", "hugo" };
		// Device i posts 7i+4: ana 4, bernardo 11, up to hugo with 53.
		for (int i = 0; i < devices.length; i++)
			GameDriver.fetch(System.getProperty("molar.scores.save") + "?i=" + devices[i] + "&p=" + (7 * i + 4));

		List<String> expected = new ArrayList<String>();
		// Seven rows, highest first: ana's 4 drops out and the long name is cut to its first 10
		// characters.
		for (String[] row : new String[][] { { "hugo", "53" }, { "gus", "46" }, { "fede", "39" }, { "eva", "32" },
				{ "dani", "25" }, { "carla", "18" }, { "bernardo-t", "11" } }) {
			// The rank line has the rank as 3 zero-padded digits, two spaces, and the name
			// left-aligned in 17 characters, for example "001  hugo" padded out.
			expected.add(String.format("%03d  %-17s", expected.size() / 2 + 1, row[0]));
			// The points are padded to 5 digits, so 53 shows as 00053.
			expected.add("000" + row[1]);
		}
		assertEquals(expected, rows(14));
	}

	@Test
	public void withoutTheServerShowsTheLocalHiscoreAsYou() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// 42 goes into the store named after the app, the one the screen falls back on.
		new GUtilsSharedVariables(app, new UtilPackage(app).getAppName()).setVariableInt("hiscore", 42);
		standIn.pointNowhere();

		// The single local row shows rank 001, the name "You" padded to 17, and 00042.
		assertEquals(Arrays.asList("001  You              ", "00042"), rows(2));
	}
}
