package com.melvavo.sdp.cas.util;

import org.jasypt.util.text.BasicTextEncryptor;

public class CasCgbSsoCookieMgr
{
  /**
   * Shared by encode and decode. Changing it makes every value encoded earlier undecodable.
   */
  public static String TEXT_ENCRY_PWD = "CHANGE_ME_TEXT_ENCRYPTOR_PASSWORD";

  /**
   * Encrypts with jasypt BasicTextEncryptor. A new encryptor is built on each call, using the
   * current TEXT_ENCRY_PWD.
   */
  public static String encode(String src)
  {
    String retVal = "";
    BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
    textEncryptor.setPassword(TEXT_ENCRY_PWD);
    retVal = textEncryptor.encrypt(src);
    return retVal;
  }

  public static String decode(String enc)
  {
    String retVal = "";
    BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
    textEncryptor.setPassword(TEXT_ENCRY_PWD);
    String myEncryptedText = enc;
    System.out.println(new StringBuilder("encrypted text[").append(myEncryptedText).append("]").toString());

    retVal = textEncryptor.decrypt(myEncryptedText);
    return retVal;
  }
}
