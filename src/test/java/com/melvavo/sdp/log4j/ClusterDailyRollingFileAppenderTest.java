/*
 * Configures log4j in code with a ClusterDailyRollingFileAppender whose File value has surrounding
 * spaces and a {cluster_node_ip} placeholder, logs one line, and checks the line landed in the
 * file named with the local host address, so the appender both trims the name and substitutes the
 * address.
 */
package com.melvavo.sdp.log4j;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.junit.Test;

public class ClusterDailyRollingFileAppenderTest {

	@Test
	public void writesToFileNamedWithNodeAddress() throws Exception {
		File file = new File("target/logs/test-" + InetAddress.getLocalHost().getHostAddress() + ".log");
		// Deleting first keeps a file from an earlier run from passing the assertion.
		file.delete();
		Properties props = new Properties();
		props.setProperty("log4j.logger.appender.test", "INFO, node");
		props.setProperty("log4j.appender.node", ClusterDailyRollingFileAppender.class.getName());
		props.setProperty("log4j.appender.node.File", "  target/logs/test-{cluster_node_ip}.log  ");
		props.setProperty("log4j.appender.node.layout", "org.apache.log4j.SimpleLayout");
		PropertyConfigurator.configure(props);
		try {
			Logger.getLogger("appender.test").info("hello node");
		} finally {
			// Resetting closes the appender, flushing the file before it is read, and keeps this
			// setup from reaching other tests.
			LogManager.resetConfiguration();
		}
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("hello node"));
	}
}
