/*
 * Checks that the error dialog shown for an unexpected failure saves its text to a file. Two
 * queued answers play the user: the first keeps the dialog, reads its text area and clicks Save,
 * and the second picks the file in the chooser and then clicks Ok on the first dialog.
 */
package com.ibm.inz.pluginexception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;

import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;

public class ExceptionDisplayerDialogTest {

	@Test
	public void saveWritesTheShownTextOfAnUnexpectedFailure() throws Exception {
		File saved = new File("failure.txt").getAbsoluteFile();
		saved.delete();
		Dialogs.watch();
		Dialog[] shown = new Dialog[1];
		String[] text = new String[1];
		Dialogs.answer(dialog -> {
			shown[0] = dialog;
			text[0] = Dialogs.find(dialog, JTextArea.class, null).getText();
			// The click is posted rather than made here because answers run inside invokeAndWait
			// on the event thread, and the modal chooser would otherwise block the watcher before
			// it could answer the chooser.
			EventQueue.invokeLater(Dialogs.find(dialog, JButton.class, "Save")::doClick);
		});
		Dialogs.answer(dialog -> {
			JFileChooser chooser = Dialogs.find(dialog, JFileChooser.class, null);
			chooser.setSelectedFile(saved);
			chooser.approveSelection();
			EventQueue.invokeLater(Dialogs.find(shown[0], JButton.class, "Ok")::doClick);
		});
		// A table node whose table the catalog does not hold fails past the plug-in's own checks.
		assertNull(StandIns.openPlugin(7, "HOSTA - DB2INST1 - SAMPLE - DB2INST1.NOSUCH"));
		assertTrue(text[0], text[0].startsWith("An unexpected error occured."));
		// The file holds exactly the shown text followed by one newline.
		assertEquals(text[0] + "\n", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
	}
}
