package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.TabPopupMenuItem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * This class is a listener to mouse event Popup trigger on the option table for a given
 * TabPopupMenuItem.
 */
public class TabPopupListener extends MouseAdapter {

	private TabPopupMenuItem popup;

	private JTable table;

	public TabPopupListener(TabPopupMenuItem popup, JTable table) {
		this.popup = popup;
		this.table = table;
	}

	/**
	 * The clicked row is selected before the popup shows, so that the popup's items act on it.
	 */
	private void maybeShowPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			int selRow = table.rowAtPoint(e.getPoint());
			if (selRow != -1) {
				table.setRowSelectionInterval(selRow, selRow);
			}
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	public void mousePressed(MouseEvent e) {
		maybeShowPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		maybeShowPopup(e);
	}
}
