/*
 * Action listener whose constructor, actionPerformed and cancelPerformed have empty bodies. Its
 * one helper asks the detail panel's tree to refresh.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.DetailPanel;
import com.ibm.inz.pluginview.ihm.singlepanel.OutputTypePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public class OutputAddRemoveListener implements ActionListener {
	private JTable tab;
	private OutputTypePanel oPanel;
	private DetailPanel detailPanel;

	public OutputAddRemoveListener(JTable tab, OutputTypePanel oPanel, DetailPanel detailPanel) {
	}

	public void actionPerformed(ActionEvent ae) {
	}

	public void cancelPerformed() {
	}

	/**
	 * treeDidChange makes the JTree recompute its layout and repaint after its nodes change.
	 */
	private void refreshTheTree() {
		this.detailPanel.getTreePanel().getMyJTree().treeDidChange();
	}
}
