/*
 * Drives the game menu on Robolectric through GameDriver, moving the clock forward by seconds, and
 * checks where the four buttons and the banner settle, which screen or intent a tap starts and
 * when, and how a pause and resume restores a tapped button. Each test launches a fresh menu and
 * first advances two seconds, so the slide-in has ended before anything is measured or tapped. The
 * tests treat nextStartedActivity as a queue: each call takes one started intent, and null means
 * nothing more was started.
 */
package com.dorronix.molar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dorronix.molar.GameDriver;
import com.dorronix.molar.StandInServers;
import com.google.android.gms.ads.AdView;

import org.andengine.entity.text.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameMenuTest {
	// The menu checks the versions server: the stand-in, not the address the code names.
	@Rule
	public final StandInServers standIn = new StandInServers();

	@Test
	public void buttonsSlideToTheMiddleAndTheBannerSitsAtTheBottom() throws Exception {
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		menu.advance(2);

		for (String title : new String[] { "Start", "Tutorial", "Hiscores", "Puzzle" }) {
			Text button = menu.text(title);
			assertNotNull(title, button);
			// The test takes x 240, the middle of the 480-wide scene, as the spot where each
			// button's parent entity comes to rest.
			assertEquals(title, 240f, button.getParent().getX(), 0.01f);
		}
		FrameLayout layout = (FrameLayout) menu.surface().getParent();
		AdView banner = GameDriver.find(layout, AdView.class);
		// Only the vertical bits are compared, so the check still holds if a horizontal gravity
		// such as CENTER_HORIZONTAL is combined with BOTTOM.
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
		// The banner's bottom edge equals the layout's height, so after layout it sits flush with
		// the bottom edge and is not merely aimed at it.
		assertEquals(layout.getHeight(), banner.getBottom());
	}

	@Test
	public void aTappedButtonOpensItsScreenAfterItsLineHasGrownForOneSecond() throws Exception {
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		menu.advance(2);
		String[][] targets = { { "Start", "ActivityGamePlaying" }, { "Tutorial", "ActivityGameTutorial" }, { "Hiscores", "ActivityGameHiscores" } };
		// The same menu is reused without pausing it, so each later button is tapped after the
		// earlier one has already opened its screen.
		for (String[] target : targets) {
			Text button = menu.text(target[0]);
			menu.tap(GameDriver.centerX(button), GameDriver.centerY(button));
			// At 0.9 s nothing has started, and at 0.9 + 0.2 = 1.1 s the screen has; the margin
			// either side of one second allows for the frame steps of about 16 ms.
			menu.advance(0.9);
			assertNull(target[0], GameDriver.nextStartedActivity());
			menu.advance(0.2);
			assertEquals("com.dorronix.molar.activities." + target[1], GameDriver.nextStartedActivity().getComponent().getClassName());
		}
		Text puzzle = menu.text("Puzzle");
		menu.tap(GameDriver.centerX(puzzle), GameDriver.centerY(puzzle));
		menu.advance(1.1);
		Intent market = GameDriver.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.puzzle", market.getDataString());
	}

	@Test
	public void aSecondTapDuringTheGrowthOpensTheScreenOnce() throws Exception {
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		menu.advance(2);
		Text start = menu.text("Start");
		menu.tap(GameDriver.centerX(start), GameDriver.centerY(start));
		// The second tap comes 0.2 s into the one-second growth, and after two more seconds
		// exactly one start is queued.
		menu.advance(0.2);
		menu.tap(GameDriver.centerX(start), GameDriver.centerY(start));
		menu.advance(2);
		assertNotNull(GameDriver.nextStartedActivity());
		assertNull(GameDriver.nextStartedActivity());
	}

	@Test
	public void aTapWhereNoButtonIsStartsNothing() throws Exception {
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		menu.advance(2);
		menu.tap(240, 700);
		menu.advance(2);
		assertNull(GameDriver.nextStartedActivity());
	}

	@Test
	public void backOnTheMenuATappedButtonIsWholeAgainAndSlidesIn() throws Exception {
		GameDriver<ActivityGameMenu> menu = GameDriver.launcher();
		menu.advance(2);
		Text start = menu.text("Start");
		menu.tap(GameDriver.centerX(start), GameDriver.centerY(start));
		menu.advance(1.1);
		// By 1.1 s the tapped button's text has faded below alpha 0.1.
		assertTrue(start.getAlpha() < 0.1f);

		// A pause then resume plays the return from the opened screen: right away the button has
		// alpha 1, scale 1 and sits past the right edge (x over 480), and two seconds later it has
		// slid back to 240.
		menu.controller.pause().resume();
		assertEquals(1f, start.getAlpha(), 0f);
		assertEquals(1f, start.getParent().getScaleX(), 0f);
		assertTrue(start.getParent().getX() > 480);
		menu.advance(2);
		assertEquals(240f, start.getParent().getX(), 0.01f);
	}
}
