package com.ibm.inz.pluginutils.dao;

/**
 * This class let the caller display a confirmation message to the user
 *
 */
public interface DaoMessageDisplayer
{

/**
 * Returns the answer as an int; DialogMessageDisplayer uses ACCEPT or DECLINE.
 */
public int getAnswer();

}
