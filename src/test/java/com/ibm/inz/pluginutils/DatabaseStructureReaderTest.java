/*
 * Checks the structure readers and SqlException. Table spaces and tables are read from the SAMPLE
 * and PAY databases as db2inst1. A wrong password is classed as a bad user/password, a message
 * without an SQL code is kept as given, and each failing statement surfaces its SQL code as the
 * message prefix.
 */
package com.ibm.inz.pluginutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.dao.JdbcDatabaseStructureReader;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DatabaseStructureReaderTest {

	@Test
	public void listsTheTableSpacesAndTheirTables() throws SqlException {
		// Argument order as PluginDataModel passes it: user, password, alias.
		DatabaseStructureReader reader = new DatabaseStructureReader("db2inst1", "db2pass", "SAMPLE");
		// Each table space comes back as a one-element list, in the order SYSCATSPACE, USERSPACE1,
		// USERSPACE2.
		assertEquals(Arrays.asList(List.of("SYSCATSPACE"), List.of("USERSPACE1"), List.of("USERSPACE2")),
				reader.getTableSpaceList("SAMPLE"));
		// The table name is passed already wrapped in double quotes.
		assertEquals("USERSPACE2", reader.getTableSpaceName("\"STAFF\""));
		// Each entry is a two-element list: schema first, then table.
		assertEquals(Arrays.asList(List.of("PAYROLL", "PAYMENT"), List.of("PAYROLL", "ADJUSTMENT")),
				new JdbcDatabaseStructureReader("db2inst1", "db2pass", "PAY").getSchemaTableNameList("PAYHIST"));
	}

	@Test
	public void aWrongPasswordIsABadUserPassword() {
		try {
			// The constructor alone must throw, so the credentials are checked when the reader is
			// built, not on a later call.
			new DatabaseStructureReader("db2inst1", "wrong", "SAMPLE");
			fail();
		} catch (SqlException e) {
			assertTrue(e.getMessage(), e.isABadUserPasswd());
		}
	}

	@Test
	public void aTextWithoutAnSqlCodeIsKept() {
		// The text carries no SQL code prefix, so getMessage returns it unchanged and it is not
		// taken as a bad user/password.
		SqlException e = new SqlException("0", "Connection refused", "08001");
		assertEquals("Connection refused", e.getMessage());
		assertFalse(e.isABadUserPasswd());
	}

	@Test
	public void aFailingStatementGivesItsErrorCode() throws SqlException {
		DatabaseStructureReader reader = new DatabaseStructureReader("db2inst1", "db2pass", "JAPDB");
		// A valid statement on JAPDB must pass before the failing ones are tried on the same
		// reader.
		reader.checkStatement("SELECT * FROM \"SYSIBM\".\"SYSWRAPPERS\"");
		assertCode("SQL0204N", reader, "SELECT * FROM \"DB2\".\"MISSING\"");
		assertCode("SQL0104N", reader, "SELECT * FROM WHERE");
	}

	/**
	 * Fails unless the statement throws an SqlException whose message starts with the given code
	 * (SQL0204N for the missing table, SQL0104N for the broken syntax) and which is not classed as
	 * a bad user/password.
	 */
	private static void assertCode(String code, DatabaseStructureReader reader, String statement) {
		try {
			reader.checkStatement(statement);
			fail(statement);
		} catch (SqlException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(code) && !e.isABadUserPasswd());
		}
	}
}
