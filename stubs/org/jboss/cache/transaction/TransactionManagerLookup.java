// Stand-in for JBoss Cache 3's TransactionManagerLookup interface, which no registry serves.
package org.jboss.cache.transaction;

import javax.transaction.TransactionManager;

public interface TransactionManagerLookup
{
  TransactionManager getTransactionManager() throws Exception;
}
