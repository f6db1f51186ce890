package com.ibm.inz.pluginview.utils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicBorders;

/**
 * Listener of a mandatory text field: while the field is empty it has a red border and the given
 * components are disabled.
 */
public class MandatoryFieldDocumentListener implements DocumentListener {

	private JTextField jTextField;

	private Component[] components;

	public MandatoryFieldDocumentListener(JTextField jTextField, Component[] components) {
		this.jTextField = jTextField;
		this.components = components;
		// The state is set at once, since an empty field gives no event before its first edit.
		checkField();
	}

	public void changedUpdate(DocumentEvent docEvent) {
		checkField();
	}

	public void insertUpdate(DocumentEvent docEvent) {
		checkField();
	}

	public void removeUpdate(DocumentEvent docEvent) {
		checkField();
	}

	private void checkField() {
		boolean filled = jTextField.getText().length() != 0;
		if (filled) {
			jTextField.setBorder(new BasicBorders.FieldBorder(Color.gray, Color.black, Color.lightGray, Color.white));
		} else {
			jTextField.setBorder(new BasicBorders.FieldBorder(Color.black, Color.red, Color.red, Color.black));
		}
		for (int i = 0; i < components.length; i++) {
			components[i].setEnabled(filled);
		}
	}
}
