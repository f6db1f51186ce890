/*
 * Keeps the detail card of an options table in step with its selected row. On a row change it
 * first writes back the panel of the row being left through updateModel, then shows the card for
 * the new row and remembers that panel and row. It also refreshes the block's description, preview
 * and buttons. Output-type tables key their cards as "OutputType" plus the row index, and other
 * tables by the first-column value. initializeLastAction resets the remembered panel after the
 * block changes, and isModelChanging mutes selection handling while the table is refilled.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.BlockPanel;
import com.ibm.inz.pluginview.ihm.DetailPanel;
import com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel;

import java.awt.CardLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 *  TabPanelListener
 *  The listener for focus and selection events in the options panel
 *
 */
public class TabPanelListener implements FocusListener, ListSelectionListener {
	
	private JTable table;
	private CardLayout cl;
	/**
	 * Panel of the row shown last, written back by updateModel; null until a row is known.
	 */
	private SinglePanel previewPanel;
	private DetailPanel panelToBeChanged;
	private int selectedRow;
	/**
	 * Row of previewPanel: the table row repainted after a write-back, and the row compared
	 * against to detect a move back up among output types.
	 */
	private int previewSelectedRow;
	private BlockPanel myBlockModel;
	
	/**
	 * While true, valueChanged skips the card switch and only refreshes button states;
	 * initializeLastAction clears it.
	 */
	private boolean isModelChanging;
	
	
	
	public TabPanelListener(BlockPanel myModel) {
		this.table = myModel.getOptionPanel().getTabPanel().getTab();
		this.panelToBeChanged = myModel.getOptionPanel().getDetailPanel();
		this.myBlockModel = myModel;
		initializeLastAction();
	}

	public void focusGained(FocusEvent e) {
		// Falls back to the card of row 0 when no panel is remembered; this reads row 0 directly,
		// so the table is expected to have a row.
		if(previewPanel == null) {
			previewPanel = (SinglePanel) panelToBeChanged.getAssoc().get(table.getModel().getValueAt(0, 0).toString());
			previewSelectedRow = 0;
		}
	}

	public void focusLost(FocusEvent e) {
		updateModel();
	}
	
	/**
	 * Initialize the model for an update
	 */
	public void initializeLastAction() {
		previewPanel = null;
		
			if(table.getRowCount() > 0) {
			
				try {
					// Compares the model class by name through reflection. Output tables start on
					// the "OutputType0" card; other tables start on the card named by the first
					// cell and also show that option's description.
					if(table.getModel().getClass().equals(Class.forName("com.ibm.inz.pluginview.template.MyOutputModel"))) {
						previewPanel = (SinglePanel) panelToBeChanged.getAssoc().get("OutputType0");
					}
					else {
						if(table.getModel().getValueAt(0, 0) != null) {
							previewPanel = (SinglePanel) panelToBeChanged.getAssoc().get(table.getModel().getValueAt(0, 0).toString());
							String description = LabelResolver.getOptionDesc(previewPanel.getValue().getDescription());
							myBlockModel.getButtonPanel().setOptionDescription(description);
						}//end if table.getValue != null
						
					}
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				// An empty table clears the description text.
				myBlockModel.getButtonPanel().setOptionDescription("");
				
			}
		previewSelectedRow = 0;
		isModelChanging = false;
	}
	
	/**
	 * Check if the JVM is at least 1.4.2.		
	 * @return <b>boolean</b> true if the JVM is at least 1.4.2. Otherwise returns false.
	 */
	private boolean isJreVersionAtLeast142(){
		boolean result = false;
		// Reads the first three numeric parts, missing parts counting as 0. "1.4.2_05" gives
		// 1, 4, 2 and returns true, while "1.3.1" returns false. A version not starting with a
		// digit returns false.
		String version = System.getProperty("java.version");
		if(!version.equals("")){
			String[] parts = version.split("\\D+");
			String majorVersion = parts.length > 0 ? parts[0] : "";
			String minorVersion = parts.length > 1 ? parts[1] : "0";
			String subminorVersion = parts.length > 2 ? parts[2] : "0";	
			try{
				int major = Integer.parseInt(majorVersion);
				int minor = Integer.parseInt(minorVersion);
				int subminor = Integer.parseInt(subminorVersion);	
				if(major > 1 || (major == 1 && (minor > 4 || (minor == 4 && subminor >= 2)))){
					result = true;
				}
			}
			catch(NumberFormatException e){
			}
		}
		return result;
	}
	
	
	public void setModelChanging(boolean b) {
		isModelChanging = b;
	}

	
	/**
	 * Updates the panel of the current selected line with the data in the panel.
	 *
	 */
	public void updateModel() {
		// With no remembered panel, as after an empty table, nothing is written back.
		if(previewPanel!=null) {
			previewPanel.refreshOptionType();
			if(isJreVersionAtLeast142()){
				// only fire the cell update on JRE 1.4.2 or later
				((AbstractTableModel)table.getModel()).fireTableCellUpdated(previewSelectedRow,1);
			}
		}
	}
	
	

	public void valueChanged(ListSelectionEvent e) {
		
		if(!(isModelChanging)) {
				
			// Waits for the final event of a multi-step change so the card switches only once.
			if (e.getValueIsAdjusting())
				return;
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (!lsm.isSelectionEmpty()) {
				selectedRow = (lsm.getMinSelectionIndex());
			
				cl = (CardLayout) panelToBeChanged.getLayout();
				
				// Must run before previewPanel is replaced below, so edits go to the row being
				// left, not the one being entered.
				updateModel();
				
				try {
					if(table.getModel().getClass().equals(Class.forName("com.ibm.inz.pluginview.template.MyOutputModel"))) {
						cl.show(panelToBeChanged, "OutputType"+selectedRow);
						previewPanel = (SinglePanel) panelToBeChanged.getAssoc().get("OutputType"+selectedRow);
						// Moving up to an earlier output row discards the pending output creation
						// at the row being left.
						if(selectedRow < previewSelectedRow) {
							panelToBeChanged.clearPendingOutputCreation(previewSelectedRow);
						}
					}
					else {
						// Builds the key-to-panel map when it is empty, then reads the layout
						// again.
						if(panelToBeChanged.getAssoc().isEmpty()) {
							panelToBeChanged.associateModelAndPanels();
							cl = (CardLayout) panelToBeChanged.getLayout();
						}
						//get the first cell in displayed table
						cl.show(panelToBeChanged, table.getModel().getValueAt(selectedRow, 0).toString());
						previewPanel = (SinglePanel) panelToBeChanged.getAssoc().get(table.getModel().getValueAt(selectedRow, 0).toString());
						String description = LabelResolver.getOptionDesc(previewPanel.getValue().getDescription());
						myBlockModel.getButtonPanel().setOptionDescription(description);
						myBlockModel.getButtonPanel().resetTextAreaCaretPosition();
					}
					previewSelectedRow = selectedRow;
					//update the preview part
					myBlockModel.refreshPreviewContent();
				} 
				catch (ClassNotFoundException e1) {
				
					e1.printStackTrace();
				}
				
			}
		
		}
		// Runs for each event that gets past the adjusting check, including those skipped while
		// the model is changing.
		myBlockModel.refreshButtonEnability();
	
	
	}
}
