package com.ibm.inz.pluginutils.dao;

/**
 * This class proposes to ask values to the user via a flexible user interface
 *
 */
public interface DaoValuesAsker
{

/**
 * Returns the values entered by the user; ValuesAsker passes them on as they are.
 */
public Object[] getValues();

}
