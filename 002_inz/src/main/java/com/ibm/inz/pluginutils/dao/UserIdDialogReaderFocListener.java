package com.ibm.inz.pluginutils.dao;

/**
 * One instance per field. Selecting all text on focus means typing replaces the previous entry.
 */
public class UserIdDialogReaderFocListener implements java.awt.event.FocusListener {
    public UserIdDialogReaderFocListener(javax.swing.text.JTextComponent textComponent) {
        this.textComponent = textComponent ;
    }
    public javax.swing.text.JTextComponent textComponent ;
    /**
* @param e java.awt.event.FocusEvent
*/
    public void focusGained(java.awt.event.FocusEvent e) {

        //"Select all" userField and passwordField text
        textComponent.selectAll() ;

    }
    /**
* @param e java.awt.event.FocusEvent
*/
    public void focusLost(java.awt.event.FocusEvent e) {
    }
}
