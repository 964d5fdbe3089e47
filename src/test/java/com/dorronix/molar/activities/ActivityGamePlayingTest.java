/*
 * Plays ActivityGamePlaying frame by frame through GameDriver, with AndEngine's shared
 * MathUtils.RANDOM seeded so whatever the game draws from it comes out the same on every run.
 * Touch moves drag the brush, and brushUntilClean steers its head onto a germ or candy until the
 * target dies. The tests then check the score and its text, level timing, lost teeth, the
 * game-over panel and that a tap closes the activity. The brush and the panel are found by
 * searching the scene's children by type, and the backdrop by its position among them.
 */
package com.dorronix.molar.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.dorronix.molar.GameDriver;
import com.dorronix.molar.StandInServers;
import com.dorronix.molar.graphics.GraphicCaramelo;
import com.dorronix.molar.graphics.GraphicCepillo;
import com.dorronix.molar.graphics.GraphicGermen;
import com.dorronix.molar.graphics.GraphicMuela;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGamePlayingTest {
	@Rule
	public StandInServers standIn = new StandInServers();
	private GameDriver<ActivityGamePlaying> game;

	@Before
	public void startTheGameAsTheMenuDoes() throws Exception {
		// The seed is set before GameDriver creates the activity, so draws made during start-up
		// are covered too.
		MathUtils.RANDOM.setSeed(7);
		Intent intent = new Intent();
		intent.setClassName("com.dorronix.molar", "com.dorronix.molar.activities.ActivityGamePlaying");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		game = new GameDriver<ActivityGamePlaying>(intent);
	}

	/**
	 * Scans only the scene's direct children on every call and returns the first GraphicCepillo,
	 * or null if there is none.
	 */
	private GraphicCepillo brush() {
		Entity scene = game.activity.getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof GraphicCepillo) return (GraphicCepillo) scene.getChildByIndex(i);
		}
		return null;
	}

	/** Brushes with small strokes so the head's centre passes over the target until it is clean. */
	private void brushUntilClean(Shape target, java.util.function.BooleanSupplier clean) {
		brushUntilClean(target, clean, 0.5);
	}

	/**
	 * At most 200 strokes: a target that never dies just ends the loop and leaves the outcome to
	 * the caller's assertions. With secondsPerStroke 0 the strokes take no game time.
	 */
	private void brushUntilClean(Shape target, java.util.function.BooleanSupplier clean, double secondsPerStroke) {
		for (int i = 0; i < 200 && !clean.getAsBoolean(); i++) {
			// Bounds are read again on every stroke because germs walk and the brush moves and may
			// flip.
			float[] b = target.getSceneBounds();
			float[] head = brush().getCabeza().getSceneBounds();
			float[] brush = brush().getSceneBounds();
			// The finger's x becomes the brush's right edge, so the finger is the target centre
			// plus the gap from the head's centre to that edge. Example: target centre 200, brush
			// right 320, head centre 300 gives finger 220, which puts the head's centre at 200.
			// The i % 2 term moves every other stroke by one pixel, so two moves in a row never
			// hit the same point.
			float fingerX = (b[0] + b[2]) / 2 + brush[2] - (head[0] + head[2]) / 2 + (i % 2);
			// The same idea vertically, measured from the brush's vertical centre. Example: target
			// centre 500, brush centre 400, head centre 380 gives finger 520, which puts the
			// head's centre at 500.
			float fingerY = (b[1] + b[3]) / 2 + (brush[1] + brush[3]) / 2 - (head[1] + head[3]) / 2 + (i % 2);
			game.touch(MotionEvent.ACTION_MOVE, fingerX, fingerY);
			game.advance(secondsPerStroke);
		}
	}

	@Test
	public void theBrushFollowsTheFingerAndABrushedGermScores() {
		game.touch(MotionEvent.ACTION_DOWN, 300, 200);
		game.advance(0.5);
		game.touch(MotionEvent.ACTION_MOVE, 320, 210);
		float[] bounds = brush().getSceneBounds();
		// The finger's x, 320, becomes the brush's right edge.
		assertEquals(320f, bounds[2], 0.01f);
		assertFalse(brush().isFlippedVertical());
		// At y 210 the brush stays upright, and a move down to y 600 flips it vertically.
		game.touch(MotionEvent.ACTION_MOVE, 320, 600);
		assertTrue(brush().isFlippedVertical());

		game.advance(5);
		GraphicGermen germ = null;
		// The loop keeps the last germ that is both alive and visible.
		for (GraphicGermen g : game.activity.getGermenes().getGermenes()) if (g.isVivo() && g.isVisible()) germ = g;
		assertNotNull("germs are out", germ);
		game.advance(5);
		// The first text is the score, padded to three digits.
		assertEquals("000", game.texts().get(0).getText().toString());
		GraphicGermen brushed = germ;
		// germ is assigned inside the loop, so it is not effectively final and cannot be used in
		// the lambda; brushed is a copy that can.
		brushUntilClean(germ, () -> !brushed.isVivo());
		// 0.6 s lets the death shrink run until the scale is below 0.1.
		game.advance(0.6);
		assertTrue(germ.getScaleX() < 0.1f);
		assertTrue(game.activity.getPuntos().getPoints() >= 1);
		// For example, 7 points must read "007".
		assertEquals(String.format("%03d", game.activity.getPuntos().getPoints()), game.texts().get(0).getText().toString());
	}

	@Test
	public void aGermBrushedCleanJustBeforeALevelUpScoresAndComesBackAtFullSize() {
		game.advance(5);
		GraphicGermen germ = null;
		for (GraphicGermen g : game.activity.getGermenes().getGermenes()) if (g.isVivo() && g.isVisible()) germ = g;
		int level = game.activity.getLevel();
		// Steps of 0.016 s stop the clock within one frame after the level changes. 500 steps cap
		// the wait at 8 s, longer than the 4.5 s between levels.
		for (int i = 0; i < 500 && game.activity.getLevel() == level; i++) game.advance(0.016);
		// Levels come every 4.5 s. The germ, on its tooth by then, is brushed clean 0.25 s before the
		// next level, so that level comes while it shrinks for 0.5 s.
		game.advance(0.5);
		float[] bounds = germ.getSceneBounds();
		game.touch(MotionEvent.ACTION_DOWN, (bounds[0] + bounds[2]) / 2, (bounds[1] + bounds[3]) / 2);
		// 0.5 + 3.75 = 4.25 s after the level change found above, so with strokes that take no
		// time the germ dies 0.25 s before the 4.5 s mark.
		game.advance(3.75);
		GraphicGermen brushed = germ;
		int points = game.activity.getPuntos().getPoints();
		java.util.List<GraphicGermen> alive = new java.util.ArrayList<>();
		for (GraphicGermen g : game.activity.getGermenes().getGermenes()) if (g.isVivo()) alive.add(g);
		brushUntilClean(germ, () -> !brushed.isVivo(), 0);
		assertFalse(germ.isVivo());
		// Each germ that the strokes killed, this one among them, scores its point.
		alive.removeIf(GraphicGermen::isVivo);
		assertEquals(level + 1, game.activity.getLevel());
		// This brings the clock to 4.25 + 1.5 = 5.75 s since that change, past the next 4.5 s mark
		// and past the 0.5 s shrink.
		game.advance(1.5);
		assertEquals(level + 2, game.activity.getLevel());
		assertTrue(germ.isVivo());
		assertTrue("full size, not " + germ.getScaleX(), germ.getScaleX() >= 1f);
		assertEquals(points + alive.size(), game.activity.getPuntos().getPoints());
	}

	@Test
	public void aCandyBrushedSixtyTimesScores() {
		GraphicCaramelo candy = null;
		// Waits up to 120 s, one second at a time, for a living candy.
		for (int i = 0; i < 120 && candy == null; i++) {
			game.advance(1);
			for (GraphicCaramelo c : game.activity.getCaramelos().getCaramelos()) if (c.isVivo()) candy = c;
		}
		assertNotNull("a candy drops", candy);
		game.advance(2.5);
		// Touches down at the candy's position, its top-left corner rather than its centre, to
		// take hold of the brush; brushUntilClean then aims the head at the centre.
		game.touch(MotionEvent.ACTION_DOWN, candy.getX(), candy.getY());
		game.advance(0.5);
		GraphicCaramelo brushed = candy;
		int points = game.activity.getPuntos().getPoints();
		brushUntilClean(candy, () -> !brushed.isVivo());
		game.advance(0.6);
		assertTrue(candy.getScaleX() < 0.1f);
		// The score only has to grow, not by a set amount.
		assertTrue(game.activity.getPuntos().getPoints() > points);
	}

	@Test
	public void decayedTeethGoUntilTheGameOverPanelComesInAndATouchCloses() {
		GraphicMuela[] teeth = game.activity.getMuelas().getMuelas();
		// Up to 60 s until the healthy count drops below 32.
		for (int i = 0; i < 60 && game.activity.getMuelas().getMuelasSanas() == 32; i++) game.advance(1);
		int lost = 0;
		for (GraphicMuela tooth : teeth) if (!tooth.isVisible()) lost++;
		assertTrue(lost > 0);
		// The lives text shows the healthy teeth as counted from visibility; for example, 2 hidden
		// teeth must show "30".
		assertNotNull("lives dropped", game.text("" + (32 - lost)));

		// Up to 600 s more until no healthy tooth is left; then 6 s for the game-over panel to
		// arrive.
		for (int i = 0; i < 600 && game.activity.getMuelas().getMuelasSanas() > 0; i++) game.advance(1);
		assertEquals(0, game.activity.getMuelas().getMuelasSanas());
		game.advance(6);
		Shape panel = null;
		Entity scene = game.activity.getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof com.dorronix.molar.graphics.GraphicGameOver) panel = (Shape) scene.getChildByIndex(i);
		}
		float[] bounds = panel.getSceneBounds();
		assertEquals(240f, (bounds[0] + bounds[2]) / 2, 0.01f);
		game.advance(1);
		// Still centred a second later, so the panel has stopped moving.
		assertEquals(240f, (panel.getSceneBounds()[0] + panel.getSceneBounds()[2]) / 2, 0.01f);
		// The backdrop is taken as the sixth child from the end, so attaching or removing scene
		// children after it changes what this finds.
		Shape backdrop = (Shape) scene.getChildByIndex(scene.getChildCount() - 6);
		assertTrue(backdrop.isVisible());
		// The backdrop covers the whole 480 by 800 scene.
		assertArrayEquals(new float[] { 0, 0, 480, 800 }, backdrop.getSceneBounds(), 0.01f);
		Text points = game.text("Points");
		assertEquals(240f, GameDriver.centerX(points), 0.01f);
		int score = game.activity.getPuntos().getPoints();
		// Any text attached straight to the scene that shows the score or the hiscore must be at
		// scale 1 and centred at 240.
		for (Text shown : game.texts()) {
			boolean number = shown.getText().toString().equals("" + score) || shown.getText().toString().equals("" + game.activity.getHiscores().getHiscore());
			if (shown.getParent() == scene && number) {
				assertEquals(1f, shown.getScaleX(), 0f);
				assertEquals(240f, GameDriver.centerX(shown), 0.01f);
			}
		}
		for (GraphicGermen germ : game.activity.getGermenes().getGermenes()) assertFalse(germ.isVisible());

		// Any tap on the game-over screen finishes the activity.
		game.tap(240, 400);
		assertTrue(game.activity.isFinishing());
	}
}
