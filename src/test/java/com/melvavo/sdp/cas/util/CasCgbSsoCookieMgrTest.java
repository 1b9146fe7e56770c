package com.melvavo.sdp.cas.util;

import static org.junit.Assert.assertEquals;

import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.junit.Test;

public class CasCgbSsoCookieMgrTest {

	@Test
	public void decodesWhatItEncoded() {
		assertEquals("user1", CasCgbSsoCookieMgr.decode(CasCgbSsoCookieMgr.encode("user1")));
		assertEquals("用户 2", CasCgbSsoCookieMgr.decode(CasCgbSsoCookieMgr.encode("用户 2")));
	}

	@Test(expected = EncryptionOperationNotPossibleException.class)
	public void valueEncodedUnderAnotherPasswordFails() {
		String password = CasCgbSsoCookieMgr.TEXT_ENCRY_PWD;
		String enc;
		CasCgbSsoCookieMgr.TEXT_ENCRY_PWD = "another";
		try {
			enc = CasCgbSsoCookieMgr.encode("user1");
		} finally {
			CasCgbSsoCookieMgr.TEXT_ENCRY_PWD = password;
		}
		CasCgbSsoCookieMgr.decode(enc);
	}
}
