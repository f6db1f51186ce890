/*
 * Builds and shows the plugin's main window. The constructor wires a PluginJFrame to the given
 * controller, sets its icon from the install path joined to the logo path, sizes it and makes it
 * visible at once, so no later show call is needed.
 */
package com.ibm.inz.pluginview;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginview.ihm.PluginJFrame;

import javax.swing.ImageIcon;

public class PluginView {

	public PluginJFrame pluginJFrame;
	
	public PluginView(PluginControllerFront pluginControllerFront) {
		
		super();
		
		this.pluginJFrame = new PluginJFrame(pluginControllerFront);
		
		//Set the main icon
		ImageIcon aLogoVignet = new ImageIcon(new StringBuffer(String.valueOf(PluginViewConstant.getHpuInstallPath())).append(PluginViewConstant.LOGOIMAGE).toString());
		// With the default empty install path the icon path is just the separator-led relative
		// piece.
		pluginJFrame.setIconImage(aLogoVignet.getImage());
		
		pluginJFrame.setSize(PluginViewConstant.WINDOWWIDTH, PluginViewConstant.WINDOWHEIGHT);

		//Show the frame
		pluginJFrame.setVisible(true);

	}

	public PluginJFrame getPluginJFrame() {
		return pluginJFrame;
	}

	public void initialize() {
		
	}
	
	public static void main(String[] args) {
		
		PluginDataModelFront pluginDataModelFront = new PluginDataModelFront();
		PluginControllerFront pluginControllerFront = new PluginControllerFront(pluginDataModelFront);
		
		//For test
		new PluginView(pluginControllerFront);

		
	}

	public void refresh() {
		
	}

	public void show() {
		
	}



}
