// Stand-in for the host console's toolbar action. Only the members the plug-in implements.
package com.ibm.db2.tools.cc.navigator;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public interface CCToolbarAction {
	void actionPerformed(ActionEvent event);

	ImageIcon getIcon();

	String getHoverHelpText();
}
