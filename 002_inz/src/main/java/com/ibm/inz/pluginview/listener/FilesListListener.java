/*
 * Action listener whose actionPerformed has an empty body, so events sent to it have no effect;
 * its two fields keep their initial values.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.singlepanel.FilesListTypePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FilesListListener implements ActionListener {

	private FilesListTypePanel	filesListTypePanel	= null;
	private int					previewRow			= -1;

	public void actionPerformed(ActionEvent e) {

	}

}
