/*
 * Encrypts and decrypts text with jasypt's BasicTextEncryptor keyed by TEXT_ENCRY_PWD; decode
 * reverses encode only when both run under the same password value.
 */
package com.melvavo.sdp.cas.util;

import org.jasypt.util.text.BasicTextEncryptor;

public class CasCgbSsoCookieMgr
{
  public static String TEXT_ENCRY_PWD = "CHANGE_ME_TEXT_ENCRYPTOR_PASSWORD";

  public static String encode(String src)
  {
    // A new encryptor is built on each call, so it picks up the current value of the non-final
    // password field.
    BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
    textEncryptor.setPassword(TEXT_ENCRY_PWD);
    return textEncryptor.encrypt(src);
  }

  public static String decode(String enc)
  {
    BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
    textEncryptor.setPassword(TEXT_ENCRY_PWD);
    System.out.println("encrypted text[" + enc + "]");

    return textEncryptor.decrypt(enc);
  }
}
