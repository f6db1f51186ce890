/*
 * Tests the option editor panels, both inside the plug-in window that StandIns.openPlugin opens
 * once on the EMPLOYEE table node and as panels built on their own. Each edit runs on the event
 * thread through invokeAndWait and is written to its OptionType with Apply or refreshOptionType.
 * The result is checked either in the option's getFormated() text or in the control file preview.
 * Panels loaded with setValue must show the loaded state, and field checks must refuse or quote
 * bad input.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.plugintypes.BackupSourceType;
import com.ibm.inz.plugintypes.FormatType;
import com.ibm.inz.plugintypes.NullType;
import com.ibm.inz.plugintypes.OneCharType;
import com.ibm.inz.plugintypes.OneIntType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.TargetType;
import com.ibm.inz.pluginview.ihm.DetailPanel;
import com.ibm.inz.pluginview.ihm.PluginJFrame;
import com.ibm.inz.pluginview.ihm.PluginMenuBar;
import com.ibm.inz.pluginview.ihm.TreePanel;
import com.ibm.inz.pluginview.template.MyBlockModel;

/** The option editors of the detail panel: what they write, and what they refuse. */
public class EditorsTest {
	/**
	 * Opened once for the class and closed after all tests, so changes made by one test remain in
	 * the window for the next.
	 */
	private static PluginJFrame window;

	@BeforeClass
	public static void open() throws Exception {
		Dialogs.watch();
		window = StandIns.openPlugin(7, "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE");
	}

	@AfterClass
	public static void close() throws Exception {
		StandIns.closePlugin();
	}

	private static String preview() {
		// The preview is regenerated before reading, so it reflects options applied since the last
		// refresh.
		window.getControlFilePreviewFrame().refreshPreviewContent();
		return window.getControlFilePreviewFrame().getMessageText();
	}

	/** Shows the option's row of the selected block, activated first as the options dialog does. */
	private static SinglePanel select(String option) {
		// Activation comes before fireTableDataChanged, so the option gets a row. That row is
		// found by the name in column 0 and selected, and the editor is taken from the detail
		// panel's name-to-panel map.
		JTable table = Dialogs.find(window, JTable.class, null);
		MyBlockModel model = (MyBlockModel) table.getModel();
		for (Object type : model.getOptionTable()) {
			if (((OptionType) type).getOptionName().equals(option)) {
				((OptionType) type).setActivated(true);
			}
		}
		model.fireTableDataChanged();
		for (int row = 0; row < table.getRowCount(); row++) {
			if (table.getValueAt(row, 0).equals(option)) {
				table.setRowSelectionInterval(row, row);
			}
		}
		return (SinglePanel) Dialogs.find(window, DetailPanel.class, null).getAssoc().get(option);
	}

	private static void click(String button) {
		Dialogs.find(window, JButton.class, button).doClick();
	}

	@Test
	public void editedValuesAreAppliedAndRestoredInTheWindow() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// Selecting tree row 2 loads that block's options into the table that select searches.
			Dialogs.find(window, JTree.class, null).setSelectionRow(2);
			NullTypePanel nul = (NullTypePanel) select("NULL");
			nul.getValueRadio().doClick();
			// The value field is found by its empty text. With '?' written and the not-null value
			// left blank, the preview gives NULL '?' ' '.
			Dialogs.find(nul, JTextField.class, "").setText("?");
			click("Apply");
			assertTrue(preview(), preview().contains("\nNULL '?' ' ' \n"));

