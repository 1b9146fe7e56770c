/*
 * Exposes four client settings (the login URL, server name, server URL prefix and validation URL
 * prefix) as one-line static lookups; nothing is cached or defaulted here, so a missing key yields
 * whatever Environment returns for it.
 */
package com.melvavo.sdp.cas.util;

import com.melvavo.sdp.util.Environment;

/**
 * Every getter reads /ssm.client.properties through Environment.
 */
public class SsmCfgMgr
{
  private static final String PAS_CFG_FILE_NAME = "/ssm.client.properties";

  public static String getPasServerLoginUrl()
  {
    return Environment.getProperty(PAS_CFG_FILE_NAME, "ssm.client.server.login.url");
  }

  public static String getServerName() {
    return Environment.getProperty(PAS_CFG_FILE_NAME, "ssm.client.server.name");
  }

  public static String getPasServerUrlPrefix() {
    return Environment.getProperty(PAS_CFG_FILE_NAME, "ssm.client.server.url.prefix");
  }

  public static String getValidationServerUrlPrefix() {
    return Environment.getProperty(PAS_CFG_FILE_NAME, "ssm.client.validation.server.url.prefix");
  }
}
