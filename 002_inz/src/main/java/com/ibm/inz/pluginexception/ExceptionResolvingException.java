package com.ibm.inz.pluginexception;

/**
 * Exception level defined for the Exception Resolving Plug-in Project.
 * It can be thrown in case of "unresolved profile" so an error message
 * can be sent through an ExceptionDialog window.
 * It can also be thrown in case of error in the logger, as an
 * exception is then thrown up to the view's user.
 */
public class ExceptionResolvingException extends PluginException {

	/**
	 * Constructor for ExceptionResolvingException.
	 * @param labelProperty
	 */
	public ExceptionResolvingException(String labelProperty) {
		// This class adds no state or behaviour. All three constructors pass their arguments
		// unchanged to PluginException.
		super(labelProperty);
	}
	
	/**
	 * Constructor for ExceptionResolvingException.
	 * @param labelProperty
	 * @param additionalInformation
	 */
	public ExceptionResolvingException(String labelProperty, String additionalInformation) {
		super(labelProperty, additionalInformation);
	}
	
	/**
	 * Constructor for ExceptionResolvingException.
	 * @param labelProperty
	 * @param additionalInformations
	 */	
	public ExceptionResolvingException(String labelProperty, String[] additionalInformations) {
		// The array entries are forwarded in the order the caller gives them.
		super(labelProperty, additionalInformations);
	}

}
