/*
 * Checks that PdsCfgMgr.getPassword decrypts the configured value to secret and that a value
 * encrypted under another password fails with jasypt's EncryptionOperationNotPossibleException. It
 * also checks that PdsClientPwdEnc.decode prints both the encrypted input and the decoded text.
 */
package com.melvavo.sdp.ldap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.jasypt.util.text.BasicTextEncryptor;
import org.junit.Test;

import com.melvavo.sdp.util.Environment;

public class PdsCfgMgrTest {

	/**
	 * Encrypts with jasypt's BasicTextEncryptor so the tests can produce values under any
	 * password.
	 */
	private static String encrypt(String text, String password) {
		BasicTextEncryptor encryptor = new BasicTextEncryptor();
		encryptor.setPassword(password);
		return encryptor.encrypt(text);
	}

	@Test
	public void decryptsUnderEncryptorPasswordOnly() {
		assertEquals("secret", PdsCfgMgr.getPassword("pds.client.password"));
		// The file was already loaded by the read above, which setProperty needs for the new key
		// to take effect.
		Environment.setProperty("/pds.client.properties", "pds.client.other.password", encrypt("secret", "another"));
		try {
			PdsCfgMgr.getPassword("pds.client.other.password");
			throw new AssertionError("decrypted under another password");
		} catch (EncryptionOperationNotPossibleException expected) {
		}
	}

	@Test
	public void pwdEncDecodePrintsPlainText() {
		// Encrypting under PdsCfgMgr.TEXT_ENCRY_PWD yields a value decode can read.
		String enc = encrypt("plain", PdsCfgMgr.TEXT_ENCRY_PWD);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush makes sure everything decode printed reaches the buffer before it is
		// inspected.
		System.setOut(new PrintStream(out, true));
		try {
			PdsClientPwdEnc.decode(enc);
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString().contains("encrypted text[" + enc + "]"));
		assertTrue(out.toString().contains("decode text[plain]"));
	}
}
