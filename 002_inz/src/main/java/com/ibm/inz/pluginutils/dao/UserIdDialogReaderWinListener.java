package com.ibm.inz.pluginutils.dao;

/**
 * Closing the login window acts as its Cancel button: both values become null.
 */
public class UserIdDialogReaderWinListener extends java.awt.event.WindowAdapter {
    public UserIdDialogReaderWinListener(UserIdDialogReader userIdDialogReader) {
        this.userIdDialogReader = userIdDialogReader ;
    }
    private UserIdDialogReader userIdDialogReader ;
    /**
* @param e java.awt.event.WindowEvent
*/
    public void windowClosing(java.awt.event.WindowEvent e) {
        userIdDialogReader.setUserId(null);
        userIdDialogReader.setPassword(null);
        userIdDialogReader.dispose();
    }
}
