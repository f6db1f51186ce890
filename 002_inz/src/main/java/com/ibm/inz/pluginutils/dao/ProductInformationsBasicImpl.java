package com.ibm.inz.pluginutils.dao;

/**
 * An implementation for method getPluginVersion.
 * <p>
 *
 */
public class ProductInformationsBasicImpl implements DaoProductInformations
{

	/**
	 * Returns the fixed HPU_PRODUCT_INFO_VERSION from PluginUtilsConstant.
	 */
	public String getPluginVersion()
	{
		String version = PluginUtilsConstant.HPU_PRODUCT_INFO_VERSION;
		return version;
	}

}
