package com.ibm.inz.pluginexception;

/**
 * This "RuntimeException" class it used for:
 * Error concerning the Labels Properties file.
 * An example is the missing label in this file.
 */
public class LabelResolvingException extends PluginException {

	/**
	 * Constructor for LabelResolvingException.
	 * @param messageProperty
	 */
	public LabelResolvingException(String messageProperty) {
		// messageProperty is forwarded exactly like the labelProperty key of the other
		// constructors.
		super(messageProperty);
	}
	
	/**
	 * A Constructor with a "String" to further
	 * enhance the description of the encountered exception.
	 * It will be appended to the encoded error message
	 * found in the related .xml file.
	 * @param messageProperty
	 * @param additionalInformation
	 */
	public LabelResolvingException(String messageProperty, String additionalInformation) {
		super(messageProperty, additionalInformation);
	}
	
	/**
	 * Constructor with a "String Array", for a
	 * potentially enhanced description. The error
	 * message will be followed with the values in the
	 * String Array, in the order in which the exception
	 * encounters them, meaning that the String which 
	 * he encounters first is the one given in first.
	 * String at index 1, then String at index 2, and so on.
	 * @param labelProperty
	 * @param additionalInformations
	 */	
	public LabelResolvingException(String labelProperty, String[] additionalInformations) {
		// The array is forwarded unchanged, in the order given by the caller.
		super(labelProperty, additionalInformations);
	}
}
