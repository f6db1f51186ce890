package com.ibm.inz.pluginview.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginview.ihm.ControlFilePreviewFrame;
import com.ibm.inz.pluginview.ihm.PluginIconPanel;
import com.ibm.inz.pluginview.ihm.PluginJFrame;
import com.ibm.inz.pluginview.ihm.PluginMenuBar;

import stubs.UnloadDaemon;

public class MenuBarListenerTest {
	private static final String TABLE = "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE";

	/**
	 * Gives each test a fresh directory for the project files it saves, so a file left by one test
	 * never satisfies another's checks.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@AfterClass
	public static void close() throws Exception {
		// Tests leave the plug-in open, so it is closed once, after the whole class has run.
		StandIns.closePlugin();
	}

	static void click(AbstractButton control) throws Exception {
		// invokeAndWait returns only after the listener has finished, so the assertions that
		// follow see its effects. A listener that opens a modal dialog keeps this call waiting
		// until that dialog is answered, which is why every answer is given before the click.
		EventQueue.invokeAndWait(control::doClick);
	}

	static PluginMenuBar menu(PluginJFrame window) {
		return (PluginMenuBar) window.getJMenuBar();
	}

	private static PluginIconPanel toolbar(PluginJFrame window) {
		return Dialogs.find(window, PluginIconPanel.class, null);
	}

	private static String preview(PluginJFrame window) {
		return window.getControlFilePreviewFrame().getMessageText();
	}

	/** Picks the file in the file chooser. */
	static Consumer<Dialog> choose(File file) {
		return dialog -> {
			JFileChooser chooser = Dialogs.find(dialog, JFileChooser.class, null);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
	}

	/** The showing unload report window, or null. */
	static ControlFilePreviewFrame report() {
		// Searches all frames on each call because a run makes a new report frame. Only a showing
		// frame counts, so a disposed report gives null.
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && "Unload report".equals(frame.getTitle())) {
				return (ControlFilePreviewFrame) frame;
			}
		}
		return null;
	}

	@Test
	public void saveAndSaveAsWriteTheProjectAndClearTheMark() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		// A freshly opened project counts as changed, which the title shows with a trailing *.
		assertTrue(window.getTitle(), window.getTitle().endsWith("*"));
		File first = new File(folder.getRoot(), "first.cbh");
		// The chooser gets "first" with no extension, yet first.cbh must be written and named in
		// the title, so the save adds .cbh itself.
		Dialogs.answer(choose(new File(folder.getRoot(), "first")));
		click(menu(window).getSaveBinItem());
		assertTrue(first.length() > 0);
		assertTrue(window.getTitle(), window.getTitle().endsWith(" - first.cbh"));

		// Once the project has a file, the toolbar Save must write it again under the same name,
		// because no chooser answer is given this time.
		first.delete();
		click(toolbar(window).getSaveButton());
		assertTrue(first.exists());

		File second = new File(folder.getRoot(), "second.cbh");
		Dialogs.answer(choose(second));
		click(menu(window).getSaveAsItem());
		assertTrue(second.length() > 0);
		assertTrue(window.getTitle(), window.getTitle().endsWith(" - second.cbh"));
	}

	@Test
	public void aFailedSaveKeepsTheProjectMarkedChanged() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		// The target picked is a directory named taken.cbh, so writing to it fails. The error
		// INZG407E is awaited, and the * must stay because nothing was saved.
		Dialogs.answer(choose(folder.newFolder("taken.cbh")));
		click(menu(window).getSaveAsItem());
		Dialogs.await("INZG407E");
		assertTrue(window.getTitle(), window.getTitle().endsWith("*"));
	}

	@Test
	public void openRechecksTheProjectAndRefusesAnotherFile() throws Exception {
		// First saves a project of the PAYROLL database node, so that the table window opened next
		// has a real project file to open.
		File payroll = new File(folder.getRoot(), "payroll.cbh");
		PluginMenuBar payrollMenu = menu(StandIns.openPlugin(5, "HOSTA - DB2INST1 - PAYROLL"));
		Dialogs.answer(choose(payroll));
		click(payrollMenu.getSaveBinItem());
		PluginJFrame window = StandIns.openPlugin(7, TABLE);

		Dialogs.watch();
		// The dialogs are expected in this order: the first prompt (answered No), the chooser, and
		// then two OK dialogs. The assertion below checks that the last two show the project's
		// instance and database, at positions 2 and 3 of the dialogs seen.
		Dialogs.answer(Dialogs.click("No"));
		Dialogs.answer(choose(payroll));
		Dialogs.answer(Dialogs.click("OK"));
		Dialogs.answer(Dialogs.click("OK"));
		click(menu(window).getOpenItem());
		assertTrue(Dialogs.seen().toString(), Dialogs.seen().get(2).startsWith("Instance\n") && Dialogs.seen().get(3).startsWith("Database\n"));
		String text = preview(window);
		// After the open, the preview, the tree root and the title must all have switched from
		// SAMPLE to the payroll project.
		assertTrue(text, text.startsWith("GLOBAL CONNECT TO PAYROLL") && text.contains("UNLOAD DATABASE"));
		String root = Dialogs.find(window, JTree.class, null).getPathForRow(0).toString();
		assertTrue(root, root.contains("PAYROLL"));
		assertTrue(window.getTitle(), window.getTitle().endsWith(" - payroll.cbh"));

		// This is a control file rather than a project. Opening it must fail with INZG308E and
		// leave the preview and the title exactly as they were for payroll.
		File notAProject = folder.newFile("unload.ctl");
		Files.write(notAProject.toPath(), "GLOBAL CONNECT TO SAMPLE;\n".getBytes());
		Dialogs.watch();
		Dialogs.answer(choose(notAProject));
		click(menu(window).getOpenItem());
		Dialogs.await("INZG308E");
		assertEquals(text, preview(window));
		assertTrue(window.getTitle(), window.getTitle().endsWith(" - payroll.cbh"));
	}

	@Test
	public void runShowsTheDaemonReportOrItsError() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		Dialogs.answer(Dialogs.click("Yes"));
		click(menu(window).getRunItem());
		String report = report().getMessageText();
		// The report begins with the instance, database and user, then lists the statements one by
		// one, starting with the connect.
		assertTrue(report, report.startsWith("Instance: DB2INST1\nDatabase: SAMPLE\nUser: db2inst1\nStatement 1: GLOBAL CONNECT TO SAMPLE;\n"));
		assertTrue(report, report.contains("SELECT * FROM \"DB2INST1\".\"EMPLOYEE\";"));
		report().dispose();

		// With the daemon stopped, the run must fail. The finally block starts a new daemon from
		// the install tree, so the later tests can still run.
		StandIns.daemon().stop();
		try {
			Dialogs.watch();
			Dialogs.answer(Dialogs.click("Yes"));
			click(toolbar(window).getRunButton());
			Dialogs.await("INZG405E");
			// After a failed run, no report is left showing and the main window stays showing and
			// enabled.
			assertNull(report());
			assertTrue(window.isShowing() && window.isEnabled());
		} finally {
			new UnloadDaemon(StandIns.install().toFile()).start();
		}
	}

	@Test
	public void showTogglesThePreviewThatFollowsTheTree() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		ControlFilePreviewFrame frame = window.getControlFilePreviewFrame();
		click(menu(window).getShowControlFileItem());
		assertTrue(frame.isShowing() && toolbar(window).getShowControlFileButton().isSelected());
		assertTrue(preview(window), preview(window).contains("SELECT * FROM \"DB2INST1\".\"EMPLOYEE\""));

		// Removes the tree node at row 2 after a Yes to the confirmation. The preview, which is
		// still showing, must then hold no SELECT, so it follows the tree without being reopened.
		EventQueue.invokeAndWait(() -> Dialogs.find(window, JTree.class, null).setSelectionRow(2));
		Dialogs.answer(Dialogs.click("Yes"));
		click(menu(window).getRemoveItem());
		assertFalse(preview(window), preview(window).contains("SELECT"));

		// The toolbar button and the menu item stay in step both ways: toggling from the toolbar
		// hides the preview and unticks the menu item.
		click(toolbar(window).getShowControlFileButton());
		assertFalse(frame.isShowing() || menu(window).getShowControlFileItem().isSelected());
	}

	@Test
	public void exitAsksToSaveAndLogOffForgetsTheLogin() throws Exception {
		File saved = new File(folder.getRoot(), "exit.cbh");
		PluginMenuBar tableMenu = menu(StandIns.openPlugin(7, TABLE));
		Dialogs.watch();
		// Exit is expected to ask whether to save (Yes), then open the chooser. The file must be
		// written and the window gone.
		Dialogs.answer(Dialogs.click("Yes"));
		Dialogs.answer(choose(saved));
		click(tableMenu.getExitItem());
		assertTrue(saved.length() > 0);
		assertNull(StandIns.window());

		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		// Since the watch began, only the save prompt and the chooser were seen, so this reopening
		// asked no login.
		assertTrue(Dialogs.seen().toString(), Dialogs.seen().size() == 2);
		click(menu(window).getLogOffItem());
		// Log Off is ticked and the save prompt is answered No. The exit still closes the window.
		Dialogs.answer(Dialogs.click("No"));
		click(menu(window).getExitItem());
		assertNull(StandIns.window());

		Dialogs.watch();
		Dialogs.answer(dialog -> {
			Dialogs.find(dialog, JTextField.class, null).setText("db2inst1");
			Dialogs.find(dialog, JPasswordField.class, null).setText("db2pass");
			Dialogs.click("OK").accept(dialog);
		});
		assertNotNull(StandIns.openPlugin(7, TABLE));
		// After the log off, the reopening must show the login dialog first, and this answer fills
		// it in.
		assertTrue(Dialogs.seen().toString(), Dialogs.seen().get(0).contains("User ID:"));
	}
}
