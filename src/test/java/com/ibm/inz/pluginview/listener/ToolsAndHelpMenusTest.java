/*
 * Drives the Tools and Help menus. It covers changing user through the login dialog, logging off
 * so the next opening asks the login again, handing the help page to the launcher hpuhelp, and the
 * product info dialog. The help test swaps hpuhelp in the install tree for a shell script that
 * writes its arguments to a file named given beside it. The original launcher and the help page
 * are restored in a finally block.
 */
package com.ibm.inz.pluginview.listener;

import static com.ibm.inz.pluginview.listener.MenuBarListenerTest.click;
import static com.ibm.inz.pluginview.listener.MenuBarListenerTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;



import org.junit.AfterClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginutils.dao.UserIdDialogReader;
import com.ibm.inz.pluginview.ihm.ControlFilePreviewFrame;
import com.ibm.inz.pluginview.ihm.PluginJFrame;


public class ToolsAndHelpMenusTest {
	private static final String TABLE = "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE";

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	/** Types the user and password into the login dialog and clicks OK; returns what it then shows. */
	private static String logIn(Dialog dialog, String user, String password) {
		// The answered dialog must be the plug-in's login dialog; the cast fails for any other
		// kind.
		UserIdDialogReader login = (UserIdDialogReader) dialog;
		login.getUserField().setText(user);
		login.getPasswordField().setText(password);
		login.getOkButton().doClick();
		// The dialog's texts are read after OK, so a refused login's error is captured while the
		// dialog stays open.
		return Dialogs.texts(login);
	}

	@Test
	public void changeUserRefusesAWrongPasswordAndKeepsTheRightOne() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		String[] refused = new String[1];
		Dialogs.answer(dialog -> {
			refused[0] = logIn(dialog, "DB2INST1", "wrong");
			logIn(dialog, "DB2INST1", "db2pass");
		});
		click(menu(window).getChangeUserItem());
		assertTrue(refused[0], refused[0].startsWith("Change user\n") && refused[0].contains("SQL1403N"));
		// The title must now name the new user as typed, in upper case.
		assertTrue(window.getTitle(), window.getTitle().contains(" - DB2INST1 - DB2INST1 - "));

		Dialogs.answer(Dialogs.click("Yes"));
		click(menu(window).getRunItem());
		ControlFilePreviewFrame report = MenuBarListenerTest.report();
		// The run report must show that the unload used the new user.
		assertTrue(report.getMessageText(), report.getMessageText().contains("User: DB2INST1\n"));
		EventQueue.invokeAndWait(report::dispose);
	}

	@Test
	public void closingWithLogOffTickedMakesTheNextOpeningAskTheLogin() throws Exception {
		Dialogs.watch();
		// Log Off is ticked before closing, so the next opening must ask the login again.
		click(menu(StandIns.openPlugin(7, TABLE)).getLogOffItem());
		StandIns.closePlugin();
		Dialogs.answer(dialog -> logIn(dialog, "db2inst1", "db2pass"));
		assertNotNull(StandIns.openPlugin(7, TABLE));
		Dialogs.await(TABLE);

		// A second reopening, this time without Log Off, must show no dialog holding the table's
		// context string.
		StandIns.closePlugin();
		assertNotNull(StandIns.openPlugin(7, TABLE));
		assertFalse(Dialogs.seen().toString(), Dialogs.seen().toString().contains(TABLE));
	}

	/** What the help launcher of the install tree was given, read once. */
	private static String handedToHpuhelp(Path given) throws IOException {
		// Reads the file and then deletes it, so each check sees only the arguments of the latest
		// call.
		String arguments = new String(Files.readAllBytes(given), "UTF-8").trim();
		Files.delete(given);
		return arguments;
	}

	@Test
	public void helpHandsTheInstalledPageToHpuhelpOrReportsItMissing() throws Exception {
		Path install = StandIns.install();
		Path hpuhelp = install.resolve("bin/hpuhelp");
		Path page = install.resolve("help/en_US/buildcf_helptfrm.htm");
		Path away = new File("page.away").toPath();
		byte[] launcher = Files.readAllBytes(hpuhelp);
		// Replaces the launcher with a script that records its arguments in bin/given.
		Files.write(hpuhelp, "#!/bin/sh\necho \"$@\" > \"$(dirname \"$0\")/given\"\n".getBytes("UTF-8"));
		try {
			Dialogs.watch();
			PluginJFrame window = StandIns.openPlugin(7, TABLE);
			click(menu(window).getGeneralIndexItem());
			// The launcher receives -u followed by the path of the installed help page.
			assertEquals("-u " + page, handedToHpuhelp(install.resolve("bin/given")));

			// The Help button of the change-user login dialog must hand over the same page; Cancel
			// then closes that dialog.
			Dialogs.answer(dialog -> {
				Dialogs.click("Help").accept(dialog);
				((UserIdDialogReader) dialog).getCancelButton().doClick();
			});
			click(menu(window).getChangeUserItem());
			assertEquals("-u " + page, handedToHpuhelp(install.resolve("bin/given")));

			// With the page moved away, the general index must fail with INZG407E. The answer
			// restores the page before pressing that dialog's Help, so hpuhelp is still handed the
			// page.
			Files.move(page, away);
			Dialogs.answer(dialog -> {
				try {
					Files.move(away, page);
				} catch (IOException e) {
					throw new AssertionError(e);
				}
				Dialogs.click("Help").accept(dialog);
				dialog.dispose();
			});
			click(menu(window).getGeneralIndexItem());
			assertTrue(Dialogs.await("INZG407E").contains("The file " + page + " does not exist."));
			assertEquals("-u " + page, handedToHpuhelp(install.resolve("bin/given")));
		} finally {
			Files.write(hpuhelp, launcher);
			// The page is moved back only if it is still away, for example when an assertion
			// failed before the answer ran.
			if (Files.exists(away)) {
				Files.move(away, page);
			}
		}
	}

	@Test
	public void aboutShowsTheProductVersion() throws Exception {
		Dialogs.watch();
		PluginJFrame window = StandIns.openPlugin(7, TABLE);
		click(menu(window).getProductInfoItem());
		// The About dialog must show the version text.
		assertTrue(Dialogs.await("About").contains("version 02.02.003.02(051128)"));
	}
}
