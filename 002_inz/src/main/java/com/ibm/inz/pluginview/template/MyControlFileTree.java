package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginview.PluginViewConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Root node for one control file. Its user object is the GLOBAL block. Its children follow the
 * controller: either a single UNLOAD DATABASE node, or one UTBSB node per unload tablespace block,
 * plus an optional control-file BACKUP node.
 */
public class MyControlFileTree extends DefaultMutableTreeNode {

	/**
	 * the control file id
	 */
	private int controlFileId;

	/**
	 * the database name
	 */
	private String databaseName;

	/**
	 * the controlfiletree
	 */
	private MyTreeNodeObject[] controlFileTree;

	/**
	 * the plugin controller front
	 */
	private PluginControllerFront pluginControllerFront;

	/**
	 * the jtree
	 */
	private JTree myJTree;

	/**
	 * the class constructor
	 * 
	 * @param controlFileId
	 * @param databaseName
	 * @param pluginControllerFront
	 * @param myJTree
	 */
	public MyControlFileTree(int controlFileId, String databaseName,
			PluginControllerFront pluginControllerFront, JTree myJTree) {
		// All fields are set before constructTheControlFileTree runs, because it reads every one
		// of them.
		this.controlFileId = controlFileId;
		this.pluginControllerFront = pluginControllerFront;
		this.databaseName = databaseName;
		this.myJTree = myJTree;
		this.constructTheControlFileTree();
	}

