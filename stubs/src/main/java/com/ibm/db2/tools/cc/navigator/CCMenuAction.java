// Stand-in for the host console's context-menu action of a navigator node. Only the members the
// plug-in implements.
package com.ibm.db2.tools.cc.navigator;

import java.awt.event.ActionEvent;

public interface CCMenuAction {
	void actionPerformed(ActionEvent event);

	String getMenuText();
}
