/*
 * Configures log4j from example/log4j.properties, builds the cluster context from
 * {APP_CONTEXT}/applicationContext.xml under the same directory, and prints the contextSource
 * bean's LDAP URL and bind DN and the SSM login URL. It then encodes the first argument, or
 * example-user, as an SSO cookie and prints it decoded again. The finally block closes the context
 * even when a lookup or print throws.
 */
package com.melvavo.sdp.example;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;

import com.melvavo.sdp.cas.util.CasCgbSsoCookieMgr;
import com.melvavo.sdp.cas.util.SsmCfgMgr;
import com.melvavo.sdp.ldap.core.support.LdapContextSource;
import com.melvavo.sdp.spring.context.support.ClusterClassPathXmlApplicationContext;

/**
 * Shows how a program uses the library; run it from the project root (see the README).
 */
public class Example {

	public static void main(String[] args) {
		// Resolving against the working directory makes both the log4j file and the {APP_CONTEXT}
		// root depend on where the JVM is started.
		File root = new File("example").getAbsoluteFile();
		PropertyConfigurator.configure(new File(root, "log4j.properties").getPath());
		Log log = LogFactory.getLog(Example.class);

		// Set before the context is built: its constructor loads the XML.
		ClusterClassPathXmlApplicationContext.appRootPath = root.getPath();
		ClusterClassPathXmlApplicationContext context = new ClusterClassPathXmlApplicationContext(
				"{APP_CONTEXT}/applicationContext.xml");
		try {
			LdapContextSource source = context.getBean("contextSource", LdapContextSource.class);
			// Only the first configured URL is printed; an empty URL array would throw here.
			System.out.println("LDAP url: " + source.getUrls()[0]);
			System.out.println("LDAP bind DN: " + source.getUserDn());
			System.out.println("SSM login URL: " + SsmCfgMgr.getPasServerLoginUrl());

			String value = args.length > 0 ? args[0] : "example-user";
			String cookie = CasCgbSsoCookieMgr.encode(value);
			System.out.println("SSO cookie [" + value + "] encoded [" + cookie + "] decoded ["
					+ CasCgbSsoCookieMgr.decode(cookie) + "]");
			log.info("example done for " + value);
		} finally {
			context.close();
		}
	}
}
