package com.ibm.inz.pluginview.utils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a text field that holds one character at most. The quoted form of one character
 * ("x"), which DoubleQuoteFocusListener writes, is taken too.
 */
public class OneCharacterDocument extends PlainDocument {

	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null) {
			return;
		}
		String current = getText(0, getLength());
		String result = current.substring(0, offset) + text + current.substring(offset);
		boolean quotedCharacter = result.length() == 3 && result.charAt(0) == '"' && result.charAt(2) == '"';
		if (result.length() <= 1 || quotedCharacter) {
			super.insertString(offset, text, attributes);
		}
	}
}
