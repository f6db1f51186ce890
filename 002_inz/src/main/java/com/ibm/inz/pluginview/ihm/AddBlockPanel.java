package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.CcsidType;
import com.ibm.inz.plugintypes.FilesListType;
import com.ibm.inz.plugintypes.LobInType;
import com.ibm.inz.plugintypes.NullType;
import com.ibm.inz.plugintypes.OneIntType;
import com.ibm.inz.plugintypes.SizeType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.AddBlockPanelListener;
import com.ibm.inz.pluginview.template.MyAddOptionModel;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

/**
 * This panel allows the user to select the options for backup or unload tasks.
 */
public class AddBlockPanel extends JDialog {

	/** The panel for buttons */
	private JPanel buttonPanel;

	/** The panel for tables list */
	private JPanel tablePanel;

	/** The panel for options */
	private JPanel optionPanel;

	/** The table list */
	private JTable tableList;

	/** The option table */
	private JTable optionTable;

	/** The option scroll panel */
	private JScrollPane optionScrollPanel;

	/** The table scroll panel */
	private JScrollPane tableScrollPanel;

	/** The cancel button */
	private JButton cancelButton;

	/** The ok button */
	private JButton okButton;

	/** the selected table */
	private JTextField selectedTable;

	/** The table label */
	private JLabel tableLabel;

	/** The option table model */
	private MyAddOptionModel myAddOptionModel;

	/** The table list model */
	private MyTablesListModel myTablesListModel;

	/** The grid layout */
	private GridBagLayout gridLayout;

	/** The grid constraint */
	private GridBagConstraints gridConstraint;

	/** The box layout */
	private BoxLayout boxLayout;

	/** The items list */
	private ArrayList itemsList;

	/** The optionType list */
	private ArrayList optionTypeList;

	/** The tableSpace id list */
	private int[] ids;

	/** The controlFileId */
	private int controlFileId = 0;

	/** the pluginController */
	private PluginControllerFront pluginControllerFront;

	/** The type to fill */
	private int type = 0;// 0: unload; 1:backup

	/** The plugin split panel **/
	private PluginJSplitPanel pluginJSplitPanel;
	/** The width of bt */
	protected static int BT_WIDTH = 75;
	/** The height of bt */
	protected static int BT_HEIGHT = 25;
	/** type value for unload options */
	public static int UNLOAD = 0;
	/** type value for backup options */
	public static int BACKUP = 1;

	/**
	 * Constructor of the class
	 * 
	 * @param controlFileId
	 *            the controlFileId
	 * @param itemsList
	 *            the items list
	 * @param optionTypeList
	 *            the option type list
	 * @param ids
	 *            the ids list
	 * @param type
	 *            the type backup or unload
	 * @param pluginControllerFront
	 *            the plugin controller front
	 * @param pluginJSplitPanel
	 *            the plugin split panel
	 * @param frame
	 *            the jframe parent
	 */
	public AddBlockPanel(int controlFileId, ArrayList itemsList,
			ArrayList optionTypeList, int[] ids, int type,
			PluginControllerFront pluginControllerFront,
			PluginJSplitPanel pluginJSplitPanel, PluginJFrame frame) {
		// frame may be null, as main passes it; Swing then makes a shared hidden frame the owner
		// instead of failing.
		super(frame);
		this.itemsList = itemsList;
		this.optionTypeList = optionTypeList;
		this.ids = ids;
		this.controlFileId = controlFileId;
		this.pluginControllerFront = pluginControllerFront;
		this.type = type;
		this.pluginJSplitPanel = pluginJSplitPanel;
		// This call must stay last: initializeUI reads type, ids, itemsList and optionTypeList and
		// hands this dialog to its listeners, so every field has to be assigned first.
		initializeUI();
	}

	/**
	 * Accessor for cancelButtonLabel
	 * 
	 * @return The cancelButtonLabel value
	 */
	public String getCancelButtonLabel() {
		// Never null once the constructor returns, because initializeUI creates both buttons.
		return cancelButton.getText();
	}

	/**
	 * Accessor for controlFileId
	 * 
	 * @return The controlFileId value
	 */
	public int getControlFileId() {
		return controlFileId;
	}

	/**
	 * Accessor for ids
	 * 
	 * @return the ids value
	 */
	public int[] getIds() {
		return ids;
	}

	/**
	 * Accessor for okButton
	 * 
	 * @return The okButton value
	 */
	public JButton getOkButton() {
		return okButton;
	}

