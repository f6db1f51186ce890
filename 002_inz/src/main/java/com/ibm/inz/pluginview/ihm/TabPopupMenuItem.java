package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * 
 * Class used as a popup menu shown on a right click on the table.
 * 
 */
public class TabPopupMenuItem extends JPopupMenu {
  /**
   *  Menu item to remove the selected option.
   */
  private JMenuItem removeOptionItem;

  /**
   * Menu item to show all the items.
   */
  private JMenuItem showOptionItem;
  
  /**
   * Constructor
   */
  public TabPopupMenuItem() {
    super();
    // An override of initializeUI runs from this constructor, before any subclass fields are
    // initialised.
    initializeUI();
  }
  
  //-----------------------------------  Getters Section  -----------------------------------
   
  /**
   *  Method to return the removeOptionItem
   *  @return Returns the removeOptionItem.
   */
  public JMenuItem getRemoveOptionItem() {
    return removeOptionItem;
  }
  
  /**
   *  Method to return the ShowOptionItem
   *  @return Returns the showOptionItem.
   */
  public JMenuItem getShowOptionItem() {
    return showOptionItem;
  }
  
  //-----------------------------------  View Section  -----------------------------------
  
  /**
   *  Method to initialize the view
   */
  protected void initializeUI() {
    
    removeOptionItem = new JMenuItem(LabelResolver.getLabel("HPU_TABPOPUPMENUITEM_MI_REMOVE"));
    // The action command identifies the item to an ActionListener whatever its localised label
    // reads.
    removeOptionItem.setActionCommand("TabPopupMenuItemRemoveOptionItem");
    add(removeOptionItem);
    
    showOptionItem = new JMenuItem(LabelResolver.getLabel("HPU_TABPOPUPMENUITEM_MI_SHOWALLITEM"));
    showOptionItem.setActionCommand("TabPopupMenuItemShowOptionItem");
    add(showOptionItem);
  }

  
  /**
   *  Set the removeOptionItem.
   *  @param removeOptionItem The removeOptionItem to set.
   */
  public void setRemoveOptionItem(JMenuItem removeOptionItem) {
    // Only the field is replaced; the item added in initializeUI stays in the menu and the new one
    // is not added.
    this.removeOptionItem = removeOptionItem;
  }
  
  /**
   *  Set the showOptionItem.
   *  @param showOptionItem The showOptionItem to set.
   */
  public void setShowOptionItem(JMenuItem showOptionItem) {
    this.showOptionItem = showOptionItem;
  }
}
