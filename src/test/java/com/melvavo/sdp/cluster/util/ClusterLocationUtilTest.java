/*
 * Checks that getClusterLocation replaces every {cluster_node_ip}, here two in one path, with the
 * local host address and returns a location without the placeholder unchanged.
 */
package com.melvavo.sdp.cluster.util;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;

import org.junit.Test;

public class ClusterLocationUtilTest {

	@Test
	public void expandsNodeIpAndLeavesOtherLocationsUnchanged() throws Exception {
		String ip = InetAddress.getLocalHost().getHostAddress();
		assertEquals("file:/logs/" + ip + "/app-" + ip + ".xml",
				ClusterLocationUtil.getClusterLocation("file:/logs/{cluster_node_ip}/app-{cluster_node_ip}.xml"));
		assertEquals("classpath:app.xml", ClusterLocationUtil.getClusterLocation("classpath:app.xml"));
	}
}
