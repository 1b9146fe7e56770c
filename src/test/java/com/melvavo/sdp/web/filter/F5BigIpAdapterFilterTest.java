/*
 * Runs F5BigIpAdapterFilter with X-Forwarded-For as the main client-address header and
 * X-Remote-Addr as the extra one, then inspects the request and response it passed down the chain.
 * The scheme becomes https when either header carries an address or isForceUseHttpsRedirect is
 * true, and stays http when the header is absent, empty or UnKnown.
 */
package com.melvavo.sdp.web.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class F5BigIpAdapterFilterTest {

	/**
	 * Shared so the redirect test can read what reached the underlying response.
	 */
	private MockHttpServletResponse response = new MockHttpServletResponse();

	private MockFilterChain run(String force, String header, String value) throws Exception {
		MockFilterConfig config = new MockFilterConfig();
		config.addInitParameter("f5OriginalClientIpHttpHeaderKey", "X-Forwarded-For");
		config.addInitParameter("f5OriginalClientIpHttpHeaderKeyEx", "X-Remote-Addr");
		// An empty value leaves forcing off, as the plain http cases show.
		config.addInitParameter("isForceUseHttpsRedirect", force);
		F5BigIpAdapterFilter filter = new F5BigIpAdapterFilter();
		filter.init(config);
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (header != null) {
			request.addHeader(header, value);
		}
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, response, chain);
		// The chain keeps the request and response the filter passed on, which the tests inspect.
		return chain;
	}

	private String scheme(String force, String header, String value) throws Exception {
		return run(force, header, value).getRequest().getScheme();
	}

	@Test
	public void schemeIsHttpsBehindF5() throws Exception {
		assertEquals("https", scheme("", "X-Forwarded-For", "10.1.1.1"));
		assertEquals("https", scheme("", "X-Remote-Addr", "10.1.1.1"));
		assertEquals("https", scheme("true", null, null));
	}

	@Test
	public void schemeIsUnchangedWithoutClientIp() throws Exception {
		assertEquals("http", scheme("", null, null));
		assertEquals("http", scheme("", "X-Forwarded-For", "UnKnown"));
		assertEquals("http", scheme("", "X-Forwarded-For", ""));
	}

	@Test
	public void redirectGoesThroughResponseWrapper() throws Exception {
		HttpServletResponse wrapped = (HttpServletResponse) run("", "X-Forwarded-For", "10.1.1.1").getResponse();
		assertTrue(wrapped instanceof HttpServletResponseWrapper);
		// The wrapper forwards the redirect to the original mock response.
		wrapped.sendRedirect("/login");
		assertEquals("/login", response.getRedirectedUrl());
	}
}
