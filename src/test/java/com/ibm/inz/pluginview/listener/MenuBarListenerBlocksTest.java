/*
 * Builds control files through the plug-in window, opened on the USERSPACE1 table space node (or,
 * in one test, on a database node), using its menu items, tree popups, option table popup and
 * buttons. It checks the resulting tree rows, option table and preview text. Each modal dialog is
 * answered before the click that opens it, by consumers that record the add-block list, pick an
 * item and tick options. Tree rows are found by label prefix, popups are opened by dispatching a
 * right-button press, and the preview is normalized by collapsing trailing spaces and blank lines.
 */
package com.ibm.inz.pluginview.listener;

import static com.ibm.inz.pluginview.listener.MenuBarListenerTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;


import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginview.ihm.AddBlockPanel;
import com.ibm.inz.pluginview.ihm.ButtonPanel;
import com.ibm.inz.pluginview.ihm.PluginJFrame;
import com.ibm.inz.pluginview.ihm.PluginJSplitPanel;
import com.ibm.inz.pluginview.ihm.PluginMenuBar;
import com.ibm.inz.pluginview.ihm.TabPopupMenuItem;
import com.ibm.inz.pluginview.ihm.TreePopupMenuItem;
import com.ibm.inz.pluginview.template.MyAddOptionModel;
import com.ibm.inz.pluginview.template.MyBlockModel;

/** The blocks and options of the control file, built from the window's menus, popups and buttons. */
public class MenuBarListenerBlocksTest {
	/**
	 * A new window is opened before each test; the last test replaces it with one on a database
	 * node.
	 */
	private PluginJFrame window;
	private PluginMenuBar menu;
	private PluginJSplitPanel split;
	/**
	 * Items the last add-block dialog listed, filled in by choose and read after the click that
	 * opened it.
	 */
	private List<String> listed;

	@Before
	public void open() throws Exception {
		window = StandIns.openPlugin(9, "HOSTA - DB2INST1 - SAMPLE - USERSPACE1");
		menu = (PluginMenuBar) window.getJMenuBar();
		split = Dialogs.find(window, PluginJSplitPanel.class, null);
		Dialogs.watch();
	}

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	@Test
	public void addUnloadOnTheControlFileNode() throws Exception {
		String before = tree();
		select("Global");
		Dialogs.answer(dialog -> {
			// OK with nothing chosen leaves the dialog open, so it is then closed with a
			// window-closing event. Neither that nor the cancelled popup dialog may change the
			// tree or the preview.
			Dialogs.click("OK").accept(dialog); // nothing chosen yet: OK does nothing
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		});
		click(menu.getAddUnloadItem());
		Dialogs.answer(Dialogs.click("Cancel"));
		click(popup("Global").getAddUnloadItem());
		assertEquals(before, tree());
		assertEquals("GLOBAL CONNECT TO SAMPLE;\nUNLOAD TABLESPACE \"USERSPACE1\"\nFORMAT DEL ;", preview());

		Dialogs.answer(choose("USERSPACE2", "SIZELIMIT"));
		click(menu.getAddUnloadItem());
		// From the control file node, all three table spaces are listed, including USERSPACE1,
		// which already has a block.
		assertEquals("[SYSCATSPACE, USERSPACE1, USERSPACE2]", listed.toString());
		assertTrue(preview(), preview().endsWith("\"USERSPACE1\"\nFORMAT DEL ;\nUNLOAD TABLESPACE \"USERSPACE2\"\nFORMAT DEL ;"));
		select("Unload (USERSPACE2)");
		// The new block has FORMAT, which the new unload already shows as FORMAT DEL, plus the
		// SIZELIMIT ticked in the dialog.
		assertEquals("[FORMAT, SIZELIMIT]", options());
	}

