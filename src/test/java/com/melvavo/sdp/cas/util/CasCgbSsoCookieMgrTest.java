/*
 * Checks that CasCgbSsoCookieMgr decodes its own output, that decode writes nothing holding the
 * plain value to standard output, and that a value encoded under a different TEXT_ENCRY_PWD cannot
 * be decoded.
 */
package com.melvavo.sdp.cas.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.junit.Test;

public class CasCgbSsoCookieMgrTest {

	@Test
	public void decodesWhatItEncoded() {
		assertEquals("user1", CasCgbSsoCookieMgr.decode(CasCgbSsoCookieMgr.encode("user1")));
		// Chinese characters and an inner space survive the round trip unchanged.
		assertEquals("用户 2", CasCgbSsoCookieMgr.decode(CasCgbSsoCookieMgr.encode("用户 2")));
	}

	@Test
	public void decodeDoesNotPrintThePlainText() {
		String enc = CasCgbSsoCookieMgr.encode("user1");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured only around decode, so output printed by encode is not
		// checked.
		System.setOut(new PrintStream(printed));
		try {
			CasCgbSsoCookieMgr.decode(enc);
		} finally {
			System.setOut(out);
		}
		assertFalse(printed.toString().contains("user1"));
	}

	@Test(expected = EncryptionOperationNotPossibleException.class)
	public void valueEncodedUnderAnotherPasswordFails() {
		String password = CasCgbSsoCookieMgr.TEXT_ENCRY_PWD;
		String enc;
		// The test relies on encode reading the static password each time it is called.
		CasCgbSsoCookieMgr.TEXT_ENCRY_PWD = "another";
		try {
			enc = CasCgbSsoCookieMgr.encode("user1");
		} finally {
			// Restored before decode, so decoding uses the original password; doing it in finally
			// keeps other tests from seeing the changed value.
			CasCgbSsoCookieMgr.TEXT_ENCRY_PWD = password;
		}
		CasCgbSsoCookieMgr.decode(enc);
	}
}
