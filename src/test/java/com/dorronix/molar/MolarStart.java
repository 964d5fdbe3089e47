package com.dorronix.molar;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;

/**
 * The start, not a test (its name keeps it out of the test run): launches the manifest's launcher
 * activity under Robolectric with the stand-in servers up and the settings pointing at them, runs
 * some seconds of engine time and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MolarStart {

	@Test
	public void start() throws Exception {
		GameServers servers = GameServers.start();
		try {
			// The last argument is the run count the vote prompt waits for.
			servers.setVersions(1, "Molar", "The latest version", "market://details?id=com.dorronix.molar", 5);
			servers.pointSettingsHere();
			GameDriver<?> screen = GameDriver.launcher();
			// Engine seconds come from the system property seconds, 5 when unset.
			screen.advance(Double.parseDouble(System.getProperty("seconds", "5")));
			System.out.println("Screen: " + screen.activity.getClass().getSimpleName());
			for (Text text : screen.texts()) {
				// Only visible, non-empty texts are printed.
				if (text.isVisible() && text.getText().length() > 0) System.out.println("  " + text.getText());
			}
		} finally {
			// The servers are stopped even when the launch throws.
			servers.stop();
		}
	}
}
