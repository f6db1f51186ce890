package com.ibm.inz.pluginview.ihm.singlepanel;

/**
 * Implementation vide : toutes les operations sont sans effet.
 */
public class FilesListComponent extends ListComponentPanel {
	
	/**
	 * The argument is ignored; like every method here, nothing is stored.
	 */
	public void addValue(Object s){
	}
	
	public void fireModelChanged(){
		
	}
	
	
	/**
	 * @return toujours null.
	 */
	public Object getValue(){
		return null;
	}
	
	public void remove(){
		
	}
	
	public void setValue(Object o){
	}

	
}
