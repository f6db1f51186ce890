/*
 * Edits the list of quoted tablespace names held in a tablespaces-list panel's table model. Remove
 * deletes the selected row. Add finds the database id for the panel's database name among the
 * databases of the current control file's system and instance. It then fetches that database's
 * tablespaces over JDBC with the control file's user credentials and opens a checkbox dialog with
 * rows already in the model pre-checked. A confirmed choice replaces the model's data with the
 * checked names.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.SelectCheckboxFromJTabPanel;
import com.ibm.inz.pluginview.ihm.singlepanel.TablespacesListTypePanel;
import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listener for TablespacesListTypePanel
 *
 */
public class TablespacesListTypePanelListener implements ActionListener {

	private MyTablesListModel model;
	private TablespacesListTypePanel tablespacesListTypePanel;
	private String databaseRealName;
	private PluginControllerFront pluginControllerFront;

	public TablespacesListTypePanelListener(TablespacesListTypePanel myTablespacesListTypePanel, String databaseRealName, PluginControllerFront pluginControllerFront) {
		tablespacesListTypePanel = myTablespacesListTypePanel;
		model = tablespacesListTypePanel.getMyTablespacesListTypeModel();
		this.databaseRealName = databaseRealName;
		this.pluginControllerFront = pluginControllerFront;
	}

	public void actionPerformed(ActionEvent e) {
		String label = e.getActionCommand();

		//if remove button
		if(label.equals(tablespacesListTypePanel.getRemoveButtonLabel())) {
			int row = tablespacesListTypePanel.getTablespacesNameTab().getTab().getSelectedRow();
			if(row!=-1) {
				// With no row selected (-1) nothing is removed, but the table is still told to
				// refresh.
				tablespacesListTypePanel.getMyTablespacesListTypeModel().getData().remove(row);
			}
			model.fireTableDataChanged();
		}


		else if(label.equals(tablespacesListTypePanel.getAddButtonLabel())) {		
			Object selected[] = null;
			String correspondingId=null;
			String userId = "";
			String userPassword ="";
			String objectRealName = "";

			String systemName = "";
			String systemId = "";
			String instanceName = "";
			String instanceId = "";

			userId = pluginControllerFront.getUserId(PluginViewConstant.getSelectedControlFileID());
			userPassword = pluginControllerFront.getUserPassword(PluginViewConstant.getSelectedControlFileID());
			systemName = pluginControllerFront.getSystemName(PluginViewConstant.getSelectedControlFileID());
			instanceName = pluginControllerFront.getInstanceName(PluginViewConstant.getSelectedControlFileID());

			// Keys are taken as database ids and values compared with databaseRealName; the first
			// matching key wins, and with no match Add stops without a dialog.
			HashMap map2 = pluginControllerFront.getDatabaseHashMapFromJni(systemName,instanceName);
			Object mapArray[] = map2.keySet().toArray();
			for(int i=0; i<mapArray.length; i++) {
				if(((String)map2.get(mapArray[i])).equals(databaseRealName)) {
					correspondingId = (String) mapArray[i];
					break;
				}
			}			
			if(correspondingId == null) {
				return;
			}


			ArrayList currentList = pluginControllerFront.getTablespaceListFromJdbc(userId, userPassword, correspondingId);


			ArrayList finalList = new ArrayList();
			// Sized by the model's row count; after the loop it is trimmed to the a entries
			// actually filled.
			int[] realSelected = new int[model.getRowCount()];
			//make the link between the tablespaces chosen and their
			//position in the total displayed list
			int a=0;
			for(int i=0; i < currentList.size(); i++) {
				finalList.add (new StringBuffer("\"").append((String)((ArrayList)currentList.get(i)).get(0)).append("\"").toString());

				for(int j=0; j<model.getRowCount(); j++) {

					// Names are wrapped in double quotes before comparing, the form stored in the
					// model. Example: fetched TS1, TS2, TS3 with model rows "TS3" and "TS1" gives
					// realSelected {0, 2}, in fetched order.
					if(new StringBuffer("\"").append((String)((ArrayList)currentList.get(i)).get(0)).append("\"").toString().equals(model.getValueAt(j, 0))) {
						realSelected[a] = i;
						a++;
					}
				}
			}

			int[] filledSelected = new int[a];
			System.arraycopy(realSelected, 0, filledSelected, 0, a);
			realSelected = filledSelected;

			String[] buttonArray = new String[2];
			buttonArray[1] = LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANELLISTENER_CO_TBSP");
			buttonArray[0] = LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANELLISTENER_CO_SELECTED");
			SelectCheckboxFromJTabPanel panel = new SelectCheckboxFromJTabPanel (finalList, 
					realSelected, 
					new StringBuffer(String.valueOf(LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANELLISTENER_TI_CHOOSETBSP"))).append(databaseRealName).toString(), 
					new StringBuffer(String.valueOf(LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANELLISTENER_TI_TBSPCHOICE"))).append(databaseRealName).toString(),
					buttonArray);

			// A null result leaves the model untouched; otherwise each Integer is used as an index
			// into finalList.
			ArrayList previousSelected = panel.getShowDialog();
			if(previousSelected != null) {
				// A fresh list replaces the old one, so rows that are no longer checked are
				// dropped and the order follows the dialog's result.
				model.setData(new ArrayList());
				for(int i=0; i<previousSelected.size(); i++) {
					model.getData().add(finalList.get( ((Integer)previousSelected.get(i)).intValue() ));
				}
				model.fireTableDataChanged();
			}
		}//end of else

	}//end of actionperformed

}
