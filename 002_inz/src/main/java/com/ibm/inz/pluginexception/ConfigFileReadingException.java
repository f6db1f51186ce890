/*
 * Passes a label property key, with optional extra text given as one string or an array, straight
 * to the matching PluginException constructor.
 */
package com.ibm.inz.pluginexception;

public class ConfigFileReadingException extends PluginException {

	public ConfigFileReadingException(String labelProperty) {
		super(labelProperty);
	}
	
	public ConfigFileReadingException(String labelProperty, String additionalInformation) {
		super(labelProperty, additionalInformation);
	}
	
	public ConfigFileReadingException(String labelProperty, String[] additionalInformations) {
		super(labelProperty, additionalInformations);
	}
}
