/*
 * Opens LDAP connections as InitialLdapContext from the environment that AbstractContextSource
 * builds; the credential and URL setters route their arguments through PdsCfgMgr, so the context
 * receives the decrypted password.
 */
package com.melvavo.sdp.ldap.core.support;

import com.melvavo.sdp.ldap.util.PdsCfgMgr;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.ldap.InitialLdapContext;

import org.springframework.ldap.core.support.AbstractContextSource;

public class LdapContextSource extends AbstractContextSource
{
  // Setters receive config keys and resolve the actual values from the pds client properties
  public void setUserDn(String userDn)
  {
    String realVal = PdsCfgMgr.getUserDn(userDn);
    // The user DN and password go straight into the inherited fields, whereas the URL goes through
    // the superclass setter.
    this.userDn = realVal;
  }

  public void setPassword(String password)
  {
    String realVal = PdsCfgMgr.getPassword(password);
    this.password = realVal;
  }

  public void setUrl(String url)
  {
    String realVal = PdsCfgMgr.getUrl(url);
    super.setUrl(realVal);
  }

  protected DirContext getDirContextInstance(Hashtable environment)
    throws NamingException
  {
    return new InitialLdapContext(environment, null);
  }
}
