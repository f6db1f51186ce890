package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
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
 * This class manage the panel CF1 for plugin HPU
 */
public class AddNewCF1Panel extends javax.swing.JFrame {
	/** The north panel */
	private JPanel northPanel;

	/** The north panel1 */
	private JPanel northPanel1;

	/** The north panel2 */
	private JPanel northPanel2;

	/** The center panel */
	private JPanel centerPanel;

	/** The south panel */
	private JPanel southPanel;

	/** The item list */
	private JTable itemList;

	/** The itemScrollPanel scroll pane */
	private JScrollPane itemScrollPanel;

	/** The selected database textfield */
	private JTextField selectedDatabase;

	/** The selected instance textfield */
	private JTextField selectedInstance;

	/** the instanceLabel */
	private JLabel instanceLabel;

	/** The databaseLabel */
	private JLabel databaseLabel;

	/** The Back button */
	private JButton backButton;

	/** The Next button */
	private JButton nextButton;

	/** The Finish button */
	private JButton finishButton;

	/** The CancelButton */
	private JButton cancelButton;

	/** The database list model */
	private MyTablesListModel myDatabaseListModel;

	/** The grid layout */
	private GridBagLayout gridLayout;

	/** The grid constraint */
	private GridBagConstraints gridConstraint;

	/** The box layout */
	private BoxLayout boxLayout;

	/** The database list */
	private ArrayList databaseList;

	/** The tableSpace id list */
	int[] ids;

	/** The controlFileId */
	int controlFileId = 0;

	/** the plugin controller */
	private PluginControllerFront pluginControllerFront;

	/** the width of bt */
	protected static int BT_WIDTH = 80;

	/** the height of bt */
	protected static int BT_HEIGHT = 20;

	/** the width of the panel */
	protected static int BT_WIDTH_PANEL = 200;

	/** the height of the panel */
	protected static int BT_HEIGHT_PANEL = 100;

	/** the panel dimension */
	Dimension toto = new Dimension(BT_WIDTH_PANEL, BT_HEIGHT_PANEL);

	/** the enter pressed action command */
	public static String ENTER_PRESSED_ACTION_COMMAND = "ENTER";

	/**
	 * 
	 * @param pluginControllerFront
	 *            the plugin controller front
	 */
	public AddNewCF1Panel(PluginControllerFront pluginControllerFront) {
		/** Assign the controller and the database list */
		this.pluginControllerFront = pluginControllerFront;
		// Must be assigned before initializeUI, which builds the database table model from it. The
		// list is empty at that point, so the table starts with no rows.
		this.databaseList = new ArrayList();
		initializeUI();
	}

	/**
	 * @return the controlFileId
	 */
	public int getControlFileId() {
		return controlFileId;
	}

	/**
	 * @return the ids
	 */
	public int[] getIds() {
		// Nothing in this class assigns ids or controlFileId, so these getters return null and 0
		// unless the package-private fields are set from elsewhere in the package.
		return ids;
	}

	/**
	 * @see java.awt.Container#getInsets()
	 */
	public Insets getInsets() {
		// Add margins to the top, left, bottom and right insets
		Insets insets = super.getInsets();
		// Widens the frame's own insets by 5 pixels at the top and 2 on the other sides, so
		// content keeps a margin inside the decorations. For example, a top inset of 30 becomes
		// 35.
		return new Insets(insets.top + 5, insets.left + 2, insets.bottom + 2,
				insets.right + 2);
	}

	/**
	 * @return the itemList
	 */
	public JTable getItemList() {
		return itemList;
	}

	/**
	 * @return the pluginControllerFront
	 */
	public PluginControllerFront getPluginControllerFront() {
		return pluginControllerFront;
	}

	/**
	 * @return the selectedDatabase
	 */
	public JTextField getSelectedDatabase() {
		return selectedDatabase;
	}

	/**
	 * @return the selected instance textField
	 */
	public JTextField getSelectedInstance() {
		return selectedInstance;
	}

