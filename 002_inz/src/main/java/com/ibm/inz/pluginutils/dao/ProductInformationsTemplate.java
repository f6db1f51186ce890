package com.ibm.inz.pluginutils.dao;

/**
 * An implementation for method getPluginVersion.
 * <p>
 *
 */
public class ProductInformationsTemplate implements DaoProductInformations
{

	public String getPluginVersion()
	{
		// Returns the literal text HPU_PLUGIN_VERSION, unchanged.
		String version = "HPU_PLUGIN_VERSION";
		return version;
	}

}
