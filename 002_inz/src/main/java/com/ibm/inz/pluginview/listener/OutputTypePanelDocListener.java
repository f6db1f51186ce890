/*
 * Keeps an output panel's OK button in step with its file-name field. Every document event
 * (insert, remove or attribute change) reruns one check: a non-empty name gets a gray and black
 * border and enables OK, and an empty name gets a red border and disables OK.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.singlepanel.OutputTypePanel;

import java.awt.Color;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicBorders;

public class OutputTypePanelDocListener implements DocumentListener {
	private OutputTypePanel outputTypePanel;

	public OutputTypePanelDocListener(OutputTypePanel outputTypePanel) {
		this.outputTypePanel = outputTypePanel;
	}

	public void changedUpdate(DocumentEvent e) {
		this.setJTextBorderColor();
	}

	public void insertUpdate(DocumentEvent e) {
		this.setJTextBorderColor();
	}

	public void removeUpdate(DocumentEvent e) {
		this.setJTextBorderColor();
	}

	private void setJTextBorderColor() {
		// Only the length is tested, so a name of spaces counts as non-empty and enables OK.
		if(this.outputTypePanel.getFileNameTextField().getText().toString().length() != 0) {
			this.outputTypePanel.getFileNameTextField().setBorder(new BasicBorders.FieldBorder(Color.gray, Color.black, Color.lightGray, Color.white));
			this.outputTypePanel.getOkButton().setEnabled(true);
		} else {
			this.outputTypePanel.getFileNameTextField().setBorder(new BasicBorders.FieldBorder(Color.black, Color.red, Color.red, Color.black));
			this.outputTypePanel.getOkButton().setEnabled(false);
		}
	}
}
