package com.ibm.inz.pluginview.template;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows the directories and the files of one extension, given without
 * its dot ("ctl", "cbh", "txt").
 */
public class PluginFileFilter extends FileFilter {

	private String extension;

	private String description;

	public PluginFileFilter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public String getDescription() {
		return description;
	}
}
