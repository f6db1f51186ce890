/*
 * Tests the Run and Save... buttons of the control file preview frame, in a plug-in window opened
 * once on the EMPLOYEE table node, and the same buttons on the report frame that Run opens.
 * Save... goes through a dialog whose checkbox chooses between writing on this computer and
 * writing through the daemon. Both copies are read back from a temporary folder, and a missing
 * parent directory gives INZG308E locally or INZG415E remotely. Each dialog is answered before the
 * click that opens it.
 */
package com.ibm.inz.pluginview.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginview.ihm.ControlFilePreviewFrame;

public class ControlFilePreviewFrameListenerTest {
	/**
	 * One frame shared by all tests and closed with the window after the last one.
	 */
	private static ControlFilePreviewFrame preview;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void open() throws Exception {
		Dialogs.watch();
		preview = StandIns.openPlugin(7, "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE").getControlFilePreviewFrame();
	}

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	private static void click(ControlFilePreviewFrame frame, String button) throws Exception {
		MenuBarListenerTest.click(Dialogs.find(frame, JButton.class, button));
	}

	/** Types the path in the save dialog, ticks or unticks "on this computer" and clicks OK. */
	private static Consumer<Dialog> saveAs(File file, boolean locally) {
		// The whole path is typed into the dialog's text field, and the checkbox state decides
		// which side writes the file.
		return dialog -> {
			Dialogs.find(dialog, JTextField.class, null).setText(file.getPath());
			Dialogs.find(dialog, JCheckBox.class, null).setSelected(locally);
			Dialogs.click("OK").accept(dialog);
		};
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void runSendsTheTextAsEditedByHand() throws Exception {
		// The hand edit goes straight into the frame's text, so the report shows whether that
		// edited text, rather than one rebuilt from the options, was sent.
		EventQueue.invokeAndWait(() -> preview.setContentText(preview.getMessageText() + "\nSELECT * FROM DB2INST1.STAFF;\n"));
		Dialogs.watch();
		// Yes answers the confirmation that Run asks for before sending.
		Dialogs.answer(Dialogs.click("Yes"));
		click(preview, "Run");
		String report = MenuBarListenerTest.report().getMessageText();
		assertTrue(report, report.startsWith("Instance: DB2INST1\nDatabase: SAMPLE\nUser: db2inst1\n"));
		assertTrue(report, report.contains(": SELECT * FROM DB2INST1.STAFF;\n"));
		MenuBarListenerTest.report().dispose();
	}

	@Test
	public void saveWritesTheControlFileHereOrOnTheDaemonsHost() throws Exception {
		File local = new File(folder.getRoot(), "local.ctl");
		File remote = new File(folder.getRoot(), "remote.ctl");
		Dialogs.watch();
		Dialogs.answer(saveAs(local, true));
		click(preview, "Save...");
		Dialogs.answer(saveAs(remote, false));
		click(preview, "Save...");
		assertTrue(read(local), read(local).startsWith("GLOBAL CONNECT TO SAMPLE;\n"));
		// The daemon runs on this machine, so its copy lands in the same temporary folder and must
		// equal the frame's full text.
		assertEquals(preview.getMessageText(), read(remote));

		// The directory none/ does not exist, so both saves fail: locally with INZG308E, and
		// through the daemon with INZG415E.
		Dialogs.answer(saveAs(new File(folder.getRoot(), "none/local.ctl"), true));
		click(preview, "Save...");
		Dialogs.await("INZG308E");
		Dialogs.answer(saveAs(new File(folder.getRoot(), "none/remote.ctl"), false));
		click(preview, "Save...");
		Dialogs.await("INZG415E");
	}

	@Test
	public void reportSavesItsLinesAndCloses() throws Exception {
		Dialogs.watch();
		Dialogs.answer(Dialogs.click("Yes"));
		click(preview, "Run");
		ControlFilePreviewFrame report = MenuBarListenerTest.report();
		File local = new File(folder.getRoot(), "report.txt");
		File remote = new File(folder.getRoot(), "remote.txt");
		Dialogs.answer(saveAs(local, true));
		click(report, "Save...");
		Dialogs.answer(saveAs(remote, false));
		click(report, "Save...");
		assertTrue(read(local), read(local).startsWith("Instance: DB2INST1\nDatabase: SAMPLE\n"));
		assertEquals(report.getMessageText(), read(remote));

		click(report, "Close");
		// Close disposes the report, after which the helper finds no report frame.
		assertFalse(report.isDisplayable());
		assertNull(MenuBarListenerTest.report());
	}
}
