package com.melvavo.sdp.jndi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JndiObjectFactoryBean extends
		org.springframework.jndi.JndiObjectFactoryBean {
	private static final Logger logger = LoggerFactory
			.getLogger(JndiObjectFactoryBean.class);

	// The given name is a config key; the real JNDI name is looked up in the db client properties
	public void setJndiName(String jndiName) {
		String realVal = DbCfgMgr.getJndiName(jndiName);
		logger.debug("realVal[" + realVal + "]");
		// Spring stores only the resolved name, so getJndiName returns that name rather than the
		// key.
		super.setJndiName(realVal);
	}

	/**
	 * Overridden only to log the name.
	 */
	public String getJndiName() {
		String jndiName = super.getJndiName();
		logger.debug("getJndiName[" + jndiName + "]");
		return jndiName;
	}
}
