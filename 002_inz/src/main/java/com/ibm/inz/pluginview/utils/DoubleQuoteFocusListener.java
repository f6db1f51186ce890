package com.ibm.inz.pluginview.utils;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

/**
 * Shows the one character of a field between double quotes while the field has no focus, and
 * without them while it is edited.
 */
public class DoubleQuoteFocusListener implements FocusListener {

	private JTextField jTextField;

	public DoubleQuoteFocusListener(JTextField jTextField) {
		this.jTextField = jTextField;
	}

	public void focusGained(FocusEvent e) {
		String text = jTextField.getText();
		if (text.length() == 3 && text.startsWith("\"") && text.endsWith("\"")) {
			jTextField.setText(text.substring(1, 2));
		}
	}

	public void focusLost(FocusEvent e) {
		String text = jTextField.getText();
		if (text.length() == 1) {
			jTextField.setText("\"" + text + "\"");
		}
	}
}
