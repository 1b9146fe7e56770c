/*
 * Writes small bean files defining one String bean each and loads them through both cluster-aware
 * contexts. ClusterClassPathXmlApplicationContext must resolve an {APP_CONTEXT} path against
 * appRootPath, a file: path with {cluster_node_ip} replaced by the local host address, and a plain
 * classpath location. ClusterXmlWebApplicationContext must combine, in one refresh, a classpath
 * file, a file under the mock servlet context's base and a node-specific file there.
 */
package com.melvavo.sdp.spring.context.support;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.mock.web.MockServletContext;

public class ClusterContextsTest {

	/**
	 * Creates missing parent directories, then overwrites the file so each run starts from the
	 * same content.
	 */
	private static File beans(File file, String id) throws Exception {
		file.getParentFile().mkdirs();
		String xml = "<beans xmlns=\"http://www.springframework.org/schema/beans\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\""
				+ "http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans.xsd\">"
				+ "<bean id=\"" + id + "\" class=\"java.lang.String\"/></beans>";
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Closes the context whether or not the assertion passes.
	 */
	private static void assertBean(String id, AbstractApplicationContext context) {
		try {
			assertTrue(context.containsBean(id));
		} finally {
			context.close();
		}
	}

	@Test
	public void classPathContextResolvesAppContextNodeAndClasspathLocations() throws Exception {
		File root = new File("target/app").getAbsoluteFile();
		String ip = InetAddress.getLocalHost().getHostAddress();
		beans(new File(root, "conf/app.xml"), "app");
		beans(new File(root, "node-" + ip + ".xml"), "node");
		// A static field, so it must be set before constructing and stays set for later contexts.
		ClusterClassPathXmlApplicationContext.appRootPath = root.getPath();
		assertBean("app", new ClusterClassPathXmlApplicationContext("{APP_CONTEXT}/conf/app.xml"));
		assertBean("node", new ClusterClassPathXmlApplicationContext("file:" + root + "/node-{cluster_node_ip}.xml"));
		// Relies on the test classpath's beans.xml defining a bean named name.
		assertBean("name", new ClusterClassPathXmlApplicationContext("classpath:beans.xml"));
	}

	@Test
	public void webContextResolvesClasspathWebAppAndNodeLocations() throws Exception {
		String ip = InetAddress.getLocalHost().getHostAddress();
		beans(new File("target/web/WEB-INF/web.xml"), "web");
		beans(new File("target/web/WEB-INF/node-" + ip + ".xml"), "node");
		ClusterXmlWebApplicationContext context = new ClusterXmlWebApplicationContext();
		// The resource base file:target/web makes /WEB-INF paths resolve under target/web.
		context.setServletContext(new MockServletContext("file:target/web"));
		context.setConfigLocations("classpath:beans.xml", "/WEB-INF/web.xml", "/WEB-INF/node-{cluster_node_ip}.xml");
		// Nothing loads until refresh, which must follow the servlet context and the locations.
		context.refresh();
		assertTrue(context.containsBean("name") && context.containsBean("web"));
		assertBean("node", context);
	}
}
