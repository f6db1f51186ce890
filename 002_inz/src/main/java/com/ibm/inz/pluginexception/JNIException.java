package com.ibm.inz.pluginexception;

/**
 * Exception level defined for the JNI Project.
 */
public class JNIException extends PluginException {

	/**
	 * Constructor for JNIException.
	 * @param labelProperty
	 */
	public JNIException(String labelProperty) {
		// Adds no state. The constructors forward their arguments to PluginException so that JNI
		// failures can be caught separately.
		super(labelProperty);
	}
	
	/**
	 * Constructor for JNIException.
	 * @param labelProperty
	 * @param additionalInformation
	 */
	public JNIException(String labelProperty, String additionalInformation) {
		super(labelProperty, additionalInformation);
	}
	
	/**
	 * Constructor for JNIException.
	 * @param labelProperty
	 * @param additionalInformations
	 */	
	public JNIException(String labelProperty, String[] additionalInformations) {
		super(labelProperty, additionalInformations);
	}

}
