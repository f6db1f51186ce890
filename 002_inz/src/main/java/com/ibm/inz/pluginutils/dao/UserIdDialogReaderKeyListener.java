package com.ibm.inz.pluginutils.dao;

import java.awt.event.ActionEvent;

/**
 * Maps the Enter key to the matching button's action. On a button it fires that button; in a text
 * field it acts as OK.
 */
public class UserIdDialogReaderKeyListener implements java.awt.event.KeyListener {
	private UserIdDialogReader userIdDialogReader;

public UserIdDialogReaderKeyListener(UserIdDialogReader userIdDialogReader) {
	this.userIdDialogReader = userIdDialogReader;
}
/**
 * @param e java.awt.event.KeyEvent
 */
public void keyPressed(java.awt.event.KeyEvent e) {
}
/**
 * @param e java.awt.event.KeyEvent
 */
public void keyReleased(java.awt.event.KeyEvent e) {
}
/**
 * @param e java.awt.event.KeyEvent
 */
public void keyTyped(java.awt.event.KeyEvent e) {
	//To test when the user has made a modification validated by the RETURN key
	if (e.getKeyChar() == '\n') {
		if (e.getSource() == userIdDialogReader.getOkButton()) {
			// The synthetic event only needs the button's action command, which is all the action
			// listener checks.
			ActionEvent ae = new ActionEvent(this,0,userIdDialogReader.getOkButton().getActionCommand());
			userIdDialogReader.getUserIdDialogReaderActListener().actionPerformed(ae);
		}
		else if (e.getSource() == userIdDialogReader.getCancelButton()) {
			ActionEvent ae = new ActionEvent(this,0,userIdDialogReader.getCancelButton().getActionCommand());
			userIdDialogReader.getUserIdDialogReaderActListener().actionPerformed(ae);
		}
		else if (e.getSource() == userIdDialogReader.getHelpButton()) {
			ActionEvent ae = new ActionEvent(this,0,userIdDialogReader.getHelpButton().getActionCommand());
			userIdDialogReader.getUserIdDialogReaderActListener().actionPerformed(ae);
		}
		else {
			//This test is to deal with the case where the user made a modification in a JTextField and entered "return"
			ActionEvent ae = new ActionEvent(this,0,userIdDialogReader.getOkButton().getActionCommand());
			userIdDialogReader.getUserIdDialogReaderActListener().actionPerformed(ae);
		}
	}
}
}
