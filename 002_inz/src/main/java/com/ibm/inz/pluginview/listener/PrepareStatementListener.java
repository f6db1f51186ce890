/*
 * Checks the SQL text in a text area against the database of the currently selected control file
 * and shows the outcome in a PrepareStatementReportPanel. The alias, user ID and password all come
 * from the controller for that control-file ID, and the controller's checkStatement does the
 * check. Success shows the OK message; a SqlException shows its own message with the error text.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.PrepareStatementReportPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JTextArea;

public class PrepareStatementListener implements ActionListener {
	private PluginControllerFront pluginControllerFront;
	private JTextArea requestField;

	public PrepareStatementListener(PluginControllerFront pluginControllerFront, JTextArea requestField) {
		this.pluginControllerFront = pluginControllerFront;
		this.requestField = requestField;
	}

	public void actionPerformed(ActionEvent e) {

		// Read on each click, so the check follows whichever control file is selected at that
		// moment.
		int selectedControlFileID = PluginViewConstant.getSelectedControlFileID();

		String selAlias = this.pluginControllerFront.getContextDatabaseAliasName(selectedControlFileID);
		String connectionUID = this.pluginControllerFront.getUserId(selectedControlFileID);
		String connectionPWD = this.pluginControllerFront.getUserPassword(selectedControlFileID);

		// Without a context alias, the first of the control file's alias names is used; an empty
		// list leaves it null.
		if(selAlias == null) {
			ArrayList databaseAliasNames = this.pluginControllerFront.getDatabaseAliasNames(selectedControlFileID);
			if(databaseAliasNames.size() > 0) {
				selAlias = (String) databaseAliasNames.get(0);
			}
		}

		// If the alias, user ID or password is still null, the action ends with no check and no
		// panel.
		if((selAlias != null) && (connectionUID != null) && (connectionPWD != null)) {

			String title = LabelResolver.getLabel("HPU_PREPARESTATEMENTLISTENER_TI_SUBMITTEDSTATEMENTOK");

			String messageOK = LabelResolver.getLabel("HPU_PREPARESTATEMENTLISTENER_TI_STATEMENTOK");
			String messageKO = LabelResolver.getLabel("HPU_PREPARESTATEMENTLISTENER_TI_STATEMENTERROR");

			try {
				this.pluginControllerFront.checkStatement(connectionUID, connectionPWD, selAlias, this.requestField.getText());
				PrepareStatementReportPanel prepareStatementReportPanel = new PrepareStatementReportPanel(title, messageOK, this.pluginControllerFront);
				prepareStatementReportPanel.show();
			} catch(SqlException sqlException) {
				// On failure the exception's message is passed where the success path passes the
				// title.
				PrepareStatementReportPanel prepareStatementReportPanel = new PrepareStatementReportPanel(sqlException.getMessage(), messageKO, this.pluginControllerFront);
				prepareStatementReportPanel.show();
			}
		}
	}
}
