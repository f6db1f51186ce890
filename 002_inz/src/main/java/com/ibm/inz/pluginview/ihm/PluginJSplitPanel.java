/*
 * Splits the main area horizontally, with the tree panel on the left and the block panel on the
 * right. Both panels share the controller and the preview frame, and the block panel also receives
 * the tree panel.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;

import javax.swing.JSplitPane;

public class PluginJSplitPanel extends JSplitPane {

	private TreePanel myTreePanel;
	private BlockPanel myBlockPanel;
	private ControlFilePreviewFrame controlFilePreviewFrame;
	private PluginControllerFront pluginControllerFront;

	public PluginJSplitPanel(ControlFilePreviewFrame controlFilePreviewFrame, PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		this.controlFilePreviewFrame = controlFilePreviewFrame;
		this.initializeUI();
	}

	public BlockPanel getBlockPanel() {
		return this.myBlockPanel;
	}
	
	public TreePanel getMyTreePanel() {
		return this.myTreePanel;
	}
	
	/**
	 * The tree panel must be built before the block panel, which takes it as an argument; the
	 * divider starts 230 pixels from the left edge and is 10 pixels wide.
	 */
	public void initializeUI() {

		this.myTreePanel = new TreePanel(pluginControllerFront, controlFilePreviewFrame);
		this.myBlockPanel = new BlockPanel(pluginControllerFront, this.myTreePanel, controlFilePreviewFrame);
		this.setDividerLocation(230);
		this.setDividerSize(10);

		// Place the components side by side
		this.setOrientation(JSplitPane.HORIZONTAL_SPLIT);

		// Add the component
		this.setLeftComponent(myTreePanel);
		this.setRightComponent(myBlockPanel);
	}
}
