package com.ibm.inz.pluginexception;

import com.ibm.inz.pluginutils.ExceptionResolver;

/**
 * <B>Class StandardException</B><BR>
 * Base class of the plug-in exceptions, holding the message's severity,
 * text and code<br>
 */
public abstract class StandardException extends Throwable {

    /** Message's severity */
    protected int typeMessage = 0;

    /** Message's text */
    protected String errorMessage = null;

    /** Message's key */
    protected String codeMessage = null;

    /* display the error message in a dialog */
    public void displayException() {
        // A null text shows UNKNOWERROR as an error. typeFromCode never returns 0, so severity 0
        // means makeErrorMessage was not given one.
        DaoPluginException Dialog = new ExceptionDialog();
        Object icon = null;
        if (errorMessage == null)
            Dialog.sendError(PluginExceptionConstant.ERROR, PluginExceptionConstant.UNKNOWERROR, ExceptionResolver.getMsg(PluginExceptionConstant.UNKNOWERROR));
        else if (typeMessage == 0)
            Dialog.sendError(codeMessage, errorMessage);
        else
            Dialog.sendError(typeMessage, codeMessage, errorMessage);
    }

    /** Sets the message's severity, text and code */
    protected void makeErrorMessage(int type, String message, String code) {
        typeMessage = type;
        errorMessage = message;
        codeMessage = code;
    }

    /** Convert the extern code's last letter to a message severity */
    protected int typeFromCode(String externCode) {
        int severity = PluginExceptionConstant.ERROR;

        // Only the last character counts, e.g. "INZG301W" gives WARNING and "INZG309E" gives
        // ERROR. An empty code throws StringIndexOutOfBoundsException.
        char reason = externCode.charAt(externCode.length() - 1);
        if (reason == 'I')
            severity = PluginExceptionConstant.INFORMATION;
        else if (reason == 'W')
            severity = PluginExceptionConstant.WARNING;

        return severity;
    }
}