	/**
	 * Accessor for okButtonLabel
	 * 
	 * @return The okButtonLabel value
	 */
	public String getOkButtonLabel() {
		return okButton.getText();
	}

	/**
	 * Accessor for pluginControllerFront
	 * 
	 * @return The pluginControllerFront value
	 */
	public PluginControllerFront getPluginControllerFront() {
		return pluginControllerFront;
	}

	/**
	 * Accessor for pluginJSplitPanel
	 * 
	 * @return The pluginJSplitPanel value
	 */
	public PluginJSplitPanel getPluginJSplitPanel() {
		return pluginJSplitPanel;
	}

	/**
	 * Accessor for selectedTable
	 * 
	 * @return The selectedTable value
	 */
	public JTextField getSelectedTable() {
		return selectedTable;
	}

	/**
	 * Accessor for tableList
	 * 
	 * @return The tableList value
	 */
	public JTable getTableList() {
		return tableList;
	}

	/**
	 * Accessor for type
	 * 
	 * @return The type value
	 */
	public int getBlockType() {
		// Returns the type given to the constructor; initializeUI lays out any value other than
		// BACKUP as an unload.
		return type;
	}

	/**
	 * This method initializes the UI
	 * 
	 */
	protected void initializeUI() {

		String tableColumn = "";
		String tableListTitle;
		String windowTitle;

		/** Instantiate layouts and option model */
		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		myAddOptionModel = new MyAddOptionModel(optionTypeList);

		// BACKUP is tested first, so ids is not read for a backup. Otherwise ids must be non-null:
		// exactly one id selects the table-space wording, and any other count, including zero,
		// selects the table wording.
		if (type == BACKUP) {
			tableColumn = LabelResolver.getLabel("HPU_ADDBLOCKPANEL_CO_DBCOLUMNNAME");
			tableListTitle = LabelResolver
					.getLabel("HPU_ADDBLOCKPANEL_TI_DBCHOICE");
			windowTitle = LabelResolver
					.getLabel("HPU_ADDBLOCKPANEL_TI_WINDOWBACKUP");
			tableLabel = new JLabel(
					LabelResolver.getLabel("HPU_ADDBLOCKPANEL_LB_SELDB"));
		} else if (ids.length == 1) {
			/** unload of a table space **/
			tableColumn = LabelResolver.getLabel("HPU_ADDBLOCKPANEL_CO_TBSPCOLUMNNAME");
			tableListTitle = LabelResolver
					.getLabel("HPU_ADDBLOCKPANEL_TI_TBSPCHOICE");
			windowTitle = LabelResolver
					.getLabel("HPU_ADDBLOCKPANEL_TI_WINDOWUNLOAD");
			tableLabel = new JLabel(
					LabelResolver.getLabel("HPU_ADDBLOCKPANEL_LB_SELTBSP"));
		} else {
			/** unload of tables **/
			tableColumn = LabelResolver.getLabel("HPU_ADDBLOCKPANEL_CO_TBCOLUMNNAME");
			tableListTitle = LabelResolver
					.getLabel("HPU_TARGETTYPEPANEL_TI_TBCHOICE");
			windowTitle = LabelResolver
					.getLabel("HPU_ADDBLOCKPANEL_TI_WINDOWSELECT");
			tableLabel = new JLabel(
					LabelResolver.getLabel("HPU_ADDBLOCKPANEL_LB_SELTB"));
		}

		// Built only after the branch because its column header depends on the type chosen above.
		myTablesListModel = new MyTablesListModel(itemsList, tableColumn);

		cancelButton = new JButton(
				LabelResolver.getLabel("HPU_ADDBLOCKPANEL_BT_CANCEL"));
		okButton = new JButton(
				LabelResolver.getLabel("HPU_ADDBLOCKPANEL_BT_OK"));

		/** Instantiate the optionTable **/
		optionTable = new JTable(myAddOptionModel);
		/** set the selection mode **/
		optionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		/** set the auto resize mode **/
		optionTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		/** set the size of the first columns **/
		optionTable.getColumnModel().getColumn(0).setMaxWidth(80);
		// Keeps the first option column between 60 and 80 pixels wide while
		// AUTO_RESIZE_ALL_COLUMNS spreads the rest. The model must expose at least one column or
		// getColumn(0) throws.
		optionTable.getColumnModel().getColumn(0).setMinWidth(60);

		/** instantiate the table list **/
		tableList = new JTable(myTablesListModel);
		/** set the selection mode **/
		tableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		/** set the auto resize mode **/
		tableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		tableScrollPanel = new JScrollPane(tableList);

		optionScrollPanel = new JScrollPane(optionTable);

		selectedTable = new JTextField();
		selectedTable.setEditable(false);

		tableScrollPanel
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tableScrollPanel.setViewportView(tableList);

		optionScrollPanel
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		optionScrollPanel.setViewportView(optionTable);

		/** Instantiate panel */
		buttonPanel = new JPanel();
		tablePanel = new JPanel();

		/** Instantiate and set border title for the tablePanel */
		TitledBorder border = BorderFactory.createTitledBorder(tableListTitle);
		tablePanel.setBorder(border);

		optionPanel = new JPanel();

		TitledBorder option = BorderFactory
				.createTitledBorder(LabelResolver
						.getLabel("HPU_ADDBLOCKPANEL_TI_OPTIONSCHOICE"));
		optionPanel.setBorder(option);

		/** Instantiate layout */
		boxLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);

