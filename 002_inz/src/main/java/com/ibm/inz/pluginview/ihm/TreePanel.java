package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.template.MyTreeModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * 
 * Panel containing a JTree and Jtree properties definition.
 * 
 */

public class TreePanel extends JScrollPane {
  
  /**
   * JTree to contain scripts elements.
   */
  private JTree myJTree; 
  
  /**
   * DefaultMutableTreeNode as root of the JTree.
   */
  private DefaultMutableTreeNode root;
  
  /**
   * MyTreeModel containing model to build the Jtree.
   */
  private MyTreeModel treeModel;
  
  /**
   * DefaultTreeSelectionModel for JTree selection
   */
  private DefaultTreeSelectionModel defaultSelection;
  
  /**
   * Reference on the PluginControllerFront.
   */
  private PluginControllerFront pluginControllerFront;
  
  /**
   * Reference on the ControlFilePreviewFrame.
   */
  private ControlFilePreviewFrame controlFilePreviewFrame;
  
  /**
   * Constructor.
   * @param pluginControllerFront reference to PluginControllerFront
   * @param controlFilePreviewFrame reference to ControlFilePreviewFrame
   */
  public TreePanel(PluginControllerFront pluginControllerFront, ControlFilePreviewFrame controlFilePreviewFrame) {
    this.pluginControllerFront = pluginControllerFront;
    this.controlFilePreviewFrame = controlFilePreviewFrame;
    // Both references are stored before initializeUI, which passes pluginControllerFront to
    // MyTreeModel.
    initializeUI();
  }

  //-----------------------------------  Logical Section  -----------------------------------
  
  /**
   * expand Jtree nodes
   */
  public void expandTheWholeTree() {
    // getRowCount() is re-read on every pass, so rows revealed by an expansion are expanded too
    // and the whole tree opens, not just the first level.
    for (int i = 0; i < myJTree.getRowCount(); i++) 
      myJTree.expandRow(i);  
  }

  //-----------------------------------  Getters Section  -----------------------------------
  
  
  /**
   * Get the JTree.
   * @return Returns the myJTree.
   */
  public JTree getMyJTree() {
    return myJTree;
  }
    
  /**
   * Get the pluginController.
   * @return Returns the pluginController.
   */
  public PluginControllerFront getPluginControllerFront() {
    return pluginControllerFront;
  }
  
  /** 
   * Get the model od the JTree.
   * @return Returns the treeModel.
   */
  public MyTreeModel getTreeModel() {
    return treeModel;
  }

  //-----------------------------------  View Section  -----------------------------------
  
  /**
   * Method to initialize the view.
   */
  public void initializeUI() {
    myJTree = new JTree();
    defaultSelection = new DefaultTreeSelectionModel(); 
    
    DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
    renderer.setLeafIcon(new ImageIcon(PluginViewConstant.NOCHILDIMAGE));
    renderer.setOpenIcon(new ImageIcon(PluginViewConstant.OPENEDIMAGE));
    renderer.setClosedIcon(new ImageIcon(PluginViewConstant.CLOSEDIMAGE));
        
    treeModel = new MyTreeModel(new DefaultMutableTreeNode(), pluginControllerFront, myJTree);
    // The root is hidden, and root handles give the first-level nodes their own expand handles.
    myJTree.setRootVisible(false);
    myJTree.setScrollsOnExpand(true);
    myJTree.setShowsRootHandles(true);
    myJTree.setCellRenderer(new TreeRenderer());
    defaultSelection.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
    myJTree.setSelectionModel(defaultSelection);
    myJTree.setLargeModel(true);

    // The model is set after the renderer and the selection model, so it is displayed with them
    // from the start.
    myJTree.setModel(treeModel);
    // Width may range from 0 to 1024 while height is held at 768 by the minimum and maximum.
    setMaximumSize(new Dimension(1024, 768));
    setMinimumSize(new Dimension(0, 768));
    setSize(new Dimension(256, 768));

    getViewport().add(myJTree, null);
    
    // Expand the whole tree
    expandTheWholeTree();
  }
  
  /**
   * Displays the content of the current selected script in the preview screen.
   */
  public void refreshPreviewContent() {
    // Requires a non-null controlFilePreviewFrame; main builds the panel with null, so calling
    // this there throws NullPointerException.
    controlFilePreviewFrame.refreshPreviewContent();
  }
  
 
  /**
   *  main method
   *  @param args parameters of main
   */
  public static void main(String[] args) {
    try {
      try {
        // The look and feel and font defaults are set before any component is created, so the test
        // frame picks them up.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        UIManager.put("Button.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("Label.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("Tree.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("RadioButton.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("Table.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("Border.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("Menu.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("MenuItem.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("TitledBorder.font", new java.awt.Font("dialog", Font.PLAIN,12));
        UIManager.put("TableHeader.font", new java.awt.Font("dialog", Font.PLAIN,12));
        
        // Both collaborators are null here, so MyTreeModel receives a null controller.
        TreePanel treePanel = new TreePanel(null, null);
        
        JFrame frame = new JFrame();
        frame.setContentPane(treePanel);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              System.exit(0);
            }
          });
        
        frame.setTitle("Fenêtre de test");
        frame.setSize(470, 435);
        frame.setVisible(true);
      }
      catch (Throwable t) {
        // Any Throwable is wrapped so one displayException path reports it. A null message shows
        // as "null" before the appended text.
        throw new PluginException("UNKNOW", t.getMessage() + " Erreur dans le main");
      }
    }
    catch (PluginException e1) {
      e1.displayException();
    }
  }
    
}
