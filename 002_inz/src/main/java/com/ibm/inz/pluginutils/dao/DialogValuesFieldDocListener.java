package com.ibm.inz.pluginutils.dao;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicBorders;

/**
* Class used in the creation of the dialog displaying values from DAO.
* This class is used to be notified when a JTextField is edited.
*/
public class DialogValuesFieldDocListener implements DocumentListener {
    
    /**
    * JTextField on which is associated this listener.
    */
    private JTextField jTextField;
    /**
    * Used to check the object.
    */
    private DialogValuesChecker checker;
    /**
    * Component that is enabled depending of the values of the textFields checked by the checker
    */
    private Component component;
    
    /**
    * Constructor
    * @param jTextField: JTextField associated with this listener
    * @param checker: checker of the textFields
    * @param component: component enabled only when all textFields are filled
    */
    public DialogValuesFieldDocListener(JTextField jTextField, DialogValuesChecker checker, Component component) {
        // The checker and component are shared by every field's listener, so any field's edit
        // re-evaluates all registered fields.
        this.jTextField = jTextField;
        this.checker = checker;
        this.component = component;
        // Runs once at construction so the border and the component's enabled state are set before
        // any edit.
        setJTextBorderColor();
    }
    
    /**
    * Sets a basic border when the object changes
    * @param docEvent: event
    */
    public void changedUpdate(DocumentEvent docEvent) {
        setJTextBorderColor();
    }

    /**
    * Sets a basic border when text is inserted in the object
    * @param docEvent: event
    */
    public void insertUpdate(DocumentEvent docEvent) {
        setJTextBorderColor();
    }

    /**
    * Sets a basic border when text is removed from the object
    * @param docEvent: event
    */
    public void removeUpdate(DocumentEvent docEvent) {
        setJTextBorderColor();
    }
    
    /**
    * Modifies border color of the jtextfield. Gray: the jtextfield contains something. Red: jtextfield empty
    * <p>
    * @see:  BasicBorders.FieldBorder(Color shadow, Color darkShadow, Color highlight, Color lightHighlight)
    */
    private void setJTextBorderColor() {
        // Gray border for any text, even spaces; red border for empty.
        if (jTextField.getText().toString().length() != 0) {
            this.jTextField.setBorder(new BasicBorders.FieldBorder(Color.gray, Color.black, Color.lightGray, Color.white));
        } else {
            this.jTextField.setBorder(new BasicBorders.FieldBorder(Color.black, Color.red, Color.red, Color.black));
        }
        // The component is enabled only while the checker finds no empty registered field.
        if (checker.checkValues()){
            component.setEnabled(true);
        }else{
            component.setEnabled(false);
        }
    }
    
}
