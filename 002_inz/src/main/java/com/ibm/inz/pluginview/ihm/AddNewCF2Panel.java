package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.AddNewCF2PanelListener;
import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * This class is used to build the graphic frame to add a new control file to Data.Factory model.
 * 
 * 
 */
public class AddNewCF2Panel extends JFrame {

	/**
	 * The radio button 'Database'.
	 */
	private JRadioButton database;

	/**
	 * The radio button 'Tablespace'.
	 */
	private JRadioButton tablespace;

	/**
	 * The radio button 'Table'.
	 */
	private JRadioButton table;

	/**
	 * The type of item. Can be database, tablespace or table.
	 */
	private ButtonGroup groupButton;

	/**
	 * The panel containing the radio button
	 */
	private JPanel radioButtonPanel;

	/**
	 * The panel containing the list of items, depending on
	 * the database type
	 */
	private JPanel itemPanel;

	/**
	 * The panel containing the button, e.g. next, finish,
	 * back and cancel.
	 */
	private JPanel buttonPanel;

	/**
	 * The table containing the items
	 */
	private JTable tableList;

	/**
	 * The scrollpane containing the items
	 */
	private JScrollPane itemScrollPanel;

	/**
	 * The button 'Back'.
	 */
	private JButton backButton;

	/**
	 * The button 'Next'.
	 */
	private JButton nextButton;

	/**
	 * The button 'Finish'.
	 */
	private JButton finishButton;

	/**
	 * The button 'Cancel'.
	 */
	private JButton cancelButton;

	/**
	 * The field showing the item selected.
	 */
	private JTextField selectedItem;

	/**
	 * The text of the label 'selected item'.
	 */
	private JLabel itemLabel;

	/**
	 * The model of table listing the item.
	 */
	private MyTablesListModel myTableListModel; 

	/**
	 * The layout of the item panel.
	 */
	private GridBagLayout gridLayout;

	/**
	 * The gridBagconstraints.
	 */
	private GridBagConstraints gridConstraint;

	/**
	 * The boxlayout of the radiobuttons.
	 */
	private BoxLayout boxLayoutNorth;

	/**
	 * The boxlayout of the buttons.
	 */
	private BoxLayout boxLayoutSouth;

	/**
	 * Table content.
	 */
	private ArrayList itemList;

	/**
	 * Array of ids of items.
	 */
	int[] ids;
	
	int controlFileId = 0;

	private PluginControllerFront pluginControllerFront;


	/**
	 * The width of a button.
	 */
	protected static int BT_WIDTH = 80;

	/**
	 * The heigth of a button.
	 */
	protected static int BT_HEIGHT = 20;

	/**
	 * itemList must exist before initializeUI runs, because the table model is built on it.
	 */
	public AddNewCF2Panel(PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		itemList = new ArrayList();
		initializeUI();
	}

	public JButton getBackButton() {
		return backButton;
	}

