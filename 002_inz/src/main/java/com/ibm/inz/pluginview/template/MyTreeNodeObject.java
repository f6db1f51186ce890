/*
 * Describes one block of a control file for the tree: its type code, name, unload and select block
 * IDs, and a table model created by reflection from a class name and initialized through the
 * controller. The constructors differ by how many IDs are known: control file, unload block and
 * select block; control file and unload block; or control file only. Reflection failures are shown
 * through PluginException and leave the model null. getToolTip and toString turn the type code
 * into text.
 */
package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;

import javax.swing.table.AbstractTableModel;

/**
 * Node object
 */
public class MyTreeNodeObject {
	/**
	 * Stays -1 when the constructor used takes no unload block ID.
	 */
	private int unloadBlockId= -1;
	/**
	 * Stays -1 unless the constructor taking a select block ID is used.
	 */
	private int selectBlockId= -1;
	private String blocName;
	private String blocType;
	private AbstractTableModel model;
	private PluginControllerFront pluginControllerFront;

	/**
	 * controlFileId is only passed on to the model and is not stored here.
	 */
	public MyTreeNodeObject(String blocType, String classname, String blocName, int controlFileId, int unloadBlockId, int selectBlockId, PluginControllerFront pluginControllerFront){
		this.blocName=blocName;
		this.blocType=blocType;
		this.unloadBlockId= unloadBlockId;
		this.selectBlockId= selectBlockId;
		this.pluginControllerFront=pluginControllerFront;
		try {
			try{
				// Only the exact name "com.ibm.inz.pluginview.template.MyBlockModel" is
				// initialized as a block model; any other class is cast to MyOutputModel, and a
				// class of neither type raises a ClassCastException that none of the catches below
				// handles.
				this.model = (AbstractTableModel)(Class.forName(classname).newInstance());
				if(this.model!=null){
					if(classname.equals("com.ibm.inz.pluginview.template.MyBlockModel")){
						((MyBlockModel)this.model).initializeModel(blocType,controlFileId, unloadBlockId,selectBlockId,this.pluginControllerFront);
					}
					else{
						((MyOutputModel)this.model).initializeModel(blocType,controlFileId, unloadBlockId,selectBlockId,this.pluginControllerFront);
					}
				}
			}catch (ClassNotFoundException e) { throw new PluginException("INZ999E", "Class can not be found in MyTreeNodeObject");}
			catch (IllegalAccessException e) { throw new PluginException("INZ999E", "IllegalAccessException in MyTreeNodeObject");}
			catch (InstantiationException e) { throw new PluginException("INZ999E", "InstantiationException in MyTreeNodeObject");}
		}
		catch(PluginException e){
			e.displayException();
		}
	}
	
	
	public MyTreeNodeObject(String blocType, String classname, String blocName, int controlFileId, int unloadBlockId, PluginControllerFront pluginControllerFront){
		this.blocName=blocName;
		this.blocType=blocType;
		this.unloadBlockId= unloadBlockId;
		this.pluginControllerFront=pluginControllerFront;
		try {
			try{
				// Same dispatch as the select-level constructor but without a select block ID, so
				// selectBlockId stays -1; MyOutputModel loads rows on this path only for the "OB"
				// type.
				this.model = (AbstractTableModel)(Class.forName(classname).newInstance());
				if(this.model!=null){
					if(classname.equals("com.ibm.inz.pluginview.template.MyBlockModel")){
						((MyBlockModel)this.model).initializeModel(blocType,controlFileId, unloadBlockId,this.pluginControllerFront);
					}
					else{
						((MyOutputModel)this.model).initializeModel(blocType,controlFileId, unloadBlockId,this.pluginControllerFront);
					}
				}
			}catch (ClassNotFoundException e) { throw new PluginException("INZ999E", "Class can not be found in MyTreeNodeObject");}
			catch (IllegalAccessException e) { throw new PluginException("INZ999E", "IllegalAccessException in MyTreeNodeObject");}
			catch (InstantiationException e) { throw new PluginException("INZ999E", "InstantiationException in MyTreeNodeObject");}
		}
		catch(PluginException e){
			e.displayException();
		}
	}
	
	public MyTreeNodeObject(String blocType, String classname, String blocName, int controlFileId, PluginControllerFront pluginControllerFront){
		this.blocName=blocName;
		this.blocType=blocType;
		this.pluginControllerFront=pluginControllerFront;
		try {
			try{
				// The class is always initialized as a MyBlockModel with neither block ID, so both
				// IDs stay -1.
				this.model = (AbstractTableModel)(Class.forName(classname).newInstance());
				if(this.model!=null){

					((MyBlockModel)this.model).initializeModel(blocType,controlFileId, this.pluginControllerFront);
				}

			}catch (ClassNotFoundException e) { throw new PluginException("INZ999E", "Class can not be found in MyTreeNodeObject");}
			catch (IllegalAccessException e) { throw new PluginException("INZ999E", "IllegalAccessException in MyTreeNodeObject");}
			catch (InstantiationException e) { throw new PluginException("INZ999E", "InstantiationException in MyTreeNodeObject");}
		}
		catch(PluginException e){
			e.displayException();
		}
	}


	public String getBlocName() { return blocName; }
	public String getBlocType() { return blocType; }
	public AbstractTableModel getModel() { return model; }
	public int getSelectBlockId(){return selectBlockId;}
	/**
	 * Maps GLOBAL, UTBSB, UDTB and SB to a statement prefix followed by the block name, and OB and
	 * BACKB to a fixed word; any other code gives an empty string, and a null type throws
	 * NullPointerException.
	 */
	public String getToolTip() { 
		String result = "";
		if (blocType.equals("GLOBAL")) {result ="GLOBAL CONNECT TO " + this.blocName;}
		if (blocType.equals("UTBSB")) {result ="UNLOAD TABLESPACE " + this.blocName;}
		if (blocType.equals("UDTB")) {result ="UNLOAD DATABASE " + this.blocName;}
		if (blocType.equals("SB")) {result ="SELECT FROM " + this.blocName;}
		if (blocType.equals("OB")) {result ="OUTPUT" ;}
		if (blocType.equals("BACKB")) {result ="BACKUP" ;}
		return result; 
		
		}
	public int getUnloadBlockId(){return unloadBlockId;}
	public void setBlocName(String blocName) { this.blocName = blocName; }
	public void setBlocType(String blocType) { this.blocType = blocType; }
	public void setModel(AbstractTableModel model) { this.model=model; }
    /**
     * Short label built from the same codes as getToolTip; UTBSB and UDTB both read "Unload
     * (name)".
     */
    public String toString(){
    	String result="";
    	if (blocType.equals("GLOBAL")) {result ="Global (" + this.blocName +")";}
    	if (blocType.equals("UTBSB")) {result ="Unload (" + this.blocName +")";}
    	if (blocType.equals("UDTB")) {result ="Unload (" + this.blocName +")";}
    	if (blocType.equals("SB")) {result ="Select (" + this.blocName +")";}
    	if (blocType.equals("OB")) {result ="Output" ;}
    	if (blocType.equals("BACKB")) {result ="Backup" ;}

    	return result;
    }
}
