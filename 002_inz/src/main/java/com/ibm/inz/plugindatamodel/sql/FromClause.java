package com.ibm.inz.plugindatamodel.sql;

/**
 * SQL "FROM" clause.
 * The minimum structure of a FROM clause looks like that :
 * FROM tableIdentifier (database)
 */
public class FromClause {
	private String tableIdentifier;
	private String databaseIdentifier;
	
	/**
	 * Both identifiers start as empty strings rather than null, so the getters return a non-null
	 * value until a setter stores null.
	 */
	public FromClause() {
		tableIdentifier = "";
		databaseIdentifier = "";
	}

	public String getFormated() {
		return null;
	}

	public String getTableIdentifier() {
		return tableIdentifier;
	}

	public void setTableIdentifier(String tableName) {
		this.tableIdentifier = tableName;
	}

	public String getDatabaseIdentifier() {
		return databaseIdentifier;
	}

	public void setDatabaseIdentifier(String databaseIdentifier) {
		this.databaseIdentifier = databaseIdentifier;
	}

}
