/*
 * Tree model whose root gets one MyControlFileTree child per control file ID reported by the
 * controller, each titled with that file's context database name. reConstructTheTree empties the
 * root and repeats the build, so the tree follows the controller's current list of control files.
 */
package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugincontroller.PluginControllerFront;

import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * JTree model
 */
public class MyTreeModel extends DefaultTreeModel {

	private PluginControllerFront pluginControllerFront;
	private JTree myJTree;
	private ArrayList controlFileTrees;

public MyTreeModel(DefaultMutableTreeNode root,PluginControllerFront pluginControllerFront, JTree tree){
		
		super(root);
		this.pluginControllerFront=pluginControllerFront;	
		this.myJTree=tree;
		
		// Must be set before constructTheTree, which adds the children to it.
		this.first = root;
		this.constructTheTree();
	}


	private void constructTheTree(){
		// Recreated on each build so that index i matches the i-th control file just added.
		this.controlFileTrees= new ArrayList();   
		int[] controlfileIDS = this.pluginControllerFront.getControlFileIds();
		for (int i =0 ; i < controlfileIDS.length; i++) {
			
			   
			int controlfileid= controlfileIDS[i];
			String controfiletitle= this.pluginControllerFront.getContextDatabaseName(controlfileid);
			
			/*************** let's add the controlFiletree **********************/
			this.controlFileTrees.add(new MyControlFileTree(controlfileIDS[i],controfiletitle,
			this.pluginControllerFront,myJTree)); 
			
			this.first.add((MyControlFileTree)this.controlFileTrees.get(i));
			
			
		}		
	// Setting the same root again notifies listeners of a structure change, which the child adds
	// and removes above do not do on their own.
	this.setRoot(first);	
	}
		
		
	public void reConstructTheTree(){
		int num= this.first.getChildCount();
		// children shift down after each removal, so always remove the first one
		for (int i=0 ; i<num; i++){
			this.first.remove(0);
		}
		this.constructTheTree();	
	}
	
	
	
	private DefaultMutableTreeNode first;
}
