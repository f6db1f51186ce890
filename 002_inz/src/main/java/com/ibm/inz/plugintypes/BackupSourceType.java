/*
 * Models a backup-source option built from five sub-options: a type chosen among USE, FROM and
 * LOAD, a USE target chosen from TSM and XBSA, a session count, a FROM value and a load library.
 * toString and getFormated render only the clause the type selects and differ only in starting
 * that clause with a space or a newline. restoreOptionToDefault resets all five sub-options.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;
import java.util.Arrays;

public class BackupSourceType extends OptionType {

	private OneStringFromNType use = null;

	private OneStringFromNType type = null;

	private OneIntType numberOfSession;
	
	private OneStringType from;
	
	private OneStringType loadLibrary;
	
	public BackupSourceType (String optionName, String optionDescription, String optionCategory, boolean isPersonnalOption, boolean isUsedInSqlStatement, boolean isReadable, boolean isWriteable) {
		super(optionName, optionDescription, optionCategory, isPersonnalOption, isUsedInSqlStatement, isReadable, isWriteable);
		
		// These two strings become the allowed choices for the USE target; Arrays.asList is copied
		// into a new ArrayList to get a resizable list.
		String [] values = new String [2];
		
		values[0] = "TSM";
		values[1] = "XBSA";
			
		use = new OneStringFromNType("Use", "", "BACKUP", "TSM", true, true, new ArrayList (Arrays.asList (values)), new ArrayList (), false, false);
		
		// The three type strings here must match the literals compared in toString and
		// getFormated, or no clause is rendered.
		String [] typeValues = new String [3];
		typeValues[0] = "USE";
		typeValues[1] = "FROM";
		typeValues[2] = "LOAD";
		
		type = new OneStringFromNType("Type", "", "BACKUP", "USE", true, true, new ArrayList (Arrays.asList (typeValues)), new ArrayList (), false, false);
		// A session count of 0 suppresses the OPEN n SESSIONS clause in both renderings.
		numberOfSession = new OneIntType ("Number of session", "", "BACKUP", 0,false, false, false,false);
		from = new OneStringType("From", "", "BACKUP", "", false, false, false,false);
		loadLibrary =  new OneStringType("Load library", "", "BACKUP", "", false, false, false,false);
		
	}

	
	
	/**
	 * @return Returns the from.
	 */
	public OneStringType getFrom() {
		return from;
	}
	/**
	 * @return Returns the loadLibrary.
	 */
	public OneStringType getLoadLibrary() {
		return loadLibrary;
	}
	/**
	 * @return Returns the numberOfSession.
	 */
	public OneIntType getNumberOfSession() {
		return numberOfSession;
	}
	/**
	 * Always returns an empty string, and setStringDefaultValue ignores its argument; defaults
	 * live in the sub-options.
	 */
	public String getStringDefaultValue () {
		String returnValue ="";
		return returnValue;
	}
	
	public OneStringFromNType getType() {
		return type;
	}
	public OneStringFromNType getUse() {
		return use;
	}
	
	/**
	 * Each sub-option resets itself; the references are not replaced, so objects already returned
	 * by the getters stay the ones this option holds.
	 */
	public void restoreOptionToDefault()
	{
		use.restoreOptionToDefault();
		type.restoreOptionToDefault();
		numberOfSession.restoreOptionToDefault();
		from.restoreOptionToDefault();
		loadLibrary.restoreOptionToDefault();
	}
	/**
	 * @param from The from to set.
	 */
	public void setFrom(OneStringType from) {
		this.from = from;
	}
	/**
	 * @param loadLibrary The loadLibrary to set.
	 */
	public void setLoadLibrary(OneStringType loadLibrary) {
		this.loadLibrary = loadLibrary;
	}
	/**
	 * @param numberOfSession The numberOfSession to set.
	 */
	public void setNumberOfSession(OneIntType numberOfSession) {
		this.numberOfSession = numberOfSession;
	}
	public void setStringDefaultValue(String stringDefaultValue) {		
	}
	
	/**
	 * @param use
	 *            The use to set.
	 */
	public void setUse(OneStringFromNType use) {
		this.use = use;
	}
	
	public String toString () {
		
		StringBuffer returnValue=new StringBuffer("");
		
		// The branch follows the string form of type. Example: type USE, target TSM, 2 sessions
		// gives " USE TSM OPEN 2 SESSIONS ". Type LOAD, library L, 0 sessions gives " LOAD L ". A
		// type matching none of the three gives "".
		if (type.toString().equals("USE"))
		{
			returnValue.append(" ");
			returnValue.append("USE");
			returnValue.append(" ");
			returnValue.append(use.getValue());
			returnValue.append(" ");
			if (numberOfSession.getValue()!=0) {
				returnValue.append("OPEN");
				returnValue.append(" ");
				returnValue.append(numberOfSession.getValue());
				returnValue.append(" ");
				returnValue.append("SESSIONS");
				returnValue.append(" ");
			}
		} else if (type.toString().equals("FROM"))
		{
			// An empty FROM value yields an empty string rather than a bare FROM keyword; LOAD
			// behaves the same with an empty library, and then the session count is not written
			// either.
			if (!from.getValue().equals("")) 
			{
				returnValue.append(" ");
				returnValue.append("FROM");
				returnValue.append(" ");
				returnValue.append(from.getValue());
				returnValue.append(" ");
			}
		} else if (type.toString().equals("LOAD"))
		{
			if (!loadLibrary.getValue().equals("")) 
			{
				returnValue.append(" ");
				returnValue.append("LOAD");
				returnValue.append(" ");
				returnValue.append(loadLibrary.getValue());
				returnValue.append(" ");
				if (numberOfSession.getValue()!=0) {
					returnValue.append("OPEN");
					returnValue.append(" ");
					returnValue.append(numberOfSession.getValue());
					returnValue.append(" ");
					returnValue.append("SESSIONS");
					returnValue.append(" ");
				}
			}
		}
		
		
		return returnValue.toString();
	}
	
	/**
	 * Produces the same clauses as toString, but each starts on a new line, e.g. "\nUSE XBSA "
	 * when the session count is 0.
	 */
	public String getFormated()
	{
		StringBuffer returnValue=new StringBuffer("");
		
		if (type.toString().equals("USE"))
		{
			returnValue.append("\n");
			returnValue.append("USE");
			returnValue.append(" ");
			returnValue.append(use.getValue());
			returnValue.append(" ");
			if (numberOfSession.getValue()!=0) {
				returnValue.append("OPEN");
				returnValue.append(" ");
				returnValue.append(numberOfSession.getValue());
				returnValue.append(" ");
				returnValue.append("SESSIONS");
				returnValue.append(" ");
			}
		} else if (type.toString().equals("FROM"))
		{
			if (!from.getValue().equals("")) 
			{
				returnValue.append("\n");
				returnValue.append("FROM");
				returnValue.append(" ");
				returnValue.append(from.getValue());
				returnValue.append(" ");
			}
		} else if (type.toString().equals("LOAD"))
		{
			if (!loadLibrary.getValue().equals("")) 
			{
				returnValue.append("\n");
				returnValue.append("LOAD");
				returnValue.append(" ");
				returnValue.append(loadLibrary.getValue());
				returnValue.append(" ");
				if (numberOfSession.getValue()!=0) {
					returnValue.append("OPEN");
					returnValue.append(" ");
					returnValue.append(numberOfSession.getValue());
					returnValue.append(" ");
					returnValue.append("SESSIONS");
					returnValue.append(" ");
				}
			}
		}
		
		
		return returnValue.toString();
	}
		
}
