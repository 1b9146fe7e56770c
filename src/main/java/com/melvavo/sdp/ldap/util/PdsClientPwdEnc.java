/*
 * Command-line helper for making or checking the encrypted value that PdsCfgMgr.getPassword reads.
 * It uses PdsCfgMgr.TEXT_ENCRY_PWD, so running it loads that password from /pds.client.properties.
 */
package com.melvavo.sdp.ldap.util;

import org.jasypt.util.text.BasicTextEncryptor;

public class PdsClientPwdEnc
{
  public static void main(String[] args)
  {
    // If true, it encrypts plainText and round-trips it; if false, it decrypts the fixed string
    // below.
    boolean isEnc = false;
    if (isEnc)
    {
      String plainText = "CHANGE_ME_PLAIN_PASSWORD";
      BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
      textEncryptor.setPassword(PdsCfgMgr.TEXT_ENCRY_PWD);
      System.out.println("plantText[" + plainText + "]");
      // The output changes on each run because jasypt salts each encryption.
      String myEncryptedText = textEncryptor.encrypt(plainText);

      System.out.println("encrypted text[" + myEncryptedText + "]");

      System.out.println("decode text[" + textEncryptor.decrypt(myEncryptedText) + "]");
    }
    else
    {
      String enc = "2tfOwPJf8EAS5l1ok19+Zistax/RSOD4";
      decode(enc);
    }
  }

  public static void decode(String enc) {
    BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
    textEncryptor.setPassword(PdsCfgMgr.TEXT_ENCRY_PWD);

    System.out.println("encrypted text[" + enc + "]");

    System.out.println("decode text[" + textEncryptor.decrypt(enc) + "]");
  }
}
