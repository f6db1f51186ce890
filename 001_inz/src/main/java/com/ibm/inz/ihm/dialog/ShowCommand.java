package com.ibm.inz.ihm.dialog;

import com.ibm.inz.control.engine.Message;
import com.ibm.inz.data.DataStorage;
import com.ibm.inz.data.INZDataConstant;
import com.ibm.inz.exception.INZStandardError;
import com.ibm.inz.exception.INZStandardWarning;
import com.ibm.inz.ihm.HelpFinder;
import com.ibm.inz.ihm.INZIhmConstant;
import com.ibm.inz.plugin.PluginFactory;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JFrame;
import javax.swing.border.LineBorder;

/**
 * <p>The ShowCommand panel displays the control file request and lets
 * the user execute, save or load it.
 * </p>
 *
 */
public class ShowCommand extends ShowParent implements WindowListener {

	/**
	 * The text of the message to be displayed in the panel.
	 */
	String message = null;

	/**
	 * Reference to the notification message.
	 * 
	 */
	Message myMess = null;

	/**
	 * The name of the file used when executing the message.
	 */
	String messageFile;

	/**
	 *
	 * Creates new ShowCommand.
	 * Initialize the graphical interface.
	 * 
	 * @param parent
	 * 			Parent frame.
	 * @param mess
	 * 			Message.
	 * @param file
	 * 			String representing the full name of the file
	 * 			used when executing the message.
	 *
	 */ 
	public ShowCommand(JFrame parent, Message mess, String file) {
		super(parent);
		myMess = mess;
		// The panel starts from the request currently held by the control file.
		message = myMess.getFileControl().getFileControlRequest();
		messageFile = file;
		getJTextArea1().setText(message);
		initialize();
	}

