/*
 * Reads the asset ini/prueba.ini through GUtilsIniFile under Robolectric and checks the lookups by
 * group. It covers names and values in file order, one variable, group names matched without
 * regard to case, and null for a key missing from its group.
 */
package com.alralio.gameutilsanengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test asset ini/prueba.ini: a line before any group, [Juego] with a comment and a blank line, then [sonido]. */
@RunWith(RobolectricTestRunner.class)
public class GUtilsIniFileTest {

	/**
	 * Each call builds a new reader over the application's assets, so no test depends on another's
	 * reads.
	 */
	private static GUtilsIniFile ini() {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		return new GUtilsIniFile("ini/prueba.ini", assets);
	}

	@Test
	public void aGroupGivesItsVariablesAndValues() {
		GUtilsIniFile ini = ini();
		assertArrayEquals(new Object[] { "vida", "url" }, ini.getVariables("juego"));
		// The url value keeps its own '=' and '?', so everything after the key's first '=' comes
		// back whole.
		assertArrayEquals(new Object[] { "3", "http://x/?a=b" }, ini.getValores("juego"));
	}

	@Test
	public void oneVariableOfTheLastGroupIsReadToTheEndOfTheFile() {
		// [sonido] is the last group, so its value is found by reading on to the end of the file;
		// the group is asked for as SONIDO.
		assertEquals("8", ini().getVariable("SONIDO", "volumen"));
	}

	@Test
	public void aSecondGroupIsReadAfterTheFirstAndAnUnknownKeyHasNoValue() {
		GUtilsIniFile ini = ini();
		assertEquals("3", ini.getVariable("juego", "vida"));
		assertEquals("8", ini.getVariable("sonido", "volumen"));
		// vida exists in juego but not in sonido, so a lookup stays inside the group it names.
		assertNull(ini.getVariable("sonido", "vida"));
		// The file has [Juego], and both juego and Juego find it.
		assertArrayEquals(new Object[] { "vida", "url" }, ini.getVariables("Juego"));
	}
}