	@Test
	public void addSelectOnATableSpaceBlock() throws Exception {
		select("Unload (USERSPACE1)");
		// On a table space block the add item reads Select..., and the dialog lists only that
		// table space's tables.
		assertEquals("Select...", menu.getAddUnloadItem().getText());
		Dialogs.answer(choose("DB2INST1.EMPLOYEE", "DATE"));
		click(menu.getAddUnloadItem());
		assertEquals("[DB2INST1.DEPARTMENT, DB2INST1.EMPLOYEE]", listed.toString());
		assertTrue(preview(), preview().contains("\nSELECT * FROM \"DB2INST1\".\"EMPLOYEE\";\nFORMAT DEL\nDATE DD-MM-YYYY\n;"));
	}

	@Test
	public void addBackupOnTheControlFileAndOnAnUnloadBlock() throws Exception {
		select("Global");
		Dialogs.answer(choose("SAMPLE", "NB BUFFERS"));
		click(menu.getAddBackupItem());
		// Both database keys are listed, and choosing SAMPLE with NB BUFFERS gives USE TSM WITH 4
		// BUFFERS.
		assertEquals("[SAMPLE, PAY]", listed.toString());
		assertTrue(preview(), preview().contains("SAMPLE\nUSING BACKUP CATALOG SAMPLE\nUSE TSM WITH 4 BUFFERS"));
		assertFalse(popup("Global").getAddBackupItem().isEnabled()); // one backup for the whole file

		Dialogs.answer(choose("PAY"));
		click(popup("Unload (USERSPACE1)").getAddBackupItem());
		// Choosing PAY from an unload block writes its database name, PAYROLL.
		assertTrue(preview(), preview().contains("FORMAT DEL\nUSING BACKUP DATABASE PAYROLL\nUSE TSM"));
	}

	@Test
	public void removeAsksThenRemovesTheBlock() throws Exception {
		select("Unload (USERSPACE1)");
		assertFalse(menu.getRemoveItem().isEnabled()); // the last table space block stays
		Dialogs.answer(choose("USERSPACE2"));
		click(popup("Global").getAddUnloadItem());
		Dialogs.answer(choose("DB2INST1.STAFF"));
		click(popup("Unload (USERSPACE2)").getAddUnloadItem());
		Dialogs.answer(choose("SAMPLE"));
		click(popup("Global").getAddBackupItem());

		select("Select (STAFF)");
		// No keeps the block; Yes removes it, whether Remove comes from the menu or from the
		// node's popup.
		Dialogs.answer(Dialogs.click("No"));
		click(menu.getRemoveItem());
		assertTrue(preview().contains("STAFF"));
		Dialogs.answer(Dialogs.click("Yes"));
		click(popup("Select (STAFF)").getRemoveItem());
		assertFalse(preview().contains("STAFF"));
		select("Backup");
		Dialogs.answer(Dialogs.click("Yes"));
		click(menu.getRemoveItem());
		assertFalse(preview().contains("BACKUP"));
		Dialogs.answer(Dialogs.click("Yes"));
		click(popup("Unload (USERSPACE2)").getRemoveItem());
		// With the SELECT, the backup and the second unload removed, the file is back to its
		// opening text and three nodes.
		assertEquals("GLOBAL CONNECT TO SAMPLE;\nUNLOAD TABLESPACE \"USERSPACE1\"\nFORMAT DEL ;", preview());
		assertEquals("Global (SAMPLE)\nUnload (USERSPACE1)\nOutput\n", tree());
	}

	@Test
	public void optionsDialogAddsAndRemovesOptions() throws Exception {
		select("Global");
		Dialogs.answer(tick(true, "DB2", "SEP"));
		click(menu.getOptionsItem());
		assertEquals("[DB2, SEP]", options());
		assertTrue(preview(), preview().startsWith("GLOBAL CONNECT TO SAMPLE\nSEP ','\nOPTIONS\nDB2 NO ;"));
		Dialogs.answer(tick(false, "SEP"));
		// The show-all-options button opens the same options dialog, here used to untick SEP.
		click(split.getBlockPanel().getOptionPanel().getShowAllOptionButton());
		assertEquals("[DB2]", options());
		assertTrue(preview(), preview().startsWith("GLOBAL CONNECT TO SAMPLE\nOPTIONS\nDB2 NO ;"));
	}

