package com.ibm.inz.pluginutils.dao;

/**
 * Implemented by ProductInformationsBasicImpl and, when present, ProductInformationsDynamicImpl.
 */
public interface DaoProductInformations{

/**
 * get the product version number
 *
 * @return the product version number
 */
public String getPluginVersion();



}
