package com.ibm.inz.pluginexception;

/**
 * Exception level defined for the Daemon Project.
 */
public class DaemonException extends PluginException {

	/**
	 * Constructor for DaemonException.
	 * @param labelProperty
	 */
	public DaemonException(String labelProperty) {
		// This class only adds a distinct type to catch. The label key goes to PluginException
		// unchanged.
		super(labelProperty);
	}
	
	/**
	 * Constructor for DaemonException.
	 * @param labelProperty
	 * @param additionalInformation
	 */
	public DaemonException(String labelProperty, String additionalInformation) {
		super(labelProperty, additionalInformation);
	}
	
	/**
	 * Constructor for DaemonException.
	 * @param labelProperty
	 * @param additionalInformations
	 */	
	public DaemonException(String labelProperty, String[] additionalInformations) {
		// The array is forwarded as is, in the order given by the caller.
		super(labelProperty, additionalInformations);
	}

}
