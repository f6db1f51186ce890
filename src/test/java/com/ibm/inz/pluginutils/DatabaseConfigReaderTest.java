/*
 * Checks DatabaseConfigReader against the data that StandIns.install() sets up once for the class.
 * A known system and instance give a real host name, a lower-case instance name and a database
 * map. An unknown system gives NOT_FOUND for each of these. When that host name reaches
 * HpuDaemonCommunication, the call fails with a displayed INZG416E message.
 */
package com.ibm.inz.pluginutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginexception.DaemonException;

public class DatabaseConfigReaderTest {

	@BeforeClass
	public static void install() throws Exception {
		StandIns.install();
	}

	@Test
	public void systemAndInstanceGiveHostIdAndDatabases() throws Throwable {
		// The instance goes in as DB2INST1 and comes back from getCcInstanceName in lower case.
		DatabaseConfigReader reader = new DatabaseConfigReader("HOSTA", "DB2INST1");
		assertEquals("localhost", reader.getRealHostName());
		assertEquals("db2inst1", reader.getCcInstanceName());
		HashMap<String, String> databases = new HashMap<>();
		// Keys and values differ only for PAY, which maps to PAYROLL; SAMPLE maps to itself.
		databases.put("SAMPLE", "SAMPLE");
		databases.put("PAY", "PAYROLL");
		assertEquals(databases, reader.getDatabaseList());
		// The new control file dialog asks again with the real host name in place of the system.
		assertEquals(Collections.singletonMap("JAPDB", "JAPDB"), new DatabaseConfigReader("localhost", "DB2").getDatabaseList());
	}

	@Test
	public void unknownSystemIsNotCataloguedAndItsDaemonNotFound() throws Throwable {
		DatabaseConfigReader reader = new DatabaseConfigReader("NOSYSTEM", "DB2");
		assertEquals(DatabaseConfigReader.NOT_FOUND, reader.getRealHostName());
		assertEquals(DatabaseConfigReader.NOT_FOUND, reader.getCcInstanceName());
		assertTrue(reader.getDatabaseList().isEmpty());
		// What the plug-in's start does next with that host name.
		Dialogs.watch();
		try {
			// With NOT_FOUND as the host, no daemon can be reached, so checkVersion must throw
			// before fail is reached.
			new HpuDaemonCommunication(reader.getRealHostName().trim(), 54001).checkVersion();
			fail("a daemon was reached on " + reader.getRealHostName());
		} catch (DaemonException expected) {
			expected.displayException();
			assertTrue(Dialogs.await("INZG416E").contains("INZG416E"));
		}
	}
}
