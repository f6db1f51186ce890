// Stand-in for the host console's extension type: the console loads a CCExtension and asks it
// for the node types it extends and for its toolbar actions. Only the members the plug-in uses.
package com.ibm.db2.tools.cc.navigator;

public interface CCExtension {
	CCObject[] getObjects();

	CCToolbarAction[] getToolbarActions();
}
