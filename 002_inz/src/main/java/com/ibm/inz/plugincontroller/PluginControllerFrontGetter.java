/*
 * Shares one PluginControllerFront through static fields, so any code can fetch it without holding
 * a reference.
 */
package com.ibm.inz.plugincontroller;

public class PluginControllerFrontGetter {
	public PluginControllerFrontGetter() {

	}
	
	/**
	 * Replaces any earlier front and sets isCreated; until this is first called,
	 * getPluginControllerFront returns null.
	 */
	public static void createANewControllerFront(PluginControllerFront pluginControllerFront) {
		PluginControllerFrontGetter.pluginControllerFront = pluginControllerFront;
		PluginControllerFrontGetter.isCreated = true;
	}
	
	public static PluginControllerFront getPluginControllerFront() {
		return PluginControllerFrontGetter.pluginControllerFront;
	}
	
	public static PluginControllerFront pluginControllerFront = null;
	public static boolean isCreated = false;
}
