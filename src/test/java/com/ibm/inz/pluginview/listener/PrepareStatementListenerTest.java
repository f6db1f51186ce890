package com.ibm.inz.pluginview.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginview.ihm.PluginJFrame;

/** "Test SQL" of a select block's statement, run against the catalog database. */
public class PrepareStatementListenerTest {

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	private static String test(PluginJFrame window, String statement) throws Exception {
		Dialogs.watch();
		// Posted with invokeLater rather than invokeAndWait because the button opens a modal
		// result dialog. await then returns the text of the dialog that shows Close.
		EventQueue.invokeLater(() -> {
			Dialogs.find(window, JTree.class, null).setSelectionRow(2);
			JTable table = Dialogs.find(window, JTable.class, null);
			for (int row = 0; row < table.getRowCount(); row++) {
				if (table.getValueAt(row, 0).equals("REQUESTBLOCK")) {
					table.setRowSelectionInterval(row, row);
				}
			}
			// A null statement tests the block's statement as it stands.
			if (statement != null) {
				Dialogs.find(window, JTextArea.class, null).setText(statement);
			}
			Dialogs.find(window, JButton.class, "Test SQL").doClick();
		});
		return Dialogs.await("Close");
	}

	@Test
	public void aGoodStatementRunsAndABadOneShowsItsError() throws Exception {
		PluginJFrame window = StandIns.openPlugin(7, "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE");
		int open = sessions();
		assertEquals("The statement is valid.\nThe submitted statement ran without error.\nClose\n", test(window, null));

		String report = test(window, "SELECT EMPNO, BONUS FROM DB2INST1.EMPLOYEE");
		// The report starts with the invalid line and an SQL code from the driver, and includes
		// BONUS from the statement.
		assertTrue(report, report.startsWith("The statement is not valid.\nSQL"));
		assertTrue(report, report.contains("BONUS"));
		// Each test closes the connection it opened.
		assertTrue(sessions() <= open);
	}

	private static int sessions() throws SQLException {
		try (Connection con = DriverManager.getConnection("jdbc:DB2:SAMPLE", "db2inst1", "db2pass");
				ResultSet rows = con.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
			rows.next();
			return rows.getInt(1);
		}
	}
}
