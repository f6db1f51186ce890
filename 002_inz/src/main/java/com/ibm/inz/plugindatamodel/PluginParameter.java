/*
 * Holds plugin settings as plain strings, each with its own getter and setter and no checks or
 * defaults, so a field stays null until its setter runs.
 */
package com.ibm.inz.plugindatamodel;

public class PluginParameter 
{

	private String hpuServiceName;
	private String hpuPortNumber;
	private String countryCode;
	private String languageCode;
	private String db2Version;
	public String getCountryCode() 
	{
		return countryCode;
	}
	public String getDb2Version() 
	{
		return db2Version;
	}
	public String getHpuPortNumber() 
	{
		return hpuPortNumber;
	}
	public String getHpuServiceName() 
	{
		return hpuServiceName;
	}
	public String getLanguageCode() 
	{
		return languageCode;
	}
	public void setCountryCode(String string)
	{
		countryCode = string;
	}
	public void setDb2Version(String string) 
	{
		db2Version = string;
	}
	/**
	 * The port is stored as text, but PluginDataModelFront.getHpuPortNumber parses it with
	 * Integer.parseInt, so a value such as "8080" works while null or non-numeric text throws
	 * NumberFormatException there.
	 */
	public void setHpuPortNumber(String string) 
	{
		hpuPortNumber = string;
	}
	
	public void setHpuServiceName(String string) 
	{
		hpuServiceName = string;
	}
	public void setLanguageCode(String string)
	{
		languageCode = string;
	}
}
