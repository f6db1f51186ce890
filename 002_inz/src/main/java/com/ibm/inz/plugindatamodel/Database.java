package com.ibm.inz.plugindatamodel;

import java.io.Serializable;

/**
 * A database catalogued for an instance: its real name and the alias it is known by.
 */
public class Database implements Serializable {

	private String name;
	private String alias;

	public Database() {
	}

	public Database(String name, String alias) {
		this.name = name;
		this.alias = alias;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
}
