package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * 
 * Class used as a popup menu shown on a right click on the tree.
 */
public class TreePopupMenuItem extends JPopupMenu {

  
  /**
   * Menu item to add a backup script to the tree.
   */
  private JMenuItem addBackupItem;
    
  /**
   * Menu item to show the options associated to the script selected.
   */
  private JMenuItem optionItem;
  
  /**
   * Menu item to add an unload script to the tree.
   */
  private JMenuItem addUnloadItem;
  
  /**
   * Menu item to remove the item selected in the tree.
   */
  private JMenuItem removeItem;
  
  /**
   * SubMenu containing the differents additions available. 
   */
  private JMenu subMenu;
  
  
  /**
   * TreePopupMenuItem Constructor
   */
  public TreePopupMenuItem() {
    super();
    initializeUI();
  }
  
  //-----------------------------------  Getters Section  -----------------------------------
  
  
  /**
   * Get the addBackupItem.
   * @return Returns the addBackupItem.
   */
  public JMenuItem getAddBackupItem() {
    return addBackupItem;
  }
  
  /**
   * Get the addUnloadItem.
   * @return Returns the addUnloadItem.
   */
  public JMenuItem getAddUnloadItem() {
    return addUnloadItem;
  }
  
  /**
   * Get the optionItem.
   * @return Returns the optionItem.
   */
  public JMenuItem getOptionItem() {
    return optionItem;
  }
  
  
  /**
   * Get the removeItem.
   * @return Returns the removeItem.
   */
  public JMenuItem getRemoveItem() {
    return removeItem;
  }
  
  
  /**
   * Get the subMenu.
   * @return Returns the subMenu.
   */
  public JMenu getSubMenu() {
    return subMenu;
  }
  
  
  //-----------------------------------  View Section  -----------------------------------
  
  
  /**
   *  Method to initialize the view
   */
  protected void initializeUI() {
    
    // Unload and Backup are nested in this submenu. The popup reads: submenu, remove, options.
    subMenu = new JMenu(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_ADD"));
    
    addUnloadItem = new JMenuItem(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_UNLOAD"));
    // Set explicitly because an unset command falls back to the label text. This keeps it fixed
    // when switchUnloadToSelect changes the label.
    addUnloadItem.setActionCommand("TreePopupMenuItemAddUnloadItem");
    
    addBackupItem = new JMenuItem(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_BACKUP"));
    addBackupItem.setActionCommand("TreePopupMenuItemAddBackupItem");
    
    subMenu.add(addUnloadItem);
    subMenu.add(addBackupItem);
    add(subMenu);
    
    removeItem = new JMenuItem(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_REMOVE"));
    removeItem.setActionCommand("TreePopupMenuItemRemoveItem");
    add(removeItem);
    
    optionItem = new JMenuItem(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_OPTIONS"));
    optionItem.setActionCommand("TreePopupMenuItemOptionItem");
    add(optionItem);
  }
  
  /**
   * Modify the addUnloadItem text
   */
  public void switchSelectToUnload() {
    // Restores the label set in initializeUI; the action command is not touched.
    addUnloadItem.setText(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_UNLOAD"));
  }
  
  /**
   *  Modfy the addUnloadItem text
   */
  public void switchUnloadToSelect() {
    // Only the label changes; listeners still receive "TreePopupMenuItemAddUnloadItem".
    addUnloadItem.setText(LabelResolver.getLabel("HPU_TREEPOPUPMENUITEM_MI_SELECT"));
  }
}
