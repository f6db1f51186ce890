/*
 * Shows the records of a LobInType as a two-column Swing table: column 0 is each LobInRecordType's
 * file name and column 1 its part list, both unwrapped with getValue, under headers from
 * LabelResolver.
 */
package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugintypes.LobInRecordType;
import com.ibm.inz.plugintypes.LobInType;
import com.ibm.inz.pluginutils.LabelResolver;

import javax.swing.table.AbstractTableModel;

public class MyLobInTypeModel extends AbstractTableModel {

	private LobInType lobInType;

	public MyLobInTypeModel(LobInType lobInTypeInit) {
		super();
		this.lobInType = lobInTypeInit;
	}

	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int columnIndex) {
		String strReturn = "";

		if (columnIndex == 0) {
			strReturn = LabelResolver
					.getLabel("HPU_MYLOBINTYPEMODEL_LB_FILENAME");
		}
		// Any column index other than 0 or 1 keeps the empty header.
		if (columnIndex == 1) {
			strReturn = LabelResolver
					.getLabel("HPU_MYLOBINTYPEMODEL_LB_FORPARTS");
		}

		return strReturn;
	}

	public int getRowCount() {
		return lobInType.getRecords().size();
	}

	public Object getValueAt(int rowIndex, int colIndex) {
		String colVal = null;

		if (colIndex == 0 && rowIndex < lobInType.getRecords().size()) {
			colVal = ((LobInRecordType) this.lobInType.getRecords().get(
					rowIndex)).getFilename().getValue();
		}
		if (colIndex == 1 && rowIndex < lobInType.getRecords().size()) {
			colVal = ((LobInRecordType) this.lobInType.getRecords().get(
					rowIndex)).getPartList().getValue();
		}
		// Column indexes beyond 1, rows at or past the record count, and null values all come back
		// as an empty string.
		if (colVal == null) {
			colVal = new String("");
		}
		return colVal;
	}
}
