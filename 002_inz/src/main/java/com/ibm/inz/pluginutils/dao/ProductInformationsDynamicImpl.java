package com.ibm.inz.pluginutils.dao;

/**
 * An implementation for method getPluginVersion.
 * <p>
 * 
 */
public class ProductInformationsDynamicImpl implements DaoProductInformations
{

	/**
	 * Version text is fixed in this class, not taken from PluginUtilsConstant.
	 */
	public String getPluginVersion()
	{
		String version = "02.02.003.02(051128)";
		return version;
	}

}
