/*
 * Starts an in-memory LDAP server holding one domain entry and accepting the password secret for
 * the bind DN from /pds.client.properties, then writes the server's URL into that property file.
 * The test loads beans.xml and checks that the contextSource bean can read the entry and that
 * binding with a wrong password raises Spring LDAP's AuthenticationException.
 */
package com.melvavo.sdp.ldap.core.support;

import static org.junit.Assert.assertEquals;

import javax.naming.directory.DirContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.melvavo.sdp.util.Environment;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

public class LdapContextSourceTest {

	private static final String PDS = "/pds.client.properties";

	private static InMemoryDirectoryServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=melvavo,dc=com");
		// Port 0 lets the server pick a free port, which is read back after startListening.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
		config.addAdditionalBindCredentials(Environment.getProperty(PDS, "pds.client.user.dn"), "secret");
		server = new InMemoryDirectoryServer(config);
		server.add("dn: dc=melvavo,dc=com", "objectClass: domain", "dc: melvavo");
		server.startListening();
		// Must follow startListening, since the port is known only then, and precede the test's
		// context creation, as the test relies on the bean reading this URL when beans.xml loads.
		Environment.setProperty(PDS, "pds.client.url", "ldap://localhost:" + server.getListenPort());
	}

	@AfterClass
	public static void stopServer() {
		server.shutDown(true);
	}

	@Test
	public void bindsWithConfiguredKeysAndRefusesWrongPassword() throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("beans.xml");
		try {
			LdapContextSource source = context.getBean("contextSource", LdapContextSource.class);
			DirContext ctx = source.getReadWriteContext();
			assertEquals("melvavo", ctx.getAttributes("dc=melvavo,dc=com").get("dc").get());
			// The context from getReadWriteContext is closed before the second bind.
			ctx.close();
			try {
				source.getContext(Environment.getProperty(PDS, "pds.client.user.dn"), "wrong");
				// Reached only if the wrong password was accepted; the expected exception skips
				// it.
				throw new AssertionError("wrong password accepted");
			} catch (org.springframework.ldap.AuthenticationException expected) {
			}
		} finally {
			context.close();
		}
	}
}
