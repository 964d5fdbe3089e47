/*
 * Checks GUtils static helpers: md5 hex digests, word wrapping with a line length,
 * point-in-polygon over points built from coordinate pairs, and a time computed from coordinates
 * and speed.
 */
package com.alralio.gameutilsanengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GUtilsTest {

	@Test
	public void md5WrapPolygonAndTime() {
		assertEquals("a4c309ae617c8aea51bfacf7d0650906", GUtils.md5("molar"));
		// At length 8 the outer spaces go, "uno dos" fits in 7 and "tres" starts the next line.
		assertEquals("uno dos\ntres", GUtils.wrap(" uno dos tres ", 8));
		ArrayList<Point> square = GUtils.getPointsByCoords(new int[][] { { 0, 0 }, { 10, 0 }, { 10, 10 }, { 0, 10 } });
		assertTrue(GUtils.isPointInPolygon(square, 5, 5));
		assertFalse(GUtils.isPointInPolygon(square, 15, 5));
		assertEquals(1f, GUtils.getTiempoByVelocidadYEspacio(0, 3, 0, 4, 5), 0.0001f);
	}

	@Test
	public void md5KeepsLeadingZeroDigits() {
		// This digest begins with two zero digits, which must stay so that the result is 32
		// characters long.
		assertEquals("00411460f7c92d2124a67ea0f4cb5f85", GUtils.md5("363"));
	}

	@Test
	public void anExplicitNewlineEndsTheLineWithABlankLine() {
		// A newline in the input ends the line and is followed by a blank line, giving "uno\n\ndos
		// tres".
		assertEquals("uno\n\ndos tres", GUtils.wrap("uno\ndos tres", 10));
	}

	@Test
	public void aDartLeavesItsNotchOutAndCountsARayThroughAVertexOnce() {
		// The dart points right, with its notch vertex at (4,5): (2,5) lies in the notch and is
		// outside, while (2,2) and (7,5) are inside, and the horizontal ray at y 5 passes through
		// the vertices.
		ArrayList<Point> dart = GUtils.getPointsByCoords(new int[][] { { 0, 0 }, { 10, 5 }, { 0, 10 }, { 4, 5 } });
		assertFalse(GUtils.isPointInPolygon(dart, 2, 5));
		assertTrue(GUtils.isPointInPolygon(dart, 2, 2));
		assertTrue(GUtils.isPointInPolygon(dart, 7, 5));
	}

	@Test
	public void aWordWithNoBreakWithinTheLengthIsCut() {
		// "abcdefghij" has no space within 5, so it is cut every 5 characters; "-abcdefgh" at 4 is
		// cut as "-abc", "defg", "h".
		assertEquals("abcde\nfghij\nklm", GUtils.wrap("abcdefghij klm", 5));
		assertEquals("-abc\ndefg\nh", GUtils.wrap("-abcdefgh", 4));
	}
}
