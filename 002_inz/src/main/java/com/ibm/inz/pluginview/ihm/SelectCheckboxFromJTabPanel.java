package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.SelectCheckboxFromJTabPanelListener;
import com.ibm.inz.pluginview.listener.SelectFromJTabPanelListener;
import com.ibm.inz.pluginview.template.MySelectCheckBoxModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

/**
 * @description Panel wich contains a table corresponding to a list of elements wanted to be picked
 *              inside. The first column has checkboxes; the indexes of the checked rows can be
 *              retrieved from the dialog.
 * 
 */
public class SelectCheckboxFromJTabPanel extends JDialog {

	// Layout elements
	private GridBagLayout gridLayout;
	private GridBagConstraints gridConstraint;

	private JTable choiceTable;

	private JPanel mainPanel;

	private JPanel buttonPanel;

	private JButton okButton;
	private JButton cancelButton;
	private JButton selectAllButton;
	private JButton deselectAllButton;

	private JScrollPane scrollPane;

	// Our listener
	private SelectFromJTabPanelListener selectFromJTabPanelListener;

	private ArrayList list;

	private String title;
	private String text;
	// Column names
	private String[] columnName;
	// Contains the row which have already to be checked
	private int[] checkedIds;

	// Array that will contain the selected rows
	// after the dialog closing
	private ArrayList selectedArray;

	protected static int BT_WIDTH = 75;
	protected static int BT_HEIGHT = 25;

	/**
	 * Constructor used for creating a SelectCheckboxFromJTabPanel
	 * 
	 * @param list
	 *            the elements to display in the table
	 * @param checkedIds
	 *            is an array of the row ids which have to be preselected
	 * @param title
	 *            the title of the dialog
	 * @param text
	 *            the text of the border around the table
	 * @param columnName
	 *            the column names of the table
	 */
	public SelectCheckboxFromJTabPanel(final ArrayList list, final int[] checkedIds, final String title,
			final String text, final String[] columnName) {

		// The arguments are stored before initializeUI, which reads all of them.
		super();
		// Save the arguments
		this.list = list;
		this.title = title;
		this.text = text;
		this.columnName = columnName;
		this.checkedIds = checkedIds;
		this.initializeUI();
	}

	/**
	 * Called when the user decide to deselect every elements
	 */
	public void deselectAllItems() {
		// This writes through the model, so the checkbox column in the view updates.
		TableModel jtableContent = this.choiceTable.getModel();
		for (int i = 0; i < jtableContent.getRowCount(); i++) {
			jtableContent.setValueAt(new Boolean(false), i, 0);
		}
	}

	/**
	 * @return Returns the cancelButton.
	 */
	public JButton getCancelButton() {
		return this.cancelButton;
	}

	/**
	 * @return Returns the choiceTable.
	 */
	public JTable getChoiceTable() {
		return this.choiceTable;
	}

	/**
	 * @return Returns the deselectAllButton.
	 */
	public JButton getDeselectAllButton() {
		return this.deselectAllButton;
	}

	/**
	 * @return Returns the okButton.
	 */
	public JButton getOkButton() {
		return this.okButton;
	}

	/**
	 * @return Returns the selectAllButton.
	 */
	public JButton getSelectAllButton() {
		return this.selectAllButton;
	}

	/**
	 * Get the indexes of the rows wich have been checked
	 * 
	 * @return an ArrayList of Integer, or null if no row is checked.
	 */
	public ArrayList getSelectedRowsIds() {
		// This returns null, not an empty list, when no row is checked, so callers must test for
		// null.
		ArrayList selectedRows = null;

		TableModel jtableContent = this.choiceTable.getModel();
		for (int i = 0; i < jtableContent.getRowCount(); i++) {
			if (jtableContent.getValueAt(i, 0).equals(new Boolean(true))) {
				if (selectedRows == null) {
					selectedRows = new ArrayList();
				}
				selectedRows.add(new Integer(i));
			}
		}
		return selectedRows;
	}

	/**
	 * Function that is called when the dialog should be shown The dialog returned values : an
	 * ArrayList that contains the selected elements
	 * 
	 * @return an ArrayList
	 */
	public ArrayList getShowDialog() {
		Object result = null;
		// The dialog is modal, so show blocks until it is hidden. The result is whatever
		// setSelectedArray stored meanwhile, or null.
		this.show();
		return this.selectedArray;
	}

