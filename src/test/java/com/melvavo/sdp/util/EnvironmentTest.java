/*
 * Exercises Environment's per-file reads against /environment.properties: typed getters falling
 * back to a default when a key is missing or unparsable, boolean parsing, values registered with
 * addSpacialConf, setProperty changing only an already loaded file, and one-argument getters
 * reading /vdp.properties.
 */
package com.melvavo.sdp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class EnvironmentTest {

	private static final String FILE = "/environment.properties";

	@BeforeClass
	public static void addFallbacks() {
		// Registered once for the class; the fallbacks fill both keys that are empty and keys that
		// are missing.
		Environment.addSpacialConf("empty.value", "filled");
		Environment.addSpacialConf("fallback.value", "fallback");
	}

	@Test
	public void typedGettersFallBackToDefaults() {
		assertEquals(42, Environment.getIntProperty(FILE, "good.int", 0));
		// A value that does not parse as an int yields the default rather than an exception.
		assertEquals(7, Environment.getIntProperty(FILE, "bad.int", 7));
		assertEquals(7, Environment.getIntProperty(FILE, "missing", 7));
		// 9000000000 exceeds the int range, so it is read only through the long getter.
		assertEquals(9000000000L, Environment.getLongProperty(FILE, "good.long", 0));
		assertEquals(7L, Environment.getLongProperty(FILE, "bad.int", 7));
		assertEquals(7L, Environment.getLongProperty(FILE, "missing", 7));
		assertEquals("dflt", Environment.getStringProperty(FILE, "missing", "dflt"));
		// A property file that does not exist also yields the default.
		assertEquals("dflt", Environment.getStringProperty("/absent.properties", "missing", "dflt"));
	}

	@Test
	public void booleanIsTrueForOneTrueOrYesAndDefaultsWhenMissing() {
		assertTrue(Environment.getBooleanProperty(FILE, "yes.boolean", false));
		assertFalse(Environment.getBooleanProperty(FILE, "no.boolean", true));
		assertTrue(Environment.getBooleanProperty(FILE, "missing", true));
		assertFalse(Environment.getBooleanProperty(FILE, "missing", false));
	}

	@Test
	public void fallbacksFillMissingAndEmptyKeys() {
		assertEquals("filled", Environment.getProperty(FILE, "empty.value"));
		assertEquals("fallback", Environment.getProperty(FILE, "fallback.value"));
		// A key with no registered fallback reads its own value.
		assertEquals("42", Environment.getProperty(FILE, "good.int"));
	}

	@Test
	public void setPropertyChangesLoadedFileOnly() {
		// Reading first loads the file, which setProperty needs, as the unloaded case below shows.
		Environment.getProperty(FILE, "good.int");
		Environment.setProperty(FILE, "set.value", "set");
		assertEquals("set", Environment.getProperty(FILE, "set.value"));
		Environment.setProperty("/unloaded.properties", "set.value", "set");
		// Setting a key on a file never loaded does not create that file.
		assertNull(Environment.getProperties("/unloaded.properties"));
	}

	@Test
	public void oneArgumentGettersReadDefaultFile() {
		// This read also loads /vdp.properties, so the set below takes effect.
		assertNull(Environment.getProperty("vdp.missing"));
		Environment.setProperty("/vdp.properties", "vdp.int", "5");
		assertEquals(5, Environment.getIntProperty("vdp.int", 0));
		assertEquals("5", Environment.getProperties().getProperty("vdp.int"));
	}
}
