/*
 * Checks a GUtilsSharedVariables store named prueba under Robolectric. Strings, ints, booleans and
 * string and int arrays written by one instance are read back by a second one of the same name.
 * Keys never written give defaults, and an array rewritten with fewer items reads back short.
 */
package com.alralio.gameutilsanengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GUtilsSharedVariablesTest {

	/**
	 * Each call gives a new instance with the same name, so the reads at 222 come through a
	 * separate object from the writes.
	 */
	private static GUtilsSharedVariables shared() {
		return new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), "prueba");
	}

	@Test
	public void valuesAndArraysRoundTrip() {
		GUtilsSharedVariables shared = shared();
		shared.setVariable("nombre", "Ana");
		shared.setVariableInt("puntos", 42);
		shared.setVariableBoolean("votado", true);
		// Both array setters report success with true.
		assertTrue(shared.setVariableStringArray("nombres", new String[] { "a", "b" }));
		assertTrue(shared.setVariableIntArray("niveles", new int[] { 3, 1, 2 }));

		GUtilsSharedVariables read = shared();
		assertEquals("Ana", read.getVariable("nombre"));
		assertEquals(42, read.getVariableInt("puntos"));
		assertTrue(read.getVariableBoolean("votado"));
		assertArrayEquals(new String[] { "a", "b" }, read.getVariableStringArray("nombres"));
		assertArrayEquals(new int[] { 3, 1, 2 }, read.getVariableIntArray("niveles"));
	}

	@Test
	public void missingOnesGiveTheDefaultsAndAShorterArrayHidesTheOldItems() {
		GUtilsSharedVariables shared = shared();
		// Nothing was written in this test, so each getter gives its default: an empty string, 0,
		// false and zero-length arrays.
		assertEquals("", shared.getVariable("nombre"));
		assertEquals(0, shared.getVariableInt("puntos"));
		assertFalse(shared.getVariableBoolean("votado"));
		assertEquals(0, shared.getVariableStringArray("nombres").length);
		assertEquals(0, shared.getVariableIntArray("niveles").length);

		shared.setVariableIntArray("niveles", new int[] { 3, 1, 2 });
		// After three items and then one, only [7] reads back; the old items 1 and 2 are not
		// returned.
		shared.setVariableIntArray("niveles", new int[] { 7 });
		assertArrayEquals(new int[] { 7 }, shared.getVariableIntArray("niveles"));
	}
}
