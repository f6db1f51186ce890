/*
 * Opens a modal dialog for choosing partitions and writes the choice back into a text field,
 * either as "ALL" or as a comma-separated list. Each action event rebuilds the whole dialog: a
 * table backed by MyPartitionModel from the controller, a "select all" check box, and OK and
 * Cancel buttons. The field's current text preselects rows: "ALL" selects every row and locks the
 * table, and any other text is read as comma-separated row indices. An exception while building is
 * wrapped in a PluginException and displayed.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.TabPanel;
import com.ibm.inz.pluginview.template.MyPartitionModel;
import com.ibm.inz.pluginexception.MainJFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class ForPartsListener implements ActionListener {

	private JFrame firstFrame = new JFrame();
	/**
	 * These Swing fields are replaced on every action event, and the anonymous listeners below
	 * read them when their buttons fire.
	 */
	private JDialog dialog;
	private JPanel panel;
	private JButton okButton;
	private JButton cancelButton;
	private JCheckBox selectAllPartition;
	private JTextField forPartsTextField;
	private JPanel chkBoxPanel;
	private JPanel southPanel;
	private JPanel okCancelPanel;
	private TabPanel tabPanel;
	private PluginControllerFront pluginControllerFront;     	

	public ForPartsListener(JTextField forPartsTextField, PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		this.forPartsTextField = forPartsTextField;
	}

	public void actionPerformed(ActionEvent ae) {

		try {
			try {
				dialog = new JDialog(MainJFrame.getMainJFrame());
				tabPanel = new TabPanel();
				okButton = new JButton(LabelResolver.getLabel("HPU_FORPARTSLISTENER_BT_OK"));
				cancelButton = new JButton(LabelResolver.getLabel("HPU_FORPARTSLISTENER_BT_CANCEL"));
				okCancelPanel = new JPanel();				
				chkBoxPanel = new JPanel();
				selectAllPartition = new JCheckBox(LabelResolver.getLabel("HPU_FORPARTSLISTENER_CB_SELECTALL"), true);		
				int row;
				tabPanel.getTab().setModel(new MyPartitionModel(this.pluginControllerFront));
				tabPanel.getTab().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				tabPanel.getRowSM().clearSelection();
				// Index of the last row; with an empty model it is -1.
				row=tabPanel.getTab().getModel().getRowCount()-1;

				if(!this.forPartsTextField.getText().equals("ALL")) {
					selectAllPartition.setSelected(false);
					tabPanel.getTab().setEnabled(true);

					// For "1, 3" the tokens "1" and " 3" are trimmed to 1 and 3, and rows 1 and 3
					// are selected. An empty field selects nothing, and a non-numeric token throws
					// NumberFormatException, which is caught below and displayed.
					StringTokenizer st= new StringTokenizer(this.forPartsTextField.getText(),",");
					Vector v= new Vector();
					while (st.hasMoreTokens()) {
						v.addElement(st.nextToken().trim());
					}
					for (int i=0; i<v.size(); i++) {
						int temp = Integer.parseInt((String)v.elementAt(i));
						tabPanel.getRowSM().addSelectionInterval(temp,temp);			
					}

				} else {
					selectAllPartition.setSelected(true);
					// Selecting rows 0 to row and then disabling the table keeps every row
					// selected while the box is checked.
					tabPanel.getRowSM().setSelectionInterval(0,row);
					tabPanel.getTab().setEnabled(false);
				}

				chkBoxPanel.add(selectAllPartition);
				okCancelPanel.add(okButton);
				okCancelPanel.add(cancelButton);				
				southPanel = new JPanel();
				southPanel.setLayout(new BorderLayout());
				southPanel.add(chkBoxPanel, BorderLayout.WEST);
				southPanel.add(okCancelPanel, BorderLayout.EAST);
				panel = (JPanel) dialog.getContentPane();
				panel.setLayout(new BorderLayout());
				panel.add(tabPanel, BorderLayout.CENTER);
				panel.add(southPanel, BorderLayout.SOUTH);

				okButton.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent ae) {
						// Builds the list from column 0 of the selected rows: values 2 and 5 give
						// "2, 5, ", trimmed to "2, 5"; with no rows selected the field becomes
						// empty. The ", " separator is re-read by the trimmed tokenizing above.
						if(!selectAllPartition.isSelected()) {	
							String partition= ""; 
							int[] sr=tabPanel.getTab().getSelectedRows();
							for(int i=0;i<sr.length;i++) {
								partition+=(tabPanel.getTab().getModel().getValueAt(sr[i], 0))+", ";
							}
							if(partition.length()>0) {
								partition=partition.substring(0,partition.length()-2);
							}
							forPartsTextField.setText(partition);
							dialog.dispose();
						} else { 
							forPartsTextField.setText("ALL");
							dialog.dispose();
						}
					}
				});

				cancelButton.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent ae) {
						dialog.dispose();
					}
				});

				// Checking the box selects every row and locks the table; unchecking only unlocks
				// it and leaves all rows selected.
				selectAllPartition.addItemListener(new ItemListener () {
					public void itemStateChanged(ItemEvent ie) {
						int row=0;
						if (selectAllPartition.isSelected()) {
							row=tabPanel.getTab().getModel().getRowCount()-1;
							tabPanel.getRowSM().setSelectionInterval(0,row);
							tabPanel.getTab().setEnabled(false);
						} else {
							tabPanel.getTab().setEnabled(true);									
						}
					}
				});

				dialog.setTitle(LabelResolver.getLabel("HPU_FORPARTSLISTENER_TI_PARTITION"));
				// Modal, so show() blocks until OK, Cancel or the window's close button disposes
				// the dialog.
				dialog.setModal(true);
				dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				dialog.setResizable(false);
				dialog.pack();
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				int y=screenSize.height;
				int x=screenSize.width;
				// The fixed size replaces the packed size, and the location subtracts half of it
				// from the screen centre; for a 1920x1080 screen the corner lands at (730, 320).
				dialog.setSize(460,440);
				dialog.setLocation(x/2-230, y/2-220);
				dialog.show();

			} catch (Exception e) {
				throw new PluginException("ERR", e.toString());
			}
		} catch(PluginException pluginException) {
			pluginException.displayException();
		}
	}
}
