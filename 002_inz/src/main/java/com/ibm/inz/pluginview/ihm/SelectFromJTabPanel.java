package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.SelectFromJTabPanelListener;
import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

/**
 * 
 * SelectFromJTabPanel is a class which allows the display of a dialog to ask the user to select an item in a JTable. This JTable is generated
 * from a list. The number of row of the JTable will depend on the number of element in the list. Only one column is created in the JTable and 
 * the header contains the columnName given as a parameter.
 * The parameters given are used to change the displaying and the title.
 * 
 */
public class SelectFromJTabPanel extends JDialog {

  /**
   * GridBagLayout
   */
  private GridBagLayout gridLayout;
  
  /**
   * GridBagConstraint
   */
  private GridBagConstraints gridConstraint;
  
  /**
   * JTable to present the list of element in the dialog view
   */
  private JTable choiceTable;
  
  /**
   * Main Panel of the dialog
   */
  private JPanel mainPanel;
  
  /**
   * Panel dedicated to contains ok and cancel button
   */
  private JPanel buttonPanel;
  
  /**
   * Ok button if user wants to validate its selection
   */
  private JButton okButton;
  
  /**
   * Cancel button if user wants to cancel everything
   */
  private JButton cancelButton;
  
  /**
   * Scrollpane allowing the JTable to display real amount of content
   */
  private JScrollPane scrollPane;
  
  /**
   * Text Field containing the selection of the user
   */
  private JTextField selectedItem;
  
  /**
   * Label to explain what selection user has to do
   */
  private JLabel itemLabel;
  
  /**
   * Listener dedicated to this dialog
   */
  private SelectFromJTabPanelListener selectFromJTabPanelListener;
    
  /**
   * ArrayList of string containing the data which have to be displayed in the JTable
   */
  private ArrayList list;
  
  /**
   *  String containing the title which will be displayed as dialog title and as maintitled border title
   */
  private String title;
  
  /**
   * String containing the label, informing user of what selection has to do
   */
  private String text;
  
  /**
   *  String containing the column name which wille displayed in the JTable dialog
   */
  private String columnName;

  /**
   * String containing the selection of the user once its validation is done.
   */
  private String selectedString = "";
  
  /**
   * int defining the width of each button
   */
  protected static int BT_WIDTH = 75;
    
  /**
   *  int defining the height of each button
   */
  protected static int BT_HEIGHT = 25;
  
  /**
   * definition of the SINGLE_SELECTION constant which can be used to set selection mode of SelectFromJTabPanel dialog box
   */
  public static int SINGLE_SELECTION = 0;
  
  /**
   * definition of the SINGLE_INTERVAL_SELECTION constant which can be used to set selection mode of SelectFromJTabPanel dialog box
   */
  public static int SINGLE_INTERVAL_SELECTION = 1;
  
  /**
   * definition of the MULTIPLE_INTERVAL_SELECTION constant which can be used to set selection mode of SelectFromJTabPanel dialog box
   */
  public static int MULTIPLE_INTERVAL_SELECTION = 2;
  
  /**
   * int defining the constant of the kind of selection mode.
   */
  private int selectionMode;
  
  /**
   * Constructor
   * @param frame JFrame - the frame calling this dialog
   * @param list ArrayList - the ArrayList of Strings containing the data you want to display in the JTable
   * @param title String - the title displayed as dialog box title and as first border title
   * @param text String - the text displayed on top of the dialog to explain what selection has to be done
   * @param columnName String - the column name which wille displayed in the JTable dialog
   * @param selectionMode int - the selection mode used for the selection
   */
  public SelectFromJTabPanel(JFrame frame, ArrayList list, String title, String text, String columnName, int selectionMode) {
    // The frame becomes the dialog's owner; main passes null, which gives an unowned dialog.
    super(frame);
    
    this.list = list;
    this.title = title;
    this.text = text;
    this.columnName = columnName;
    this.selectionMode = selectionMode;
    // Must run after the fields are set, because it reads list, columnName, selectionMode, title
    // and text to build the view.
    initializeUI();
  }

  //-----------------------------------  Getters Section  -----------------------------------
  
  
  /**
   * @return Returns the cancelButton.
   */
  public JButton getCancelButton() {
    return cancelButton;
  }
 
  /**
   * @return Returns the choiceTable.
   */
  public JTable getChoiceTable() {
    return choiceTable;
  }
  
  /**
   * @return Returns the okButton.
   */
  public JButton getOkButton() {
    return okButton;
  }
  
  /**
   * @return Returns the selectedItem.
   */
  public JTextField getSelectedItem() {
    return selectedItem;
  }
  
  /**
   * Method used to display the dialog
   * @return String containing the selection of the user
   */
  public String getShowDialog() {
	  String returnString = "";
	  // The dialog is modal (see initializeUI), so show() blocks until it closes. selectedString
	  // is read only afterwards and is still "" unless setSelectedString was called first.
	  this.show();
	  return selectedString;
  }

