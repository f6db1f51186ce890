// Stand-in for the host console's navigator node type: which node type an extension acts on and
// the menu actions it puts there. Only the members the plug-in uses.
package com.ibm.db2.tools.cc.navigator;

public interface CCObject {
	int UDB_DATABASE = 5;
	int UDB_TABLE = 7;
	int UDB_TABLESPACE = 9;

	CCMenuAction[] getMenuActions();

	int getType();

	boolean isEditable();

	boolean isConfigurable();

	String getName();
}
