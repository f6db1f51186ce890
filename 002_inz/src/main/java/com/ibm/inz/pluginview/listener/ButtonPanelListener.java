package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.ButtonPanel;
import com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel;
import com.ibm.inz.pluginview.template.MyBlockModel;
import com.ibm.inz.pluginview.template.MyOutputModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The listener for the ButtonPanel
 * @see ButtonPanel
 */
public class ButtonPanelListener
	implements ActionListener {

	/**
	 * The ButtonPanel of which it is the listener 
	 */
	private ButtonPanel buttonPanel;

	/**
	 * Constructor of ButtonPanelListener.
	 * 
	 * @param bs   The ButtonPanel to listen
	 */
	public ButtonPanelListener(ButtonPanel bs) {
		buttonPanel = bs;
	}

	/** 
	 * Invoked when an action occurs.
	 * This manages all buttons within the panel.
	 * The action correspond to the restore button.
	 * The action correspond to the apply button.
	 * The action correspond to the hide hint button.
	 * 
	 *  @param e   action performed 
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		int currentSelectedRow = 0;

		// Restore and Apply share this path and are told apart by button text. Their labels must
		// differ from each other and from the hide hint label.
		if (command
			.equals(
				buttonPanel
					.getRestoreButton()
					.getText())
			|| command
				.equals(
					buttonPanel
						.getApplyButton()
						.getText())) {

			JTable jtable = buttonPanel.getOptionPanel().getTabPanel().getTab();

			currentSelectedRow = jtable.getSelectedRow();
			if (PluginViewConstant.DEBUG)
				System.out.println(
					"currentSelectedRow = "
						+ currentSelectedRow);
			// -1 means no row is selected, and then nothing runs, not even the preview refresh.
			if (currentSelectedRow != -1) {
				Class claSS = jtable.getModel().getClass();

				try {
					// The row index is saved before fireTableDataChanged, which clears the table
					// selection, and it is selected again afterwards.
					int tableIndice =
						buttonPanel
							.getOptionPanel()
							.getTabPanel()
							.getRowSM()
							.getMinSelectionIndex();

					SinglePanel actualPanel = null;

					// The model class is compared exactly. Any other model, including a subclass
					// of MyOutputModel, is cast to MyBlockModel.
					if (claSS
						== Class.forName(
							"com.ibm.inz.pluginview.template.MyOutputModel")) {
						// output
						if (((MyOutputModel) jtable.getModel()).getRowCount()
							== 0)
							// no default OutputOption
							return;
						// An empty output model returns at once and skips the preview refresh.
						actualPanel =
							((MyOutputModel) jtable.getModel())
								.getAssociatedDetailPanel(
								currentSelectedRow);

					}
					else {
						// input
						actualPanel =
							((MyBlockModel) jtable.getModel())
								.getAssociatedVisibleDetailPanel(
									currentSelectedRow);
					}

					if (actualPanel != null) {
						if (command.equals(buttonPanel
							.getRestoreButton()
							.getText())) {
							// Restore resets the panel's option to defaults and writes it back to
							// the panel. Apply instead makes the panel refresh its option from its
							// own fields.
							OptionType opt = actualPanel.getValue();

							opt.restoreOptionToDefault();
							actualPanel.setValue(opt);
						}
						if (command.equals(buttonPanel
							.getApplyButton()
							.getText())) {

							actualPanel.refreshOptionType();
						}
						((AbstractTableModel) 
							jtable.getModel())
							.fireTableDataChanged();
						buttonPanel
							.getOptionPanel()
							.getTabPanel()
							.getRowSM()
							.setSelectionInterval(
							tableIndice,
							tableIndice);

					}
				}
				catch (ClassNotFoundException e1) {
					e1.printStackTrace();
				}

				// The preview is refreshed even when no detail panel was found.
				buttonPanel
					.getOptionPanel()
					.getTreePanel()
					.refreshPreviewContent();
			}
		}

		// This check is separate from the one above, so a label equal to Restore or Apply would
		// trigger both.
		if (command.equals(buttonPanel.getHideHint().getText())) {
			buttonPanel.refreshDescription();
		}

	}

	//end actionPerformed
}
//end class
