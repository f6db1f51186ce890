package com.ibm.inz.plugincontroller;

import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.JNIException;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.FileManager;

/**
 * This class is in charge to save and load binary files.
 * @see com.ibm.inz.plugindatamodel.PluginDataModelFront
 *
 */
public class BinaryFileManager {

	/**
	 * This constructor initialize the class for the future work
	 * @param pluginDataModelFront - this argument is used to load or save the options of the current window
	 */
	public BinaryFileManager(PluginDataModelFront pluginDataModelFront) {
		super();
		// The model is kept for the life of this manager, so loads and saves always go through the
		// same instance and a saved file reflects that model's current options.
		this.pluginDataModelFront = pluginDataModelFront;
	}
	/**
	 * This method allow the user to load a binary file
	 * @param path - a string including the current folder and found the name of the file
	 * @return int - the result given by the data model after loading the object
	 * @throws FileManagerException when the file is corrupted or is not a valid data format
	 * @throws ClassCastException when the opening file does not contain the expected object
	 * @throws ConfigFileReadingException - if no error at the calling the file is raised, an error may be encoutered if the configuration file is not properly installed
	 * @throws JNIException - if an error occur while trying to access to the jni file to resolve the system and subsystem names
	 * @throws DaemonException - if an error occur with the HPU daemon connection
	 * @throws SqlException - if an error occur with accessing to the database and get the list of servable subsystems and their respective users
	 */
	public int loadBinaryFile(String path) throws FileManagerException, ClassCastException, ConfigFileReadingException, JNIException, DaemonException, SqlException{
		Object objectToLoad = null;
		FileManager fileManager = new FileManager();
		
		// The object is read without any type check here; checking its type is left to the model
		// in the next step.
		objectToLoad = fileManager.getObjectFromBinaryFile(path);
		
		// The int is returned exactly as the model reports it, and every exception from the read
		// or the load reaches the caller.
		return pluginDataModelFront.loadBinaryObject(objectToLoad);
	}

	/**
	 * This method allow the user to save the current option of the current window to a binary file
	 * @param path - a string including folder path and a filename for the output file
	 * @see FileManager
	 */
	public void saveBinaryFile(String path) throws FileManagerException{
		//First get the options panel structure
		Object masterControlFileStructure = pluginDataModelFront.getBinaryObjectToSave();
		
		// A new FileManager is built on each call, so no state is carried between saves or loads.
		FileManager fileManager = new FileManager();
		fileManager.saveBinaryFile(path, masterControlFileStructure);
	}

	private PluginDataModelFront pluginDataModelFront = null;
}
