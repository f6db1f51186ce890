/*
 * Stand-alone launcher that opens the plug-in outside the navigator. main prints the three
 * CCObject node-type constants and the JRE version, then starts a TestContext thread whose run
 * calls PluginFactory.getInstance with a fixed action command and unload level 7. main then sleeps
 * 20 seconds before returning; test prints every system property.
 */
package com.ibm.inz.pluginruntime;

import com.ibm.db2.tools.cc.navigator.CCObject;

import java.util.Enumeration;
import java.util.Properties;

public class TestContext extends Thread
{

	public TestContext(String context, int unloadLevel)
	{
		// Both fields are set before start(), so run on the new thread sees them.
		s_actionCommand = context;
		i_unloadLevel = unloadLevel;
	}

	public static void main(String[] args)
	{
		String actionCommand = "TOP06 - DB2 - JAPDB - SYSIBM.SYSWRAPPERS";
		int unloadLevel = 7;
		
		System.out.println("CCObject.UDB_TABLESPACE : " +  CCObject.UDB_TABLESPACE);
		System.out.println("CCObject.UDB_TABLE : " +  CCObject.UDB_TABLE);
		System.out.println("CCObject.UDB_DATABASE : " +  CCObject.UDB_DATABASE);
		String javaVersion = System.getProperty("java.version");
		System.out.println("JRE version = " + javaVersion);
		
		Thread testContext = new TestContext(actionCommand,unloadLevel);
		testContext.start();
		try
		{
			Thread.sleep(20000);
		}
		catch (InterruptedException e1)
		{
			e1.printStackTrace();
		}
	}
	String s_actionCommand;
	int i_unloadLevel;
	
	public void run()
	{
		Plugin plugin = null; // The Fast Unload plug-in instance
		
		// The returned Plugin is dropped at once, but PluginFactory still keeps it as its current
		// instance.
		plugin = PluginFactory.getInstance(s_actionCommand, i_unloadLevel);
		plugin = null;
	}

	public void test()
	{
		Properties pro = System.getProperties();
        Enumeration e = pro.propertyNames();
        
        while(e.hasMoreElements())
        {
            Object key = e.nextElement();
            System.out.println(key + " = " + pro.get(key) + "\n");
        }				

	}
}
