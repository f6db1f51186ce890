package com.ibm.inz.pluginview.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.pluginview.ihm.PluginJFrame;
import com.ibm.inz.pluginview.ihm.TreePanel;
import com.ibm.inz.pluginview.template.MyOutputModel;

/** The output files of a block, through the output dialog and its partition chooser. */
public class OutputsTest {
	/**
	 * Shared by both tests; the output list the first test builds stays in this window.
	 */
	private static PluginJFrame window;

	@BeforeClass
	public static void open() throws Exception {
		Dialogs.watch();
		window = StandIns.openPlugin(7, "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE");
		// The selection is made on the event thread and waited for, so the tests start with that
		// block's panel in place.
		EventQueue.invokeAndWait(() -> Dialogs.find(window, JTree.class, null).setSelectionRow(3));
	}

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	private static String outputs() throws Exception {
		String text = StandIns.preview(window);
		// Keeps the text after the newline that comes before the first OUTPUT, so the result
		// starts at OUTPUT and runs to the end. If OUTPUT is missing, indexOf gives -1, -1 + 1 is
		// 0, and the whole preview comes back.
		return text.substring(text.indexOf("\nOUTPUT") + 1);
	}

	/**
	 * Walks the tree depth first and collects matches in component order. It searches into every
	 * container, but a child of a hidden container does not count as showing, so it is not added.
	 */
	private static <T extends Component> List<T> all(Container root, Class<T> type, List<T> found) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && child.isShowing()) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				all((Container) child, type, found);
			}
		}
		return found;
	}

	/**
	 * Selects the row in every showing output table (a negative row, as used for Add..., skips
	 * this), then clicks the button. Both steps run in one event-thread task, so the button sees
	 * the selection.
	 */
	private static void click(String button, int row) throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (JTable table : all(window, JTable.class, new ArrayList<>())) {
				if (row >= 0 && table.getModel() instanceof MyOutputModel) {
					table.setRowSelectionInterval(row, row);
				}
			}
			Dialogs.find(window, JButton.class, button).doClick();
		});
	}

	/** Fills the output dialog: its "on" combo (the second), the file and, if asked, the parts. */
	private static Consumer<Dialog> output(String on, String file, boolean parts) {
		// The file field is found by its empty text. The rest is posted with invokeLater because
		// the parts button opens the modal partition chooser, which would block this answer before
		// OK could be clicked.
		return dialog -> {
			all(dialog, JComboBox.class, new ArrayList<>()).get(1).setSelectedItem(on);
			Dialogs.find(dialog, JTextField.class, "").setText(file);
			EventQueue.invokeLater(() -> {
				if (parts) {
					((JButton) Dialogs.find(dialog, JTextField.class, "ALL").getParent().getComponent(1)).doClick();
				}
				Dialogs.click("OK").accept(dialog);
			});
		};
	}

	/** Unticks "All partitions" and chooses these rows. */
	private static Consumer<Dialog> partitions(int... rows) {
		return dialog -> {
			// Clicking the only check box unticks "All partitions", so that rows can be chosen.
			Dialogs.find(dialog, JCheckBox.class, null).doClick();
			JTable table = Dialogs.find(dialog, JTable.class, null);
			table.clearSelection();
			for (int row : rows) {
				table.addRowSelectionInterval(row, row);
			}
			Dialogs.click("OK").accept(dialog);
		};
	}

	@Test
	public void outputFilesAreAddedEditedAndRemoved() throws Exception {
		// The first output goes to REMOTE for partition 1 and the second to "localhost" for all
		// partitions, so only the first gets FOR PARTS(1).
		Dialogs.answer(output("REMOTE", "/o1.del", true));
		Dialogs.answer(partitions(1));
		click("Add...", -1);
		Dialogs.answer(output("\"localhost\"", "/o2.del", false));
		click("Add...", -1);
		assertEquals("OUTPUT (ON REMOTE HOST \"/o1.del\" FOR PARTS(1), ON \"localhost\" HOST \"/o2.del\")\n;", outputs());

		// One-element arrays carry the values out of the answering lambda.
		int[] hosts = new int[1];
		boolean[] ok = new boolean[1];
		Dialogs.answer(dialog -> {
			hosts[0] = all(dialog, JComboBox.class, new ArrayList<>()).get(1).getItemCount();
			Dialogs.find(dialog, JTextField.class, "/o1.del").setText("");
			ok[0] = Dialogs.find(dialog, JButton.class, "OK").isEnabled();
			Dialogs.click("Cancel").accept(dialog);
		});
		click("Edit...", 0);
		assertEquals(4, hosts[0]); // "", REMOTE, CURRENT and the one host of the partitions
		// Emptying the file name disables OK; the dialog is then cancelled, so the output is
		// unchanged.
		assertFalse(ok[0]);
		// Removing row 0 drops the REMOTE output and leaves only the localhost one.
		click("Remove", 0);
		assertEquals("OUTPUT (ON \"localhost\" HOST \"/o2.del\")\n;", outputs());
	}

	@Test
	public void theChooserListsTheNodeFileAndKeepsTheChosenParts() throws Exception {
		List<String> nodes = Files.readAllLines(new File(StandIns.data(), "db2nodes/DB2INST1.cfg").toPath());
		// The field starts at "1", so the chooser must open with row 1 selected. Ticking "All
		// partitions" then turns the field into ALL.
		JTextField parts = new JTextField("1");
		ForPartsListener chooser = new ForPartsListener(parts,
				Dialogs.find(window, TreePanel.class, null).getPluginControllerFront());
		String[][] listed = new String[nodes.size()][];
		int[][] chosen = new int[1][];
		Dialogs.answer(dialog -> {
			JTable table = Dialogs.find(dialog, JTable.class, null);
			for (int row = 0; row < table.getRowCount(); row++) {
				listed[row] = new String[] {(String) table.getValueAt(row, 0), (String) table.getValueAt(row, 1)};
			}
			chosen[0] = table.getSelectedRows();
			Dialogs.find(dialog, JCheckBox.class, null).doClick();
			Dialogs.click("OK").accept(dialog);
		});
		// Runs the listener on the event thread and returns once its modal chooser has been
		// answered.
		EventQueue.invokeAndWait(() -> chooser.actionPerformed(null));
		for (int row = 0; row < nodes.size(); row++) {
			String[] node = nodes.get(row).split(" ");
			assertArrayEquals(new String[] {node[0], node[1]}, listed[row]);
		}
		assertArrayEquals(new int[] {1}, chosen[0]);
		assertEquals("ALL", parts.getText());
	}
}