	public String getBackButtonLabel() {
		return backButton.getText();
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	public String getCancelButtonLabel() {
		return cancelButton.getText();
	}

	public JButton getFinishButton() {
		return finishButton;
	}

	public String getFinishButtonLabel() {
		return finishButton.getText();
	}

	/**
	 * This returns the array itself, not a copy, and it is null until assigned.
	 */
	public int[] getIds() {
		return ids;
	}

	public JButton getNextButton() {
		return nextButton;
	}
	
	public String getNextButtonLabel() {
		return nextButton.getText();
	}

	public PluginControllerFront getPluginControllerFront() {
		return pluginControllerFront;
	}

	public JTextField getSelectedItem() {
		return selectedItem;
	}

	public JTable getTableList() {
		return tableList;
	}

	/**
	 * Builds the components and lays out the frame.
	 */
	protected void initializeUI() {

		// Get grid bag layout manager
		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		
		String cdbName = "";
		String cdbId = "";
		
		String columnName = LabelResolver.getLabel("HPU_ADD_BLOCK_DATABASE_COL_NAME");		
		String titleBorder = LabelResolver.getLabel("HPU_ADD_BLOCK_CHOICE_ITEM_LABEL");
		String title = LabelResolver.getLabel("HPU_ADD_NEW_FILE_CONTROL_TITLE");
		String selectedDBLabel = LabelResolver.getLabel("HPU_ADD_BLOCK_SELECTED_DB_LABEL");

		itemLabel = new JLabel(selectedDBLabel);

		Object controlFile = null;
		String controlFileStartLSN = "";
		String controlFileEndLSN = "";
		Object controlFileStart = null;
		Object controlFileEnd = null;

		// build the model of tables list to add new instance
		myTableListModel = new MyTablesListModel(itemList, columnName);

		String label1= LabelResolver.getLabel("HPU_RBT_DATABASE_NAME");
		String label2= LabelResolver.getLabel("HPU_RBT_TABLESPACE_NAME");
		String label3= LabelResolver.getLabel("HPU_RBT_TABLE_NAME");
		
		database = new JRadioButton(label1);
		// Keyboard mnemonics B, C and D select the three buttons.
		database.setMnemonic(KeyEvent.VK_B);
		// The action command is the resolved label text, so it changes whenever the label
		// resources change.
		database.setActionCommand(label1);
		// The button group keeps exactly one of the three buttons selected, and Database is the
		// default.
		database.setSelected(true);

		tablespace = new JRadioButton(label2);
		tablespace.setMnemonic(KeyEvent.VK_C);
		tablespace.setActionCommand(label2);

		table = new JRadioButton(label3);
		table.setMnemonic(KeyEvent.VK_D);
		table.setActionCommand(label3);

		groupButton = new ButtonGroup();
		groupButton.add(database);
		groupButton.add(tablespace);
		groupButton.add(table);


		radioButtonPanel = new JPanel();
		boxLayoutNorth = new BoxLayout(radioButtonPanel, BoxLayout.X_AXIS);
		TitledBorder titredRadio = BorderFactory.createTitledBorder(titleBorder);
		radioButtonPanel.setBorder(titredRadio);
		radioButtonPanel.setLayout(boxLayoutNorth);
		radioButtonPanel.add(database);
		radioButtonPanel.add(tablespace);
		radioButtonPanel.add(table);

		// Create buttons
		
		String labelNext = LabelResolver.getLabel("HPU_BT_NEXT");	 
		String labelBack = LabelResolver.getLabel("HPU_BT_BACK");	 
		String labelCancel = LabelResolver.getLabel("HPU_BT_CANCEL");	 
		String labelFinish = LabelResolver.getLabel("HPU_BT_FINISH");	 

		nextButton = new JButton(labelNext);
		backButton = new JButton(labelBack);
		cancelButton = new JButton(labelCancel);
		finishButton = new JButton(labelFinish);

		buttonPanel = new JPanel();

		// set button parameter
		backButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		backButton.setEnabled(true);

		finishButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		// Finish and Next open disabled, while Back and Cancel are usable at once.
		finishButton.setEnabled(false);		

		cancelButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		cancelButton.setEnabled(true);								

		nextButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		nextButton.setEnabled(false);

		boxLayoutSouth = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
		buttonPanel.setLayout(boxLayoutSouth);

		buttonPanel.add(nextButton);
		buttonPanel.add(backButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(finishButton);
		// 2 * 80 + 30 gives a preferred width of 190 pixels, one button high.
		buttonPanel.setPreferredSize(new Dimension(2*BT_WIDTH+30, BT_HEIGHT));

		// set table widget for the list of item
		tableList = new JTable(myTableListModel);
		// Set the selection mode to single selection for the table
		tableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Set the size of columns of the table
		tableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// set the a scrollBar for the table
		itemScrollPanel = new JScrollPane(tableList);
		// set the panel which contains the list
		itemPanel = new JPanel();

		// The field is read-only and 15 columns wide, so the user cannot type an item here.
		selectedItem = new JTextField(15);
		selectedItem.setEditable(false);
		// The vertical scrollbar shows even when all rows fit.
		itemScrollPanel
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		itemScrollPanel.setViewportView(tableList);
		TitledBorder titre2 = BorderFactory.createTitledBorder(titleBorder);
		itemPanel.setBorder(titre2);

		// Each control gets its own listener instance, and every one is constructed with this
		// frame.
		cancelButton.addActionListener(new AddNewCF2PanelListener(this));
		backButton.addActionListener(new AddNewCF2PanelListener(this));
		finishButton.addActionListener(new AddNewCF2PanelListener(this));
		tableList.getSelectionModel().addListSelectionListener(new AddNewCF2PanelListener(this));

		gridConstraint.insets = new Insets(5, 5, 5, 5);
		// The table area spans ten columns and five rows. Its weighty of 0.6, against 0.1 for the
		// row below, gives it most of any extra height.
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.gridheight = 5;
		gridConstraint.gridwidth = 10;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 0.6;
		gridConstraint.fill = GridBagConstraints.BOTH;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridLayout.setConstraints(itemScrollPanel, gridConstraint);
		
		// The label sits in row 7, below the table's rows 1 to 5, and keeps fill BOTH from the
		// table's constraints.
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 7;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.3;
		gridConstraint.weighty = 0.1;
		gridLayout.setConstraints(itemLabel, gridConstraint);
		// setConstraints keeps its own copy, so this one constraints object is reused. Fields not
		// reset carry over from the previous component, so the text field keeps gridwidth 1, the
		// 5-pixel insets and the CENTER anchor, and only fill narrows to HORIZONTAL.
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 7;
		gridConstraint.gridheight = 1;
		gridConstraint.weightx = 0.7;
		gridConstraint.weighty = 0.1;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridLayout.setConstraints(selectedItem, gridConstraint);	

		itemPanel.setLayout(gridLayout);

		itemPanel.add(itemScrollPanel);
		itemPanel.add(itemLabel);
		itemPanel.add(selectedItem);

		// Set up default for this window
		this.setName("newInstancePanel");
		// Closing disposes only this frame; the rest of the application keeps running.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(title);

		// Get screen size

		Dimension localSd = Toolkit.getDefaultToolkit().getScreenSize();
		int sh = localSd.height;
		int sw = localSd.width;

		// Display window to edition
		this.pack();
		// This fixed size replaces the one pack computed, so the frame always opens at 460 by 455.
		this.setSize(460, 455);

		// Center window
		this.setLocation(sw / 2 - 230, sh / 2 - 227);
		// The panels stack top to bottom in the order they are added: radio buttons, item list,
		// then buttons.
		this.getContentPane().setLayout(
				new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
		this.getContentPane().add(radioButtonPanel);
		this.getContentPane().add(itemPanel);
		this.getContentPane().add(buttonPanel);

	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// This opens the frame with a fresh data model and controller for manual viewing. Any
		// Throwable, including Errors, is printed rather than rethrown.
		try {
			PluginDataModelFront pluginIdmFront = new PluginDataModelFront();
			ArrayList tableList = new ArrayList();
			ArrayList tableSpaceList = new ArrayList();
			
            int ids[] = {1};  
            tableList.add("TABLE1"); 
            tableList.add("TABLE2"); 
            tableList.add("TABLE3"); 
            tableList.add("TABLE4"); 
            
            PluginControllerFront plugincontrollerFront = new PluginControllerFront(pluginIdmFront);
			
            AddNewCF2Panel aip = new AddNewCF2Panel(plugincontrollerFront);
            
			aip.show();
			

		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

}
