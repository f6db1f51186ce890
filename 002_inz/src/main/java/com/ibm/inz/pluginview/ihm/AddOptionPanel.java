/*
 * Shows a given TableModel in a modal, resizable dialog: a single-selection table with an
 * always-visible vertical scroll bar fills the top of a vertical split pane, and a Close button
 * that disposes the dialog sits in the bottom. Cells are drawn by AddOptionPanelCellRenderer,
 * which casts the table's model to MyAddOptionModel, so the model passed in must be of that type
 * for those cells to render.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Modal dialog listing the options that can be added.
 */

public class AddOptionPanel extends JDialog {

	protected GridBagLayout gridLayout;
	protected GridBagConstraints gridConstraint;
	protected JPanel buttonPanel;
	protected JButton closeButton;
	protected JTable optionTable;

	protected JScrollPane scrollPane;
	private Color textColor = java.awt.Color.black;
	private Color background = java.awt.Color.lightGray;

	public AddOptionPanel(TableModel theTableModel, PluginJFrame theControlSessionJFrame) {
		super(theControlSessionJFrame);
		initializeUI(theTableModel);
	}
	/**
	 * Caches the Class for java.lang.Object so lookupClass runs only once.
	 */
	static Class objectClass;
	/**
	 * Loads a class by name.
	 * 
	 * @param s
	 *            java.lang.String
	 */
	static Class lookupClass(String s) {
		// Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the expression
		// that fills objectClass needs no try block.
		Class class1 = null;
		try {
			class1 = Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return class1;
	}
	
	/**
	 * Drops the references to the layout objects and components when the dialog is finalized.
	 */
	protected void finalize() throws Throwable {
		gridLayout = null;
		gridConstraint = null;
		buttonPanel = null;
		closeButton = null;
		optionTable = null;
	}

	public JTable getOptionTable() {
		return optionTable;
	}

	/**
	 * Method to initialize component Invoked from constructor
	 */
	protected void initializeUI(TableModel theTableModel) {

		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		JSplitPane splitPane = new JSplitPane();

		JPanel buttonPanel = new JPanel();

		buttonPanel.setLayout(gridLayout);

		closeButton = new JButton(LabelResolver.getLabel("HPU_ADDOPTIONPANEL_BT_CLOSE"));

		optionTable = new JTable(theTableModel);
		// A renderer registered for Object is used by any column whose class has no more specific
		// default renderer in JTable.
		optionTable.setDefaultRenderer((objectClass != null ? objectClass : (objectClass = lookupClass("java.lang.Object"))), new AddOptionPanelCellRenderer());
		// Keeps the first column between 20 and 80 pixels wide.
		optionTable.getColumnModel().getColumn(0).setMaxWidth(80);
		optionTable.getColumnModel().getColumn(0).setMinWidth(20);
		optionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		optionTable.setRowSelectionAllowed(true);

		scrollPane = new JScrollPane(optionTable);

		JPanel buttonHolder = new JPanel();
		buttonHolder.add(closeButton);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setViewportView(optionTable);

		gridConstraint.fill = java.awt.GridBagConstraints.NONE;
		gridConstraint.insets = new java.awt.Insets(5, 2, 2, 5);
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 0.95;
		gridConstraint.gridwidth = 5;
		gridConstraint.fill = java.awt.GridBagConstraints.BOTH;
		gridConstraint.anchor = java.awt.GridBagConstraints.NORTH;
		gridLayout.setConstraints(scrollPane, gridConstraint);

		Component empty = Box.createGlue();

		// The glue and the button holder share row 0; the glue takes 0.9 of the extra width and
		// the holder 0.1, which pushes Close towards the right.
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.weightx = 0.9;
		gridConstraint.weighty = 0.05;
		gridConstraint.gridwidth = 1;
		gridConstraint.fill = java.awt.GridBagConstraints.BOTH;
		gridConstraint.anchor = java.awt.GridBagConstraints.SOUTHWEST;
		gridLayout.setConstraints(empty, gridConstraint);

		gridConstraint.gridx = 1;
		gridConstraint.gridy = 0;
		gridConstraint.weightx = 0.1;
		gridConstraint.weighty = 0.05;
		gridConstraint.gridwidth = 1;
		gridConstraint.fill = java.awt.GridBagConstraints.BOTH;
		gridConstraint.anchor = java.awt.GridBagConstraints.SOUTHEAST;
		gridLayout.setConstraints(buttonHolder, gridConstraint);

		// Modal, so showing the dialog blocks the caller until Close or the window close disposes
		// it.
		this.setModal(true);
		this.setName("AddOptionPanel");
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(LabelResolver.getLabel("HPU_ADDOPTIONPANEL_TI_ADDOPTIONTITLE"));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		this.pack();
		this.setSize(460, 440);
		// Centres the 460 x 440 dialog, e.g. on a 1920 x 1080 screen the corner is at (730, 320).
		this.setLocation((screenWidth / 2) - 230, (screenHeight / 2) - 220);

		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		splitPane.setTopComponent(scrollPane);
	
		buttonPanel.add(empty);
		
		buttonPanel.add(buttonHolder);
		splitPane.setBottomComponent(buttonPanel);
		this.getContentPane().add(splitPane);
		
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		splitPane.setDividerSize(5);
		// The divider goes 50 pixels plus one button height above the dialog's bottom edge, e.g.
		// with a 25-pixel button it sits at 440 - 50 - 25 = 365.
		int buttonHeight = (new Double(closeButton.getPreferredSize().getHeight())).intValue();
		int bottomHeight = (new Double(this.getSize().getHeight())).intValue() - 50;
		splitPane.setDividerLocation(bottomHeight - buttonHeight);
		
		
		this.setModal(true);
	}
	public static void main(String[] args) {
		TableModel sampleModel = new TableModel() {
			final String[] columnNames = { "Playing", "Name" };
			final Object[][] data = { { new Boolean(false), "Snowboarding" }, { new Boolean(true), "Tennis" },
					{ new Boolean(false), "Snowboarding" }, { new Boolean(true), "Football" },
					{ new Boolean(false), "Snowboarding" }, { new Boolean(false), "Snowboarding" },
					{ new Boolean(true), "car racing" } };

			public void addTableModelListener(TableModelListener listener) {
			}

			public Class getColumnClass(int column) {
				return getValueAt(0, column).getClass();
			}

			public int getColumnCount() {
				return columnNames.length;
			}

			public String getColumnName(int column) {
				return columnNames[column];
			}

			public int getRowCount() {
				return data.length;
			}

			public Object getValueAt(int row, int column) {
				return data[row][column];
			}

			public boolean isCellEditable(int row, int column) {
				return true;
			}

			public void removeTableModelListener(TableModelListener listener) {
			}

			public void setValueAt(Object value, int row, int column) {
			}
		};
		new AddOptionPanel(sampleModel, null).show();
	}

}
