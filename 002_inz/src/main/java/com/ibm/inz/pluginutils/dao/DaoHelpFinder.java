/*
 * Contract for looking up help for a key, failing with PluginException.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginException;

public interface DaoHelpFinder
{

public void findHelp( Object helpKey ) throws PluginException;

}
