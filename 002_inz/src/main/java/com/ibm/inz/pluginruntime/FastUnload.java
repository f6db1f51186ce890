package com.ibm.inz.pluginruntime;

import com.ibm.db2.tools.cc.navigator.CCMenuAction;

import java.awt.event.ActionEvent;

/**
 * CCMenuAction associated with a specific type of node and context into the CCNavigator.
 *
 */
public class FastUnload implements CCMenuAction
{
	/**
	 * CCObject type of the node this action was built for; it is handed to PluginFactory as the
	 * unload level.
	 */
	private int type; // CCObject type (CCObject.UDB_DATABASE,...)
	
	public FastUnload(int type)
	{
		this.type = type;
	}
	
	/**
	 * Called when this action is run
	 * 
	 * @param event	object encapsulating the context on which the action applies
	 */
	public void actionPerformed(ActionEvent event)
	{
		// Any Throwable is only printed to stderr, so nothing thrown while opening the plug-in
		// reaches the caller of actionPerformed.
		try
		{
			// The action command doubles as the plug-in context string.
			String command = event.getActionCommand();
			// Retrieve the current plug-in or create a new one
			Plugin plugin = PluginFactory.getInstance(command, getType());
			// A null plug-in means that its creation failed or was cancelled
			if ( plugin != null )
			{
				plugin.show();
			}	
		}
		catch(Throwable e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Menu text of the action. This is the text as it will appear in a context menu
	 * 
	 * @return	menu text
	 */
	public String getMenuText()
	{
		return"Fast Unload ..."; 
	}
	
	public int getType()
	{
		return type;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
}
