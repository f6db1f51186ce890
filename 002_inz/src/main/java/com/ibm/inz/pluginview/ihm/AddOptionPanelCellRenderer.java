/*
 * Draws option table cells with the default look, but greys out every cell whose row holds an
 * option that the model's option list marks as unavailable.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginview.template.MyAddOptionModel;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AddOptionPanelCellRenderer extends DefaultTableCellRenderer {

	public AddOptionPanelCellRenderer() {
		super();

	}

	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(
										JTable table,
										Object value,
										boolean isSelected,
										boolean hasFocus,
										int row,
										int column) {

		// The base call sets the text and the colours first, and the enabled state is applied
		// afterwards.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		MyAddOptionModel tableModel = (MyAddOptionModel)table.getModel();
		List optionList = tableModel.getOptionList();
		// The view row is used directly as an index into the option list. Because one component is
		// reused for every cell, the state is set in both branches.
		if (!((OptionType) optionList.get(row)).isAvailable()) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}

		return this;
	}

}
