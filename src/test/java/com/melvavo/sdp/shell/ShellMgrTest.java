/*
 * Runs commands through ShellMgr's three entry points and checks their effects on files under
 * target/shell: execLinux and execWin handle a pipe and redirect, while execShell passes
 * space-separated words as separate arguments.
 */
package com.melvavo.sdp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class ShellMgrTest {

	private File dir = new File("target/shell");

	@Before
	public void makeDir() {
		dir.mkdirs();
	}

	private String read(String name) throws Exception {
		// Trimming drops the trailing newline the commands write.
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8).trim();
	}

	@Test
	public void execLinuxRunsShellSyntax() throws Exception {
		ShellMgr.execLinux("printf 'b\\na\\n' | sort > " + dir + "/linux.txt");
		assertEquals("a\nb", read("linux.txt"));
	}

	@Test
	public void execShellSplitsArgumentsOnSpacesWithoutShell() throws Exception {
		File one = new File(dir, "one");
		File two = new File(dir, "two");
		// Deleting first makes the existence check prove this run created the files.
		one.delete();
		two.delete();
		// A path containing a space would be broken into separate arguments here.
		ShellMgr.execShell("touch " + one + " " + two);
		assertTrue(one.exists() && two.exists());
	}

	@Test
	public void execWinRunsThroughCommandInterpreter() throws Exception {
		ShellMgr.execWin("echo win | tr a-z A-Z > " + dir + "/win.txt");
		assertEquals("WIN", read("win.txt"));
	}
}
