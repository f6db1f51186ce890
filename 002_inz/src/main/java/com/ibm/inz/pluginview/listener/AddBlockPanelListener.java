package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.AddBlockPanel;
import com.ibm.inz.pluginview.template.MyControlFileTree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the listener for the addBlockPanel
 * @see AddBlockPanel
 */

public class AddBlockPanelListener implements ActionListener, ListSelectionListener {

	/**
	 *  the AddBlockPanel instance which is the parent
	 */
	private AddBlockPanel addBlockPanel;

	/**
	 * Constructor of AddBlockPanelListener.
	 * 
	 * @param addBlockPanel   the AddBlockPanel instance which is the parent
	 */
	public AddBlockPanelListener(AddBlockPanel addBlockPanel) {
		this.addBlockPanel = addBlockPanel;

	}

	/** 
	 * Invoked when an action occurs.
	 * It enables to react to Ok button and Cancel button.
	 * 
	 *@param e   action performed 
	 */
	public void actionPerformed(ActionEvent e) {

		String blockType = "";
		String systemName = "";
		String instanceName = "";
		String databaseName = "";
		int caller = 0;
		int indice = 0;
		String name = "";
		// the right click occurs on one/two LabelGeneralNode(UnloadTablespace/LabelSelect)

		String command = e.getActionCommand();

		// Ok button
		if (command.equals(addBlockPanel.getOkButtonLabel())) {

			String selectedTable = addBlockPanel.getSelectedTable().getText();

			// ids holds one id for a clicked Backup or UnloadTablespace instance and two for a
			// Select instance. In the Backup branch, a null array or any other length creates a
			// new instance instead.
			int[] ids = addBlockPanel.getIds();
			int controlFileId = addBlockPanel.getControlFileId();

			// the right click was done on the "Backup" LabelGeneralNode
			if (addBlockPanel.getBlockType() == AddBlockPanel.BACKUP) { // Backup

				// System and instance name identify which database map to query. In that map,
				// selectedTable is the key and the long database name is the value.
				systemName = addBlockPanel.getPluginControllerFront().getSystemName(controlFileId);
				instanceName = addBlockPanel.getPluginControllerFront().getInstanceName(controlFileId);

				// to retrieve the database name (long one)
				String databaseNameLong = (String) addBlockPanel.getPluginControllerFront()
					.getDatabaseHashMapFromJni(systemName, instanceName).get(selectedTable);

				// the right click was done on an instance of the Backup table
				if (ids != null && ids.length == 1) {
					addBlockPanel.getPluginControllerFront().setBackupDatabaseName(
						controlFileId,
						ids[0],
						databaseNameLong);
				}
				else {
					// a new instance has to be created
					addBlockPanel.getPluginControllerFront().setBackupDatabaseName(
						controlFileId,
						databaseNameLong);
				}
				// Refresh the instance of the MyControlFileTree
				MyControlFileTree node = (MyControlFileTree) addBlockPanel.getPluginJSplitPanel().getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1];
				// The controller is updated first, so this refresh shows the new value. The
				// selection path needs at least two elements, and element 1 must be a
				// MyControlFileTree, or the cast fails.
				node.updateTheControlFileTree();

			}
			else {
				// 	the right click was done on an "UnloadTableSpace" or "Select" LabelGeneralNode

				// the right click was done on an instance of the UnloadTableSpace table
				if (ids.length == 1) {
					// The database name comes from the control file's context, not from the list.
					// Only the tablespace name comes from the selection.
					addBlockPanel.getPluginControllerFront().setDatabaseName(
						controlFileId,
						ids[0],
						addBlockPanel.getPluginControllerFront().getContextDatabaseName(controlFileId));

					addBlockPanel.getPluginControllerFront().setTablespaceName(
						controlFileId,
						ids[0],
						selectedTable);
					// Refresh the instance of the MyControlFileTree
					MyControlFileTree node = (MyControlFileTree) addBlockPanel.getPluginJSplitPanel().getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1];
					addBlockPanel.getPluginJSplitPanel().getMyTreePanel().getMyJTree();
					node.updateTheControlFileTree();

				}

				// the right click was done on an instance of the Select table
				if (ids.length == 2) { // a new instance has to be created
					// Both the table long name and the request block of the instance (ids[0],
					// ids[1]) get the same selected text.
					addBlockPanel.getPluginControllerFront().setTableLongName(
						controlFileId,
						ids[0],
						ids[1],
						selectedTable);
					addBlockPanel.getPluginControllerFront().setRequestBlock(
						controlFileId,
						ids[0],
						ids[1],
						selectedTable);
					// Refresh the instance of the MyControlFileTree
					MyControlFileTree node = (MyControlFileTree) addBlockPanel.getPluginJSplitPanel().getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1];
					addBlockPanel.getPluginJSplitPanel().getMyTreePanel().getMyJTree();
					node.updateTheControlFileTree();

				}
			}
			// The dialog closes after every OK, even when ids matched neither length and nothing
			// was written.
			addBlockPanel.dispose();

		}

		// 	Cancel button
		if (command.equals(addBlockPanel.getCancelButtonLabel())) {

			// Unlike the OK path, ids is not checked for null here, so its length is read
			// directly.
			int[] ids = addBlockPanel.getIds();
			int controlFileId = addBlockPanel.getControlFileId();

			if (addBlockPanel.getBlockType() == AddBlockPanel.BACKUP) {
				if (ids.length == 1) {
					addBlockPanel.getPluginControllerFront().eraseBackupBlock(
						controlFileId,
						ids[0]);
				}
				else {
					// For Backup, any length other than 1 erases through the overload that takes
					// only the control file id.
					addBlockPanel.getPluginControllerFront().eraseBackupBlock(controlFileId);
				}
			}
			else {
				// the right click was done on an instance of the Unload table
				if (ids.length == 1) {
					addBlockPanel.getPluginControllerFront().eraseUnloadTablespaceBlock(
						controlFileId,
						ids[0]);
				}
				// the right click was done on an instance of the select table
				if (ids.length == 2) {
					addBlockPanel.getPluginControllerFront().eraseSelectBlock(
						controlFileId,
						ids[0],
						ids[1]);
				}
			}
			addBlockPanel.dispose();
		}
	}

	/** 
	 * The OK button is enabled when a database is selected 
	 *
	 * @param e   event selected in the list
	 */
	public void valueChanged(ListSelectionEvent e) {

		// The source is cast to ListSelectionModel, so this listener must be registered on a
		// selection model and not on the list itself.
		ListSelectionModel lsm = (ListSelectionModel) e.getSource();

		if (lsm.isSelectionEmpty()) {

			addBlockPanel.getOkButton().setEnabled(false);

		}
		else {

			// to retrieve the selected entry
			int minIndex = lsm.getMinSelectionIndex();

			// Only column 0 of the lowest selected row is used; other selected rows are ignored.
			addBlockPanel.getSelectedTable().setText((String) addBlockPanel.getTableList().getModel().getValueAt(minIndex, 0)); // valid OK button
			addBlockPanel.getOkButton().setEnabled(true);

		}
	}

}
