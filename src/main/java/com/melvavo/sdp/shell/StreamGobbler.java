package com.melvavo.sdp.shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads a child process's stream to its end and prints each line tagged with the type, so the
 * child never blocks on a full pipe.
 */
public class StreamGobbler extends Thread {
	private static final Log log = LogFactory.getLog(StreamGobbler.class);

	private InputStream is;

	private String type;

	public StreamGobbler(InputStream is, String type) {
		this.is = is;
		this.type = type;
	}

	public void run() {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = br.readLine()) != null) {
				System.out.println(type + ">" + line);
			}
		} catch (IOException e) {
			log.error("[StreamGobbler]" + type, e);
		}
	}
}
