/*
 * Switches the value input of a NullTypePanel on and off by comparing the action command with the
 * texts of its two radio buttons: the default radio disables the value field and the value radio
 * enables it.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.singlepanel.NullTypePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NullPanelListener implements ActionListener {

	private NullTypePanel	panel;

	public NullPanelListener(NullTypePanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		// Commands matching neither radio text are ignored.
		if(actionCommand.equals(this.panel.getDefaultRadio().getText()))
			this.panel.disableSpecifyValue();
		else if(actionCommand.equals(this.panel.getValueRadio().getText()))
			this.panel.enableSpecifyValue();

	}
}
