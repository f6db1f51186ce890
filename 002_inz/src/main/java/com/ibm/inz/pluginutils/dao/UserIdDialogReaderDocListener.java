/*
 * Keeps the user and password field borders in step with their content: each insert, remove or
 * attribute change in either field's document recolours both fields. Empty fields get the red
 * border also set in initializeUI, and non-empty ones a grey and black border. The listener is
 * shared by both documents and ignores the event, so both fields are checked every time.
 */
package com.ibm.inz.pluginutils.dao;

import java.awt.Color;

public class UserIdDialogReaderDocListener implements javax.swing.event.DocumentListener {
    
    private UserIdDialogReader userIdDialogReader;
    
    public UserIdDialogReaderDocListener(UserIdDialogReader userIdDialogReader) {
        this.userIdDialogReader = userIdDialogReader;
    }
    
    /**
     * @param e javax.swing.event.DocumentEvent
     */
    public void changedUpdate(javax.swing.event.DocumentEvent e) {
        
        setJTextBorderColor();
        
    }
    
    /**
     * @param e javax.swing.event.DocumentEvent
     */
    public void insertUpdate(javax.swing.event.DocumentEvent e) {
        
        setJTextBorderColor();
        
    }
    
    /**
     * @param e javax.swing.event.DocumentEvent
     */
    public void removeUpdate(javax.swing.event.DocumentEvent e) {
        
        setJTextBorderColor();
        
    }
    
    // Empty fields get a red border, filled ones a normal border
    private void setJTextBorderColor() {
        
        // A length of 0 selects the red border, e.g. after the last character is deleted; the
        // getters return the components built by initializeUI, where this listener is attached.
        if (userIdDialogReader.getUserField().getText().toString().length()!=0) {
            userIdDialogReader.getUserField().setBorder(new javax.swing.plaf.basic.BasicBorders.FieldBorder(Color.gray,Color.black,Color.lightGray,Color.white));
        }
        else {
            userIdDialogReader.getUserField().setBorder(new javax.swing.plaf.basic.BasicBorders.FieldBorder(Color.black,Color.red,Color.red,Color.black));
        }
        
        if (userIdDialogReader.getPasswordField().getText().toString().length()!=0) {
            userIdDialogReader.getPasswordField().setBorder(new javax.swing.plaf.basic.BasicBorders.FieldBorder(Color.gray,Color.black,Color.lightGray,Color.white));
        }
        else {
            userIdDialogReader.getPasswordField().setBorder(new javax.swing.plaf.basic.BasicBorders.FieldBorder(Color.black,Color.red,Color.red,Color.black));
        }
    }
}
