package com.melvavo.sdp.cas.util;

import com.melvavo.sdp.util.Environment;

/**
 * Every getter reads /ssm.client.properties through Environment. The file name is written out in
 * each call, so renaming the file means editing each literal.
 */
public class SsmCfgMgr
{
  private static final String PAS_CFG_FILE_NAME = "/ssm.client.properties";

  public static String getPasServerLoginUrl()
  {
    return Environment.getProperty("/ssm.client.properties", "ssm.client.server.login.url");
  }

  public static String getServerName() {
    return Environment.getProperty("/ssm.client.properties", "ssm.client.server.name");
  }

  public static String getPasServerUrlPrefix() {
    return Environment.getProperty("/ssm.client.properties", "ssm.client.server.url.prefix");
  }

  public static String getValidationServerUrlPrefix() {
    return Environment.getProperty("/ssm.client.properties", "ssm.client.validation.server.url.prefix");
  }
}
