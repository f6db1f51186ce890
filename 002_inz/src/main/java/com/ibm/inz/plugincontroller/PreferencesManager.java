/*
 * Declares an empty preferences holder whose constructor only calls the Object constructor.
 */
package com.ibm.inz.plugincontroller;

public class PreferencesManager {

	public PreferencesManager() {
		super();
	}

}
