package com.ibm.inz.pluginexception;

/**
 * <B>Class OptionReadingException</B><BR>
 * Exception raised when an option cannot be read<br>
 */
public class OptionReadingException extends PluginException {

    /** Creates a new instance of OptionReadingException with message's extern number */
    public OptionReadingException(String externCode) {
        super(externCode);
    }

    /**
     * userError is both the code and, by its last letter, the severity; messId is used as the
     * message text without lookup.
     */
    public OptionReadingException(String userError, String messId) {
        super(userError, messId);
    }

    public OptionReadingException(String externCode, String[] compClause) {
        super(externCode, compClause);
    }
}