	/**
	 * Interpretation of button actions.
	 * 
	 * @param evt 
	 *  		Event coming from the graphic interface.
	 * 
	 */
	public void actionPerformed(ActionEvent evt) {
		try {
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_EX)) {
				File f = new File(messageFile);
				String[] tab = new String[1];
				tab[0] = messageFile;
				RandomAccessFile raf = null;
				// A directory cannot serve as the output file, so it is reported as INZG408E and
				// nothing is sent.
				if (f.isDirectory()) {
					try {
						throw new INZStandardError("INZG408E", tab);
					} catch (INZStandardError e) {
						e.show(e.getDialogMess());
					}
				} else { 
					if (!f.exists()) {
						try {
							// Opening in "rw" mode creates the missing file; if it cannot be
							// created, INZG408E is shown and nothing is sent.
							raf = new RandomAccessFile(f, "rw");
							raf.close();
							myMess.getFileControl().setFileControlRequest(
									getJTextArea1().getText());
							// What is sent is the message field, which setModifText last read from
							// the text area, not the text area itself.
							PluginFactory.getCurrentInstance().getMessage().sendShowCommand(message);
						} catch (IOException e) {
							try {
								throw new INZStandardError("INZG408E", tab);
							} catch (INZStandardError ex) {
								ex.show(ex.getDialogMess());
							}
						}
					} else {
						try {
							// An existing writable file needs confirmation through the INZG404W
							// warning; a read-only one is refused with INZG409E.
							if (f.canWrite()) {
								throw new INZStandardWarning("INZG404W", tab);
							} else {
								throw new INZStandardError("INZG409E", tab);
							}
						} catch (INZStandardError ex) {
							ex.show(ex.getDialogMess());
						} catch (INZStandardWarning ex) { 
							ex.show(ex.getDialogMess());
							boolean res = ex.getResult(ex.getDialogMess());
							// Only a positive answer to the warning updates the request and sends
							// the command.
							if (res) {
								myMess.getFileControl().setFileControlRequest(
										getJTextArea1().getText());
								PluginFactory.getCurrentInstance().getMessage().sendShowCommand(message);
							}
						}		
					}
				}
			}
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_LO)) {
				// The edited text is pushed to the request first so that the Load dialog starts
				// from the current content.
				myMess.getFileControl().setFileControlRequest(
						getJTextArea1().getText());
				Load l = new Load(new JFrame(), myMess);
				l.setVisible(true);
			}
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_SA)) {
				// Save likewise receives the current text through the request, not through the
				// text area.
				myMess.getFileControl().setFileControlRequest(
						getJTextArea1().getText());
				Save s = new Save(new JFrame(), myMess);
				s.setVisible(true);
			}
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_CL)) {
				dispose();
				System.gc();
			}
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_HE)) {
					HelpFinder.findHelp(INZIhmConstant.HPU_HELP_SHOW_COMMAND);
			}
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Retrieve the message.
	 * @return The notification message.	
	 */
	public Message getFullMessage() {
		return myMess;
	}

	/**
	 * Retrieve the message.
	 * @return The text of the message to be displayed in the panel.	
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Initialize the graphical interface.
	 */
	private void initialize() {
		try {
			initButton(getJButton1(),
					INZDataConstant.HPU_BT_EX,
					INZDataConstant.HPU_MNEMO_OK);
			initButton(getJButton4(),
					INZDataConstant.HPU_BT_CL,
					0);
			initButton(getJButton2(),
					INZDataConstant.HPU_BT_SA,
					INZDataConstant.HPU_MNEMO_SA);
			initButton(getJButton3(),
					INZDataConstant.HPU_BT_LO,
					INZDataConstant.HPU_MNEMO_LO);
			this.setTitle(INZIhmConstant.HPU_SHOW_COMMAND);
			this.setName(INZIhmConstant.HPU_SHOW_COMMAND);
			// This panel has no path field; the file name comes from the constructor.
			getJLabel1().setVisible(false);
			getBrowseFile1().setVisible(false);
			getJTextArea1().setBorder(new LineBorder(Color.black));
			this.addWindowListener(this);
			initWindowSize(600, 430);
			setWindowLocation(0, 0);
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Interpretation of keyboard events.
	 * 
	 * @param evt
	 * 				Event coming from the graphical interface.
	 * 
	 */
	public void keyTyped(KeyEvent evt) {
		if (evt.getKeyChar() == '\n') {
			if (evt.getSource() == getJButton1())
				actionPerformed(
						new ActionEvent(this, 0, INZDataConstant.HPU_BT_EX));
			if (evt.getSource() == getJButton2())
				actionPerformed(
						new ActionEvent(this, 0, INZDataConstant.HPU_BT_SA));
			if (evt.getSource() == getJButton3())
				actionPerformed(
						new ActionEvent(this, 0, INZDataConstant.HPU_BT_LO));
			if (evt.getSource() == getJButton4())
				actionPerformed(
						new ActionEvent(this, 0, INZDataConstant.HPU_BT_CL));
			if (evt.getSource() == getJButton5())
				actionPerformed(
						new ActionEvent(this, 0, INZDataConstant.HPU_BT_HE));
		}
	}

	/**
	 * Execute the class.
	 * @param args
	 * 			No parameter.
	 */
	public static void main(String[] args) {
		try {
			DataStorage myData = new DataStorage(7);
			Message mess = new Message(1, myData);
			ShowCommand s = new ShowCommand(new JFrame(),
					mess, "toto.txt");
			// The demo disables Execute and Save, so only Load, Close and Help act.
			s.getJButton1().setEnabled(false);
			s.getJButton2().setEnabled(false);
			s.show();	
			s.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Une exception s'est produite dans main() de com.ibm.inz.ihm.dialog.CommonDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Set the new message.
	 * @param mess
	 * 			The new message.
	 */
	public void setMessage(String mess) {
		message = mess;
	}

	/**
	 * Set the modification performed in the text area.
	 * Check the content of the field:
	 * - message not null.
	 */
	public void setModifText() {
		// An empty text disables both Execute and Save and marks the area with a red border.
		message = getJTextArea1().getText();
		if ((message == null)
			|| (message.length() == 0)
			|| (message.equals("") == true)) {
			getJTextArea1().setBorder(new LineBorder(Color.red));
			getJButton1().setEnabled(false);
			getJButton2().setEnabled(false);
		} else {
			getJTextArea1().setBorder(new LineBorder(Color.black));
			getJButton1().setEnabled(true);
			getJButton2().setEnabled(true);
		}
	}

	/**
	 * Refresh the displayed message from the control file request.
	 * 
	 * @param e
	 * 			Event coming from the graphical interface.
	 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 * 
	 */
	public void windowActivated(WindowEvent e) {
		// Each activation reloads the text from the request, so a request loaded by Load appears
		// here, and text not yet pushed to the request is replaced.
		getJTextArea1().setText(myMess.getFileControl().getFileControlRequest());
	}

}