	/**
	 * Construct the control file tree
	 */
	private void constructTheControlFileTree() {
		DefaultMutableTreeNode newNode;
		ArrayList modelList = new ArrayList();
		ArrayList selectList = new ArrayList();
		this.setUserObject(new MyTreeNodeObject("GLOBAL", "com.ibm.inz.pluginview.template.MyBlockModel",
				this.databaseName, this.controlFileId, this.pluginControllerFront));
		// An UNLOAD DATABASE block and unload tablespace blocks are mutually exclusive here. The
		// tree gets either that block with one OUTPUT child and an optional BACKUP child, or the
		// list of tablespace nodes.
		if (!this.pluginControllerFront.hasAnUnloadDatabaseBlock(this.controlFileId)) {
			// the list of Unload Tablespace model ids
			modelList = this.pluginControllerFront
					.getUnloadTablespaceBlockIdList(this.controlFileId);
			int modelId = 0;
			for (int i = 0; i < modelList.size(); i++) {
				// Ids come back as untyped list elements and are parsed through toString. A
				// non-numeric element throws NumberFormatException.
				modelId = Integer.parseInt(modelList.get(i).toString());
				int modelTbspId = modelId;
				DefaultMutableTreeNode tbspNode = new DefaultMutableTreeNode(
						new MyTreeNodeObject("UTBSB", "com.ibm.inz.pluginview.template.MyBlockModel",
								this.pluginControllerFront
										.getUnloadTablespaceName(
												this.controlFileId, modelTbspId),
								this.controlFileId, modelTbspId, 
								this.pluginControllerFront));
				// the list of Select model Ids
				selectList = this.pluginControllerFront.getSelectBlockIdList(
						this.controlFileId, modelTbspId);
				// A tablespace node carries an OUTPUT child directly only when it has no select
				// blocks. Otherwise each SB node carries its own OUTPUT child.
				// updateTheControlFileTree keeps the same rule.
				if (selectList.size() == 0) {
					// in this case we add the output node
					DefaultMutableTreeNode tbspOutputNode = new DefaultMutableTreeNode(
							new MyTreeNodeObject("OB", "com.ibm.inz.pluginview.template.MyOutputModel",
									"OUTPUT", this.controlFileId, modelTbspId, 
									this.pluginControllerFront));
					tbspNode.add(tbspOutputNode);
				}
				int selectId = 0;
				for (int j = 0; j < selectList.size(); j++) {
					selectId = Integer.parseInt(selectList.get(j).toString());
					int selectBlockId = selectId;
					DefaultMutableTreeNode selectNode = new DefaultMutableTreeNode(
							new MyTreeNodeObject("SB", "com.ibm.inz.pluginview.template.MyBlockModel",
									this.pluginControllerFront
											.getSelectTableName(controlFileId,
													modelTbspId, selectBlockId),
									this.controlFileId, modelTbspId,
									selectBlockId, 
									this.pluginControllerFront));
					DefaultMutableTreeNode outputNode = new DefaultMutableTreeNode(
							new MyTreeNodeObject("OB", "com.ibm.inz.pluginview.template.MyOutputModel",
									"OUTPUT", this.controlFileId, modelTbspId,
									selectBlockId, 
									this.pluginControllerFront));
					selectNode.add(outputNode);
					tbspNode.add(selectNode);
				}
				// No tree model exists for this node yet, so adding tbspNode before its BACKUP
				// child fires no events. Its children end up as OUTPUT or the selects, then
				// BACKUP.
				this.add(tbspNode);
				// now we add if need the backup node
				if (this.pluginControllerFront.hasABackupBlock(controlFileId, modelTbspId)) {
					tbspNode.add(new DefaultMutableTreeNode(
							new MyTreeNodeObject("BACKB", "com.ibm.inz.pluginview.template.MyBlockModel",
									"BACKUP", this.controlFileId,
									modelTbspId, 
									this.pluginControllerFront)));
				}
			}
			// we check if the control file has an backup block
			if (this.pluginControllerFront.hasABackupBlock(this.controlFileId)) {
				// The control-file BACKUP node is built without a block id, unlike the
				// per-tablespace one.
				newNode = new DefaultMutableTreeNode(new MyTreeNodeObject(
						"BACKB", "com.ibm.inz.pluginview.template.MyBlockModel", "BACKUP", this.controlFileId, 
						this.pluginControllerFront));
				this.add(newNode);
			}
		} else {
			// we get the model id of the UNLOAD DATABASE block
			int udbModelId = this.pluginControllerFront
					.getUnloadDatabaseBlockId(this.controlFileId);
			// The UNLOAD DATABASE node is labelled with the context database name. Its BACKUP
			// child uses block id 0, as in updateTheControlFileTree.
			newNode = new DefaultMutableTreeNode(new MyTreeNodeObject(
					"UDTB", "com.ibm.inz.pluginview.template.MyBlockModel", this.pluginControllerFront
							.getContextDatabaseName(controlFileId),
					this.controlFileId, udbModelId, 
					this.pluginControllerFront));
			DefaultMutableTreeNode outputNode = new DefaultMutableTreeNode(
					new MyTreeNodeObject("OB", "com.ibm.inz.pluginview.template.MyOutputModel", "OUTPUT",
							this.controlFileId, udbModelId, 
							this.pluginControllerFront));
			newNode.add(outputNode);
			if (this.pluginControllerFront.hasABackupBlock(this.controlFileId, 0)) {
				newNode.add(new DefaultMutableTreeNode(new MyTreeNodeObject(
						"BACKB", "com.ibm.inz.pluginview.template.MyBlockModel", "BACKUP", this.controlFileId,
						0, this.pluginControllerFront)));
			}
			this.add(newNode);
			if (this.pluginControllerFront.hasABackupBlock(this.controlFileId)) {
				this.add(new DefaultMutableTreeNode(new MyTreeNodeObject(
						"BACKB", "com.ibm.inz.pluginview.template.MyBlockModel", "BACKUP", this.controlFileId,
						this.pluginControllerFront)));
			}
		}
	}

