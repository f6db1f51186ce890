/*
 * Handles the OK, Cancel and Help buttons of a UserIdDialogReader by matching the event's action
 * command against each button's command. OK tests the typed credentials through the dialog's
 * testConnection. On success it saves them on the dialog and in the storehouse and disposes the
 * dialog, and on failure it shows the error and reselects the user field. Cancel nulls both values
 * before disposing, and Help opens help and reports a PluginException in a dialog.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.HelpFinder;

public class UserIdDialogReaderActListener implements java.awt.event.ActionListener {
    private UserIdDialogReader userIdDialogReader;
    private String databaseName;
    /**
     * Only the initial value of errorMessage; success is judged against the dialog's
     * getNO_ERROR().
     */
    private String NO_ERROR = "USER_& PASSWD OK";

public UserIdDialogReaderActListener(UserIdDialogReader userIdDialogReader, String databaseName) {
	this.userIdDialogReader = userIdDialogReader;
	this.databaseName = databaseName;
}
/**
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent e) {

	String actionCommand = e.getActionCommand();
		
	// Needs initializeUI to have built the buttons; the key listener also calls this with
	// synthetic events carrying the same commands.
	if (actionCommand.equals(userIdDialogReader.getOkButton().getActionCommand())) {
		String userId = userIdDialogReader.getUserField().getText();
		String password = userIdDialogReader.getPasswordField().getText(); 
		String errorMessage = NO_ERROR;
        if (PluginUtilsConstant.DEBUG) System.out.println("testConnection("+userId+","+"********"+","+databaseName+");"); 
		errorMessage = userIdDialogReader.testConnection(userId,password,databaseName);
        if (PluginUtilsConstant.DEBUG) System.out.println("Test connection result = " + errorMessage); 
		if (errorMessage.equals(userIdDialogReader.getNO_ERROR())) {
			userIdDialogReader.setUserId(userId);
			userIdDialogReader.setPassword(password);		
			userIdDialogReader.storeUserAndPassword(userId,password);	
			//To dispose the dialog and its graphics components
			userIdDialogReader.dispose();	
		}
		else {
			userIdDialogReader.getMessage().setText(errorMessage);
			userIdDialogReader.getUserField().selectAll();
			userIdDialogReader.getUserField().requestFocus();
		}
	}
	
	else if (actionCommand.equals(userIdDialogReader.getCancelButton().getActionCommand())) {
		userIdDialogReader.setUserId(null);
		userIdDialogReader.setPassword(null);
		//To dispose the dialog and its graphics components
		userIdDialogReader.dispose();	
	}
			
	else if (actionCommand.equals(userIdDialogReader.getHelpButton().getActionCommand())) {
		HelpFinder help = new HelpFinder() ;
		try { help.callHelp(); }
		catch (PluginException pluginException) {
			pluginException.displayStandAloneExceptionDialog();
		}
	}

}
}
