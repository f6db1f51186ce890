package com.ibm.inz.plugincontroller;

import com.ibm.inz.plugindatamodel.PluginDataModelFront;

/**
 * This is a very Important class because the access to the datamodel begins from this class
 * This class contains also another class to access to the important part of the plugin
 * this class is totally disconnected from the graphic user interface
 *
 */
public class PluginController {
	/**
	 * This constructor will create a new pluginControllerFront to access to it part from the graphic user interface
	 * @param pluginDataModelFront - the class used from the plugincontrollerfront to access to the pluginDatamodelFront
	 */
	public PluginController(PluginDataModelFront pluginDataModelFront) {
		// The front is created once and shares the given model; getPluginControllerFront always
		// returns this same instance.
		pluginControllerFront = new PluginControllerFront(pluginDataModelFront);
	}
	/**
	 * This method will get the current PluginControllerFront class for the graphic user interface access
	 * @return PluginControllerFront - the class used to acces to the Plugin data model
	 */
	public PluginControllerFront getPluginControllerFront(){
		return pluginControllerFront;
	}
	
	/**
	 * This field is assigned only in the constructor.
	 */
	private PluginControllerFront pluginControllerFront = null;
}
