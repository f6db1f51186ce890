package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.BlockPanel;
import com.ibm.inz.pluginview.ihm.DetailPanel;
import com.ibm.inz.pluginview.ihm.PluginMenuBar;
import com.ibm.inz.pluginview.ihm.TabPanel;
import com.ibm.inz.pluginview.ihm.TreePanel;
import com.ibm.inz.pluginview.template.MyControlFileTree;
import com.ibm.inz.pluginview.template.MyTreeNodeObject;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * TreePanel Listener.
 * Updates the menu items and the block panel when the selection
 * in the treePanel changes.
 *
 */
public class TreePanelListener implements TreeSelectionListener {
	
	private TreePanel treePanel;
	private TabPanelListener listener;
	private MyTreeNodeObject nodeObject;
	private TabPanel tab;
	private DetailPanel detailPanel;
	private BlockPanel blockPanel;
	private PluginMenuBar menuBar;
	
	
	
	public TreePanelListener(TreePanel myTree, TabPanelListener myTabListener, BlockPanel blockPanel, PluginMenuBar menuBar) {
		treePanel = myTree;
		tab = blockPanel.getOptionPanel().getTabPanel();
		detailPanel = blockPanel.getOptionPanel().getDetailPanel();
		listener = myTabListener;
		this.blockPanel = blockPanel;
		this.menuBar = menuBar;
	}

	
	/**
	 * Refresh enability of each menu item.
	 * @param object the selected node object
	 */
	private void refreshMenuEnability(MyTreeNodeObject object) {
		// Path element 1 is the control-file node, so a selection at least two levels deep is
		// required.
		int controlId = ((MyControlFileTree)
				treePanel.getMyJTree().getSelectionPath().getPath()[1]).getControlFileId();
		
		// Remove is enabled for SB and BACKB blocks, and for UTBSB blocks only when the controller
		// reports them erasable.
		if(object.getBlocType() == "SB" || object.getBlocType() == "BACKB") {
			menuBar.getRemoveItem().setEnabled(true);
		}
		else if(object.getBlocType() == "UTBSB") {
			int uId = object.getUnloadBlockId();
			if(treePanel.getPluginControllerFront().isUnloadTablespaceBlockErasable(controlId, uId)) {
				menuBar.getRemoveItem().setEnabled(true);
			}
			else {
				menuBar.getRemoveItem().setEnabled(false);
			}
		}
		else {
			menuBar.getRemoveItem().setEnabled(false);
		}
		
		
		// && binds before ||, so Add unload is disabled for GLOBAL with an unload database block,
		// or for any UDTB block.
		if(object.getBlocType() == "GLOBAL" &&
				treePanel.getPluginControllerFront().hasAnUnloadDatabaseBlock(controlId) ||
				object.getBlocType() == "UDTB") {
			menuBar.getAddUnloadItem().setEnabled(false);
		}
		else {
			menuBar.getAddUnloadItem().setEnabled(true);
		}
		
		
			if(object.getBlocType() == "UTBSB") {
				// Reads nodeObject rather than the parameter. valueChanged assigns nodeObject
				// before calling this method, so both are the same node.
				int id = nodeObject.getUnloadBlockId();
				if(treePanel.getPluginControllerFront().hasABackupBlock(controlId, id)) {
					menuBar.getAddBackupItem().setEnabled(false);
				}
				else {
					menuBar.getAddBackupItem().setEnabled(true);					
				}
			}	
			else if(object.getBlocType() == "GLOBAL") {
				if(treePanel.getPluginControllerFront().hasABackupBlock(controlId)) {
					menuBar.getAddBackupItem().setEnabled(false);
				}
				else {
					menuBar.getAddBackupItem().setEnabled(true);					
				}
			}
			else {
				menuBar.getAddBackupItem().setEnabled(true);
			}
			
			
		// switch the sub menu between select and unload
		if(object.getBlocType() == "UTBSB" ) {
			// UTBSB blocks show the select sub-menu, and every other type shows the unload one.
			menuBar.switchUnloadToSelect();
		}
		else if(object.getBlocType() == "GLOBAL" ) {
			menuBar.switchSelectToUnload();
		}
		else {
			menuBar.switchSelectToUnload();
		}
		
		//disable the sub menu on select and output blocks
		if(!(object.getBlocType() == "SB" || nodeObject.getBlocType() == "OB")) {
			// The sub-menu is disabled only for SB and OB blocks.
			menuBar.getSubMenu().setEnabled(true);
		}
		else {
			menuBar.getSubMenu().setEnabled(false);
		}
	}
	
	
	/**
	 * 
	 * @param e TreeSelectionEvent from user
	 */
	public void valueChanged(TreeSelectionEvent e) {
		// Only nodes carrying a MyTreeNodeObject are handled, and an empty selection is ignored.
		DefaultMutableTreeNode tn = (DefaultMutableTreeNode) treePanel.getMyJTree().getLastSelectedPathComponent();
		int selectedPref=0;

		
		/* IF something is selected */
		if (tn != null && tn.getUserObject() instanceof MyTreeNodeObject) {

			
			//Get the Object of this node
			nodeObject = (MyTreeNodeObject) tn.getUserObject();
			
			refreshMenuEnability(nodeObject);
		
		
			detailPanel.clearPendingOutputCreation();
			// Order matters here. The flag silences table selection events while content is
			// swapped. updateModel commits the old panel before the new block replaces it.
			listener.setModelChanging(true);
			listener.updateModel();
	
			
			// display the content of the selected block
			blockPanel.refreshBlockPanelContent(nodeObject.getModel());
	
			
			//keep in mind the selected control to make the display
			PluginViewConstant.setSelectedControlFileID(((MyControlFileTree)
					treePanel.getMyJTree().getSelectionPath().getPath()[1]).getControlFileId());
	
			//associate the model with its panels
			detailPanel.associateModelAndPanels();
	
			//initialize the associated panel and selected row
			listener.initializeLastAction();
			
			blockPanel.refreshButtonEnability();
				
			//refresh the preview content
			blockPanel.refreshPreviewContent();
			
			
			blockPanel.refreshShowAllOptionButtonVisibility();
			
			blockPanel.setOutputOptionDescription(nodeObject.getModel());
			
			blockPanel.getButtonPanel().resetTextAreaCaretPosition();
			
			//adjust the divider location according to the new panel
			blockPanel.getOptionPanel().updatePreferredDividerLocation();
			blockPanel.updatePreferredDividerLocation();
			
			
		}			

	} 

}
