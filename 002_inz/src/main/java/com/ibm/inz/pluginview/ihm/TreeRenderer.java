/*
 * Renders each node of the tree. The default renderer sets the text, icon and colours first. If
 * the node holds a MyTreeNodeObject, the icon is then replaced by one chosen from its block type
 * and a tooltip is set from the node. An output block of type "OB" whose model has no rows gets a
 * red border and a mandatory note in its tooltip. A PluginException raised while checking the node
 * is displayed, and rendering goes on with what was already set.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.template.MyTreeNodeObject;
import com.ibm.inz.pluginview.utils.NodesFunctions;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 
 * This class is used to define rendering of differents nodes in the jTree.
 * 
 */
public class TreeRenderer extends DefaultTreeCellRenderer {

  /**
   * MyTreeNodeObject
   */
  MyTreeNodeObject nodeObject;
  
  /**
   * Method to create the Tree Render
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    ImageIcon imageOutput = null;
    String iconPath = PluginViewConstant.hpuInstallPath; 
    imageOutput = new ImageIcon(iconPath + PluginViewConstant.OUTPUTIMAGE);
    // Must run first: it sets the default icon and colours, which the setIcon calls below then
    // override.
    super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,row,hasFocus);
    ToolTipManager.sharedInstance().registerComponent(tree);
    String tooltext = "";
    // One renderer component is reused for every row, so the border is reset here on each call;
    // without this a red border would stay on the rows painted after a mandatory node.
    setBorder(BorderFactory.createLineBorder(getBackgroundNonSelectionColor()));
    
    try {
    
      if (NodesFunctions.isAMyTreeNodeObject(value)) {
        Object obj;
        obj = ((DefaultMutableTreeNode)value).getUserObject();
        
        if (NodesFunctions.isAnOutputBlock(value)) {
          
          setIcon(new ImageIcon(iconPath + PluginViewConstant.OUTPUTIMAGE));
    
          // Mandatory check
          if ((((MyTreeNodeObject)obj).getModel().getRowCount() == 0) && (((MyTreeNodeObject)obj).getBlocType().equals("OB"))) {
            // Mandatory configuration check
            setBorder(BorderFactory.createLineBorder(Color.red)); 
            tooltext = (((MyTreeNodeObject)obj).getToolTip()) + " " + LabelResolver.getLabel("HPU_TREERENDERER_LB_ISMANDATORY"); 
          } 
        } else {
          tooltext = ((MyTreeNodeObject)obj).getToolTip();  
        }
        
        setToolTipText(tooltext);
        
        // These checks are independent, so if several match, the last matching one decides the
        // icon.
        if (NodesFunctions.isADatabaseBlock(value)) {
          setIcon(new ImageIcon(iconPath + PluginViewConstant.DATABASEIMAGE));
        }

        if (NodesFunctions.isAGlobalBlock(value)) {
          setIcon(new ImageIcon(iconPath + PluginViewConstant.GLOBALIMAGE));
        }

        if (NodesFunctions.isATablespaceBlock(value)) {
          setIcon(new ImageIcon(iconPath + PluginViewConstant.TABLESPACEIMAGE));
        }
        
        if (NodesFunctions.isASelectBlock(value)) {
          setIcon(new ImageIcon(iconPath + PluginViewConstant.SELECTIMAGE));
        }
        
        if (NodesFunctions.isABackupBlock(value)) {
          if (NodesFunctions.isABackupCatalogBlock(value))
            setIcon(new ImageIcon(iconPath + PluginViewConstant.BACKUPCATALOGIMAGE));
          else 
            setIcon(new ImageIcon(iconPath + PluginViewConstant.BACKUPIMAGE));
        }
      } 
    } catch (PluginException except) {
      except.displayException();
    }
    // The superclass reads these icons on its next call, so they affect the rows rendered after
    // this one.
    setLeafIcon(new ImageIcon(iconPath + PluginViewConstant.NOCHILDIMAGE));
    setOpenIcon(new ImageIcon(iconPath + PluginViewConstant.OPENEDIMAGE));
    setClosedIcon(new ImageIcon(iconPath + PluginViewConstant.CLOSEDIMAGE));
    
    // A selected row is grey when the tree lacks focus, and dark blue when it has it.
    if (!hasFocus && sel) {
      setBackgroundSelectionColor(new Color(192, 192, 192));
    } else {
      setBackgroundSelectionColor(new Color(0, 0, 110));
    }

    return this;
  }

}
