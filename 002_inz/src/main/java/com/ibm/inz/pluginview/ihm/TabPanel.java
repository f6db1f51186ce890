package com.ibm.inz.pluginview.ihm;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneLayout;
import javax.swing.table.TableColumn;

/**
 * This class contains the JScrollPane which will contain the JTable of the TablesListPanel with the correct model. 
 *
 */
public class TabPanel extends JScrollPane {

  /**
   * JTable contained in this TabPanel
   */
  private JTable tab;

  /**
   * Layout used
   */
  private ScrollPaneLayout layout;

  /**
   * Row selection model of the table
   */
  private ListSelectionModel rowSM;


  /**
   * Constructor
   */
  public TabPanel() {
    initializeUI();
  }

  //-----------------------------------  Getters Section  -----------------------------------
  
  
  /**
   * @return Returns the rowSM.
   */
  public ListSelectionModel getRowSM() {
    return rowSM;
  }
  
  /**
   * @return Returns the tab.
   */
  public JTable getTab() {
    return tab;
  }
  
  //-----------------------------------  Logical Section  -----------------------------------
  
  /**
   * Method used to initialize the Table.
   */
  public void initializeTab() {
    TableColumn column = null; // used for the initialiseTab methode
    // Precondition: the table needs a model with at least one column. The JTable is created empty,
    // so calling this before a model is set throws on getColumn(0).
    column = this.tab.getColumnModel().getColumn(0);
    column.setMaxWidth(750);
    column.setMinWidth(20);
    column.setPreferredWidth(150);
    // -1 resizes all columns together to fit the table width.
    this.tab.sizeColumnsToFit(-1);
    
    tab.getSelectionModel().clearSelection();
    // Clears any previous selection and leaves row 0 selected.
    tab.getSelectionModel().setSelectionInterval(0,0);
  } //  end of initializeTab

  //-----------------------------------  View Section  -----------------------------------
  
  /**
   * Method to initialize the view
   */
  private void initializeUI() {
    //-------  Differents Items  ------
    tab = new JTable();
    tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tab.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    // Cached once; getRowSM keeps returning this model even if tab later gets another selection
    // model.
    rowSM = tab.getSelectionModel();
    tab.setRowSelectionAllowed(true);  // Allows single row selection.
    tab.getTableHeader().setReorderingAllowed(false);  // disables table column reordering
    

    // --------  Properties  -------  
    getViewport().add(tab, null);
    getViewport().setBackingStoreEnabled(true);  // performance
  }
}
