/*
 * Reads LDAP client settings from /pds.client.properties; every getter except getPassword returns
 * the raw value, and getPassword jasypt-decrypts its entry with TEXT_ENCRY_PWD. The static block
 * sets that password from the same file when the class loads, before any getter can run, and
 * PdsClientPwdEnc encrypts with the same field.
 */
package com.melvavo.sdp.ldap.util;

import com.melvavo.sdp.util.Environment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jasypt.util.text.BasicTextEncryptor;

public class PdsCfgMgr
{
  protected static final Log log = LogFactory.getLog(PdsCfgMgr.class);

  private static final String PDS_CFG_FILE_NAME = "/pds.client.properties";

  private static final String BASIC_TEXT_ENC_PWD_KEY = "pds.client.password.basictextencryptor.password";

  public static String TEXT_ENCRY_PWD = "";

  static
  {
    String cfgTextEncPwd = Environment.getProperty(PDS_CFG_FILE_NAME, BASIC_TEXT_ENC_PWD_KEY);

    // An absent or empty key falls back to the built-in value, and ciphertext only decrypts where
    // the same password is in effect.
    if ((cfgTextEncPwd != null) && (cfgTextEncPwd.length() > 0))
      TEXT_ENCRY_PWD = cfgTextEncPwd;
    else
      TEXT_ENCRY_PWD = "CHANGE_ME_TEXT_ENCRYPTOR_PASSWORD";
  }

  public static String getCfgValue(String cfgName)
  {
    return Environment.getProperty(PDS_CFG_FILE_NAME, cfgName);
  }

  public static String getUserDn(String cfgName)
  {
    return Environment.getProperty(PDS_CFG_FILE_NAME, cfgName);
  }

  // The configured password is stored encrypted and is decrypted here
  public static String getPassword(String cfgName) {
    String pwdCfg = Environment.getProperty(PDS_CFG_FILE_NAME, cfgName);
    log.debug("pwdCfg:" + pwdCfg);
    BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
    textEncryptor.setPassword(TEXT_ENCRY_PWD);
    String pwdSrc = textEncryptor.decrypt(pwdCfg);
    log.debug("pwdSrc:******");
    return pwdSrc;
  }

  public static String getUrl(String cfgName) {
    return Environment.getProperty(PDS_CFG_FILE_NAME, cfgName);
  }
}
