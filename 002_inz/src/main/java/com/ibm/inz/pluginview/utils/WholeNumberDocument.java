package com.ibm.inz.pluginview.utils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a text field that takes digits only: an insertion holding any other character is
 * refused as a whole.
 */
public class WholeNumberDocument extends PlainDocument {

	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null) {
			return;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return;
			}
		}
		super.insertString(offset, text, attributes);
	}
}
