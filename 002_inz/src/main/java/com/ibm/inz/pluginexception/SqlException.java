package com.ibm.inz.pluginexception;

import com.ibm.inz.pluginutils.LabelResolver;

/**
 * <B>Class SqlException</B><BR>
 */
public class SqlException extends StandardException {

    /** Message's text */
    private String message = "";

    /** Message's code */
    private String codeMsg = "";

    /** Creates a new instance of SqlException from an SQL error message */
    public SqlException(String warningMessage, String errorMessage, String errorCode) {
        message = errorMessage;
        // The code is the 8 characters from the first "SQL", e.g. "SQL1403N". A text without
        // "SQL", or with fewer than 8 characters from it, leaves the code empty and the severity ERROR.
        int sqlPos = errorMessage.indexOf("SQL");
        if (sqlPos >= 0 && sqlPos + PluginExceptionConstant.HPU_MESS_SQL_LEN <= errorMessage.length()) {
            codeMsg = errorMessage.substring(sqlPos, sqlPos + PluginExceptionConstant.HPU_MESS_SQL_LEN);
        }

        super.makeErrorMessage(codeMsg.equals("") ? PluginExceptionConstant.ERROR : super.typeFromCode(codeMsg), LabelResolver.getLabel("HPU_SQLEXCEPTION_LABEL_ERRCODE") + errorCode + "\n" + errorMessage, codeMsg);
    }

    /** Return the messeage of exception */
    public String getMessage() {
        // This returns the raw SQL text, without the label and errorCode prefix shown in the
        // dialog.
        return message;
    }

    public boolean isABadUserPasswd() {
        return codeMsg.equals(PluginExceptionConstant.HPU_MESS_SQL_BAD_USERPASSWD_CODE);
    }

    public static void main(String[] args) {
    }
}
