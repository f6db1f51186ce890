/*
 * Drives HpuDaemonCommunication against a daemon on localhost. The daemon's port is read from the
 * plug-in configuration after StandIns.daemon() and the English message and label resolvers are
 * set up once. The tests cover the version, node and configuration queries, and show that
 * runUnload returns lines echoing the instance, database, user and statements it was sent,
 * including a user name with an accented letter. They also show that saveRemoteFile writes on the
 * daemon's host, and that a daemon-side error and a refused connection both become
 * DaemonExceptions with the plug-in's own message codes.
 */
package com.ibm.inz.pluginutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginexception.DaemonException;

public class HpuDaemonCommunicationTest {
	/**
	 * Read once, so every test connects to the same daemon port.
	 */
	private static int port;

	@BeforeClass
	public static void daemon() throws Throwable {
		StandIns.daemon();
		// Both resolvers are initialized in English, so the INZG texts that displayException shows
		// can be matched below.
		ExceptionResolver.initialize("en", "US");
		LabelResolver.initialize("en", "US");
		port = Integer.parseInt(new PluginConfigReader().getPortnumber());
	}

	private static HpuDaemonCommunication daemonOnLoopback() {
		// A fresh instance for each request, so no test depends on a connection being reused.
		return new HpuDaemonCommunication("localhost", port);
	}

	@Test
	public void versionNodesAndConfiguration() throws Throwable {
		daemonOnLoopback().checkVersion();
		HashMap nodes = daemonOnLoopback().getDb2nodes("DB2INST1");
		assertEquals(2, nodes.size());
		// Nodes are keyed by Integer; node 1 is five strings, the last two of them empty.
		assertArrayEquals(new String[] {"1", "localhost", "1", "", ""}, (String[]) nodes.get(Integer.valueOf(1)));
		HashMap cfg = daemonOnLoopback().getRemoteDb2hpuCfg();
		Properties expected = new Properties();
		try (FileInputStream in = new FileInputStream(new File(StandIns.data(), "db2hpu.cfg"))) {
			expected.load(in);
		}
		// Properties is a Hashtable, so equals compares the daemon's key/value pairs with those
		// loaded from the local db2hpu.cfg.
		assertEquals(expected, cfg);
	}

	@Test
	public void runReportsWhatItReceived() throws Throwable {
		ArrayList report = daemonOnLoopback().runUnload(
				"-instance DB2INST1 -database SAMPLE -user db2inst1 -password db2pass --identity db2inst1 --plugin",
				"GLOBAL CONNECT TO SAMPLE;\nUNLOAD TABLESPACE \"USERSPACE1\"\nSELECT * FROM \"DB2INST1\".\"EMPLOYEE\";\n");
		ArrayList lines = new ArrayList();
		for (Object message : report) {
			lines.add(message.toString());
		}
		String all = String.join("\n", lines);
		assertTrue(all, all.contains("Instance: DB2INST1"));
		assertTrue(all, all.contains("Database: SAMPLE"));
		assertTrue(all, all.contains("User: db2inst1"));
		// The two control lines after GLOBAL arrive joined by a space, and numbering starts with
		// the GLOBAL line as 1, so the UNLOAD and its SELECT form statement 2.
		assertTrue(all, all.contains("Statement 2: UNLOAD TABLESPACE \"USERSPACE1\" SELECT * FROM \"DB2INST1\".\"EMPLOYEE\";"));
	}

	@Test
	public void aUserWithAnAccentArrivesWhole() throws Throwable {
		ArrayList report = daemonOnLoopback().runUnload("-instance DB2INST1 -database SAMPLE -user andr\u00e9", "GLOBAL CONNECT TO SAMPLE;");
		// The trailing comma in the expected text shows the name was not cut after the accented
		// character.
		assertTrue(report.toString(), report.toString().contains("User: andr\u00e9,"));
	}

	@Test
	public void saveWritesOnTheDaemonHost() throws Throwable {
		File target = new File("remote-save.ctl").getAbsoluteFile();
		daemonOnLoopback().saveRemoteFile("GLOBAL CONNECT TO SAMPLE;\n", target.getPath());
		// The daemon runs on this machine, so the file it wrote can be read back here as UTF-8.
		assertEquals("GLOBAL CONNECT TO SAMPLE;\n", new String(Files.readAllBytes(target.toPath()), "UTF-8"));
	}

	@Test
	public void errorsBecomeThePluginsOwn() throws Throwable {
		Dialogs.watch();
		try {
			// The command line has no -instance; the daemon's refusal arrives as INZG415E carrying
			// its "no instance" text.
			daemonOnLoopback().runUnload("-user db2inst1 --plugin", "GLOBAL CONNECT TO SAMPLE;");
			fail("a command line without instance was run");
		} catch (DaemonException e) {
			e.displayException();
			assertTrue(Dialogs.await("INZG415E").contains("no instance"));
		}
		int closed;
		// Binding port 0 and then closing the socket gives a port on which nothing is expected to
		// listen, for the refused-connection case that shows INZG405E.
		try (ServerSocket free = new ServerSocket(0)) {
			closed = free.getLocalPort();
		}
		try {
			new HpuDaemonCommunication("localhost", closed).checkVersion();
			fail("connected where nothing listens");
		} catch (DaemonException e) {
			e.displayException();
			Dialogs.await("INZG405E");
		}
	}
}
