/*
 * Pins the exact URLs the four static getters return, so any change to those settings must be
 * mirrored in these expectations.
 */
package com.melvavo.sdp.cas.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SsmCfgMgrTest {

	@Test
	public void readsClientSettings() {
		assertEquals("http://localhost:8080/ssm/login", SsmCfgMgr.getPasServerLoginUrl());
		assertEquals("http://localhost:8080", SsmCfgMgr.getServerName());
		assertEquals("http://localhost:8080/ssm", SsmCfgMgr.getPasServerUrlPrefix());
		assertEquals("http://localhost:8080/ssm", SsmCfgMgr.getValidationServerUrlPrefix());
	}
}
