/*
 * Turns configuration text received as a String into a HashMap of its keys and values, parsed
 * under the properties-file rules of PropertyResourceBundle. A parse failure is turned into a
 * PluginException, which is caught at once and shown through displayException rather than passed
 * to the caller, so the method then returns null.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginException;

import java.io.IOException;
import java.io.StringBufferInputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.PropertyResourceBundle;

/**
 * Reads the key/value pairs of a remote configuration file content.
 * <p>
 * 
 */
public class RemotePluginFileconfigReader implements DaoPluginConfigReader
{
	public HashMap getValues(Object parameter)
	{
		// The parameter must be a String; any other type throws ClassCastException before parsing
		// starts.
		String content = (String) parameter;
		HashMap values = null;
		StringBufferInputStream stringBufferStream = null;
		PropertyResourceBundle propertyResourceStream = null;
		String key = null, value = null;
		try
			{
			stringBufferStream = new StringBufferInputStream(content);
			try
			{
			propertyResourceStream = new PropertyResourceBundle(stringBufferStream);
			}
			catch (IOException e)
			{
				throw new PluginException( "INZG999I", "Problem reading remote db2hpu.cfg");
				
			}

			Enumeration enumeration = propertyResourceStream.getKeys();
			values = new HashMap();
			while (enumeration.hasMoreElements())
			{
				key = (String) enumeration.nextElement();
				value = propertyResourceStream.getString(key);
				values.put(key, value);
			}
		}
		catch (PluginException e)
		{
			e.displayException();
		}
		return values;
	}
}
