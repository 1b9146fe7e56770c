/*
 * Checks that ThreadInfoHolder keeps one value per thread: a new thread starts with null, its own
 * set leaves the main thread's value alone, and clear empties the calling thread's value.
 */
package com.melvavo.sdp.thread.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ThreadInfoHolderTest {

	@Test
	public void eachThreadKeepsItsOwnInfo() throws Exception {
		ThreadInfoHolder.setInfo("main");
		final String[] seen = new String[2];
		Thread other = new Thread() {
			public void run() {
				seen[0] = ThreadInfoHolder.getInfo();
				ThreadInfoHolder.setInfo("other");
				seen[1] = ThreadInfoHolder.getInfo();
			}
		};
		other.start();
		// Joining ensures the other thread has finished and its writes to the array are visible
		// before asserting.
		other.join();
		assertNull(seen[0]);
		assertEquals("other", seen[1]);
		assertEquals("main", ThreadInfoHolder.getInfo());
		ThreadInfoHolder.clear();
		assertNull(ThreadInfoHolder.getInfo());
	}
}
