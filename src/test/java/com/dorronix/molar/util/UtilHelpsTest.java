/*
 * Checks UtilHelps.wrap at width 10: lines break at the last space that fits, an input newline
 * gives a blank line, outer spaces are trimmed, and runs without spaces are cut every ten
 * characters.
 */
package com.dorronix.molar.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilHelpsTest {

	@Test
	public void wrapBreaksAtTheLastSpaceAndKeepsANewlineAsABlankLine() {
		assertEquals("one two\n\nthree four\nfive six\nseven", UtilHelps.wrap("one two\nthree four five six seven", 10));
		assertEquals("short", UtilHelps.wrap("  short ", 10));
	}

	@Test
	public void wrapCutsALineWithNoBreakCharacterAtTheLength() {
		assertEquals("abcdefghij\nklmnopqrst\nuvwxyz", UtilHelps.wrap("abcdefghijklmnopqrstuvwxyz", 10));
	}
}