	/**
	 * this method check if a given modelId exists on the given tree
	 * 
	 * @param modelId
	 * @param myChildren
	 * @return
	 */
	private boolean existsIntoTheTree(int modelId, ArrayList myChildren) {
		// Matches modelId against the unload block id for UTBSB nodes and the select block id for
		// SB nodes. OB and BACKB nodes never match. Every child's user object must be a
		// MyTreeNodeObject.
		boolean ret = false;
		DefaultMutableTreeNode tmpNode = null;
		MyTreeNodeObject tmpuo = null;
		for (int i = 0; i < myChildren.size(); i++) {
			tmpNode = (DefaultMutableTreeNode) myChildren.get(i);
			tmpuo = (MyTreeNodeObject) tmpNode.getUserObject();
			if ((tmpuo.getBlocType().equals("UTBSB") && modelId == tmpuo
					.getUnloadBlockId())
					|| (tmpuo.getBlocType().equals("SB") && modelId == tmpuo
							.getSelectBlockId())) {
				if (PluginViewConstant.DEBUG) {
					System.out.println("Exists into the tree , modelId = "
							+ modelId + " tbspBlockId = "
							+ tmpuo.getUnloadBlockId() + " selectblockId = "
							+ tmpuo.getSelectBlockId());
				}
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * This method checks if an DefaultMutableTreeNode child exists into the
	 * tree
	 * 
	 * @param myBlocType
	 * @param myChildren
	 * @return
	 */
	private boolean existsIntoTheTree(String myBlocType, ArrayList myChildren) {
		// Matches on block type only and stops at the first hit.
		boolean ret = false;
		DefaultMutableTreeNode tmpNode = null;
		MyTreeNodeObject tmpUserObj = null;
		for (int i = 0; i < myChildren.size(); i++) {
			tmpNode = (DefaultMutableTreeNode) myChildren.get(i);
			tmpUserObj = (MyTreeNodeObject) tmpNode.getUserObject();
			if (tmpUserObj.getBlocType().equals(myBlocType)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * get the controlfile id
	 * 
	 * @return
	 */
	public int getControlFileId() {
		return this.controlFileId;
	}

	/**
	 * this getter gets the DMT block corresponding to the given modelId on the
	 * given children list
	 * 
	 * @param modelId
	 * @param myChildren
	 */
	private DefaultMutableTreeNode getDMTBlock(int modelId, ArrayList myChildren) {
		// Same match as existsIntoTheTree, but without a break: if several children match, the
		// last one wins. Returns null when none match.
		DefaultMutableTreeNode blockToBeReturned = null;
		MyTreeNodeObject tmpuo = null;
		DefaultMutableTreeNode tmpNode = null;
		for (int i = 0; i < myChildren.size(); i++) {
			tmpNode = (DefaultMutableTreeNode) myChildren.get(i);
			tmpuo = (MyTreeNodeObject) tmpNode.getUserObject();
			if (((tmpuo.getBlocType().equals("UTBSB") && tmpuo
					.getUnloadBlockId() == modelId) || (tmpuo.getBlocType()
					.equals("SB") && tmpuo.getSelectBlockId() == modelId))) {
				blockToBeReturned = (DefaultMutableTreeNode) myChildren.get(i);
			}
		}
		return blockToBeReturned;
	}

	/**
	 * This method returns the treenode in the tree containing the userobject
	 * MyTreeNodeObject with the given block type
	 * 
	 * @param myBlocType
	 * @param myChildren
	 * @return
	 */
	private DefaultMutableTreeNode getIntoTheTree(String myBlocType,
			ArrayList myChildren) {
		DefaultMutableTreeNode ret = null;
		DefaultMutableTreeNode tmpNode = null;
		MyTreeNodeObject tmpUserObj = null;
		for (int i = 0; i < myChildren.size(); i++) {
			tmpNode = (DefaultMutableTreeNode) myChildren.get(i);
			tmpUserObj = (MyTreeNodeObject) tmpNode.getUserObject();
			if (tmpUserObj.getBlocType().equals(myBlocType)) {
				ret = (DefaultMutableTreeNode) myChildren.get(i);
				break;
			}
		}
		return ret;
	}

	/**
	 * This method returns the defaultMutableTreeNode with the given blockType
	 * 
	 * @param myBlocType
	 * @param myNode
	 * @return
	 */
	private DefaultMutableTreeNode getIntoTheTree(String myBlocType,
			DefaultMutableTreeNode myNode) {
		// Looks only at the direct children of myNode, not deeper. Returns the first node of that
		// type, or null.
		DefaultMutableTreeNode ret = null;
		ArrayList myChildren = new ArrayList();
		// we check if the passed node has children of not
		if (myNode.children() != null) {
			Enumeration myChilds = myNode.children();
			while (myChilds.hasMoreElements()) {
				myChildren.add(myChilds.nextElement());
			}
			ret = this.getIntoTheTree(myBlocType, myChildren);
		}
		return ret;
	}

	/**
	 * this getter returns the list of block nodes that have to be removed
	 * 
	 * @param tbspModelIds
	 * @param myTNode
	 * @return
	 */
	private ArrayList getToBeRemovedNodeIds(ArrayList tbspModelIds,
			ArrayList myTNode) {
		// Returns the UTBSB or SB nodes whose id is not in tbspModelIds. OB and BACKB nodes are
		// filtered out first, so they are never returned. Example: ids [3, 5] and children UTBSB
		// 3, UTBSB 7, OB give [UTBSB 7]. An empty id list returns every remaining node.
		ArrayList ret = new ArrayList();
		boolean tbspModelIdsFinded = false;
		ArrayList tmpNodeList = new ArrayList();
		MyTreeNodeObject tmpUserObj = null;
		for (int i = 0; i < myTNode.size(); i++) {
			tmpUserObj = (MyTreeNodeObject) ((DefaultMutableTreeNode) myTNode
					.get(i)).getUserObject();
			if (!tmpUserObj.getBlocType().equals("OB")
					&& !tmpUserObj.getBlocType().equals("BACKB")) {
				tmpNodeList.add(myTNode.get(i));
			}
		}
		myTNode = tmpNodeList;
		// get the first level tree nodes that have to be removed
		for (int i = 0; i < myTNode.size(); i++) {
			DefaultMutableTreeNode tmpNode = (DefaultMutableTreeNode) myTNode
					.get(i);
			MyTreeNodeObject tmpuo = (MyTreeNodeObject) tmpNode
					.getUserObject();
			for (int j = 0; j < tbspModelIds.size(); j++) {
				int tbspModelId = Integer.parseInt(tbspModelIds.get(j)
						.toString());
				if ((tmpuo.getBlocType().equals("UTBSB") && tmpuo
						.getUnloadBlockId() == tbspModelId)
						|| (tmpuo.getBlocType().equals("SB") && tmpuo
								.getSelectBlockId() == tbspModelId)) {
					tbspModelIdsFinded = true;
				}
			}
			if (!tbspModelIdsFinded) {
				if (tbspModelIds.size() > 0) {
					ret.add((DefaultMutableTreeNode) myTNode.get(i));
				} else {
					ret = myTNode;
				}
			}
			// Reset for each node, so one match does not carry over to the next.
			tbspModelIdsFinded = false;
		}
		return ret;
	}

	/**
	 * Update the control file tree
	 */
	public void updateTheControlFileTree() {
		// Brings the displayed tree in line with the controller without rebuilding it. Every
		// insert and remove goes through the JTree's DefaultTreeModel so the view receives events.
		// That model must be a DefaultTreeModel whose tree contains this node.
		if (PluginViewConstant.DEBUG) {
			System.out.println("updateTheControlFileTree");
		}
		// When there is no UNLOAD DATABASE block, the tablespace branch runs even for an empty
		// tablespace block list, so tablespace nodes no longer in the controller are removed.
		if (!this.pluginControllerFront.hasAnUnloadDatabaseBlock(this.controlFileId)) {
			// we get the list of the unload tablespace blocks
			ArrayList modelList = this.pluginControllerFront
					.getUnloadTablespaceBlockIdList(this.controlFileId);
			// Snapshot of the root's children taken before any change. Nodes inserted later in
			// this call are not in it, so the final removal pass never sees them.
			ArrayList myChildren = new ArrayList();
			Enumeration myChild = this.children();
			DefaultMutableTreeNode newNode = null;
			DefaultMutableTreeNode tmpNode = null;
			// we get the children list of the controlFile tree node
			while (myChild.hasMoreElements()) {
				myChildren.add(myChild.nextElement());
			}
			// we test if is necessary to update the backup nodes
			if (this.pluginControllerFront.hasABackupBlock(this.controlFileId)
					&& !this.existsIntoTheTree("BACKB", myChildren)) {
				newNode = new DefaultMutableTreeNode(new MyTreeNodeObject(
						"BACKB", "com.ibm.inz.pluginview.template.MyBlockModel", "BACKUP", this.controlFileId,
						this.pluginControllerFront));
				((DefaultTreeModel) this.myJTree.getModel()).insertNodeInto(
						newNode, this, this.getChildCount());
				this.myJTree.scrollPathToVisible(new TreePath(newNode
						.getPath()));
			} else if (!this.pluginControllerFront.hasABackupBlock(this.controlFileId)
					&& this.existsIntoTheTree("BACKB", myChildren)) {
				tmpNode = this.getIntoTheTree("BACKB", myChildren);
				((DefaultTreeModel) this.myJTree.getModel())
						.removeNodeFromParent(tmpNode);
			}
			// we test if the template need to be update for unload tablespace
			int modelId = 0;
			for (int i = 0; i < modelList.size(); i++) {
				modelId = Integer.parseInt(modelList.get(i).toString());
				int modelTbspId = modelId;
				if (PluginViewConstant.DEBUG) {
					System.out.println("Model tablespace id = "
							+ modelTbspId);
				}
				// A new tablespace node gets an OUTPUT child only when it has no selects, as in
				// the constructor.
				if (!this.existsIntoTheTree(modelTbspId, myChildren)) {
					if (PluginViewConstant.DEBUG) {
						System.out.println("Not exists into the tree , tbspBlockId = "
										+ modelTbspId);
					}
					// in this case we add the unload tablespace block
					newNode = new DefaultMutableTreeNode(new MyTreeNodeObject(
							"UTBSB", "com.ibm.inz.pluginview.template.MyBlockModel",
							this.pluginControllerFront.getUnloadTablespaceName(
									this.controlFileId, modelTbspId),
							this.controlFileId, modelTbspId, 
							this.pluginControllerFront));
					DefaultMutableTreeNode newOutputNode = new DefaultMutableTreeNode(
							new MyTreeNodeObject("OB", "com.ibm.inz.pluginview.template.MyOutputModel",
									"OUTPUT", this.controlFileId, modelTbspId,
									this.pluginControllerFront));
					((DefaultTreeModel) this.myJTree.getModel())
							.insertNodeInto(newNode, this, this.getChildCount());
					// if the unload tablespace model block has no selects we
					// have to pu the output block
					if (this.pluginControllerFront.getSelectBlockIdList(this.controlFileId,
							modelTbspId).size() == 0) {
						((DefaultTreeModel) this.myJTree.getModel())
								.insertNodeInto(newOutputNode, newNode,
										newNode.getChildCount());
						this.myJTree.scrollPathToVisible(new TreePath(
								newOutputNode.getPath()));
					}
					this.myJTree.scrollPathToVisible(new TreePath(newNode
							.getPath()));
				}
				// we test if the template need to be update for select block
				// children
				ArrayList selectIdList = this.pluginControllerFront.getSelectBlockIdList(
						this.controlFileId, modelTbspId);
				ArrayList myTbspChildren = new ArrayList();
				// Looked up in the current children, so a tablespace node inserted earlier in
				// this same call is found too.
				DefaultMutableTreeNode dmtNode = this.getDMTBlock(modelTbspId,
						new ArrayList(Collections.list(this.children())));
				if (dmtNode != null) {
					Enumeration myTblsChild = dmtNode.children();
					while (myTblsChild.hasMoreElements()) {
						myTbspChildren.add(myTblsChild.nextElement());
					}
					// we test if is necessary to update the backup nodes
					if (this.pluginControllerFront.hasABackupBlock(this.controlFileId,
							modelTbspId)
							&& !this.existsIntoTheTree("BACKB", myTbspChildren)) {
						newNode = new DefaultMutableTreeNode(
								new MyTreeNodeObject("BACKB", "com.ibm.inz.pluginview.template.MyBlockModel",
										"BACKUP", this.controlFileId,
										modelTbspId, 
										this.pluginControllerFront));
						((DefaultTreeModel) this.myJTree.getModel())
								.insertNodeInto(newNode, dmtNode, dmtNode
										.getChildCount());
						this.myJTree.scrollPathToVisible(new TreePath(newNode
								.getPath()));
					} else if (!this.pluginControllerFront.hasABackupBlock(this.controlFileId,
							modelTbspId)
							&& this.existsIntoTheTree("BACKB", myTbspChildren)) {
						tmpNode = this.getIntoTheTree("BACKB", myTbspChildren);
						((DefaultTreeModel) this.myJTree.getModel())
								.removeNodeFromParent(tmpNode);
					}
					int selectBlockId = 0;
					for (int j = 0; j < selectIdList.size(); j++) {
						selectBlockId = Integer.parseInt(selectIdList.get(j)
								.toString());
						// Each new SB node is inserted with its own OUTPUT child. Any OUTPUT node
						// still directly under the tablespace is then removed, because a
						// tablespace with selects carries none.
						if (!this.existsIntoTheTree(selectBlockId, myTbspChildren)) {
							// in this case we add the select block
							newNode = new DefaultMutableTreeNode(
									new MyTreeNodeObject("SB", "com.ibm.inz.pluginview.template.MyBlockModel",
											this.pluginControllerFront.getSelectTableName(
													this.controlFileId,
													modelTbspId, selectBlockId),
											this.controlFileId, modelTbspId,
											selectBlockId, this.pluginControllerFront));
							DefaultMutableTreeNode newOutputNode = new DefaultMutableTreeNode(
									new MyTreeNodeObject("OB", "com.ibm.inz.pluginview.template.MyOutputModel",
											"OUTPUT", this.controlFileId,
											modelTbspId, selectBlockId,
											this.pluginControllerFront));
							((DefaultTreeModel) this.myJTree.getModel())
									.insertNodeInto(newNode, dmtNode, dmtNode
											.getChildCount());
							((DefaultTreeModel) this.myJTree.getModel())
									.insertNodeInto(newOutputNode, newNode,
											newNode.getChildCount());
							this.myJTree.scrollPathToVisible(new TreePath(
									newNode.getPath()));
							// verify if the tbsp block has already an
							// OutputBlock and we remove it
							DefaultMutableTreeNode dmOutNode = this
									.getIntoTheTree("OB", dmtNode);
							if (dmOutNode != null) {
								((DefaultTreeModel) this.myJTree.getModel())
										.removeNodeFromParent(dmOutNode);
							}
						}
					}
				}
				// we remove if necessary select nodes
				ArrayList nodReToBeRm = this.getToBeRemovedNodeIds(selectIdList,
						myTbspChildren);
				for (int j = 0; j < nodReToBeRm.size(); j++) {
					((DefaultTreeModel) this.myJTree.getModel())
							.removeNodeFromParent((DefaultMutableTreeNode) nodReToBeRm
									.get(j));
				}
				// Restores the tablespace's own OUTPUT node only when this pass removed nodes and
				// no SB child is left. This keeps the no-selects rule from the constructor.
				if (dmtNode != null
						&& (this.getIntoTheTree("SB", dmtNode) == null)
						&& nodReToBeRm.size() > 0) {
					// we add here the output model
					DefaultMutableTreeNode dmtNewNode = new DefaultMutableTreeNode(
							new MyTreeNodeObject("OB", "com.ibm.inz.pluginview.template.MyOutputModel",
									"OUTPUT", this.controlFileId,
									modelTbspId, this.pluginControllerFront));
					((DefaultTreeModel) this.myJTree.getModel())
							.insertNodeInto(dmtNewNode, dmtNode, dmtNode
									.getChildCount());
					this.myJTree.scrollPathToVisible(new TreePath(dmtNewNode
							.getPath()));
				}
			}
			// we check if the control file tree does not have an unload
			// tablespace modelid
			ArrayList objToBeRemoveFromTree = this.getToBeRemovedNodeIds(
					modelList, myChildren);
			for (int i = 0; i < objToBeRemoveFromTree.size(); i++) {
				((DefaultTreeModel) this.myJTree.getModel())
						.removeNodeFromParent((DefaultMutableTreeNode) objToBeRemoveFromTree
								.get(i));
			}
		} else if (this.pluginControllerFront.hasAnUnloadDatabaseBlock(this.controlFileId)) {
			ArrayList myChildren = new ArrayList();
			Enumeration myChild = this.children();
			DefaultMutableTreeNode newNode = null;
			while (myChild.hasMoreElements()) {
				myChildren.add(myChild.nextElement());
			}
			if (this.pluginControllerFront.hasABackupBlock(this.controlFileId)
					&& !this.existsIntoTheTree("BACKB", myChildren)) {
				newNode = new DefaultMutableTreeNode(new MyTreeNodeObject(
						"BACKB", "com.ibm.inz.pluginview.template.MyBlockModel", "BACKUP", this.controlFileId,
						this.pluginControllerFront));
				((DefaultTreeModel) this.myJTree.getModel()).insertNodeInto(
						newNode, this, this.getChildCount());
				this.myJTree.scrollPathToVisible(new TreePath(newNode
						.getPath()));
			} else if (!this.pluginControllerFront.hasABackupBlock(this.controlFileId)
					&& this.existsIntoTheTree("BACKB", myChildren)) {
				newNode = this.getIntoTheTree("BACKB", myChildren);
				((DefaultTreeModel) this.myJTree.getModel())
						.removeNodeFromParent(newNode);
			}
			// we check sub block of the UNLOAD DATABASE block
			DefaultMutableTreeNode udtb = this.getIntoTheTree("UDTB",
					myChildren);
			myChild = udtb.children();
			myChildren = new ArrayList();
			while (myChild.hasMoreElements()) {
				myChildren.add(myChild.nextElement());
			}
			// The BACKUP block under UNLOAD DATABASE is queried and built with block id 0, not
			// with the id from getUnloadDatabaseBlockId.
			if (this.pluginControllerFront.hasABackupBlock(this.controlFileId,
					0)
					&& !this.existsIntoTheTree("BACKB", myChildren)) {
				newNode = new DefaultMutableTreeNode(new MyTreeNodeObject(
						"BACKB", "com.ibm.inz.pluginview.template.MyBlockModel", "BACKUP", this.controlFileId,
						0, this.pluginControllerFront));
				((DefaultTreeModel) this.myJTree.getModel()).insertNodeInto(
						newNode, udtb, udtb.getChildCount());
				this.myJTree.scrollPathToVisible(new TreePath(newNode
						.getPath()));
			} else if (!this.pluginControllerFront.hasABackupBlock(this.controlFileId,
					0)
					&& this.existsIntoTheTree("BACKB", myChildren)) {
				newNode = this.getIntoTheTree("BACKB", myChildren);
				((DefaultTreeModel) this.myJTree.getModel())
						.removeNodeFromParent(newNode);
			}
		}
	}

}
