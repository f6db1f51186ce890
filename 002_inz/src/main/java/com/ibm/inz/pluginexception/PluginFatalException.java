/*
 * A fatal plug-in error with a fixed text, always shown in the stand-alone dialog.
 */
package com.ibm.inz.pluginexception;

/**
 * <B>Class : PluginFatalException </B>
 * For class fatal error
 */
public class PluginFatalException extends StandardException {

    public PluginFatalException() {
        // The code "Fatal error" ends in 'r', so typeFromCode yields ERROR. The text is always set
        // here, so the display method needs no null check.
        super.makeErrorMessage(super.typeFromCode("Fatal error"), PluginExceptionConstant.FATAL_EXCEPTION_MESS, "Fatal error");
    }

    public void displayException() {
        DaoPluginException Dialog = new StandAloneExceptionDialog();
        Object icon = null;
        if (typeMessage == 0)
            Dialog.sendError(codeMessage, errorMessage);
        else
            Dialog.sendError(typeMessage, codeMessage, errorMessage);
    }
}
