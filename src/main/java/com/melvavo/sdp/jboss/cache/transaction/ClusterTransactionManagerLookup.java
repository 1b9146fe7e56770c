/*
 * Gives JBoss Cache a BatchModeTransactionManager through the TransactionManagerLookup hook,
 * creating a new one on every call instead of looking one up.
 */
package com.melvavo.sdp.jboss.cache.transaction;

import javax.transaction.TransactionManager;

import org.jboss.cache.transaction.BatchModeTransactionManager;
import org.jboss.cache.transaction.TransactionManagerLookup;

public class ClusterTransactionManagerLookup
  implements TransactionManagerLookup
{
  public TransactionManager getTransactionManager()
    throws Exception
  {
    return new BatchModeTransactionManager();
  }
}