  /**
   * Method to initialize the view
   */
  protected void initializeUI() {

    // We create and affect the layouts and the constraints for the frame
    gridLayout = new GridBagLayout();
    gridConstraint = new GridBagConstraints();

    // We create and affect the main panel and the buttons panel
    
    choiceTable = new JTable(new MyTablesListModel(this.list, this.columnName));
    
    // The public constants 0, 1 and 2 are mapped one by one onto ListSelectionModel values. Any
    // other int, including out-of-range ones, falls back to single selection.
    if (selectionMode == SelectFromJTabPanel.SINGLE_INTERVAL_SELECTION) {
    	choiceTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    }
    else if (selectionMode == SelectFromJTabPanel.MULTIPLE_INTERVAL_SELECTION) {
    	choiceTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    else {
    	choiceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    
    // The model has one column, so it takes the whole viewport width.
    choiceTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    
    scrollPane = new JScrollPane(choiceTable);
    // The vertical scroll bar is always shown, so the column width stays the same whether or not
    // the list overflows.
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

    scrollPane.setViewportView(choiceTable);

    buttonPanel = new JPanel();

    // We create the ok and cancel buttons
    cancelButton = new JButton(LabelResolver.getLabel("HPU_SELECTFROMJTABPANEL_BT_CANCEL"));
    okButton = new JButton(LabelResolver.getLabel("HPU_SELECTFROMJTABPANEL_BT_OK"));
    
    // We create and affect the listener to the buttons
    choiceTable.getSelectionModel().addListSelectionListener(new SelectFromJTabPanelListener(this));
    okButton.addActionListener(new SelectFromJTabPanelListener(this));
    cancelButton.addActionListener(new SelectFromJTabPanelListener(this));

    mainPanel = new JPanel();
    TitledBorder border = BorderFactory.createTitledBorder(title);
    mainPanel.setBorder(border);
    selectedItem = new JTextField();
    // The field only displays the selection; the user cannot type into it.
    selectedItem.setEditable(false);
    itemLabel = new JLabel(text);
    
    mainPanel.setLayout(gridLayout);

    // The content pane stacks its children top to bottom, so the add order below puts mainPanel
    // above buttonPanel.
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

    // We create the constraint for the items inserted in the main panel
    gridConstraint.insets = new Insets(5,5,5,5);

    // Layout for the itemlabel
    gridConstraint.gridx = 0;
    // The label and text field share row 0. Their weightx values 0.3 and 0.7 split any extra width
    // 3:7.
    gridConstraint.gridy = 0;
    gridConstraint.gridheight = 1;
    gridConstraint.gridwidth = 1;
    gridConstraint.weightx = 0.3;
    gridConstraint.weighty = 0.1;
    gridConstraint.fill = GridBagConstraints.HORIZONTAL;
    gridConstraint.anchor = GridBagConstraints.CENTER;
    // GridBagLayout stores a copy of the constraints, so gridConstraint can be changed and reused
    // for the next component.
    gridLayout.setConstraints(itemLabel, gridConstraint);

    // Layout for the selectedItem
    gridConstraint.gridx = 1;
    gridConstraint.gridy = 0;
    gridConstraint.gridheight = 1;
    gridConstraint.gridwidth = 1;
    gridConstraint.weightx = 0.7;
    gridConstraint.weighty = 0.1;
    gridConstraint.fill = GridBagConstraints.HORIZONTAL;
    gridConstraint.anchor = GridBagConstraints.CENTER;
    gridLayout.setConstraints(selectedItem, gridConstraint);
    
    // Layout for scrollPane
    gridConstraint.gridx = 0;
    // The scroll pane spans both columns of row 1. Its weighty of 1.5 against 0.1 for row 0 gives
    // it 1.5/1.6 of any extra height.
    gridConstraint.gridy = 1;
    gridConstraint.gridheight = 1;
    gridConstraint.gridwidth = 2;
    gridConstraint.weightx = 1.0;
    gridConstraint.weighty = 1.5;
    gridConstraint.fill = GridBagConstraints.BOTH;
    gridConstraint.anchor = GridBagConstraints.CENTER;
    gridLayout.setConstraints(scrollPane, gridConstraint);

        
    // We add the different components to the panels and the frame

    mainPanel.add(itemLabel);
    mainPanel.add(selectedItem);
    mainPanel.add(scrollPane);
    
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    getContentPane().add(mainPanel);
    getContentPane().add(buttonPanel);
    
    // We set the different attributes of the frame

    setModal(true);
    setName("SelectFromJTabPanel");
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setResizable(true);
    setTitle(title);
    
    
    Toolkit kit = Toolkit.getDefaultToolkit();
    Dimension screenSize = kit.getScreenSize();

    int height = screenSize.height;
    int width = screenSize.width;
    
    // pack() lays out the children first; setSize then replaces the packed size with a fixed
    // 460x455.
    pack();
    setSize(460, 455);
    // Centres the dialog on the screen using half its size (230, about 227). On a 1920x1080 screen
    // the top-left corner lands at (730, 313).
    setLocation(width/2 - 230, height/2 - 227);
  }

  /**
   * main method
   * @param args parameters of main
   */
  public static void main(String[] args) {
    ArrayList list = new ArrayList();
    list.add("TABLE1");
    list.add("TABLE2");
    list.add("TABLE3");
    list.add("TABLE4");
    SelectFromJTabPanel selectFromJTabPanel = new SelectFromJTabPanel(null, list, "title", "select the one you wants", "tables", MULTIPLE_INTERVAL_SELECTION);
    selectFromJTabPanel.addWindowListener(new WindowAdapter() {
        
        // Closing the window ends the demo, so the println below runs only if the dialog closes
        // without a window-closing event.
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
      });
    String selection = selectFromJTabPanel.getShowDialog();
    System.out.println(selection);
    
  }
  
  /**
   * Set the selectedString.
   * @param selectedString The selectedString to set.
   */
  public void setSelectedString(String selectedString) {
    this.selectedString = selectedString;
  }
}
