/*
 * Drives the manager from ClusterTransactionManagerLookup through begin, commit, begin and
 * rollback. The status is active inside a transaction and no transaction after each ending, so a
 * second begin on the same thread succeeds.
 */
package com.melvavo.sdp.jboss.cache.transaction;

import static org.junit.Assert.assertEquals;

import javax.transaction.Status;
import javax.transaction.TransactionManager;

import org.junit.Test;

public class ClusterTransactionManagerLookupTest {

	@Test
	public void managerBeginsCommitsAndRollsBack() throws Exception {
		TransactionManager tm = new ClusterTransactionManagerLookup().getTransactionManager();
		tm.begin();
		assertEquals(Status.STATUS_ACTIVE, tm.getStatus());
		tm.commit();
		assertEquals(Status.STATUS_NO_TRANSACTION, tm.getStatus());
		tm.begin();
		tm.rollback();
		assertEquals(Status.STATUS_NO_TRANSACTION, tm.getStatus());
	}
}
