/*
 * Shows a FilesListType's file list as a one-column Swing table, one row per OneStringType entry,
 * under a header from LabelResolver; the row count is read from the live list on each call.
 */
package com.ibm.inz.pluginview.template;

import com.ibm.inz.plugintypes.FilesListType;
import com.ibm.inz.plugintypes.OneStringType;
import com.ibm.inz.pluginutils.LabelResolver;

import javax.swing.table.AbstractTableModel;

public class MyFilesListTypeModel extends AbstractTableModel {

	private FilesListType filesList;

	public MyFilesListTypeModel(FilesListType filesListInit) {
		super();
		this.filesList = filesListInit;
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnName(int columnIndex) {

		String strReturn = LabelResolver
				.getLabel("HPU_MYFILESLISTTYPEMODEL_LB_FILENAME");

		return strReturn;
	}

	public int getRowCount() {
		return filesList.getFileList().size();
	}

	public Object getValueAt(int rowIndex, int colIndex) {
		String colVal = null;

		// A row index at or past the list size, or a null entry value, yields an empty string
		// instead of null.
		if (rowIndex < filesList.getFileList().size()) {
			colVal = ((OneStringType) this.filesList.getFileList().get(
					rowIndex)).getValue();
		}
		if (colVal == null) {
			colVal = new String("");
		}
		return colVal;
	}
}
