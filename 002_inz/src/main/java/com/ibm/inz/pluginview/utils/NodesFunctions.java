package com.ibm.inz.pluginview.utils;

import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.template.MyControlFileTree;
import com.ibm.inz.pluginview.template.MyTreeNodeObject;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Static helpers over the nodes of the control file tree. Each block node holds a
 * MyTreeNodeObject whose bloc type tells which block it stands for.
 */
public class NodesFunctions {

	/**
	 * Returns the given node and every node below it, depth first, parents before children.
	 */
	public static ArrayList getDefaultMutableTreeNodeList(DefaultMutableTreeNode node) {
		ArrayList nodeList = new ArrayList();
		Enumeration nodes = node.preorderEnumeration();
		while (nodes.hasMoreElements()) {
			nodeList.add(nodes.nextElement());
		}
		return nodeList;
	}

	public static boolean isAMyTreeNodeObject(Object node) throws PluginException {
		return (node instanceof DefaultMutableTreeNode)
			&& (((DefaultMutableTreeNode)node).getUserObject() instanceof MyTreeNodeObject);
	}

	public static boolean isAnOutputBlock(Object node) throws PluginException {
		return getBlocType(node).equals(PluginViewConstant.OB);
	}

	/**
	 * True for an output block that holds no output file yet. False for any other block.
	 */
	public static boolean isOutputBlockEmpty(Object node) throws PluginException {
		return isAnOutputBlock(node) && getTreeNodeObject(node).getModel().getRowCount() == 0;
	}

	public static boolean isADatabaseBlock(Object node) throws PluginException {
		return getBlocType(node).equals(PluginViewConstant.UDTB);
	}

	public static boolean isAGlobalBlock(Object node) throws PluginException {
		return getBlocType(node).equals(PluginViewConstant.GLOBALBLOCK);
	}

	public static boolean isATablespaceBlock(Object node) throws PluginException {
		return getBlocType(node).equals(PluginViewConstant.UTBSB);
	}

	public static boolean isASelectBlock(Object node) throws PluginException {
		return getBlocType(node).equals(PluginViewConstant.SB);
	}

	public static boolean isABackupBlock(Object node) throws PluginException {
		return getBlocType(node).equals(PluginViewConstant.BACKB);
	}

	/**
	 * The backup of the catalog hangs directly under the control file node; the other backup
	 * blocks hang under an unload block.
	 */
	public static boolean isABackupCatalogBlock(Object node) throws PluginException {
		return isABackupBlock(node) && (((DefaultMutableTreeNode)node).getParent() instanceof MyControlFileTree);
	}

	private static MyTreeNodeObject getTreeNodeObject(Object node) throws PluginException {
		if (!isAMyTreeNodeObject(node)) {
			throw new PluginException("INZ999E", "The node is not a block node in NodesFunctions");
		}
		return (MyTreeNodeObject)((DefaultMutableTreeNode)node).getUserObject();
	}

	private static String getBlocType(Object node) throws PluginException {
		return getTreeNodeObject(node).getBlocType();
	}
}
