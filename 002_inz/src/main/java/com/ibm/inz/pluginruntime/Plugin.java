/*
 * Holds one plug-in session: the context string and unload level it was opened for, plus the data
 * model, controller and view built for them. The constructor wires the layers bottom-up: the model
 * first, then a controller over the model's front object, then a view over the controller's front
 * object. show delegates to the view, which PluginFactory also reads to test whether the window is
 * still displayable.
 */
package com.ibm.inz.pluginruntime;

import com.ibm.inz.plugincontroller.PluginController;
import com.ibm.inz.plugindatamodel.PluginDataModel;
import com.ibm.inz.pluginexception.CancelledException;
import com.ibm.inz.pluginexception.PluginExceptionConstant;
import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.pluginview.PluginView;

/**
 *         This class represents the runtime of the Plugin.
 * 
 */
public class Plugin {

	private String context;

	private int unloadLevel;

	private PluginDataModel pluginDataModel;

	private PluginController pluginController;

	private PluginView pluginView;

	private PluginExceptionConstant pluginExceptionConstant;

	/**
	 * If any layer's constructor throws PluginFatalException or CancelledException, no Plugin is
	 * returned, and PluginFactory.getInstance maps both to a null result.
	 */
	public Plugin(String context, int unloadLevel)
			throws PluginFatalException, CancelledException {
		this.context = context;
		this.unloadLevel = unloadLevel;

		pluginDataModel = new PluginDataModel(context, unloadLevel);
		pluginController = new PluginController(pluginDataModel
				.getPluginDataModelFront());
		pluginView = new PluginView(pluginController.getPluginControllerFront());
		pluginExceptionConstant = new PluginExceptionConstant();
	}

	public void createControlFile(String directoryPath, int unloadLevel) {
	}

	public String getContext() {
		return context;
	}

	public PluginDataModel getPluginDataModel() {
		return pluginDataModel;
	}

	public PluginView getPluginView() {
		return pluginView;
	}

	public int getUnloadLevel() {
		return unloadLevel;
	}

	public void show() {
		pluginView.show();
	}
}
