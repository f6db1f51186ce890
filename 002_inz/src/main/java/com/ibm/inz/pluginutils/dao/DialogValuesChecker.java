package com.ibm.inz.pluginutils.dao;

import java.util.ArrayList;

import javax.swing.JTextField;

/**
* Class used in the creation of the dialog displaying values from DAO.
* This class checks the textFields, to see if they are empty
*/
public class DialogValuesChecker {
    /**
    * Contains the textField to control.
    */
    private ArrayList array;
    
    /**
    * Constructor.
    */
    public DialogValuesChecker() {
        this.array = new ArrayList();
    }
    
    /**
    * Adds a text field to the array.
    */    
    public void addTextField(JTextField jTextField) {
        array.add(jTextField);
    }
    
    /**
    * If one or all textfields of the array are empty, then returns false, otherwise returns true.
    * <p>
    * @return true if no textfield is empty.
    */
    public boolean checkValues() {
        boolean result = false;
        int count = 0;
        int i = 0;
        
        // i ends equal to array.size(), so the test below passes only when every field is
        // non-empty. An empty list gives true, and spaces count as content.
        for (i = 0; i < array.size(); i++) {
            if (!((JTextField) array.get(i)).getText().equals("")) {
                count++;
            }
        }
        
        if (count == i) {
            result = true;
        }
        return result;
    }
}
