/*
 * Walks ActivityGameTutorial through its four help steps with timed taps. For each step it checks
 * the text, the centred panel and the point the hand shows, and it checks that ActivityGameMenu
 * starts only once the last step has gone. The panel is taken as the parent of the first text, and
 * the hand as the scene child attached right after the panel.
 */
package com.dorronix.molar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorronix.molar.GameDriver;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGameTutorialTest {
	private static final String[] HELP = {
			"This is the mouth:\nkeep its 32 teeth\nclean, or you lose\nthem one by one.",
			"Drag the brush with\nyour finger: its\nhead cleans what it\ntouches.",
			"Germs walk to the\nteeth and decay\nthem. Brush them\naway to score.",
			"Candies fall on the\nteeth too. Brush\neach one until it is\ngone." };
	/**
	 * The x and y that the hand points at in each step, in the same order as HELP.
	 */
	private static final float[][] POINTED = { { 240, 570 }, { 160, 20 }, { 330, 550 }, { 76, 640 } };

	@Test
	public void theFourHelpStepsComeOnTapsThenTheMenuStarts() throws Exception {
		Intent intent = new Intent();
		intent.setClassName("com.dorronix.molar", "com.dorronix.molar.activities.ActivityGameTutorial");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GameDriver<ActivityGameTutorial> tutorial = new GameDriver<ActivityGameTutorial>(intent);
		Text help = tutorial.texts().get(0);
		Shape panel = (Shape) help.getParent();
		Entity scene = panel.getParent();
		Shape hand = null;
		// This relies on the hand being attached right after the panel.
		for (int i = 0; i < scene.getChildCount(); i++) if (scene.getChildByIndex(i) == panel) hand = (Shape) scene.getChildByIndex(i + 1);

		tutorial.advance(1.8);
		// At 1.8 s the panel's right edge is still at or left of 0, fully off screen; by 3.5 s it
		// is in place.
		assertTrue(panel.getSceneBounds()[2] <= 0);
		tutorial.advance(1.7);
		for (int step = 0; step < 4; step++) {
			assertEquals(HELP[step], help.getText().toString());
			assertEquals(240f, (panel.getSceneBounds()[0] + panel.getSceneBounds()[2]) / 2, 0.01f);
			assertEquals(200f, panel.getY(), 0f);
			assertEquals(POINTED[step][0], hand.getX(), 0.01f);
			// The hand's y must be within 10 of the pointed y plus half the hand's width; for
			// example, width 60 pointing at 570 expects about 600.
			assertTrue(Math.abs(hand.getY() - POINTED[step][1] - hand.getWidth() / 2) <= 10);

			// A tap at y 700 leaves the step as it is, while a tap at y 300, 100 below the panel's
			// top at 200, moves on.
			tutorial.tap(240, 700);
			tutorial.advance(2);
			assertEquals(HELP[step], help.getText().toString());
			assertEquals(240f, (panel.getSceneBounds()[0] + panel.getSceneBounds()[2]) / 2, 0.01f);

			tutorial.tap(240, 300);
			tutorial.advance(2);
		}
		// Two seconds after the fourth step nothing has started; one more second and the menu
		// starts.
		assertNull(GameDriver.nextStartedActivity());
		tutorial.advance(1);
		assertEquals("com.dorronix.molar.activities.ActivityGameMenu", GameDriver.nextStartedActivity().getComponent().getClassName());
	}
}
