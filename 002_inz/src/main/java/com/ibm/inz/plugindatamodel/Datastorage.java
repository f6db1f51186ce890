/*
 * Saved session state: a list of FileControlContent objects, each with an integer id, and a list
 * of known Instance objects. addFileControlContent returns the id used later by
 * getFileControlContent, getInstance and getCommandLine. getInstance finds the instance whose host
 * alias and real node name match the system and instance names in that content's
 * ControlCenterContext. getCommandLine uses both lookups to build a plugin argument string.
 * pluginParameter is transient, so it is null after deserialization until setPluginParameter is
 * called.
 */
package com.ibm.inz.plugindatamodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Saved session : contains the file control contents and the INSTANCES
 * they refer to.
 */
public class Datastorage implements Serializable{
	//-------------------------------------------------------------
	//     VAR
	//-------------------------------------------------------------
	/** list of all INSTANCE CONTENT 
	 * compose of table or tablespace or database objects elements list
	 */
	private ArrayList filesControlContent  	= new ArrayList();
	/** 
	 * list of all known instances
	 */
	private ArrayList instancesList  		= new ArrayList();
	
	/**
	 * Not serialized. Deserialization does not run this initializer, so the field comes back null.
	 */
	private transient PluginParameter pluginParameter = new PluginParameter();
	
	
	//-------------------------------------------------------------
	//     ADD
	//-------------------------------------------------------------
	public int addFileControlContent(int controlCenterconsumerId, String[] filesNameArray){
	    // The returned id is the key for every lookup by controlCenterconsumerId.
	    FileControlContent newFilControlObj = new FileControlContent(controlCenterconsumerId, filesNameArray);
	    this.filesControlContent.add(newFilControlObj);
	    return newFilControlObj.getFileControlContentId();
	}
	public void addInstance(Instance obj ){
	    this.instancesList.add(obj);
	}
	//-------------------------------------------------------------
	//     getCommandLine
	//-------------------------------------------------------------
	public String getCommandLine(int controlCenterconsumerId){
	    // Assumes the id was added and that a matching Instance exists; otherwise a lookup returns
	    // null and the chained calls throw NullPointerException. Example: instance INST1, database
	    // SAMPLE, empty login and password gives "-instance INST1 -database SAMPLE --identity
	    // <user.name> --plugin".
	    StringBuffer commandLine = new StringBuffer("");
	    int passwordStart = -1;
	    int passwordEnd = -1;
	    commandLine.append("-instance");
		commandLine.append(" ");
		commandLine.append(this.getFileControlContent(controlCenterconsumerId).getControlCenterContext().getInstanceName());
		commandLine.append(" ");
		commandLine.append("-database");	
		commandLine.append(" ");
	    commandLine.append(this.getFileControlContent(controlCenterconsumerId).getControlCenterContext().getDatabaseName());
		commandLine.append(" ");
		// Both credentials empty means the OS user from the user.name property is passed as
		// identity. Otherwise login and password are passed, and the login is repeated as the
		// identity.
		if (this.getInstance(controlCenterconsumerId).getInstanceUserLogin().equals("") && this.getInstance(controlCenterconsumerId).getInstanceUserPassword().equals("")){
		    commandLine.append("--identity");	
			commandLine.append(" ");
			commandLine.append(System.getProperty("user.name"));
			commandLine.append(" ");
		}
		else{
		    commandLine.append("-user");	
			commandLine.append(" ");
			commandLine.append(this.getInstance(controlCenterconsumerId).getInstanceUserLogin());
			commandLine.append(" ");
			commandLine.append("-password");	
			commandLine.append(" ");
			// These offsets bracket the password so the debug trace can mask it. They stay -1 in
			// the identity branch, so nothing is replaced there.
			passwordStart = commandLine.length();
			commandLine.append(this.getInstance(controlCenterconsumerId).getInstanceUserPassword());
			passwordEnd = commandLine.length();
			commandLine.append(" ");
			commandLine.append("--identity");
			commandLine.append(" ");
			commandLine.append(this.getInstance(controlCenterconsumerId).getInstanceUserLogin());
			commandLine.append(" ");
		}
		commandLine.append("--plugin");
		if (PluginDataModelConstant.DEBUG ){
			// the password is masked in the trace
			StringBuffer loggedLine = new StringBuffer(commandLine.toString());
			if (passwordStart >= 0){
				loggedLine.replace(passwordStart, passwordEnd, "****");
			}
			System.out.println("Ligne de commande = " + loggedLine.toString());
		}
	    return commandLine.toString();
	}
	
	//-------------------------------------------------------------
	//     GETTER
	//-------------------------------------------------------------
	public FileControlContent getFileControlContent(int controlCenterconsumerId ){
	    FileControlContent fileControlObj = null;
	    for (int i=0; i<this.filesControlContent.size(); i++){
	        // Linear scan. The first content with the id wins, and null is returned when none
	        // matches.
	        if (((FileControlContent)this.filesControlContent.get(i)).getFileControlContentId() 
				       == controlCenterconsumerId){
			    fileControlObj = (FileControlContent)this.filesControlContent.get(i);
				break;
			}
	    }
		return fileControlObj;
	}
	public ArrayList getFilesControlContent() {
		return filesControlContent;
	}
	public Instance getInstance(int controlCenterconsumerId ){
	    Instance obj = null;
	    String hostNameAliasInContext = this.getFileControlContent(controlCenterconsumerId).getControlCenterContext().getSystemName();
	    String nodeNameInContext 	= this.getFileControlContent(controlCenterconsumerId).getControlCenterContext().getInstanceName();
	    for (int i=0; i<this.instancesList.size(); i++){
		    // The context's system name is matched against the host alias, and its instance name
		    // against the real node name.
		    if (((Instance)instancesList.get(i)).getHostNameAlias().equals(hostNameAliasInContext) &&
		            ((Instance)instancesList.get(i)).getRealNodeName().equals(nodeNameInContext)){
		        // There is no break, so with duplicate matches the last one in instancesList is
		        // returned. With no match the result is null.
		        obj = (Instance)instancesList.get(i);
			}
	    }
	    return obj;
	}
	public PluginParameter getPluginParameter() {
		return pluginParameter;
	}
	
	//-------------------------------------------------------------
	//     SETTER
	//-------------------------------------------------------------
	public void setPluginParameter(PluginParameter pluginParameter) {
		// Needed again after deserialization, because the transient field is then null.
		this.pluginParameter = pluginParameter;
	}
	
}
