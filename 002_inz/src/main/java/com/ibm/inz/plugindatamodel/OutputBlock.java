/*
 * Represents an OUTPUT clause: its elements come from the factory's OUTPUT elements, and
 * getFormated joins their non-empty texts inside parentheses.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OutputType;

import java.io.Serializable;
import java.util.ArrayList;

public class OutputBlock implements Serializable {
	
	/**
	 * Each constructor call increments it, so blocks get ids 0, 1, 2 in creation order unless
	 * setIdentifier overrides them.
	 */
	private static int staticId = 0;
	private int identifier;
	protected String name;

	private ArrayList outputTypeList = null;

	public OutputBlock() {	
			
		this.outputTypeList = BlockElementsFactory.getBlockelements(PluginDataModelConstant.HPU_KEYWORD_OUTPUT); 
		this.identifier = OutputBlock.staticId;
		OutputBlock.staticId++;
	}
	/**
	 * Returns an empty string when there are no elements. Otherwise it writes a newline and
	 * "OUTPUT (", then the texts joined by ", ": elements a, empty and b give "OUTPUT (a, b)", and
	 * all-empty elements give "OUTPUT ()".
	 */
	public String getFormated(){
		StringBuffer formatedStatement = new StringBuffer("");
		OutputType outTmp;
		if(this.outputTypeList.size() != 0){	
			formatedStatement.append("\n");
			formatedStatement.append(PluginDataModelConstant.HPU_KEYWORD_OUTPUT);
			formatedStatement.append(" ");
			formatedStatement.append("(");
			boolean firstWritten = false;
			for(int i = 0; i < this.outputTypeList.size(); i++){
				outTmp = (OutputType)this.outputTypeList.get(i);
				String outFormated = outTmp.getFormated();
				
				if(!outFormated.equals("")){
					// separator only between written elements
					if(firstWritten){
						formatedStatement.append(",");
						formatedStatement.append(" ");
					}
					formatedStatement.append(outFormated);
					firstWritten = true;
				}
			}
			formatedStatement.append(")");
		}

		return formatedStatement.toString();
	}
	public int getIdentifier() {
		return identifier;
	}
	public String getName() {
		return name;
	}
	public ArrayList getOutputTypeList() {
		return outputTypeList;
	}

	public static int getStaticId() {
		return staticId;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public void setName(String name) {
		this.name = name;
	}
}
