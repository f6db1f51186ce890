package com.ibm.inz.pluginexception;

/**
 * Exception level defined for "File Managers":
 * which are "Classes" which are responsible
 * for reading and writing files.
 * They are used in particular by the
 * "Generator Plug-in" and the "Model Plug-in".
 * It could be used everytime we want to read a
 * flux.
 */
public class FileManagerException extends PluginException {

	/**
	 * A Constructor with only the labelProperty key.
	 * This key will be encoded in the related .xml file.
	 * @param labelProperty
	 */
	public FileManagerException(String labelProperty) {
		// Only the type is narrowed, so catch blocks such as the save handler in
		// ExceptionDisplayerDialog can target file errors specifically.
		super(labelProperty);
	}
	
	/**
	 * A Constructor with a "String" to further
	 * enhance the description of the encountered exception.
	 * It will be appended to the encoded error message
	 * found in the related .xml file.
	 * @param labelProperty
	 * @param additionalInformation
	 */
	public FileManagerException(String labelProperty, String additionalInformation) {
		super(labelProperty, additionalInformation);
	}
	
	/**
	 * Constructor with a "String Array", for a
	 * potentially enhanced description. The error
	 * message will be followed with the values in the
	 * String Array, in the order in which the exception
	 * encounters them.
	 * String at index 1, then String at index 2, and so on.
	 * @param labelProperty
	 * @param additionalInformations
	 */
	
	public FileManagerException(String labelProperty, String[] additionalInformations) {
		// The array is passed through as is. Its order is the order supplied by the caller,
		// starting at index 0.
		super(labelProperty, additionalInformations);
	}

}
