package com.ibm.inz.pluginexception;

/**
 * <B>Class PropertiesFileParsingException</B><BR>
 */
public class PropertiesFileParsingException extends PluginException {

    /** Creates a new instance of PropertiesFileParsingException code */
    public PropertiesFileParsingException(String externCode) {
        super(externCode);
    }

    /** Creates a new instance of PropertiesFileParsingException */
    public PropertiesFileParsingException(String userError, String messId) {
        // messId is used directly as the message text. userError gives the code and, by its last
        // letter, the severity.
        super(userError, messId);
    }

    public PropertiesFileParsingException(String externCode, String[] compClause) {
        super(externCode, compClause);
    }
}
