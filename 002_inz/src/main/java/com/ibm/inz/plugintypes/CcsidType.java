/*
 * Models a CCSID option from an encoding keyword (empty, ASIS, ASCII, UNICODE or EBCDIC) and two
 * integer codes labelled Mixed and DBCS. getFormated picks one of three layouts depending on which
 * codes are zero, while toString always prints both codes followed by the keyword.
 * restoreOptionToDefault resets all three parts.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;
import java.util.Arrays;

public class CcsidType extends OptionType {

	private OneStringFromNType type;
	private OneIntType firstCode;
	private OneIntType secondCode;
	
	public CcsidType (String optionName, String optionDescription, String optionCategory, boolean isPersonnalOption, boolean isUsedInSqlStatement, boolean isReadable, boolean isWriteable) {
		super(optionName, optionDescription, optionCategory, isPersonnalOption, isUsedInSqlStatement, isReadable, isWriteable);
		// The empty first entry allows the keyword to be left unset; getFormated tests for "" to
		// omit it.
		String [] typeValues = new String [5];
		typeValues[0] = "";
		typeValues[1] = "ASIS";
		typeValues[2] = "ASCII";
		typeValues[3] = "UNICODE";
		typeValues[4] = "EBCDIC";
		
		type = new OneStringFromNType("Type", "desc", "CCSID", "", true, true, new ArrayList (Arrays.asList (typeValues)), new ArrayList (), false, false);
		firstCode = new OneIntType ("Mixed", "Mixed", "CCSID", 0,true, true, false,false);
		secondCode = new OneIntType ("DBCS", "DBCS", "CCSID", 0,true, true, false,false);
		
	}
	
	/**
	 * @return Returns the firstCode.
	 */
	public OneIntType getFirstCode() {
		return firstCode;
	}
	
	public String getFormated() {
 		StringBuffer returnValue=new StringBuffer("");
 		
		// Both codes 0 with a keyword set writes the keyword alone, e.g. "\nASCII ". Both codes 0
		// with an empty keyword matches no branch, so the result is "".
		if ( (firstCode.getValue()==0) && (secondCode.getValue()==0) && (!type.getValue().equals("")))
		{
			returnValue.append("\n");
			returnValue.append (type.getValue());
			returnValue.append (" ");
		} else if (((firstCode.getValue()!=0) && (secondCode.getValue()==0)) || ((firstCode.getValue()==0) && (secondCode.getValue()!=0))) { 
			returnValue.append("\n");
			if (!type.getValue().equals("")) {
				returnValue.append (type.getValue());
				returnValue.append (" ");
			}
			returnValue.append (getOptionName());
			returnValue.append("(");
			returnValue.append (firstCode.getValue());
			returnValue.append (',');
			returnValue.append (secondCode.getValue());
			returnValue.append(")");
			returnValue.append (" ");
		} else if ((firstCode.getValue()!=0) && (secondCode.getValue()!=0)) {		
			returnValue.append("\n");
			returnValue.append (getOptionName());
			returnValue.append("(");
			returnValue.append (firstCode.getValue());
			returnValue.append (',');
			returnValue.append (secondCode.getValue());
			returnValue.append(")");
			returnValue.append (" ");
		}
		
		return returnValue.toString();
	}
	
 	
	public OneIntType getSecondCode() {
		return secondCode;
	}
 	
	public String getStringDefaultValue () {
		String returnValue ="";
		return returnValue;
	}
	public OneStringFromNType getType() {
		return type;
	}
	public void restoreOptionToDefault()
	{
		type.restoreOptionToDefault();
		firstCode.restoreOptionToDefault();
		secondCode.restoreOptionToDefault();
	}
	/**
	 * @param firstCode The firstCode to set.
	 */
	public void setFirstCode(OneIntType firstCode) {
		this.firstCode = firstCode;
	}
	/**
	 * @param secondCode The secondCode to set.
	 */
	public void setSecondCode(OneIntType secondCode) {
		this.secondCode = secondCode;
	}
	public void setStringDefaultValue(String stringDefaultValue) {		
	}
	/**
	 * @param type
	 *            The type to set.
	 */
	public void setType(OneStringFromNType type) {
		this.type = type;
	}
	/**
	 * Unlike getFormated, this ignores the option name and zero values, e.g. codes 0 and 0 with
	 * keyword ASCII gives "(0,0) ASCII".
	 */
	public String toString () {
 		StringBuffer returnValue=new StringBuffer("");
 		
		returnValue.append("(");
		returnValue.append (firstCode.getValue());
		returnValue.append (',');
		returnValue.append (secondCode.getValue());
		returnValue.append(")");
		returnValue.append (" ");
		returnValue.append (type.getValue());
		
		return returnValue.toString();
	}
		
}
