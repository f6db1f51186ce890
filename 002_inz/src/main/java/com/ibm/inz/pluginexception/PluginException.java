package com.ibm.inz.pluginexception;

import com.ibm.inz.pluginutils.ExceptionResolver;

/**
 * <B>Class PluginException</B><BR>
 * This class represents Exception rises by the plug-in<br>
 */
public class PluginException extends StandardException {

    /** Creates a new instance of PluginException with message's extern number */
    public PluginException(String externCode) {
        super.makeErrorMessage(super.typeFromCode(externCode), ExceptionResolver.getMsg(externCode), externCode);
    }

    /** Creates a new instance of PluginException with message text */
    public PluginException(String userError, String messId) {
        // Here the first argument is both the code and the source of the severity, and the second
        // is used as the message text exactly as given. For example, ("INZ900E", text) gives ERROR
        // with that text.
        super.makeErrorMessage(super.typeFromCode(userError), messId, userError);
    }

    public PluginException(String externCode, String[] compClause) {
        super.makeErrorMessage(typeFromCode(externCode), ExceptionResolver.getMsg(externCode, compClause), externCode);
    }

    /* display the error message in a file-not-found dialog */
    public void displayDb2hpuFNFException() {
        DaoPluginException Dialog = new FileNotFoundExceptionDialog();
        Object icon = null;
        // A null text falls back to the INZG999E message at ERROR severity. A stored severity
        // selects the three-argument sendError.
        if (errorMessage == null)
            Dialog.sendError(PluginExceptionConstant.ERROR, PluginExceptionConstant.UNKNOWERROR, ExceptionResolver.getMsg(PluginExceptionConstant.UNKNOWERROR));
        else if (typeMessage == 0)
            Dialog.sendError(codeMessage, errorMessage);
        else
            Dialog.sendError(typeMessage, codeMessage, errorMessage);
    }

    public void displayStandAloneExceptionDialog() {
        DaoPluginException Dialog = new StandAloneExceptionDialog();
        Object icon = null;
        if (errorMessage == null)
            Dialog.sendError(PluginExceptionConstant.ERROR, PluginExceptionConstant.UNKNOWERROR, ExceptionResolver.getMsg(PluginExceptionConstant.UNKNOWERROR));
        else if (typeMessage == 0)
            Dialog.sendError(codeMessage, errorMessage);
        else
            Dialog.sendError(typeMessage, codeMessage, errorMessage);
    }

    public static void main(String[] args) {
        new PluginException("INZG309E").displayException();
        String args2[] = {
                "toto"
        };
        new PluginException("INZG301W", args2).displayException();
        new PluginException("INZ900E", "blablba lablblzblbls blsblsblcfbl wlbxblb").displayException();
    }
}
