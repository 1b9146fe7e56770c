/*
 * Runs an external command and blocks until it exits, either through cmd.exe /C, through /bin/sh
 * -c, or as a bare string given to Runtime.exec. Each method hands the error and output streams to
 * two StreamGobbler threads started before waitFor, logs the exit code, and prints and swallows
 * any Throwable, so callers get no result back.
 */
package com.melvavo.sdp.shell;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShellMgr {
	private static final Log log = LogFactory.getLog(ShellMgr.class);

	public static void execWin(String perlCmd) {
		try {
			// os.name is only logged; the caller, not this code, picks the Windows or Linux
			// method.
			String osName = System.getProperty("os.name");
			log.info("os.name:" + osName);
			String[] cmd = new String[3];
			cmd[0] = "cmd.exe";
			cmd[1] = "/C";
			// The whole command is one argument, so cmd.exe parses its quoting, pipes and
			// redirections.
			cmd[2] = perlCmd;

			Runtime rt = Runtime.getRuntime();
			String str = "执行命令: " + cmd[0] + " " + cmd[1] + " " + cmd[2];
			log.info(str);
			System.out.println(str);
			Process proc = rt.exec(cmd);

			StreamGobbler errorGobbler = new StreamGobbler(
					proc.getErrorStream(), "[命令行:]ERROR");

			StreamGobbler outputGobbler = new StreamGobbler(
					proc.getInputStream(), "[命令行:]OUTPUT");

			errorGobbler.start();
			outputGobbler.start();

			int exitVal = proc.waitFor();
			log.info("[ShellMgr]ExitValue: " + exitVal);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void execLinux(String shellCmd) {
		try {
			String osName = System.getProperty("os.name");
			log.info("os.name:" + osName);
			String[] cmd = new String[3];
			cmd[0] = "/bin/sh";
			cmd[1] = "-c";
			cmd[2] = shellCmd;

			Runtime rt = Runtime.getRuntime();
			String str = "执行命令: " + cmd[0] + " " + cmd[1] + " " + cmd[2];
			log.info(str);
			System.out.println(str);
			Process proc = rt.exec(cmd);

			StreamGobbler errorGobbler = new StreamGobbler(
					proc.getErrorStream(), "[命令行:]ERROR");

			StreamGobbler outputGobbler = new StreamGobbler(
					proc.getInputStream(), "[命令行:]OUTPUT");

			errorGobbler.start();
			outputGobbler.start();

			// The gobbler threads are not joined, so their output can still arrive after this
			// method returns.
			int exitVal = proc.waitFor();
			log.info("[ShellMgr]ExitValue: " + exitVal);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void execShell(String shellCmd) {
		try {
			String osName = System.getProperty("os.name");
			log.info("os.name:" + osName);

			Runtime rt = Runtime.getRuntime();
			String str = "执行命令: " + shellCmd;
			log.info(str);
			System.out.println(str);
			// Runtime.exec(String) splits on whitespace without a shell, so quotes, pipes and
			// redirections reach the program as literal arguments.
			Process proc = rt.exec(shellCmd);

			StreamGobbler errorGobbler = new StreamGobbler(
					proc.getErrorStream(), "[命令行:]ERROR");

			StreamGobbler outputGobbler = new StreamGobbler(
					proc.getInputStream(), "[命令行:]OUTPUT");

			errorGobbler.start();
			outputGobbler.start();

			int exitVal = proc.waitFor();
			log.info("[ShellMgr]ExitValue: " + exitVal);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
