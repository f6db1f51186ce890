/*
 * Contract for reading DB2 structure: tables of a database, columns, partition numbers and
 * tablespace of a table, and the tablespace list. It also checks statements, tests the version and
 * closes the connection, each call failing with SqlException.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.SqlException;

import java.util.ArrayList;

public interface DaoDatabaseStructureReader
{

public void checkStatement( String statement ) throws SqlException;

public void closeConnection() throws SqlException;

public ArrayList getColumnList( String tableName ) throws SqlException;

public ArrayList getPartitionNumbers( String tableName ) throws SqlException;

public ArrayList getTableList( String databaseName ) throws SqlException;

public ArrayList getTableSpaceList() throws SqlException;

public String getTableSpaceName( String tableName ) throws SqlException;

public boolean testVersion() throws SqlException;

}
