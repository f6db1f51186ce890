/*
 * Opens the plug-in through the console's menu actions on table, database and table-space nodes,
 * and checks how the control file preview begins. It also covers the refusals: a second open of an
 * open node, an ill-formed context and a cancelled login. The tests share one plug-in window,
 * which openPlugin closes before each open and close() disposes at the end.
 */
package com.ibm.inz.pluginruntime;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginview.ihm.PluginJFrame;

import db2_udb.DB2System;

public class FastUnloadTest {
	private static final String TABLE = "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE";

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	@Test
	public void aTableNodeOpensOnItsTableSpaceAndSelect() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		String text = StandIns.preview(window);
		assertTrue(text, text.startsWith("GLOBAL CONNECT TO SAMPLE"));
		assertTrue(text, text.contains("\nUNLOAD TABLESPACE\n"));
		assertTrue(text, text.contains("\nSELECT * FROM \"DB2INST1\".\"EMPLOYEE\";"));

		// Firing the action again while the window is open shows an "already open" message, and
		// the same window stays the plug-in's window.
		new FastUnload(7).actionPerformed(new java.awt.event.ActionEvent(this, 0, TABLE));
		Dialogs.await("already open");
		assertSame(window, StandIns.window());
	}

	@Test
	public void databaseAndTableSpaceNodes() throws Exception {
		Dialogs.watch();
		String text = StandIns.preview(StandIns.openPlugin(5, "HOSTA - DB2INST1 - PAYROLL"));
		assertTrue(text, text.startsWith("GLOBAL CONNECT TO PAYROLL"));
		assertTrue(text, text.contains("UNLOAD DATABASE"));
		text = StandIns.preview(StandIns.openPlugin(9, "HOSTA - DB2INST1 - SAMPLE - USERSPACE2"));
		assertTrue(text, text.contains("UNLOAD TABLESPACE \"USERSPACE2\""));
	}

	@Test
	public void noPluginOnAnIllFormedContextOrACancelledLogin() throws Exception {
		StandIns.closePlugin();
		Dialogs.watch();
		// A table part without a schema dot is refused with INZG413E, and no window opens.
		assertNull(StandIns.openPlugin(7, "HOSTA - DB2INST1 - SAMPLE - NODOT"));
		Dialogs.await("INZG413E");

		StandIns.closePlugin();
		Dialogs.watch();
		// After register(null), the single expected dialog gets Cancel, and the test then requires
		// that no window is open and that exactly one dialog was seen.
		DB2System.register(null);
		Dialogs.answer(Dialogs.click("Cancel"));
		new FastUnload(5).actionPerformed(new java.awt.event.ActionEvent(this, 0, "TOP06 - DB2 - JAPDB"));
		assertNull(StandIns.window());
		assertTrue(Dialogs.seen().toString(), Dialogs.seen().size() == 1);
	}
}
