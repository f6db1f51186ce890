/*
 * Cleans text as it enters a Swing text field: insertString rebuilds each insertion from its
 * permitted characters only, testing each one against the forbidden array, and passes the rest to
 * PlainDocument. Text that is pasted or set in code is cleaned the same way as typed text.
 */
package com.ibm.inz.pluginview.utils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a text field that drops the given characters from whatever is typed or set.
 */
public class ForbiddenCharacterDocument extends PlainDocument {

	private char[] forbiddenCharacters;

	public ForbiddenCharacterDocument(char[] forbiddenCharacters) {
		this.forbiddenCharacters = forbiddenCharacters;
	}

	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null) {
			return;
		}
		StringBuffer allowed = new StringBuffer();
		// Characters are checked one by one, so with ';' forbidden an insertion of "a;b" puts "ab"
		// at the same offset.
		for (int i = 0; i < text.length(); i++) {
			if (!isForbidden(text.charAt(i))) {
				allowed.append(text.charAt(i));
			}
		}
		super.insertString(offset, allowed.toString(), attributes);
	}

	private boolean isForbidden(char character) {
		for (int i = 0; i < forbiddenCharacters.length; i++) {
			if (forbiddenCharacters[i] == character) {
				return true;
			}
		}
		return false;
	}
}
