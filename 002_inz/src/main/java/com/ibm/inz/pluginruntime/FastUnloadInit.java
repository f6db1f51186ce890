/*
 * Registers a "Fast Unload" context-menu entry with the navigator for three node kinds: databases,
 * tables and table spaces. getObjects returns one CCObject per kind, and each one's getMenuActions
 * builds a FastUnload carrying that object's own type constant. When the menu entry runs,
 * FastUnload passes that constant to PluginFactory.getInstance as the unload level.
 * getToolbarActions supplies one toolbar action whose handler does nothing, with no icon and empty
 * hover text.
 */
package com.ibm.inz.pluginruntime;

import com.ibm.db2.tools.cc.navigator.CCExtension;
import com.ibm.db2.tools.cc.navigator.CCMenuAction;
import com.ibm.db2.tools.cc.navigator.CCObject;
import com.ibm.db2.tools.cc.navigator.CCToolbarAction;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class FastUnloadInit implements CCExtension
{
	
	public FastUnloadInit()
	{
	}
	
	public CCObject[] getObjects()
	{
		// The array is sized for exactly three node kinds, in the order database, table, table
		// space; a new kind needs both a larger array and a new CCObject class.
		CCObject[] obj = new CCObject[3];
		obj[0] = new MyDatabaseActions();
		obj[1] = new MyTableActions();
		obj[2] = new MyTableSpacesActions();
		return obj;
	}
	
	//**************************************************
	// For class MyDatabaseActions...
	//**************************************************
	class MyDatabaseActions implements CCObject
	{
		public CCMenuAction[] getMenuActions()
		{
			CCMenuAction[] menu = new CCMenuAction [1];
			// getType() here is UDB_DATABASE, so the action opens the plug-in at database level;
			// the two sibling classes differ only in this constant.
			menu[0] = new FastUnload(getType());
			return menu;
		}
		
		public int getType()
		{
			// UDB_DATABASE is a CCObject interface constant, reachable unqualified because this
			// class implements CCObject.
			return UDB_DATABASE;
		}
		
		public boolean isEditable()
		{
			return true;
		}
		
		/* 
		 * No configurable properties will be displayed if this returns false.
		 */
		public boolean isConfigurable()
		{
			return true;
		}
		
		public String getName()
		{
			return null;
		}
	}
	
	//**************************************************
	// For class MyTableSpacesActions...
	//**************************************************
	class MyTableSpacesActions implements CCObject
	{
		public CCMenuAction[] getMenuActions()
		{
			CCMenuAction[] menu = new CCMenuAction [1];
			menu[0] = new FastUnload(getType());
			return menu;
		}
		
		public int getType()
		{
			// The table-space menu entry hands UDB_TABLESPACE to FastUnload, and from there to
			// PluginFactory.
			return UDB_TABLESPACE;
		}
		
		public boolean isEditable()
		{
			return true;
		}
		
		/* 
		 * No configurable properties will be displayed if this returns false.
		 */
		public boolean isConfigurable()
		{
			return true;
		}
		
		public String getName()
		{
			return null;
		}
	}	
	
	//**************************************************
	// For class MyTableActions...
	//**************************************************
	class MyTableActions implements CCObject
	{
		public CCMenuAction[] getMenuActions()
		{
			CCMenuAction[] menu = new CCMenuAction [1];
			menu[0] = new FastUnload(getType());
			return menu;
		}
		
		public int getType()
		{
			// The table menu entry hands UDB_TABLE to FastUnload, and from there to PluginFactory.
			return UDB_TABLE;
		}
		
		public boolean isEditable()
		{
			return true;
		}
		
		/* 
		 * No configurable properties will be displayed if this returns false.
		 */
		public boolean isConfigurable()
		{
			return true;
		}
		
		public String getName()
		{
			return null;
		}
	}
	
	//**************************************************
	// For class MyToolbarAction...
	//**************************************************
	class MyToolbarAction implements CCToolbarAction
	{
		MyToolbarAction()
		{
			// Default constructor
		}
	
		/**
		 * The body is empty, so pressing this toolbar button has no effect.
		 */
		public void actionPerformed(ActionEvent event)
		{
		}
		
		public ImageIcon getIcon()
		{
			return null;
		}
		
		public String getHoverHelpText()
		{
			return "";
		}
	}
	
	public CCToolbarAction[] getToolbarActions()
	{
		// Exactly one toolbar action is registered, a fresh MyToolbarAction on each call.
		CCToolbarAction[] act = new CCToolbarAction [1];
		act[0] = new MyToolbarAction();
		return act;
	}

}
