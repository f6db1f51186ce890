/*
 * Holds the list of file names for one option, kept as OneStringType elements in an untyped
 * ArrayList. getFormated writes them on a new line as the option name followed by a quoted,
 * comma-separated list, while toString writes the same values in parentheses without quotes.
 * restoreOptionToDefault leaves the list unchanged.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

public class FilesListType extends OptionType {

	
	/**
	 * Every element must be a OneStringType, because both renderers cast each item and any other
	 * type throws ClassCastException.
	 */
	private ArrayList fileList = null;
	
	public FilesListType (String optionName, String optionDescription, String optionCategory, boolean isPersonnalOption, boolean isUsedInSqlStatement, boolean isReadable, boolean isWriteable) {
		super(optionName, optionDescription, optionCategory, isPersonnalOption, isUsedInSqlStatement, isReadable, isWriteable);

		
		fileList= new ArrayList();
		
		
	}

	
	/**
	 * @return Returns the fileList.
	 */
	public ArrayList getFileList() {
		return fileList;
	}
	
	public String getFormated()
	{	
		StringBuffer returnValue=new StringBuffer("");
		
		// An empty list yields "" so no empty name() clause is written; toString gives "()" in the
		// same case.
		if (fileList.size()!=0)
		{
			returnValue.append("\n");
			returnValue.append (getOptionName());
			returnValue.append("(");
			for (int i=0; i<fileList.size();i++ )
			{
				returnValue.append("\"");
				returnValue.append(((OneStringType)fileList.get(i)).getValue());
				returnValue.append("\"");
				// A comma goes between items only, e.g. files a and b give "a","b".
				if (i!=(fileList.size()-1)) 
				{
					returnValue.append(",");
				}
			}
			returnValue.append(")");
			returnValue.append (" ");
		}
		
		return returnValue.toString();
	}
	
	public String getStringDefaultValue () {
		String returnValue ="";
		return returnValue;
	}
	
	public void restoreOptionToDefault()
	{
	}
	
	/**
	 * @param fileList The fileList to set.
	 */
	public void setFileList(ArrayList fileList) {
		// The list must not be null, since both renderers call size() on it.
		this.fileList = fileList;
	}
	
	public void setStringDefaultValue(String stringDefaultValue) {		
	}
	public String toString () {
		StringBuffer returnValue=new StringBuffer("");
		returnValue.append("(");
		for (int i=0; i<fileList.size();i++ )
		{
			returnValue.append(((OneStringType)fileList.get(i)).getValue());
			if (i!=(fileList.size()-1)) 
			{
				returnValue.append(",");
			}
		}
		returnValue.append(")");
		
		return returnValue.toString();
	}
		
}
