/*
 * Checks how ControlCenterContextReader splits a console context string, given the node level and
 * the version. Message resources and the dialog watcher are set up once, because a refused context
 * shows its error code in a dialog that the test waits for.
 */
package com.ibm.inz.pluginutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginexception.PluginFatalException;

public class ControlCenterContextReaderTest {

	@BeforeClass
	public static void resources() throws Throwable {
		StandIns.install();
		ExceptionResolver.initialize("en", "US");
		LabelResolver.initialize("en", "US");
		Dialogs.watch();
	}

	@Test
	public void tableContextGivesEachPart() throws Throwable {
		// A table context has four parts separated by " - ", the last one read as SCHEMA.TABLE; no
		// table space is set for it.
		ControlCenterContextReader reader = new ControlCenterContextReader("SYS - INST - DB - SCHEMA.TABLE", "7", "V8");
		assertEquals("SYS", reader.getSystemName());
		assertEquals("INST", reader.getInstanceName());
		assertEquals("DB", reader.getDatabaseName());
		assertEquals("SCHEMA", reader.getSchemaName());
		assertEquals("TABLE", reader.getTableName());
		assertNull(reader.getTablespace());
	}

	@Test
	public void localNamesFollowTheVersion() throws Throwable {
		// Under V8, DB2(INST) gives INST as the instance and LOC(DB) gives LOC as the local name
		// and DB as the database. V7 takes DB2 as the instance and swaps the database pair.
		ControlCenterContextReader v8 = new ControlCenterContextReader("SYS - DB2(INST) - LOC(DB) - TS1", "9", "V8");
		assertEquals("INST", v8.getInstanceName());
		assertEquals("LOC", v8.getLocalDatabaseName());
		assertEquals("DB", v8.getDatabaseName());
		assertEquals("TS1", v8.getTablespace());
		ControlCenterContextReader v7 = new ControlCenterContextReader("SYS - DB2(INST) - LOC(DB)", "5", "V7");
		assertEquals("DB2", v7.getInstanceName());
		assertEquals("DB", v7.getLocalDatabaseName());
		assertEquals("LOC", v7.getDatabaseName());
	}

	@Test
	public void illFormedContextsAreRefusedWithTheirCode() throws Throwable {
		// A table part with no dot and a context without " - " both give INZG413E; a level 9
		// context with only three parts gives INZG414E.
		assertRefused("SYS - INST - DB - NODOT", "7", "INZG413E");
		assertRefused("SYS-INST-DB", "5", "INZG413E");
		assertRefused("SYS - INST - DB", "9", "INZG414E");
	}

	private static void assertRefused(String context, String level, String code) throws Throwable {
		// Resetting the watcher clears earlier dialogs, so await can match only a dialog shown for
		// this context.
		Dialogs.watch();
		try {
			// The refusal must come as a PluginFatalException from the constructor or from
			// getDatabaseName; fail is reached only if neither throws.
			new ControlCenterContextReader(context, level, "V8").getDatabaseName();
			fail(context + " was taken");
		} catch (PluginFatalException expected) {
			assertTrue(Dialogs.await(code).contains(code));
		}
	}
}
