/*
 * Holds the connection details of one instance along with its databases; databases are added by
 * name and alias, and looked up either by real name, which returns every match, or by alias, which
 * returns one.
 */
package com.ibm.inz.plugindatamodel;

import java.io.Serializable;
import java.util.ArrayList;

public class Instance implements Serializable {

	private String alias;
	private String hostNameAlias;
	private String instanceUserLogin;
	private String instanceUserPassword;
	private String realHostName;
	private String realNodeName;
	/**
	 * Starts empty, so lookups return an empty list or null until addDatabase or setDatabases
	 * fills it; partition, by contrast, stays null until setPartition is called.
	 */
	private ArrayList databases = new ArrayList();
	private ArrayList partition;

	public void addDatabase(String databaseName, String databaseAlias) {
		Database databaseToAdd = new Database();
		databaseToAdd.setName(databaseName);
		databaseToAdd.setAlias(databaseAlias);
		this.databases.add(databaseToAdd);
	}

	public String getAlias() {
		return alias;
	}
	public ArrayList getDatabases() {
		return databases;
	}
	/**
	 * Scans a snapshot array and returns a new list of every database whose name equals the
	 * argument, possibly empty; changing that list does not change this instance's list.
	 */
	public ArrayList getDatabases(String realDatabaseName) {
		ArrayList depositaryList = new ArrayList();
		Object[] databaseArray = databases.toArray();
		for(int i = 0; i < databaseArray.length; i++ ){
			if(((Database)databaseArray[i]).getName().equals(realDatabaseName)) {
				depositaryList.add(databaseArray[i]);
			}
		}
		return depositaryList;
	}
	/**
	 * Keeps scanning after a match, so with duplicate aliases the last one added is returned;
	 * returns null when no alias matches.
	 */
	public Database getDatabasesFromAlias(String databaseAlias) {
		Database returnedDatabase = null;
		Object[] databaseArray = databases.toArray();
		for(int i = 0; i < databaseArray.length; i++ ){
			if(((Database)databaseArray[i]).getAlias().equals(databaseAlias)) {
				returnedDatabase = (Database)databaseArray[i];
			}
		}
		return returnedDatabase;
	}
	public String getHostNameAlias() {
		return hostNameAlias;
	}
	public String getInstanceUserLogin() {
		return instanceUserLogin;
	}
	public String getInstanceUserPassword() {
		return instanceUserPassword;
	}
	public ArrayList getPartition() {
		return partition;
	}
	public String getRealHostName() {
		return realHostName;
	}
	public String getRealNodeName() {
		return realNodeName;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setDatabases(ArrayList databases) {
		this.databases = databases;
	}
	public void setHostNameAlias(String hostNameAlias) {
		this.hostNameAlias = hostNameAlias;
	}
	public void setInstanceUserLogin(String instanceUserLogin) {
		this.instanceUserLogin = instanceUserLogin;
	}
	public void setInstanceUserPassword(String instanceUserPassword) {
		this.instanceUserPassword = instanceUserPassword;
	}
	public void setPartition(ArrayList partition) {
		this.partition = partition;
	}
	public void setRealHostName(String realHostName) {
		this.realHostName = realHostName;
	}
	public void setRealNodeName(String realNodeName) {
		this.realNodeName = realNodeName;
	}
}
