/*
 * Binds an object under java:comp/env/jdbc/sdp in Spring's mock JNDI, loads beans.xml, and checks
 * that the dataSource bean is that very object and that its factory holds that JNDI name.
 */
package com.melvavo.sdp.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class JndiObjectFactoryBeanTest {

	@Test
	public void looksUpObjectBoundUnderNameOfConfigKey() throws Exception {
		Object dataSource = new Object();
		// The mock naming context is activated and filled before the XML context is built so the
		// factory's lookup finds the binding; it is deactivated in finally.
		SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		builder.bind("java:comp/env/jdbc/sdp", dataSource);
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("beans.xml");
		try {
			assertSame(dataSource, context.getBean("dataSource"));
			// The & prefix fetches the factory bean itself rather than the object it produced.
			assertEquals("java:comp/env/jdbc/sdp", context.getBean("&dataSource", JndiObjectFactoryBean.class).getJndiName());
		} finally {
			context.close();
			builder.deactivate();
		}
	}
}
