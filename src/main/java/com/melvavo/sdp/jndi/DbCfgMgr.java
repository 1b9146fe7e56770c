/*
 * Resolves a key to its JNDI name in /db.client.properties; the JNDI factory bean's setter goes
 * through here.
 */
package com.melvavo.sdp.jndi;

import com.melvavo.sdp.util.Environment;

public class DbCfgMgr
{
  private static final String DB_CFG_FILE_NAME = "/db.client.properties";

  public static String getJndiName(String cfgName)
  {
    return Environment.getProperty(DB_CFG_FILE_NAME, cfgName);
  }

}
