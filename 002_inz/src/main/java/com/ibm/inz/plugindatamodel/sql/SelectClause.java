package com.ibm.inz.plugindatamodel.sql;

/**
 * SQL "SELECT" clause.
 * For now this class only consider the mandatory part, btw 
 * it is a bit more complicated (SELECT [ALL | MULT] [col1, col2, col3 from table] <FROM>)
 */
public class SelectClause {
	private boolean all;
	
	private boolean mult;
	
	private String[] cols;
	
	private String[] aliases;
	
	public String getFormated() {
		return null;
	}

	public boolean isAll() {
		return all;
	}

	public void setAll(boolean all) {
		this.all = all;
	}

	public String[] getCols() {
		return cols;
	}

	/**
	 * cols and aliases are stored by reference and set separately. Nothing here keeps their
	 * lengths equal.
	 */
	public void setCols(String[] cols) {
		this.cols = cols;
	}

	public boolean isMult() {
		return mult;
	}

	public void setMult(boolean mult) {
		this.mult = mult;
	}

	public String[] getAliases() {
		return aliases;
	}

	public void setAliases(String[] aliases) {
		this.aliases = aliases;
	}
}
