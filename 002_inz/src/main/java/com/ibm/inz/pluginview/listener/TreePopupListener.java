package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginview.ihm.TreePopupMenuItem;
import com.ibm.inz.pluginview.template.MyControlFileTree;
import com.ibm.inz.pluginview.template.MyTreeNodeObject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is a listener to mouse event Popup trigger on a given JTree for a given TreePopupMenuItem.
 */


public class TreePopupListener extends MouseAdapter {
	
	private TreePopupMenuItem popup;
	
	private JTree tree;
	
	private PluginControllerFront pluginControllerFront;
	
	/**
	 * Return a TreePopupListener on the tree for the given popup.
	 * @param popup	the TreePopupMenuItem used for the popup menu
	 * @param tree	the JTree for which we want to have the popup trigger event
	 * @param pluginControllerFront the controller queried to enable or disable the menu items
	 */
	
	public TreePopupListener(TreePopupMenuItem popup, JTree tree, PluginControllerFront pluginControllerFront) {
		this.popup = popup;
		this.tree = tree;
		this.pluginControllerFront = pluginControllerFront;
	}
	
	/**
	 * Called from both mousePressed and mouseReleased because Swing reports the popup trigger on
	 * press on some platforms and on release on others. Only the event whose isPopupTrigger() is
	 * true does anything.
	 */
	private void maybeShowPopup(MouseEvent e) {
		
		int selRow = tree.getRowForLocation(e.getX(), e.getY());
		// A click outside every row (-1) shows nothing and keeps the current selection.
		if (e.isPopupTrigger() && selRow != -1) {
			
			// The clicked row is selected first so that getLastSelectedPathComponent and
			// getSelectionPath below refer to the clicked node rather than an earlier selection.
			tree.setSelectionRow(selRow);
				
			MyControlFileTree controlFileTree = null;
			
			DefaultMutableTreeNode clickedNode; 
			 
			clickedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent(); 
			
			if( (clickedNode!=null)&& (clickedNode.getUserObject() instanceof MyTreeNodeObject) ){ 
			
				MyTreeNodeObject userObject = (MyTreeNodeObject)clickedNode.getUserObject();
				
				// Path element 1 is the control file node directly under the root. All menu states
				// below are computed for that control file.
				controlFileTree = (MyControlFileTree)tree.getSelectionPath().getPath()[1];
				
				//identifier of the selected control file
				
				int idControlFile = controlFileTree.getControlFileId();
				
				//If we are on a SB we enable "REMOVE" label or if it is on a erasable UTB, enable "REMOVE" label too
					
				if (userObject.getBlocType()!="SB" && userObject.getBlocType()!="BACKB")
				{
					
					if(userObject.getBlocType()=="UTBSB"){
						
						//The plugin tells whether this unload tablespace block can be erased
						
						int unloadBlocNumber = userObject.getUnloadBlockId();
						
						if(pluginControllerFront.isUnloadTablespaceBlockErasable(idControlFile, unloadBlocNumber))
						{
							popup.getRemoveItem().setEnabled(true);
						}
						else
						{
							popup.getRemoveItem().setEnabled(false);
						}
						
					}
					
					else
					{
						popup.getRemoveItem().setEnabled(false);
					}
					
				}
				else
				{
					popup.getRemoveItem().setEnabled(true);	
				}
				
				//Disable "ADD UNLOAD DATABASE BLOCK" on an unload database block, or on the global block if there are one or more unload database blocks
				
				if((userObject.getBlocType()=="GLOBAL")&& pluginControllerFront.hasAnUnloadDatabaseBlock(idControlFile)||(userObject.getBlocType()=="UDTB")){
					
					popup.getAddUnloadItem().setEnabled(false);
				}
					
				else{
					
					popup.getAddUnloadItem().setEnabled(true);
				}
					
				//Enable "ADD BACKUP LABEL"
				
				//If we are on UTB, we must test if the selected tablespace has already a backup block for this unload tablespace block
				
				if(userObject.getBlocType()=="UTBSB"){
					
					//We pass the block number of the unload tablespace block selected
					
					int unloadBlockNumber = userObject.getUnloadBlockId();
					
					if(pluginControllerFront.hasABackupBlock(idControlFile, unloadBlockNumber)){
						
						popup.getAddBackupItem().setEnabled(false);
					}
					
					else{
						
						popup.getAddBackupItem().setEnabled(true);
					}
				}
				
				//On the GLOBAL block of the control file we want to have just 1 backup block
				else if(userObject.getBlocType()=="GLOBAL"){
					
					if(pluginControllerFront.hasABackupBlock(idControlFile)){
						
						popup.getAddBackupItem().setEnabled(false);
					}
					
					else{
						
						popup.getAddBackupItem().setEnabled(true);
					}
					
				}
				
				//Default case
				else{
					
					popup.getAddBackupItem().setEnabled(true);
				}

				//If we are on UTB node, we can switch the checkbox menu item to display UNLOAD TYPE group else display the SELECT PRIVILEGE Group
					
				if(userObject.getBlocType()=="UTBSB"){
					
					popup.switchUnloadToSelect();
				}
					
				else if(userObject.getBlocType()=="GLOBAL"){
						
					popup.switchSelectToUnload();
				}
					
				else{
						
					popup.switchSelectToUnload();
				}
					
				//If we want to remove a select database block, we can't update the checkbox menu item which are for unload block only
					
				if(userObject.getBlocType()=="SB" || userObject.getBlocType()=="BACKB"){
						
					popup.getSubMenu().setEnabled(false);
				}
					
				else{
						
					popup.getSubMenu().setEnabled(true);
				}
					
				//No popup on an OB node
				if(userObject.getBlocType()!="OB"){
					
					// Item states are set before the menu is shown. On an OB node they are still
					// updated, but no menu appears.
					popup.show(e.getComponent(), e.getX(), e.getY());
						
					if(userObject.getBlocType() =="SB" ||userObject.getBlocType()=="BACKB"){
						
						// On SB and BACKB nodes the submenu is disabled, so the remove item is
						// armed in its place as the initial selection.
						popup.getSubMenu().setArmed(false);
						popup.getSubMenu().setSelected(false);
						popup.setSelected(popup.getRemoveItem());
						popup.getRemoveItem().setArmed(true);
					}
				}
			}
		}
	}
			

	public void mousePressed(MouseEvent e) {
		
		maybeShowPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		
		maybeShowPopup(e);
	}
}
