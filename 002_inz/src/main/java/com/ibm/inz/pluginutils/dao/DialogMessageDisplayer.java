package com.ibm.inz.pluginutils.dao;

import javax.swing.JOptionPane;

/**
 * This class let the caller display a confirmation message to the user
 *
 */
public class DialogMessageDisplayer implements DaoMessageDisplayer {

private String message;
private String title;


/** User accepts the message in the dialog box */
public static int ACCEPT = 1;
/** User declines the message in the dialog box */
public static int DECLINE = 0;


/**
 * constructor
 *
 * @param message message shown in the dialog box
 * @param title title of the dialog box
 */
public DialogMessageDisplayer( String message , String title ){
    this.message = message;
    this.title = title;
}

/**
 * get return value
 *
 * return the value having been set in the interface by the user
 */
public int getAnswer()
{
        int answer = this.ACCEPT;
        int option = 0;
        // Only an explicit Yes gives ACCEPT. Closing the dialog returns CLOSED_OPTION, so it
        // counts as DECLINE. The null parent centers the dialog on the screen.
        option = JOptionPane.showConfirmDialog( null, 
                          message , 
                          title, 
                          JOptionPane.YES_NO_OPTION,
                          JOptionPane.WARNING_MESSAGE);
        if( option != JOptionPane.YES_OPTION ){
            answer = this.DECLINE;
        }
        return answer;
}


}
