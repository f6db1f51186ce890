package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginview.ihm.singlepanel.SizeTypePanel;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Listener for SizeTypePanel
 * This is only used to update dynamically the status (enabled/disabled) of the combo box 
 *
 */
public class SizePanelListener implements KeyListener {

	private SizeTypePanel panel;

	public SizePanelListener(SizeTypePanel myPanel) {
		panel = myPanel;
	}


	public void keyPressed(KeyEvent e) {


	}

	/**
	 * keyReleased fires after the field holds its new text, so clearing the field disables the
	 * combo box.
	 */
	public void keyReleased(KeyEvent e) {
		if(panel.getTextValues().getText().length() == 0 ) {
			panel.getOptionValues().setEnabled(false);
		}

	}

	/**
	 * Typing enables the combo box, and keyReleased disables it again if the field ends up empty.
	 */
	public void keyTyped(KeyEvent e) {
		panel.getOptionValues().setEnabled(true);

	}

}