	@Test
	public void optionTablePopupRemovesTheRightClickedOption() throws Exception {
		select("Global");
		Dialogs.answer(tick(true, "DB2", "SEP"));
		click(menu.getOptionsItem());
		JTable table = split.getBlockPanel().getOptionPanel().getTabPanel().getTab();
		EventQueue.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
		// Row 0 (DB2) is selected but row 1 (SEP) is right-clicked, and the option removed must be
		// the right-clicked one.
		click(((TabPopupMenuItem) rightClick(table, table.getCellRect(1, 0, true))).getRemoveOptionItem());
		assertEquals("[DB2]", options());
		assertFalse(preview(), preview().contains("SEP"));
	}

	@Test
	public void theSelectedOptionsEditorAppliesRestoresAndHints() throws Exception {
		select("Global");
		Dialogs.answer(tick(true, "SEP"));
		click(menu.getOptionsItem());
		JTable table = split.getBlockPanel().getOptionPanel().getTabPanel().getTab();
		EventQueue.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
		// SEP is the only option, so the editor is the visible detail panel of row 0.
		JTextField field = Dialogs.find(((MyBlockModel) table.getModel()).getAssociatedVisibleDetailPanel(0), JTextField.class, null);
		ButtonPanel buttons = split.getBlockPanel().getButtonPanel();
		assertTrue(field.isShowing());
		JEditorPane hint = (JEditorPane) buttons.getScrollPane().getViewport().getView();
		// Waits up to 100 × 50 ms, five seconds in all, for the sep.htm hint page.
		for (int i = 0; i < 100 && !String.valueOf(hint.getPage()).endsWith("/sep.htm"); i++) {
			Thread.sleep(50); // the page loads in the background
		}
		assertTrue(hint.getText(), hint.getText().contains("SEP"));

		EventQueue.invokeAndWait(() -> field.setText(";"));
		click(buttons.getApplyButton());
		assertTrue(preview(), preview().contains("\nSEP ';'"));
		click(buttons.getRestoreButton());
		assertTrue(preview(), preview().contains("\nSEP ','"));
		EventQueue.invokeAndWait(() -> field.setText("")); // an empty value falls back to the default
		click(buttons.getApplyButton());
		// After Apply, the empty field shows the default ',' again.
		assertEquals(",", field.getText());

		// The hint toggle hides the hint's scroll pane, and a second click shows it again.
		click(buttons.getHideHint());
		assertFalse(buttons.getScrollPane().isVisible());
		click(buttons.getHideHint());
		assertTrue(buttons.getScrollPane().isVisible());
	}

	@Test
	public void openShowsTheBackupsOfADatabaseUnload() throws Exception {
		// Replaces the window from @Before with one on the PAYROLL database node, whose tree has a
		// single Unload.
		window = StandIns.openPlugin(5, "HOSTA - DB2INST1 - PAYROLL");
		menu = (PluginMenuBar) window.getJMenuBar();
		split = Dialogs.find(window, PluginJSplitPanel.class, null);
		Dialogs.answer(choose("PAY"));
		// One backup on the control file node and one on the unload node give two Backup rows.
		click(popup("Global").getAddBackupItem());
		Dialogs.answer(choose("SAMPLE"));
		click(popup("Unload").getAddBackupItem());
		String built = "Global (PAYROLL)\nUnload (PAYROLL)\nOutput\nBackup\nBackup\n";
		assertEquals(built, tree());
		// Saved with the binary save item, then reopened from the same file; the tree must come
		// back unchanged.
		File saved = File.createTempFile("backups", ".cbh");
		saved.deleteOnExit();
		Dialogs.answer(MenuBarListenerTest.choose(saved));
		click(menu.getSaveBinItem());
		Dialogs.answer(MenuBarListenerTest.choose(saved));
		click(menu.getOpenItem());
		assertEquals(built, tree());
	}