		/** the enabled mode of the ok button and cancel button */
		okButton.setEnabled(false);
		cancelButton.setEnabled(true);

		// Each registration gets its own AddBlockPanelListener, so the selection, OK and Cancel
		// handlers share no listener instance.
		tableList.getSelectionModel().addListSelectionListener(
				new AddBlockPanelListener(this));

		okButton.addActionListener(new AddBlockPanelListener(this));

		cancelButton.addActionListener(new AddBlockPanelListener(this));

		// The close box cancels as the Cancel button does, so the block created for the dialog goes.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancelButton.doClick();
			}
		});

		// One GridBagConstraints object is reused for every component. GridBagLayout stores a copy
		// on setConstraints, so each block must reset every field it cares about. Values that are
		// not reset, such as the insets set at 365, carry over to later components.
		gridConstraint.insets = new Insets(5, 5, 5, 5);
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.gridheight = 5;
		gridConstraint.gridwidth = 10;
		gridConstraint.weightx = 1;
		gridConstraint.weighty = 0.4;
		gridConstraint.fill = GridBagConstraints.BOTH;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		// The list spans rows 1 to 5 over ten columns. Its weighty of 0.4 against 0.1 for the
		// label row gives it most of the extra height. Gridy values only order the rows, since
		// empty rows take no space.
		gridLayout.setConstraints(tableScrollPanel, gridConstraint);

		gridConstraint.insets = new Insets(0, 5, 0, 5);
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 7;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 3;
		gridConstraint.weightx = 0.3;
		gridConstraint.weighty = 0.1;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		// Label and read-only field share row 7 with a 3 to 7 column split. Their weightx of 0.3
		// and 0.7 divide extra width the same way, so the field grows more when the dialog widens.
		gridLayout.setConstraints(tableLabel, gridConstraint);

		gridConstraint.gridx = 3;
		gridConstraint.gridy = 7;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 7;
		gridConstraint.weightx = 0.7;
		gridConstraint.weighty = 0.1;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		gridLayout.setConstraints(selectedTable, gridConstraint);

		// The same GridBagLayout instance serves tablePanel, optionPanel and buttonPanel. It keys
		// constraints by component, so a component needs its constraints set before it is added,
		// or it is placed with default constraints.
		tablePanel.setLayout(gridLayout);
		tablePanel.add(tableScrollPanel);
		tablePanel.add(tableLabel);
		tablePanel.add(selectedTable);

		gridConstraint.gridx = 0;
		gridConstraint.gridy = 9;
		gridConstraint.gridheight = 5;
		gridConstraint.gridwidth = 10;
		gridConstraint.weightx = 1;
		gridConstraint.weighty = 0.4;
		gridConstraint.fill = GridBagConstraints.BOTH;
		gridConstraint.anchor = GridBagConstraints.SOUTH;
		// optionScrollPanel is the only component of optionPanel, so its row and column matter
		// only to itself. Fill BOTH with nonzero weights lets it take the whole panel.
		gridLayout.setConstraints(optionScrollPanel, gridConstraint);

		optionPanel.setLayout(gridLayout);
		optionPanel.add(optionScrollPanel);

		gridConstraint.gridx = 1;
		gridConstraint.gridy = 15;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 3;
		gridConstraint.weightx = 1;
		gridConstraint.weighty = 0.1;
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.anchor = GridBagConstraints.EAST;
		// Both button cells get weightx 1 and so equal shares of the width. Anchoring OK east and
		// Cancel west pulls them toward the middle, and the empty columns 4 and 5 take no space.
		gridLayout.setConstraints(okButton, gridConstraint);

		gridConstraint.gridx = 6;
		gridConstraint.gridy = 15;
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 3;
		gridConstraint.weightx = 1;
		gridConstraint.weighty = 0.1;
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.anchor = GridBagConstraints.WEST;
		gridLayout.setConstraints(cancelButton, gridConstraint);

		buttonPanel.setLayout(gridLayout);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		/** Put title and name for the frame */
		this.setModal(true);
		this.setName("AddOptionPanel");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(windowTitle);

		/** Get height and width parameters screen */
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();
		int height = d.height;
		int width = d.width;

		// The fixed 460 by 455 size replaces the packed size. The location centres the dialog: on
		// a 1920 by 1080 screen it is (960 - 230, 540 - 227) = (730, 313).
		this.pack();
		this.setSize(460, 455);
		this.setLocation((width / 2) - 230, (height / 2) - 227);
		// The panels are stacked top to bottom in this order after pack and setSize, so the dialog
		// keeps the fixed size rather than one fitted to them.
		this.getContentPane().setLayout(
				new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
		this.getContentPane().add(tablePanel);
		this.getContentPane().add(optionPanel);
		this.getContentPane().add(buttonPanel);

	}

	/**
	 * Main method
	 * 
	 * @param args
	 *            the arguments
	 */
	public static void main(String args[]) {
		try {
			// Standalone launch with a null controller, split panel and owner frame. The list
			// named tableList is passed as itemsList and fills the table list, and itemList
			// becomes the option types. ids {1} with UNLOAD selects the table-space wording.
			ArrayList tableList = new ArrayList();
			ArrayList itemList = new ArrayList();
			int[] ids = { 1 };
			tableList.add("TABLE1");//$NON-NLS-1$
			tableList.add("TABLE2");//$NON-NLS-1$
			tableList.add("TABLE3");//$NON-NLS-1$
			tableList.add("TABLE4");//$NON-NLS-1$
			SizeType fileMaxSize = new SizeType("FILEMAXSIZE", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", false, 0, true, false, false);//$NON-NLS-1$
			SizeType sizeLimit = new SizeType("SIZELIMIT", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", false, 0, true, false, false);//$NON-NLS-1$ 
			FilesListType backupFiles = new FilesListType("BACKUP",//$NON-NLS-1$ 
					"desc database", "DATABASE", false, true, true, false);//$NON-NLS-1$ //$NON-NLS-2$ 
			backupFiles.setFileList(new ArrayList());
			OneIntType skip = new OneIntType("SKIP", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", 0, true, true, false, false);//$NON-NLS-1$
			OneIntType maxRows = new OneIntType("MAXROWS", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", 0, true, true, false, false);//$NON-NLS-1$ 
			OneIntType interval = new OneIntType("INTERVAL",//$NON-NLS-1$
					"desc database", "DATABASE", 0, true, true, false, false);//$NON-NLS-1$ //$NON-NLS-2$

			LobInType lobIn = new LobInType("LOB IN", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", false, true, false, false);//$NON-NLS-1$
			FilesListType lobFiles = new FilesListType("LOBFILE",//$NON-NLS-1$ 
					"desc database", "DATABASE", false, true, false, false);//$NON-NLS-1$ //$NON-NLS-2$
			lobFiles.setFileList(new ArrayList());
			CcsidType ccsid = new CcsidType("CCSID", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", false, true, false, false);//$NON-NLS-1$
			NullType nullType = new NullType("NULL", "desc database",//$NON-NLS-1$ //$NON-NLS-2$
					"DATABASE", false, true, true, false);//$NON-NLS-1$

			itemList.add(fileMaxSize);
			itemList.add(sizeLimit);
			itemList.add(backupFiles);
			itemList.add(skip);
			itemList.add(maxRows);
			itemList.add(interval);
			itemList.add(lobIn);
			itemList.add(lobFiles);
			itemList.add(ccsid);
			itemList.add(nullType);

			new AddBlockPanel(0, tableList, itemList, ids, UNLOAD, null, null,
					null).show();
		} catch (Throwable t) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			t.printStackTrace(System.out);
		}
	}
}
