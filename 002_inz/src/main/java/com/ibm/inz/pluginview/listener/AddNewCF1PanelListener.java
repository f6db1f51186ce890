package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugindatamodel.PluginDataModelConstant;
import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.AddNewCFPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the listener for the addNewCFPanel
 * @see AddNewCFPanel
 */

public class AddNewCF1PanelListener
	implements ActionListener, ListSelectionListener {

	/**
	 * The parent, the addNewCFPanel
	 */
	private AddNewCFPanel addNewCFPanel;

	/**
	 * Constructor of AddNewCF1PanelListener.
	 *
	 * @param addNewCFPanel   the parent, the addNewCFPanel
	 */
	public AddNewCF1PanelListener(AddNewCFPanel addNewCFPanel) {
		this.addNewCFPanel = addNewCFPanel;
	}

	/**
	 * invoked when an action occurs.
	 * It permits to add a new block control file .
	 *
	 * @param event   action performed
	 */
	public void actionPerformed(ActionEvent event) {

		ArrayList setDatabaseBlockList = new ArrayList();

		ArrayList UnloadTablespaceBlockList = new ArrayList();

		ArrayList selectBlockList = new ArrayList();

		String nodeKind = "";
		String blockType = "";
		String controlFileViewName = "";
		int controlFileId = 0;
		// indice is never changed in this method, so every controller lookup below uses index 0.
		int indice = 0;
		String systemName = "";
		String instanceName = "";

		String command = event.getActionCommand();

		// This check must stay first. Next replaces command with the chosen radio button's text,
		// so one of the radio branches below then handles the same event.
		if (command.equals(addNewCFPanel.getNextButtonLabel())) {

			// to disactivate the first panel
			addNewCFPanel.setFirstPanel(false);
			// retrieve the button which has been selected
			command = addNewCFPanel.getSelection(addNewCFPanel.getButtonGroup()).getText();

		}
		// BackButton
		if (command.equals(addNewCFPanel.getBackButtonLabel())) {
			// disactive the second panel and reactive the first one
			addNewCFPanel.setLabelFirstPanel(); // set the right labels
			// The first panel is marked active again, so later selection events fill item 1 and
			// enable Next.
			addNewCFPanel.setFirstPanel(true);

			// data are managed by the MyTableListModel to fill the table
			ArrayList scroller = addNewCFPanel.getPluginControllerFront().getDatabaseAliasArrayFromJni(
			addNewCFPanel.getPluginControllerFront().getRealHostName(
				indice),
				addNewCFPanel.getPluginControllerFront().getInstanceName(indice));

			addNewCFPanel.setScrollList(scroller);
			addNewCFPanel.getMyTableListModel().setData(scroller);
			// Only the rows change here, so a data change is fired. The radio branches also
			// replace the column names and fire a structure change first.
			addNewCFPanel.getMyTableListModel().fireTableDataChanged();

			addNewCFPanel.activeFirstPanel();
			addNewCFPanel.setComponentFirstPanel();
			addNewCFPanel.show();
		}

		// CancelButton
		if (command.equals(addNewCFPanel.getCancelButtonLabel())) {
			controlFileId = addNewCFPanel.getControlFileId();
			// Cancel closes the dialog without writing anything to the controller or the data
			// model.
			addNewCFPanel.dispose();
		}

		// finish button
		if (command.equals(addNewCFPanel.getFinishButtonLabel())) {

			String rbtVAL = "";
			String rbtSYSN = "";
			String rbtSSID = "";
			String databaseNameLong = "";
			String blockDatabaseName = "";
			String tableLongName = "";

			String parse = "";
			int unloadLevel;
			String nextDatabaseName = "";
			// retrieve the button which has been selected
			rbtVAL = addNewCFPanel.getSelection(addNewCFPanel.getButtonGroup()).getText();

			// the right click was done on the SetDatabase LabelGeneralNode
			if (rbtVAL.equals(LabelResolver.getLabel("HPU_RBT_DATABASE_NAME"))) {
				// This value is passed as the block type to createControlFileDatabase.
				unloadLevel = PluginDataModelConstant.UDB_DATABASE;
				systemName = addNewCFPanel.getPluginControllerFront().getSystemName(addNewCFPanel.getControlFileId());
				instanceName = addNewCFPanel.getSelectedInstanceText();
				// The SSID comes from the control file's local instance, while instanceName comes
				// from the instance chosen on the panel.
				rbtSSID = addNewCFPanel.getPluginControllerFront().getLocalInstanceName(addNewCFPanel.getControlFileId());
				rbtSYSN = addNewCFPanel.getSelectedItem1Text();

				//  retrieve the database name
				databaseNameLong = addNewCFPanel.getPluginControllerFront().getLocalDatabaseNameFromJdbc(addNewCFPanel.getControlFileId());
				// A PluginFatalException is only printed. The dialog is still disposed below,
				// whether or not creation succeeded.
				try {
					addNewCFPanel.getPluginDataModel().createControlFileDatabase(
						systemName,
						instanceName,
						rbtSSID,
						rbtSYSN,
						databaseNameLong,
						unloadLevel);
				}
				catch (PluginFatalException e) {
					e.printStackTrace();
				}

			}
			// tablespace block
			if (rbtVAL.equals(LabelResolver.getLabel("HPU_RBT_TABLESPACE_NAME"))) {
				unloadLevel = PluginDataModelConstant.UDB_TABLESPACE;
			}

			// select block
			if (rbtVAL.equals(LabelResolver.getLabel("HPU_RBT_TABLE_NAME"))) {
				unloadLevel = PluginDataModelConstant.UDB_TABLE;
			}

			addNewCFPanel.dispose();
		}

		//  A database has been selected      
		if (command.equals(addNewCFPanel.getDatabaseRadioButtonLabel())) {

			// The second panel is made active before the list is refilled, so a selection fills
			// item 2 and enables Finish.
			addNewCFPanel.setFirstPanel(false);
			addNewCFPanel.setLabelSecondPanel(command);

			ArrayList scroller = addNewCFPanel.getPluginControllerFront().getDatabaseAliasArrayFromJni(
			addNewCFPanel.getPluginControllerFront().getRealHostName(
				indice),
				addNewCFPanel.getPluginControllerFront().getInstanceName(indice));

			addNewCFPanel.setScrollList(scroller);
			addNewCFPanel.getMyTableListModel().setData(scroller);
			addNewCFPanel.getMyTableListModel().setColumnNames(addNewCFPanel.getColumnsName());
			// The structure change must come before the data change, because the column names were
			// just replaced.
			addNewCFPanel.getMyTableListModel().fireTableStructureChanged();
			addNewCFPanel.getMyTableListModel().fireTableDataChanged();

			addNewCFPanel.activeSecondPanel();
			addNewCFPanel.setComponentSecondPanel();
			addNewCFPanel.show();

		}

		// A TabspSpace has been selected      
		if (command.equals(addNewCFPanel.getTablespaceRadioButtonLabel())) {

			addNewCFPanel.setFirstPanel(false);
			addNewCFPanel.setLabelSecondPanel(command);

			// first, we have to get the list of the tablespaces for all the databases of the view
			ArrayList TSlist = addNewCFPanel.getPluginControllerFront().getTablespaceListFromJdbc(
			addNewCFPanel.getPluginControllerFront().getUserId(
				indice),
				addNewCFPanel.getPluginControllerFront().getUserPassword(indice),
				addNewCFPanel.getPluginControllerFront().getLocalDatabaseNameFromJdbc(indice));
			// only the tablespace name (first column) is kept
			ArrayList scroller = new ArrayList();
			for (int i = 0; i < TSlist.size(); i++) {
				// Each row of TSlist is itself a list, and its element 0 is the tablespace name.
				// add(i, ...) appends here because the list grows by one each step.
				scroller.add(i, (String) ((ArrayList) TSlist.get(i)).get(0));
			}

			addNewCFPanel.setScrollList(scroller);

			addNewCFPanel.getMyTableListModel().setData(scroller);
			addNewCFPanel.getMyTableListModel().setColumnNames(addNewCFPanel.getColumnsName());
			addNewCFPanel.getMyTableListModel().fireTableStructureChanged();
			addNewCFPanel.getMyTableListModel().fireTableDataChanged();

			addNewCFPanel.activeSecondPanel();
			addNewCFPanel.setComponentSecondPanel();
			addNewCFPanel.show();

		}

		// A table has been selected      
		if (command.equals(addNewCFPanel.getTableRadioButtonLabel())) {

			addNewCFPanel.setFirstPanel(false);
			addNewCFPanel.setLabelSecondPanel(command);

			// first, we have to get the list of the tablespaces for all the databases of the view
			ArrayList TSlist = addNewCFPanel.getPluginControllerFront().getTablespaceListFromJdbc(
			addNewCFPanel.getPluginControllerFront().getUserId(
				indice),
				addNewCFPanel.getPluginControllerFront().getUserPassword(indice),
				addNewCFPanel.getPluginControllerFront().getLocalDatabaseNameFromJdbc(indice));
			// only the tablespace name (first column) is kept
			ArrayList scroller = new ArrayList();
			for (int i = 0; i < TSlist.size(); i++) {
				scroller.add(i, (String) ((ArrayList) TSlist.get(i)).get(0));
			}

			// retrieve the tables according to the list of the tablespace
			ArrayList tableNameList = new ArrayList();
			ArrayList tableSchemaList = new ArrayList();
			ArrayList tableSchemaShortList = new ArrayList();

			// This runs one JDBC query per tablespace, using the same user, password and database
			// (index 0) for each.
			for (int i = 0; i < scroller.size(); i++) {
				tableNameList = addNewCFPanel.getPluginControllerFront().getSchemaTableNameListFromJdbc(
				addNewCFPanel.getPluginControllerFront().getUserId(
					indice),
					addNewCFPanel.getPluginControllerFront().getUserPassword(indice),
					addNewCFPanel.getPluginControllerFront().getLocalDatabaseNameFromJdbc(indice),
					(String) scroller.get(i));
				// A null result skips the tablespace.
				if (tableNameList != null) { // at least tablespace has a table
					for (int j = 0; j < tableNameList.size(); j++) {

						// the longname table is composed of the table name and the schema name
						String schema = (String) ((ArrayList) tableNameList.get(j)).get(0);
						String table = (String) ((ArrayList) tableNameList.get(j)).get(1);

						// Each tablespace's tables are appended after earlier ones. Example:
						// [A.T1, A.T2], then tablespace B gives [A.T1, A.T2, B.T3, B.T4]. Only
						// the schema is trimmed: "SYS   " and "T1" give "SYS.T1".
						tableSchemaShortList.add(schema.trim() + "." + table);

					}
				}
			}

			addNewCFPanel.setScrollList(tableSchemaShortList);

			addNewCFPanel.getMyTableListModel().setData(tableSchemaShortList);
			addNewCFPanel.getMyTableListModel().setColumnNames(addNewCFPanel.getColumnsName());
			addNewCFPanel.getMyTableListModel().fireTableStructureChanged();
			addNewCFPanel.getMyTableListModel().fireTableDataChanged();

			addNewCFPanel.activeSecondPanel();
			addNewCFPanel.setComponentSecondPanel();
			addNewCFPanel.show();

		}
		return;
	}

	/**
	 *  valueChanged
	 */
	public void valueChanged(ListSelectionEvent e) {

		ListSelectionModel lsm = (ListSelectionModel) e.getSource();

		if (lsm.isSelectionEmpty()) {
			// With no selection, neither Next nor Finish can be pressed.
			addNewCFPanel.getNextButton().setEnabled(false);
			addNewCFPanel.getFinishButton().setEnabled(false);

		}
		else {
			// to retrieve the selected entry
			int minIndex = lsm.getMinSelectionIndex();

			// the selection goes to the item of the active panel
			if (addNewCFPanel.isFirstPanel() == true) { // the first panel is active
				// The active panel decides the target: the first panel fills item 1 and enables
				// Next, the second fills item 2 and enables Finish.
				addNewCFPanel.getSelectedItem1().setText((String) addNewCFPanel.getTableList().getModel().getValueAt(minIndex, 0)); // valid NEXT button
				addNewCFPanel.getNextButton().setEnabled(true);
			}
			else {
				addNewCFPanel.getSelectedItem2().setText((String) addNewCFPanel.getTableList().getModel().getValueAt(minIndex, 0));
				// valid FINISH button
				addNewCFPanel.getFinishButton().setEnabled(true);

			}
		}
	}

}
