package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.pluginutils.dao.DaoDatabaseStructureReader;
import com.ibm.inz.pluginutils.dao.JdbcDatabaseStructureReader;

import java.util.ArrayList;

/**
 * Lit la structure de la base de donnees
 */
public class DatabaseStructureReader {
    
    private DaoDatabaseStructureReader jdbcDatabaseConfigReader;

    /**
     * @param urlToConnect
     * @param userToConnect
     * @param passwordToConnect
     * @throws SqlException
     */
    public DatabaseStructureReader(String urlToConnect, String userToConnect, String passwordToConnect) throws SqlException {
        // Any SqlException from the JDBC reader's constructor propagates, so no instance exists if
        // it fails.
        jdbcDatabaseConfigReader = new JdbcDatabaseStructureReader(urlToConnect, userToConnect, passwordToConnect);
    }
    
    /**
     * @param statement
     * @throws SqlException
     */
    public void checkStatement(String statement) throws SqlException {
        // The statement is passed through unchanged. Its validity is decided only by the JDBC
        // reader, which reports problems as SqlException.
        jdbcDatabaseConfigReader.checkStatement(statement);
    }
    
    /**
     * @throws SqlException
     */
    public void closeConnection() throws SqlException {
        jdbcDatabaseConfigReader.closeConnection();
    }
    
    
    /**
     * @param dbName
     * @return liste des colonnes
     * @throws SqlException
     */
    public ArrayList getColumnList(String dbName) throws SqlException {
        return jdbcDatabaseConfigReader.getColumnList(dbName);
    }
    
    /**
     * @param partitionname
     * @return liste des numeros de partition
     * @throws SqlException
     */
    public ArrayList getPartitionNumber(String partitionname) throws SqlException {
        // The public name is singular, but the call delegates to getPartitionNumbers and returns
        // its list as is.
        return jdbcDatabaseConfigReader.getPartitionNumbers(partitionname);
    }
    
    /**
     * @param dbname
     * @return liste des tables
     * @throws SqlException
     */
    public ArrayList getTableList(String dbname) throws SqlException {
        
        return jdbcDatabaseConfigReader.getTableList(dbname);
    }
    
    /**
     * @param dbname non utilise
     * @return liste des tablespaces
     * @throws SqlException
     */
    public ArrayList getTableSpaceList(String dbname) throws SqlException {
        // The dbname argument is ignored. The result is the same whatever name is passed.
        return jdbcDatabaseConfigReader.getTableSpaceList();
    }
    
    /**
     * @param dbName
     * @return nom du tablespace
     * @throws SqlException
     */
    public String getTableSpaceName(String dbName) throws SqlException {
        return jdbcDatabaseConfigReader.getTableSpaceName(dbName);
    }
    
    /**
     * @return resultat du test de version DB2
     * @throws SqlException
     */
    public boolean testDb2Version() throws SqlException {
        // Returns exactly what testVersion reports. No extra check is done here.
        return jdbcDatabaseConfigReader.testVersion();
    }
}