	/** Answers the add-block dialog: notes the items it lists, chooses one, ticks options, OK. */
	private Consumer<Dialog> choose(String item, String... options) {
		return dialog -> {
			// The dialog is assumed to be an AddBlockPanel. indexOf returns -1 for an item that is
			// not listed, and setRowSelectionInterval then throws.
			JTable list = ((AddBlockPanel) dialog).getTableList();
			listed = new ArrayList<>();
			for (int i = 0; i < list.getRowCount(); i++) {
				listed.add((String) list.getValueAt(i, 0));
			}
			list.setRowSelectionInterval(listed.indexOf(item), listed.indexOf(item));
			// With no option names given, tick only clicks OK.
			tick(true, options).accept(dialog);
		};
	}

	/** Ticks or unticks options in a dialog's option table, then clicks its OK or Close. */
	private static Consumer<Dialog> tick(boolean on, String... options) {
		return dialog -> {
			TableModel model = optionModel(dialog);
			for (String option : options) {
				for (int i = 0; i < model.getRowCount(); i++) {
					// Options are matched by the name in column 1, while column 0 holds the tick
					// box.
					if (option.equals(model.getValueAt(i, 1))) {
						model.setValueAt(on, i, 0);
					}
				}
			}
			// The add-block dialog is confirmed with OK; the options dialog is left with Close.
			Dialogs.click(dialog instanceof AddBlockPanel ? "OK" : "Close").accept(dialog);
		};
	}

	/**
	 * Depth-first search for the first table whose model is a MyAddOptionModel; returns null if
	 * there is none.
	 */
	private static TableModel optionModel(Container root) {
		for (Component child : root.getComponents()) {
			if (child instanceof JTable && ((JTable) child).getModel() instanceof MyAddOptionModel) {
				return ((JTable) child).getModel();
			}
			TableModel found = child instanceof Container ? optionModel((Container) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void select(String label) throws Exception {
		JTree tree = split.getMyTreePanel().getMyJTree();
		EventQueue.invokeAndWait(() -> tree.setSelectionRow(row(label)));
	}

	/** Right-clicks the node as the popup trigger and returns the tree popup that shows. */
	private TreePopupMenuItem popup(String label) throws Exception {
		JTree tree = split.getMyTreePanel().getMyJTree();
		return (TreePopupMenuItem) rightClick(tree, tree.getRowBounds(row(label)));
	}

	private int row(String label) {
		JTree tree = split.getMyTreePanel().getMyJTree();
		for (int i = 0; i < tree.getRowCount(); i++) {
			// Prefix match, so "Global" finds "Global (SAMPLE)"; the first matching row wins.
			if (tree.getPathForRow(i).getLastPathComponent().toString().startsWith(label)) {
				return i;
			}
		}
		throw new AssertionError("no node " + label + " in " + tree());
	}

	private static JPopupMenu rightClick(JComponent component, Rectangle at) throws Exception {
		JPopupMenu[] popup = new JPopupMenu[1];
		EventQueue.invokeAndWait(() -> {
			// The press lands two pixels inside the given bounds and is flagged as the popup
			// trigger, so the component opens its popup.
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK, at.x + 2, at.y + 2, 1, true, MouseEvent.BUTTON3));
			// The opened popup is the first element of the menu selection path. It is hidden at
			// once so it does not stay open, but it is still returned for its items.
			popup[0] = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
			popup[0].setVisible(false);
		});
		return popup[0];
	}

	private String tree() {
		JTree tree = split.getMyTreePanel().getMyJTree();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < tree.getRowCount(); i++) {
			rows.append(tree.getPathForRow(i).getLastPathComponent()).append('\n');
		}
		return rows.toString();
	}

	private String options() {
		TableModel model = split.getBlockPanel().getOptionPanel().getTabPanel().getTab().getModel();
		List<Object> names = new ArrayList<>();
		for (int i = 0; i < model.getRowCount(); i++) {
			names.add(model.getValueAt(i, 0));
		}
		return names.toString();
	}

	private String preview() throws Exception {
		// Runs of spaces before line breaks, and repeated line breaks, collapse to one newline, so
		// "FORMAT DEL \n\n" compares as "FORMAT DEL\n".
		return StandIns.preview(window).replaceAll(" *\n+", "\n");
	}
}
