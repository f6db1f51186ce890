package com.ibm.inz.pluginutils.dao;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

/**
* Class used in the creation of the dialog displaying values from DAO.
* This class is used to be notified when the user clicks on a JTextField, to select all text in it.
*/
public class DialogValuesFieldFocListener implements FocusListener {

    /**
    * JTextComponent to be associated with this listener.
    */
    public JTextComponent textComponent;

    /**
    * Constructor
    * @param textComponent: JTextComponent
    */
    public DialogValuesFieldFocListener(JTextComponent textComponent) {
        this.textComponent = textComponent;
    }

    /**
    * Selects all the text in the JTextComponent.
    * @param event: event
    */
    public void focusGained(FocusEvent event) {
        // Selecting all on focus lets typing replace a prefilled value instead of appending to it.
        textComponent.selectAll();
    }

    /**
    * Not used.
    * @param event: event
    */
    public void focusLost(FocusEvent event) {
    }

}
