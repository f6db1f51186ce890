package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.ExceptionResolvingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.LabelResolvingException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.ExceptionResolver;
import com.ibm.inz.pluginutils.LabelResolver;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * 
 * JdbcDatabaseStructureReader
 *  
 */

public class JdbcDatabaseStructureReader implements DaoDatabaseStructureReader {

  private String user;
  
  private String pwd;
  
  private String dbAlias ;

  private String dbDriver = "COM.ibm.db2.jdbc.app.DB2Driver";

  private String url;

  private Connection con = null;

  private Statement statement;
  
  private ResultSet resultSet;

  public JdbcDatabaseStructureReader(String user, String pwd, String dbAlias)
      throws SqlException {
    this.pwd = pwd;
    this.user = user;
    this.dbAlias = dbAlias;
    // The constructor connects immediately; the url is "jdbc:DB2:" plus the alias, e.g.
    // "jdbc:DB2:SAMPLE".
    this.url =  "jdbc:DB2:" + dbAlias;
    openConnection();
  }

  /**
   * Test if a sql select statement could be executed
   * @param selectStatement a sql select statement to execute
   * @exception SqlException if the statement can't be executed
   *
   */
  public void checkStatement(String selectStatement) throws SqlException {
    executeSelect(selectStatement);
  }

  /**
   * close the connection
   */
  public void closeConnection() throws SqlException {
    try {
      if (con != null)
        con.close();
    } catch (SQLException e) {
      throw new SqlException(Integer.toString(e.getErrorCode()), e.getMessage(), e.getSQLState());
    }

  }


  /**
   * Execute the select request
   * @param sqlRequest a sql request
   * @exception SqlException an sql exception
   */
  private void executeSelect(String sqlRequest) throws SqlException {
    try {
      // Each call replaces statement and resultSet, so a result must be fully read before the next
      // query runs.
      if (statement != null)
        statement.close();
      statement = con.createStatement();
      resultSet = statement.executeQuery(sqlRequest);
    } catch (SQLException e) {
      throw new SqlException(Integer.toString(e.getErrorCode()), e.getMessage(), e.getSQLState());
    }
  }

  /**
   * Close the connection if it isn't closed
   */ 
  public void finalize() throws SqlException {
    // Runs at garbage collection, for a reader whose user has not closed it.
    closeConnection();
  }

