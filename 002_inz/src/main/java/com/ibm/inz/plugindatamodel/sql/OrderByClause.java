/*
 * Holds the parts of an ORDER BY clause as plain fields that callers set and read through
 * accessors: an int column value, a boolean array of per-column order flags, and the BY and
 * clustered flags.
 */
package com.ibm.inz.plugindatamodel.sql;

/*
 * [ ORDER BY { clustered { ASC | DESC }
 * | namecol1 { ASC | DESC }
 * [, namecol2 { ASC | DESC } ] ... }
 * ]
 */
public class OrderByClause {
	private int colsIdentifier;
	private boolean[] orders;
	private boolean by;
	private boolean clustered;
	public boolean isBy() {
		return by;
	}
	public String getFormated() {
		return null;
	}
	public void setBy(boolean by) {
		this.by = by;
	}
	public boolean isClustered() {
		return clustered;
	}
	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}
	public int getColsIdentifier() {
		return colsIdentifier;
	}
	public void setColsIdentifier(int colsIdentifier) {
		this.colsIdentifier = colsIdentifier;
	}
	public boolean[] getOrders() {
		return orders;
	}
	/**
	 * The array reference is stored as given, so later changes the caller makes to it show through
	 * getOrders.
	 */
	public void setOrders(boolean[] orders) {
		this.orders = orders;
	}
}
