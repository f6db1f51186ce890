/*
 * Contract for turning a Control Center context, function id and product version into a map of
 * named context parts.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginFatalException;

import java.util.HashMap;

public interface DaoControlCenterContextReader
{

public HashMap contextDecode( Object context, Object functionId, Object productVersion ) throws
                                                                                                                 PluginFatalException;

}