  /**
   * Escape a value to be put inside a quoted sql string literal
   */
  private static String quoteValue(String value) {
    // Single quotes are doubled so the value stays inside the literal: O'Brien becomes O''Brien.
    // Null stays null and is concatenated as the text null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Returns the column List of a specific table
   * @param String the table name
   * @return ArrayList the List of the columns
   * @exception SqlException if an SQL exception occurs
   */
  public ArrayList getColumnList(String tableName) throws SqlException {
    // Surrounding double quotes are removed: "\"Emp\"" becomes Emp. The name must not be empty, or
    // substring throws.
    if (tableName.substring(0, 1).equals("\"")
        && tableName.substring(tableName.length() - 1, tableName.length())
            .equals("\""))
      tableName = tableName.substring(1, tableName.length() - 1);

    String sqlRequest = "Select name from SYSIBM.SYSCOLUMNS where tbname='"
        + quoteValue(tableName) +"'";

    return sendSQLRequest(sqlRequest);
  }

  /**
   * Returns the partition number of the table space name
   * @param String the tablespace name
   * @return ArrayList the partition number 
   * @exception SqlException if an SQL exception occurs
   */
  public ArrayList getPartitionNumbers(String tableSpaceName)
      throws SqlException {
    String sqlRequest = "Select distinct tbspace, nodenum from SYSIBM.SYSTABLESPACES a, SYSIBM.SYSNODEGROUPDEF b where a.ngname = b.ngname and tbspace='"
        + quoteValue(tableSpaceName) + "'";

    return sendSQLRequest(sqlRequest);
  }

  /**
   * Returns the couple schame - table name of the tablespace
   * @param String the tablespace name
   * @return ArrayList the couples 
   * @exception SqlException if an SQL exception occurs
   */
  public ArrayList getSchemaTableNameList(String tableSpaceName)
      throws SqlException {
    String sqlRequest = "select creator, name from SYSIBM.SYSTABLES where tbspace='"
        + quoteValue(tableSpaceName) + "'";

    return sendSQLRequest(sqlRequest);
  }

  /**
   * Returns the table name list of a specific table space
   * @param String the tablespace name
   * @return ArrayList the table names
   * @exception SqlException if an SQL exception occurs
   */
  public ArrayList getTableList(String tableSpaceName) throws SqlException {
    String sqlRequest = "select name from SYSIBM.SYSTABLES where tbspace='"
        + quoteValue(tableSpaceName) + "'";
    return sendSQLRequest(sqlRequest);
  }

  /**
   * Returns the names of all the tables of the database
   * @param String not used
   * @return ArrayList the table names
   * @exception SqlException if an SQL exception occurs
   */
  public ArrayList getTableNameListFromDatabase(String schemaFilter)
      throws SqlException {
    // schemaFilter is ignored; all tables of type T are returned.
    String sqlRequest = "Select name from SYSIBM.SYSTABLES where type='"
        + "T" + "'";
    return sendSQLRequest(sqlRequest);
  }

  /**
   * Returns the table space list of the database
   * @return ArrayList the table space name
   * @exception SqlException if an SQL exception occurs
   */
  public ArrayList getTableSpaceList() throws SqlException {
    String sqlRequest = "Select tbspace from SYSIBM.SYSTABLESPACES";
    return sendSQLRequest(sqlRequest);
  }

  /**
   * Returns the table space name of the table
   * @param String the table
   * @return String the tablespace name
   * @exception SqlException if an SQL exception occurs
   */
  public String getTableSpaceName(String tableName) throws SqlException {
    if (tableName.substring(0, 1).equals("\"")
        && tableName.substring(tableName.length() - 1, tableName.length())
            .equals("\""))
      tableName = tableName.substring(1, tableName.length() - 1);

    String sqlRequest = "Select tbspace from SYSIBM.SYSTABLES where name='"
        + quoteValue(tableName) + "'";

    // Returns the first column of the first row; throws IndexOutOfBoundsException when no row
    // matches.
    return (String) ((ArrayList) sendSQLRequest(sqlRequest).get(0)).get(0);
  }

  /**
   * For debug only test 
   */ 
  public static void main(String[] args) {
    try {
      // Initialisation failures are only printed; the test continues.
      ExceptionResolver.initialize("en", "US");
      LabelResolver.initialize("en", "US");    
    } catch (ConfigFileReadingException e) {
      e.printStackTrace();
    } catch (ExceptionResolvingException e) {
      e.printStackTrace();
    } catch (PropertiesFileParsingException e) {
      e.printStackTrace();
    } catch (FileManagerException e) {
      e.printStackTrace();
    } catch (LabelResolvingException e) {
      e.printStackTrace();
    }

    String userName = "db2inst2";
    String password = "<password>";
    String alias = "SAMPLE";
    String selectStatement = "select * from DB2INST23.EMPLOYEE";

    try {
      JdbcDatabaseStructureReader sqlActions = new JdbcDatabaseStructureReader( userName, password, alias);
      sqlActions.executeSelect(selectStatement);
    } catch (SqlException e) {
      e.printStackTrace();
    }
    
    
  }

  /**
   * open the connection to the database 
   * @exception SqlException during connection opening
   *  
   */
  private void openConnection() throws SqlException {
    try {
      // Loading the driver class registers it with DriverManager before getConnection looks it up.
      Class.forName(dbDriver);
      con = DriverManager.getConnection(url, user, pwd);
    } catch (SQLException e) {
      throw new SqlException(Integer.toString(e.getErrorCode()), e.getMessage(), e.getSQLState());
    } catch (ClassNotFoundException e) {
      throw new SqlException("", e.toString(), "");
    }
  }
  

  private String readDatabaseVersion() throws SqlException {
    try {
      DatabaseMetaData dbMetaData = con.getMetaData();
      return dbMetaData.getDatabaseProductVersion();
    } catch (SQLException e) {
      throw new SqlException(Integer.toString(e.getErrorCode()), e.getMessage(), e.getSQLState());
    }
  }

  private ArrayList sendSQLRequest(String sql) throws SqlException {
    ArrayList resultsForEachRow = null;
    ArrayList resultsOfSQL = new ArrayList();

    executeSelect(sql);
    try {
      // Each row becomes a list of its column values in column order (JDBC columns start at 1). No
      // rows gives an empty list.
      while (resultSet.next()) {
        resultsForEachRow = new ArrayList();
        for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++)
          resultsForEachRow.add(resultSet.getObject(i));
        resultsOfSQL.add(resultsForEachRow);
      }
    } catch (SQLException e) {
      throw new SqlException(Integer.toString(e.getErrorCode()), e.getMessage(), e.getSQLState());
    }

    return resultsOfSQL;
  }


  /**
   * Filter on db2UdbDatabaseVersion. This method tests if the version number is at least 05.02.
   * 
   * @exception if a sql exception occurs
   *  
   */
  public boolean testVersion() throws SqlException{
   
    boolean VersionOk = false;
    String dbVersion = "";
    
    dbVersion = readDatabaseVersion();
    // Expects a version like "08.02.0000": characters 0-1 are the major number and 3-4 the minor.
    // A shorter or non-numeric string throws.
    String majorVersion = dbVersion.substring(0,2);
    String minorVersion = dbVersion.substring(3,5);

    // "08.01.0000" passes on the major number alone, "05.01.0000" fails and "05.02.0003" passes.
    if (Integer.parseInt(majorVersion) > Integer.parseInt("05"))
      VersionOk = true;
    else if ((Integer.parseInt(majorVersion) != Integer.parseInt("05"))
        || (Integer.parseInt(minorVersion) < Integer.parseInt("02")))
      VersionOk = false;
    else
      VersionOk = true;
    
    return VersionOk;
  }
}
