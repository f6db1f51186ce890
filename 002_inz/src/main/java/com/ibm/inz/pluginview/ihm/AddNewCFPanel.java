/*
 * Builds a two-step selection window. The first step shows an editable instance field preset to
 * "DB2", a read-only selected-item field and a single-selection table over the names in
 * scrollList. The second step puts three radio buttons (database, tablespace, table) and a second
 * read-only field above the same table. The frame holds six panels: activeFirstPanel or
 * activeSecondPanel decides which four are visible, and setComponentFirstPanel or
 * setComponentSecondPanel refills them. Every button, radio button and the table selection reports
 * to its own AddNewCF1PanelListener, which reaches the widgets through the getters.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugindatamodel.PluginDataModel;
import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.AddNewCF1PanelListener;
import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class AddNewCFPanel extends JFrame {
	private JRadioButton databaseRButton;
	private JRadioButton tablespaceRButton;
	private JRadioButton tableRButton;
	private ButtonGroup buttonGroup;
	private JPanel northFirstPanel1;
	private JPanel northFirstPanel2;
	private JPanel northSecondPanel1;
	private JPanel northSecondPanel2;
	private JPanel centerPanel;
	private JPanel southPanel;
	private JTable tableList;
	private JScrollPane itemScrollPanel;
	private JTextField selectedItem1;
	private JTextField selectedItem2;
	private JTextField selectedInstance;
	private JLabel instanceLabel;
	private JLabel itemLabel;
	private JButton backButton;
	private JButton nextButton;
	private JButton finishButton;
	private JButton cancelButton;
	private MyTablesListModel myTableListModel;
	private BoxLayout boxLayout;
	/**
	 * Set to true by the constructor and changed only through setFirstPanel, so it reflects the
	 * current step only if callers update it when they switch steps.
	 */
	private boolean firstPanel;

	/**
	 * Names shown in the table; initializeUI passes them to the table model once.
	 */
	private ArrayList scrollList;

	/**
	 * Stays 0 within this class and is only exposed through getControlFileId.
	 */
	private int controlFileId = 0;

	private PluginControllerFront pluginControllerFront;
	private PluginDataModel pluginDataModel;

	/**
	 * Preferred size of each of the four buttons; the south panel's preferred width is derived
	 * from it as 80 * 2 + 30 = 190.
	 */
	protected static int BT_WIDTH = 80;
	protected static int BT_HEIGHT = 20;
	/**
	 * Filled by setLabelFirstPanel or setLabelSecondPanel; the table model reads columnsName only
	 * once, when it is created in initializeUI.
	 */
	protected String columnsName = "";
	protected String tableChoiceTitle = "";
	protected String windowTitle = "";
	/**
	 * One border shared by every rebuild; each setComponent call retitles it with the current
	 * tableChoiceTitle.
	 */
	protected TitledBorder title;

	/**
	 * scrollList must be stored before initializeUI runs, because initializeUI builds the table
	 * model from it.
	 */
	public AddNewCFPanel(PluginControllerFront thePluginControllerFront, PluginDataModel modelFront, ArrayList scrollList) {
		super();
		pluginControllerFront = thePluginControllerFront;
		pluginDataModel = modelFront;
		firstPanel = true;
		this.scrollList = scrollList;
		initializeUI();
	}
	
	/**
	 * Only toggles visibility and adds no components; the centre and south panels stay visible in
	 * both steps.
	 */
	public void activeFirstPanel() {
		northFirstPanel1.setVisible(true);
		northFirstPanel2.setVisible(true);
		centerPanel.setVisible(true);
		southPanel.setVisible(true);
		northSecondPanel1.setVisible(false);
		northSecondPanel2.setVisible(false);
	}
	
	public void activeSecondPanel(){
		northSecondPanel1.setVisible(true);
		northSecondPanel2.setVisible(true);
		centerPanel.setVisible(true);
		southPanel.setVisible(true);
		northFirstPanel1.setVisible(false);
		northFirstPanel2.setVisible(false);
		
	}

	public JButton getBackButton() {
		return backButton;
	}
	public String getBackButtonLabel() {
		return backButton.getText();
	}
	public ButtonGroup getButtonGroup() {
		return buttonGroup;
	}
	public JButton getCancelButton() {
		return cancelButton;
	}
	public String getCancelButtonLabel() {
		return cancelButton.getText();
	}
	public String getColumnsName() {
		return columnsName;
	}
	public int getControlFileId() {
		return controlFileId;
	}
	public JRadioButton getDatabaseRButton() {
		return databaseRButton;
	}
	public String getDatabaseRadioButtonLabel() {
		return databaseRButton.getText();
	}
	public JButton getFinishButton() {
		return finishButton;
	}
	public String getFinishButtonLabel() {
		return finishButton.getText();
	}
	public MyTablesListModel getMyTableListModel() {
		return myTableListModel;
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
	public PluginDataModel getPluginDataModel() {
		return pluginDataModel;
	}
	public JTextField getSelectedInstance() {
		return selectedInstance;
	}
	public String getSelectedInstanceText() {
		return selectedInstance.getText();
	}
	public JTextField getSelectedItem1() {
		return selectedItem1;
	}
	public String getSelectedItem1Text() {
		return selectedItem1.getText();
	}
	public JTextField getSelectedItem2() {
		return selectedItem2;
	}
	/**
	 * Walks the group's buttons and returns the one whose model is the group's selected model, or
	 * null when nothing is selected; every member must be a JRadioButton or the cast fails.
	 */
	public JRadioButton getSelection(ButtonGroup group) {
		for (Enumeration e = group.getElements(); e.hasMoreElements();) {
			JRadioButton b = (JRadioButton) e.nextElement();
			if (b.getModel() == group.getSelection()) {
				return b;
			}
		}
		return null;
	}
	public JTable getTableList() {
		return tableList;
	}
	public JRadioButton getTableRButton() {
		return tableRButton;
	}
	public String getTableRadioButtonLabel() {
		return tableRButton.getText();
	}
	public JRadioButton getTablespaceRButton() {
		return tablespaceRButton;
	}
	public String getTablespaceRadioButtonLabel() {
		return tablespaceRButton.getText();
	}
	/**
	 * Order matters: the labels must be resolved first, then the widgets created, and only then
	 * can setComponentFirstPanel place them.
	 */
	protected void initializeUI() {
		String DatabaseRButtonName;
		String tablespaceRButtonName;
		String tableRButtonName;
		// Runs first because columnsName and tableChoiceTitle are read below, and itemLabel and
		// instanceLabel are placed by setComponentFirstPanel.
		setLabelFirstPanel();
		windowTitle = LabelResolver.getLabel("HPU_ADD_NEW_FILE_CONTROL_TITLE");
		nextButton = new JButton(LabelResolver.getLabel("HPU_BT_NEXT"));
		backButton = new JButton(LabelResolver.getLabel("HPU_BT_BACK"));
		cancelButton = new JButton(LabelResolver.getLabel("HPU_BT_CANCEL"));
		finishButton = new JButton(LabelResolver.getLabel("HPU_BT_FINISH"));
		// Created once; later changes to columnsName or scrollList do not rebuild this model.
		myTableListModel = new MyTablesListModel(scrollList, columnsName);
	
		tableList = new JTable(myTableListModel);
		tableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		itemScrollPanel = new JScrollPane(tableList);
		
		selectedItem1 = new JTextField(15);
		selectedItem1.setEditable(false);
		selectedItem2 = new JTextField(15);
		selectedItem2.setEditable(false);
		selectedInstance = new JTextField(15);
		// The instance field starts as "DB2" and stays editable, unlike the two selected-item
		// fields.
		selectedInstance.setText(new String("DB2"));
		selectedInstance.setEditable(true);

		itemScrollPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		itemScrollPanel.setViewportView(tableList);
		itemScrollPanel.setPreferredSize(new Dimension(350, 250));

		northFirstPanel1 = new JPanel();
		northFirstPanel2 = new JPanel();
		northSecondPanel1 = new JPanel();
		northSecondPanel2 = new JPanel();
		centerPanel = new JPanel();
		southPanel = new JPanel();

		title = BorderFactory.createTitledBorder(tableChoiceTitle);
		centerPanel.setBorder(title);

		backButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		finishButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		cancelButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		nextButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));

		DatabaseRButtonName = LabelResolver.getLabel("HPU_RBT_DATABASE_NAME");
		tablespaceRButtonName = LabelResolver.getLabel("HPU_RBT_TABLESPACE_NAME");
		tableRButtonName = LabelResolver.getLabel("HPU_RBT_TABLE_NAME");

		databaseRButton = new JRadioButton(DatabaseRButtonName);
		databaseRButton.setMnemonic(KeyEvent.VK_B);
		// The action command equals the label text, so comparing it with the LabelResolver labels
		// identifies the button, as setLabelSecondPanel does.
		databaseRButton.setActionCommand(DatabaseRButtonName);
		// The database choice is preselected, so getSelection returns it until the user picks
		// another.
		databaseRButton.setSelected(true);

		tablespaceRButton = new JRadioButton(tablespaceRButtonName);
		tablespaceRButton.setMnemonic(KeyEvent.VK_C);
		tablespaceRButton.setActionCommand(tablespaceRButtonName);

		tableRButton = new JRadioButton(tableRButtonName);
		tableRButton.setMnemonic(KeyEvent.VK_D);
		tableRButton.setActionCommand(tableRButtonName);

		buttonGroup = new ButtonGroup();
		buttonGroup.add(databaseRButton);
		buttonGroup.add(tablespaceRButton);
		buttonGroup.add(tableRButton);

		// Each component gets its own listener instance, all bound to this frame; table row
		// changes arrive as list selection events.
		tableList.getSelectionModel().addListSelectionListener(new AddNewCF1PanelListener(this));
		cancelButton.addActionListener(new AddNewCF1PanelListener(this));
		finishButton.addActionListener(new AddNewCF1PanelListener(this));
		backButton.addActionListener(new AddNewCF1PanelListener(this));
		nextButton.addActionListener(new AddNewCF1PanelListener(this));
		databaseRButton.addActionListener(new AddNewCF1PanelListener(this));
		tablespaceRButton.addActionListener(new AddNewCF1PanelListener(this));
		tableRButton.addActionListener(new AddNewCF1PanelListener(this));

		this.setName("newInstancePanel");
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(windowTitle);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		System.out.println("screen height :" + screenSize.height);
		System.out.println("screen width :" + screenSize.width);

		// Hides the two second-step panels; setComponentFirstPanel then fills and adds the
		// first-step ones.
		activeFirstPanel();
		setComponentFirstPanel();
		// pack lays out the components, then setSize replaces the packed size with a fixed 460 x
		// 455.
		this.pack();
		this.setSize(460, 455);
		// Centres the window using half its size, e.g. on a 1920 x 1080 screen the corner is at
		// (960 - 230, 540 - 227) = (730, 313).
		this.setLocation((screenWidth / 2) - 230, (screenHeight / 2) - 227);
	}
	
	public boolean isFirstPanel() {
		return firstPanel;
	}
	public static void main(String[] args) {
		try {
			PluginDataModelFront pluginDataModelFront = new PluginDataModelFront();
			ArrayList scrollList = new ArrayList();
			ArrayList listToAdd = new ArrayList();
			int[] intList = { 1 };
			scrollList.add("TABLE1");
			scrollList.add("TABLE2");
			scrollList.add("TABLE3");
			scrollList.add("TABLE4");
			PluginControllerFront pluginControllerFront = new PluginControllerFront(pluginDataModelFront);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Clears each panel first so repeated calls do not duplicate children. itemLabel and
	 * itemScrollPanel are shared with the second step, and a Swing component can have only one
	 * parent, so they must be re-added here when returning to this step.
	 */
	public void setComponentFirstPanel() {
		northFirstPanel1.removeAll();
		northFirstPanel2.removeAll();
		centerPanel.removeAll();
		southPanel.removeAll();
		
		northFirstPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		northFirstPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		northFirstPanel1.add(instanceLabel);
		northFirstPanel1.add(selectedInstance);
		northFirstPanel2.add(itemLabel);
		northFirstPanel2.add(selectedItem1);
		title.setTitle(tableChoiceTitle);
		centerPanel.setBorder(title);
		centerPanel.add(itemScrollPanel);

		southPanel.setLayout(new FlowLayout());
		southPanel.add(backButton);
		// On the first step Back and Finish are always disabled, and Next depends on whether an
		// item has been picked.
		backButton.setEnabled(false);
		southPanel.add(nextButton);
		// Next is enabled only when selectedItem1 holds text, e.g. "" disables it and "TABLE1"
		// enables it.
		if (!selectedItem1.getText().equals("")) {
			nextButton.setEnabled(true);
		} else {
			nextButton.setEnabled(false);
		}
		southPanel.add(finishButton);
		finishButton.setEnabled(false);
		southPanel.add(cancelButton);
		cancelButton.setEnabled(true);
		southPanel.setPreferredSize(new Dimension(BT_WIDTH * 2 + 30, BT_HEIGHT));
		// BoxLayout must be built with the content pane as its target, so a fresh one is created
		// on each call.
		this.getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		// Adding a child that is already present removes it and appends it again, so the north
		// panels, centre and south end up stacked top to bottom in that order; BoxLayout ignores
		// the BorderLayout constraints.
		this.getContentPane().add(northFirstPanel1);
		this.getContentPane().add(northFirstPanel2);
		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
	}

	/**
	 * Mirrors setComponentFirstPanel for the second step; call setLabelSecondPanel first so that
	 * the new itemLabel and tableChoiceTitle appear.
	 */
	public void setComponentSecondPanel() {
		northSecondPanel1.removeAll();
		northSecondPanel2.removeAll();
		centerPanel.removeAll();
		southPanel.removeAll();

		northSecondPanel1.setLayout(new FlowLayout(FlowLayout.CENTER));
		northSecondPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		northSecondPanel1.add(databaseRButton);
		northSecondPanel1.add(tablespaceRButton);
		northSecondPanel1.add(tableRButton);
		// Moves itemLabel out of northFirstPanel2, or adds the newer label created by
		// setLabelSecondPanel.
		northSecondPanel2.add(itemLabel);
		northSecondPanel2.add(selectedItem2);
		title.setTitle(tableChoiceTitle);
		centerPanel.setBorder(title);
		centerPanel.add(itemScrollPanel);

		southPanel.setLayout(new FlowLayout());
		southPanel.add(backButton);
		// On the second step Back is enabled and Next is disabled.
		backButton.setEnabled(true);
		southPanel.add(nextButton);
		nextButton.setEnabled(false);
		southPanel.add(finishButton);
		// Finish is enabled only when selectedItem2 holds text.
		if (!selectedItem2.getText().equals("")) {
			finishButton.setEnabled(true);
		} else {
			finishButton.setEnabled(false);
		}
		southPanel.add(cancelButton);
		cancelButton.setEnabled(true);
		southPanel.setPreferredSize(new Dimension(BT_WIDTH * 2 + 30, BT_HEIGHT));
		this.getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		this.getContentPane().add(northSecondPanel1);
		this.getContentPane().add(northSecondPanel2);
		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
	}
	public void setFirstPanel(boolean firstPanel) {
		this.firstPanel = firstPanel;
	}
	/**
	 * Creates new JLabel objects on each call, so any label added to a panel earlier keeps its old
	 * text.
	 */
	public void setLabelFirstPanel() {
		columnsName = LabelResolver.getLabel("HPU_ADD_BLOCK_DATABASE_COL_NAME");
		tableChoiceTitle = LabelResolver.getLabel("HPU_ADD_BLOCK_CHOICE_DB_LABEL");
		itemLabel = new JLabel(LabelResolver.getLabel("HPU_ADD_BLOCK_SELECTED_DB_LABEL"));
		instanceLabel = new JLabel(LabelResolver.getLabel("HPU_ADD_BLOCK_INSTANCE_LABEL"));
	}

	/**
	 * Each branch compares the text with a resolved radio button label; if nothing matches, the
	 * fields keep their values, and if two labels resolve to the same text the later branch wins.
	 */
	public void setLabelSecondPanel(String selectedLabel) {
		if (selectedLabel.equals(LabelResolver.getLabel("HPU_RBT_DATABASE_NAME"))) {
			columnsName = LabelResolver.getLabel("HPU_ADD_BLOCK_DATABASE_COL_NAME");
			tableChoiceTitle = LabelResolver.getLabel("HPU_ADD_BLOCK_CHOICE_DB_LABEL");
			itemLabel = new JLabel(LabelResolver.getLabel("HPU_ADD_BLOCK_SELECTED_DB_LABEL"));
		}
		if (selectedLabel.equals(LabelResolver.getLabel("HPU_RBT_TABLESPACE_NAME"))) {
			columnsName = LabelResolver.getLabel("HPU_ADD_BLOCK_TABLESPACES_COL_NAME");
			tableChoiceTitle = LabelResolver.getLabel("HPU_ADD_BLOCK_CHOICE_TBSP_LABEL");
			itemLabel = new JLabel(LabelResolver.getLabel("HPU_ADD_BLOCK_SELECTED_TBSP_LABEL"));
		}
		if (selectedLabel.equals(LabelResolver.getLabel("HPU_RBT_TABLE_NAME"))) {
			columnsName = LabelResolver.getLabel("HPU_ADD_BLOCK_TABLES_COL_NAME");
			tableChoiceTitle = LabelResolver.getLabel("HPU_ADD_BLOCK_CHOICE_TAB_LABEL");
			itemLabel = new JLabel(LabelResolver.getLabel("HPU_ADD_BLOCK_SELECTED_TAB_LABEL"));
		}
	}
	/**
	 * Only replaces the field; the table model created in initializeUI is not rebuilt.
	 */
	public void setScrollList(ArrayList scrollList) {
		this.scrollList = scrollList;
	}
}