			PicTypePanel pic = (PicTypePanel) select("PIC");
			// Index 2 of the PIC combo gives ('P',LEAD,'*.0',','); the restore below brings back
			// the '+' form.
			Dialogs.find(pic, JComboBox.class, null).setSelectedIndex(2);
			click("Apply");
			assertTrue(preview(), preview().contains("\nPIC ('P',LEAD,'*.0',',') \n"));
			// Restore default acts on the selected option: PIC is restored first, then NULL after
			// selecting it, so the preview shows NULL OFF and the '+' PIC together.
			click("Restore default");
			select("NULL");
			click("Restore default");
			select("PIC");
			assertTrue(preview(), preview().contains("\nNULL OFF \nPIC ('+',LEAD,'*.0',',') \n"));
		});
	}

	@Test
	public void theSelectBlockOptionsDialogLeavesTheUnloadBlockItsOwnOptions() throws Exception {
		JTree tree = Dialogs.find(window, JTree.class, null);
		EventQueue.invokeAndWait(() -> {
			// SEP is activated on the block at row 0 before the selection moves to row 2.
			tree.setSelectionRow(0);
			select("SEP");
			tree.setSelectionRow(2);
		});
		// The options dialog opened by the next click is closed without ticking anything.
		Dialogs.answer(Dialogs.click("Close"));
		EventQueue.invokeAndWait(((PluginMenuBar) window.getJMenuBar()).getOptionsItem()::doClick);
		EventQueue.invokeAndWait(() -> {
			tree.setSelectionRow(1);
			// The block at row 1 lists six options and shows only FORMAT DEL in the preview, so
			// the SEP activated on row 0 did not carry over to it.
			assertEquals(6, ((MyBlockModel) Dialogs.find(window, JTable.class, null).getModel()).getOptionTable().size());
			assertTrue(preview(), preview().contains("\nUNLOAD TABLESPACE\nFORMAT DEL \n\n"));
		});
	}

	@Test
	public void fieldsRefuseWhatTheyCheck() throws Exception {
		EventQueue.invokeAndWait(() -> {
			OneIntTypePanel skip = new OneIntTypePanel();
			skip.attachOptionType(new OneIntType("SKIP", "", "", 0, false, false, false, false));
			skip.getTextValues().setText("1a");
			// The non-numeric "1a" is refused and the field stays empty, while "12" is written as
			// SKIP 12.
			assertEquals("", skip.getTextValues().getText());
			skip.getTextValues().setText("12");
			skip.refreshOptionType();
			assertEquals("\nSKIP 12 ", skip.getValue().getFormated());

			OneCharTypePanel sep = new OneCharTypePanel();
			sep.attachOptionType(new OneCharType("SEP", "", "", ',', true, false, false, false));
			// Two characters are refused by the one-character option, so refreshOptionType keeps
			// the default ','.
			sep.getTextValues().setText("ab");
			sep.refreshOptionType();
			assertEquals("\nSEP ',' ", sep.getValue().getFormated());

			NullTypePanel nul = new NullTypePanel();
			nul.attachOptionType(new NullType("NULL", "", "", false, false, false, false));
			nul.getValueRadio().doClick();
			JTextField whenNull = Dialogs.find(nul, JTextField.class, "");
			whenNull.setText("\"");
			// There is no real focus change here, so the focus listeners are called directly to
			// run the check that happens when the field is left.
			for (FocusListener listener : whenNull.getFocusListeners()) {
				listener.focusLost(new FocusEvent(whenNull, FocusEvent.FOCUS_LOST));
			}
			// A lone double quote is doubled on focus loss, giving three quote characters, yet the
			// option still receives the single '"'.
			assertEquals("\"\"\"", whenNull.getText());
			nul.refreshOptionType();
			assertEquals("\nNULL '\"' ' ' ", nul.getValue().getFormated());

			FilesListTypePanelDialog file = new FilesListTypePanelDialog("", "", "", "", FilesListTypePanelDialog.FILES_ONLY);
			JButton ok = Dialogs.find(file, JButton.class, "OK");
			// OK starts disabled while the path is empty.
			assertFalse(ok.isEnabled());
			file.filePathField.setText("/a,b\"c");
			// Commas and double quotes are dropped from the typed path, so /a,b"c becomes /abc,
			// and that non-empty path enables OK.
			assertEquals("/abc", file.getValue());
			assertTrue(ok.isEnabled());
			file.dispose();
		});
	}

	@Test
	public void aLoadedNullValueIsKept() throws Exception {
		EventQueue.invokeAndWait(() -> {
			NullTypePanel panel = new NullTypePanel();
			NullType nul = new NullType("NULL", "", "", false, false, false, false);
			panel.attachOptionType(nul);
			// The option is filled before setValue loads it into the panel. The following
			// refreshOptionType must write back '?' and 'N' rather than the panel's defaults.
			nul.setActif(true);
			nul.getWhenNullValue().setValue("?");
			nul.getWhenNotNullValue().setValue("N");
			panel.setValue(nul);
			panel.refreshOptionType();
			assertEquals("\nNULL '?' 'N' ", nul.getFormated());
		});
	}

	@Test
	public void aLobDirectoryTypedInTheBrowserIsKeptWhole() throws Exception {
		Dialogs.watch();
		// Answers the file chooser that the "..." button opens by typing a directory and clicking
		// Add.
		Dialogs.answer(chooser -> {
			Dialogs.find(chooser, JTextField.class, null).setText("/remote/lob/dir");
			Dialogs.click("Add").accept(chooser);
		});
		EventQueue.invokeAndWait(() -> {
			LobInTypePanelDialog lob = new LobInTypePanelDialog("", "", LobInTypePanelDialog.DIRECTORIES_ONLY, null);
			Dialogs.find(lob, JButton.class, "...").doClick();
			// The whole typed path must be the first entry of the returned array.
			assertEquals("/remote/lob/dir", ((String[]) lob.getValue())[0]);
			lob.dispose();
		});
	}

	@Test
	public void keysAreCheckedAndTheTargetDatabaseKeepsItsAlias() throws Exception {
		EventQueue.invokeAndWait(() -> {
			TargetTypePanel target = new TargetTypePanel();
			// The panel is given the controller of the window's tree panel; with it set, PAY typed
			// in the database field comes out as PAYROLL below.
			target.setPluginControllerFront(Dialogs.find(window, TreePanel.class, null).getPluginControllerFront());
			TargetType type = new TargetType("TARGET", "", "", false, false, false, false);
			target.attachOptionType(type);
			target.getDbNameField().setText("PAY");
			target.getTableNameField().setText("SALARY");
			target.refreshOptionType();
			// Loading the written option back with setValue and refreshing again must still give
			// PAYROLL.
			target.setValue(type);
			target.refreshOptionType();
			assertEquals("\nTARGET TABLE (SALARY IN PAYROLL) ", type.getFormated());
		});
		Dialogs.watch();
		// invokeLater rather than invokeAndWait is used because the check raises a message dialog
		// for the non-numeric key "a"; the dialog is then awaited from this thread.
		EventQueue.invokeLater(() -> new TargetTypePanel().isKeysFieldCorrect("2,a"));
		Dialogs.await("A key must be a number.");
	}

	@Test
	public void aLoadedBackupSourceKeepsItsKind() throws Exception {
		EventQueue.invokeAndWait(() -> {
			BackupSourceTypePanel panel = new BackupSourceTypePanel();
			BackupSourceType source = new BackupSourceType("USE", "", "", false, true, false, false);
			panel.attachOptionType(source);
			// Loaded as FROM with a path, the panel must select the FROM radio. After
			// restoreOptionToDefault and a reload, it must show USE TSM with the USE radio
			// selected.
			source.getType().setValue("FROM");
			source.getFrom().setValue("\"/b1\"");
			panel.setValue(source);
			panel.refreshOptionType();
			assertEquals("\nFROM \"/b1\" ", source.getFormated());
			assertTrue(Dialogs.find(panel, JRadioButton.class, "FROM").isSelected());
			source.restoreOptionToDefault();
			panel.setValue(source);
			assertEquals("\nUSE TSM ", source.getFormated());
			assertTrue(Dialogs.find(panel, JRadioButton.class, "USE").isSelected());
		});
	}

	@Test
	public void aLoadedDelimitedFormatCanBeEdited() throws Exception {
		EventQueue.invokeAndWait(() -> {
			FormatTypePanel panel = new FormatTypePanel();
			FormatType format = new FormatType("FORMAT", "", "TABLE", false, true, false, false);
			panel.attachOptionType(format);
			// A loaded DELIMITED format must select its radio and leave the delimiter field
			// editable.
			format.getFormat().setValue("DELIMITED");
			panel.setValue(format);
			assertTrue(Dialogs.find(panel, JRadioButton.class, "DELIMITED").isSelected());
			assertTrue(panel.getDelimField().isEditable());
		});
	}
}