	/**
	 * Initialize the components
	 */
	protected void initializeUI() {
		this.gridLayout = new GridBagLayout();
		this.gridConstraint = new GridBagConstraints();

		// Prepare the model
		ArrayList tmpModelArray = new ArrayList();
		// Row i is pre-checked when i appears in checkedIds. For example, a list of 4 with
		// checkedIds {1, 3} checks rows 1 and 3.
		for (int indexIteration = 0; indexIteration < list.size(); indexIteration++) {
			// Each row is [Boolean, element]. Column 0 is the checkbox column that
			// getSelectedRowsIds and the select-all methods use.
			Object obj[] = new Object[2];
			obj[0] = new Boolean(false);
			for (int checkedIdsIterator = 0; checkedIdsIterator < checkedIds.length; checkedIdsIterator++) {
				if (indexIteration == this.checkedIds[checkedIdsIterator]) {
					obj[0] = new Boolean(true);
					break;
				}
			}
			obj[1] = this.list.get(indexIteration);
			tmpModelArray.add(obj);
		}

		this.choiceTable = new JTable(new MySelectCheckBoxModel(tmpModelArray, this.columnName));
		this.choiceTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrollPane = new JScrollPane(this.choiceTable);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setViewportView(this.choiceTable);
		// The minimum width keeps the checkbox column visible when auto-resize shrinks the
		// columns.
		this.choiceTable.getColumnModel().getColumn(0).setMinWidth(20);

		this.buttonPanel = new JPanel();

		this.cancelButton = new JButton(LabelResolver.getLabel("HPU_SELECTCHECKBOXFROMJTABPANEL_BT_CANCEL"));
		this.okButton = new JButton(LabelResolver.getLabel("HPU_SELECTCHECKBOXFROMJTABPANEL_BT_OK"));
		this.selectAllButton = new JButton(LabelResolver.getLabel("HPU_SELECTCHECKBOXFROMJTABPANEL_BT_SELECTALL"));
		this.deselectAllButton = new JButton(LabelResolver.getLabel("HPU_SELECTCHECKBOXFROMJTABPANEL_BT_DESELECTALL"));

		// Each button gets its own listener instance, and all of them are bound to this dialog.
		this.cancelButton.addActionListener(new SelectCheckboxFromJTabPanelListener(this));
		this.okButton.addActionListener(new SelectCheckboxFromJTabPanelListener(this));
		this.selectAllButton.addActionListener(new SelectCheckboxFromJTabPanelListener(this));
		this.deselectAllButton.addActionListener(new SelectCheckboxFromJTabPanelListener(this));

		this.mainPanel = new JPanel();
		TitledBorder border = BorderFactory.createTitledBorder(this.text);
		this.mainPanel.setBorder(border);

		this.mainPanel.setLayout(gridLayout);
		this.buttonPanel.setLayout(new BoxLayout(this.buttonPanel, BoxLayout.X_AXIS));
		this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 1;
		this.gridConstraint.gridheight = 1;
		this.gridConstraint.gridwidth = 2;
		this.gridConstraint.weightx = 1;
		this.gridConstraint.weighty = 1.5;
		this.gridConstraint.fill = GridBagConstraints.BOTH;
		this.gridConstraint.anchor = GridBagConstraints.CENTER;
		// The scroll pane is the only cell in the grid and fills it both ways.
		this.gridLayout.setConstraints(this.scrollPane, this.gridConstraint);
		this.mainPanel.add(this.scrollPane);
		// Add the elements to the buttonPanel
		buttonPanel.add(this.selectAllButton);
		buttonPanel.add(Box.createRigidArea(new Dimension(5, 5)));
		buttonPanel.add(this.deselectAllButton);
		// The 100 px gap separates the select and deselect pair from OK and Cancel.
		buttonPanel.add(Box.createRigidArea(new Dimension(100, 5)));
		buttonPanel.add(this.okButton);
		buttonPanel.add(Box.createRigidArea(new Dimension(5, 5)));
		buttonPanel.add(this.cancelButton);

		getContentPane().add(mainPanel);
		getContentPane().add(buttonPanel);
		this.setModal(true);
		this.setName("SelectFromJTabPanel");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(this.title);

		// Get the screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidht = screenSize.width;

		// Get optimum dialog size
		this.pack();

		// Optimize size and position
		this.setLocation(screenWidht / 2 - 230, screenHeight / 2 - 227);
	}

	/**
	 * Main function. May be used for dialog component testing
	 * 
	 * @param args
	 *            is useless here
	 */
	public static void main(final String[] args) {
		ArrayList tmpArray = new ArrayList();
		tmpArray.add("TABLE1");
		tmpArray.add("TABLE2");
		tmpArray.add("TABLE3");
		tmpArray.add("TABLE4");

		SelectFromJTabPanel selectPanel = new SelectFromJTabPanel(null, tmpArray, "title",
				"select the one you wants", "tables", 2);
		// Closing the window ends the JVM in this test entry point.
		selectPanel.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		System.out.println(selectPanel.getShowDialog());

	}

	/**
	 * Called when the user decide to select every elements
	 */
	public void selectAllItems() {
		TableModel jtableContent = this.choiceTable.getModel();
		for (int i = 0; i < jtableContent.getRowCount(); i++) {
			jtableContent.setValueAt(new Boolean(true), i, 0);
		}

	}

	/**
	 * @param selectedArray
	 *            The selectedArray to set.
	 */
	public void setSelectedArray(final ArrayList selectedArray) {
		this.selectedArray = selectedArray;
	}

}
