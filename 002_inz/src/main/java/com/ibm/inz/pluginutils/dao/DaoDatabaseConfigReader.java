package com.ibm.inz.pluginutils.dao;

import java.util.HashMap;

public interface DaoDatabaseConfigReader
{

/**
 * Access to the database configuration: its parameters and the database table.
 */
public String[] getConfigParameter();

public HashMap getDatabaseList(); //To get the database table

}