	/**
	 * This method initializes the UI
	 * 
	 */
	protected void initializeUI() {
		String quitButtonLabel = "";
		String sqlStatementButtonLabel = "";
		String databaseColumnName = LabelResolver
				.getLabel("HPU_ADD_BLOCK_DATABASE_COL_NAME");
		String databaseListTitle = LabelResolver
				.getLabel("HPU_ADD_BLOCK_CHOICE_INSTANCE_DB_LABEL");
		String windowTitle = LabelResolver.getLabel("HPU_ADDBLOCKPANEL_TI_WINDOWTITLE");
		databaseLabel = new JLabel(LabelResolver
				.getLabel("HPU_ADD_BLOCK_SELECTED_DB_LABEL"));
		instanceLabel = new JLabel(LabelResolver
				.getLabel("HPU_ADD_BLOCK_INSTANCE_LABEL"));
		nextButton = new JButton(LabelResolver.getLabel("HPU_BT_NEXT"));
		backButton = new JButton(LabelResolver.getLabel("HPU_BT_BACK"));
		cancelButton = new JButton(LabelResolver.getLabel("HPU_BT_CANCEL"));
		finishButton = new JButton(LabelResolver.getLabel("HPU_BT_FINISH"));
		Object graphicNavigatorButtonLabel = null;
		Object genStatementButtonLabel = null;

		myDatabaseListModel = new MyTablesListModel(this.databaseList,
				databaseColumnName);

		/** The database table */
		this.itemList = new JTable(myDatabaseListModel);
		/** set the selection mode **/
		this.itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		/** set the auto resize mode **/
		this.itemList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		this.itemScrollPanel = new JScrollPane(this.itemList);
		this.selectedDatabase = new JTextField(15);
		this.selectedDatabase.setEditable(false);
		this.selectedInstance = new JTextField(15);
		// The instance field starts as "DB2" and stays editable. The database field is read-only,
		// so it changes only through code.
		this.selectedInstance.setText(new String("DB2"));
		this.selectedInstance.setEditable(true);
		this.itemScrollPanel
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		this.itemScrollPanel.setViewportView(itemList);
		// The 350 by 300 preferred size sets how much of the fixed 460 by 455 frame the list asks
		// for.
		itemScrollPanel.setPreferredSize(new Dimension(350, 300));

		/** Instantiate panel */
		northPanel1 = new JPanel();
		northPanel2 = new JPanel();
		centerPanel = new JPanel();
		southPanel = new JPanel();

		/** Instantiate and set border title for the centerPanel */
		TitledBorder border = BorderFactory.createTitledBorder(databaseListTitle);
		centerPanel.setBorder(border);

		/** Set the preferred size of the buttons */
		backButton.setPreferredSize(new Dimension(
				AddNewCF1Panel.BT_WIDTH, AddNewCF1Panel.BT_HEIGHT));
		finishButton.setPreferredSize(new Dimension(
				AddNewCF1Panel.BT_WIDTH, AddNewCF1Panel.BT_HEIGHT));
		cancelButton.setPreferredSize(new Dimension(
				AddNewCF1Panel.BT_WIDTH, AddNewCF1Panel.BT_HEIGHT));
		nextButton.setPreferredSize(new Dimension(
				AddNewCF1Panel.BT_WIDTH, AddNewCF1Panel.BT_HEIGHT));

		northPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		northPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

		northPanel1.add(instanceLabel);
		northPanel1.add(selectedInstance);
		northPanel2.add(databaseLabel);
		northPanel2.add(selectedDatabase);

		/** Add the scroll panel to the center Panel */
		centerPanel.add(itemScrollPanel);

		southPanel.setLayout(new FlowLayout());

		/** Add the buttons to the jpanel */
		southPanel.add(backButton);
		southPanel.add(nextButton);
		southPanel.add(finishButton);
		southPanel.add(cancelButton);
		// the preferred size to see the buttons easily
		southPanel.setPreferredSize(new Dimension(BT_WIDTH * 2 + 30, BT_HEIGHT));

		/** Add name and title for the frame */
		this.setName("newInstancePanel");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(windowTitle);
		/** Get height and width parameters screen */
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();
		int height = d.height;
		int width = d.width;
		// Prints the screen size to standard output each time the frame is built.
		System.out.println("screen height :" + d.height);
		System.out.println("screen width :" + d.width);
		// BoxLayout ignores the BorderLayout constraints passed below, so the four panels stack
		// top to bottom in the order they are added.
		getContentPane().setLayout(
				new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
		getContentPane().add(northPanel1);
		getContentPane().add(northPanel2);
		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
		// The fixed size replaces the packed one, and the location centres the frame, at (730,
		// 313) on a 1920 by 1080 screen.
		this.pack();
		this.setSize(460, 455);
		this.setLocation((width / 2) - 230, (height / 2) - 227);
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {

		try {
			// Standalone launch with a real controller over a new data model. The frame is not
			// modal, so main returns once it is shown.
			PluginDataModelFront pluginDataModelFront = new PluginDataModelFront();
			ArrayList tableList = new ArrayList();
			ArrayList itemList = new ArrayList();
			int[] ids = { 1 };
			tableList.add("TABLE1");//$NON-NLS-1$
			tableList.add("TABLE2");//$NON-NLS-1$
			tableList.add("TABLE3");//$NON-NLS-1$
			tableList.add("TABLE4");//$NON-NLS-1$
			PluginControllerFront newFrontcontroller = new PluginControllerFront(
					pluginDataModelFront);

			new AddNewCF1Panel(newFrontcontroller).show();

		} catch (Throwable t) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");//$NON-NLS-1$
			t.printStackTrace(System.out);
		}
	}

}
