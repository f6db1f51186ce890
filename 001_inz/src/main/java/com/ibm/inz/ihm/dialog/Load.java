package com.ibm.inz.ihm.dialog;

import com.ibm.inz.control.engine.Message;
import com.ibm.inz.data.INZDataConstant;
import com.ibm.inz.exception.INZStandardError;
import com.ibm.inz.ihm.HelpFinder;
import com.ibm.inz.ihm.INZIhmConstant;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicBorders;

/**
 * <p>The Load panel is opened each time the user selects the Load button
 * on the ShowCommand panel.</p>
 * 
 */
public class Load extends ShowParent implements ActionListener, DocumentListener {

	/**
	 * The text of the message displayed in the panel.
	 */
	private String message;

	/**
	 * The name of the file to be loaded.
	 */
	private String messageFile;
	
	/**
	 * Reference to the notification message.
	 * 
	 */
	Message myMess = null;

	/**
	 *
	 * Creates a new Load.
	 * Initialize the graphical interface.
	 * 
	 * @param parent
	 * 			Parent frame.
	 * @param mess
	 * 			Message.
	 *
	 */ 
	public Load(JFrame parent, Message mess) {
		// setModifText runs before the fields are set, so the OK button and borders start from the
		// widgets' current contents; both fields are then reset to empty.
		super(parent);
		setModifText();
		messageFile = new String();
		message = new String();
		myMess = mess;
		initialize();
	}

	/**
	 * Read the given file.
	 * 
	 * @param file
	 * 			String representing the full name of the file
	 * 			where the message should be loaded.
	 * @throws IOException
	 * 			An error occured during the reading of the file
	 * @throws INZStandardError
	 * 			The parameters are incorrect.
	 */
	private void _readFile(String file) throws IOException, INZStandardError {
		// The buffer is sized to the fixed header text, so exactly that many bytes are compared
		// against it.
		byte[] messFile = new byte["High Performance Unload Control File".length()];
		String[] tab = {file};
		String date = null;
		
		DataInputStream f =new DataInputStream(
				new BufferedInputStream(
						new FileInputStream(file)));
		try {
		// The file starts with a fixed header followed by a version number
		f.read(messFile, 0,
				"High Performance Unload Control File".length());
		String test = new String(
				messFile);
		// A file whose first bytes do not match the header is rejected as INZG307E before anything
		// else is read.
		if (!test.equals("High Performance Unload Control File"))
			throw new INZStandardError("INZG307E", tab);
		// Only version 210 is accepted; any other value gives the same INZG307E error.
		if(f.readInt() != 210)
			throw new INZStandardError("INZG307E", tab);
		// A length-prefixed block follows; it is read to move past it, and its content is not
		// kept.
		int taille = f.readInt();
		messFile = new byte[taille];
		f.read(messFile, 0,taille);
		test = new String(
						messFile);
		
		// Length field preceding the stored request, which is read as UTF
		taille = f.readInt();
		messFile = new byte[taille];
		// readUTF reads its own two-byte length before the text, so the int read just above is not
		// used to size it.
		date  = f.readUTF();
		
		} finally {
			f.close();
		}
		// The stored request replaces the message and is shown only when the caller sets the text
		// area.
		_setMessage(date);
	}

	/**
	 * Set the new message.
	 * @param text
	 * 			The new message.	
	 */
	private void _setMessage(String text) {
		message = text;
	}

	/**
	 *  Interpretation of button actions.
	 *  
	 *  @param evt 
	 *  		Event coming from the graphic interface.
	 */
	public void actionPerformed(ActionEvent evt) {
		try {
			// OK writes the loaded text into the control file request, which ShowCommand shows
			// again when its window is activated.
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_OK)) {
				getJTextArea1().setText(message);
				myMess.getFileControl().setFileControlRequest(message);
				dispose();
				System.gc();
			}
			// Cancel closes without touching the control file request.
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_CA)) {
				dispose();
				System.gc();
			}
			if (evt.getActionCommand().equals(INZDataConstant.HPU_BT_HE)){
				HelpFinder.findHelp(INZIhmConstant.HPU_HELP_LOAD);
			}
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Initialize the graphical interface.
	 */
	private void initialize() {
		try {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			int h = screenSize.height;
			int l = screenSize.width;
			// Places the dialog at one fifth of the screen width and one quarter of its height,
			// e.g. 1280x1024 gives (256, 256).
			setLocation(l / 5, h / 4);
			getJTextArea1().setBorder(
							new BasicBorders.FieldBorder(
									Color.black,
									Color.red,
									Color.red,
									Color.black));
			this.setName(INZIhmConstant.HPU_LOAD);
			this.setTitle(INZIhmConstant.HPU_LOAD);
			getJLabel1().setText(INZIhmConstant.HPU_FILE_NAME);
			getJButton1().setVisible(false);
			getJButton2().setVisible(false);
			initButton(getJButton3(), INZDataConstant.HPU_BT_OK, INZDataConstant.HPU_MNEMO_OK);
			// OK stays disabled until setModifText finds both the path and the text filled in.
			getJButton3().setEnabled(false);
			// Modal, so the setVisible call that opens this dialog waits until it is closed.
			setModal(true);
			initWindowSize(600, 430);
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Interpretation of keyboard events.
	 * 
	 * @param evt
	 * 			Event coming from the graphical interface.
	 */
	public void keyTyped(KeyEvent evt) {
		// Enter in the path field loads the file at once and shows its request.
		if (evt.getKeyChar() == '\n') {
			if (evt.getSource() == ((BrowseButton) getBrowseFile1()).getJTextField1()) {
				openFile();
				getJTextArea1().setText(message);
			}
			if (evt.getSource() == getJButton5()) {
				actionPerformed(new ActionEvent(
						this, 0, INZDataConstant.HPU_BT_HE));
			}
			if (evt.getSource() == getJButton3()) {
				actionPerformed(new ActionEvent(
						this, 0, INZDataConstant.HPU_BT_OK));
			}
			if (evt.getSource() == getJButton4()) {
				actionPerformed(new ActionEvent(
						this, 0, INZDataConstant.HPU_BT_CA));
			}
		}
	}

	/**
	 * execute the class.
	 * @param args
	 * 			no parameter.
	 */
	public static void main(String[] args) {
		
	}

	/**
	 * Load the message coming from the presentation of the file.
	 */
	public void openFile() {
		String[] tab = new String[1];
		messageFile = (((BrowseButton) (getBrowseFile1())).getJTextField1()).getText();
		tab[0] = messageFile;
		File f = new File(messageFile);
		try {
			// A missing path is reported as INZG407E and the file is never opened.
			if (!f.exists())
				throw new INZStandardError("INZG407E", tab);
			_readFile(messageFile);
		} catch (IOException e) {
			// Any read failure is shown as INZG308E; the message keeps its previous value.
			try {
				e.printStackTrace();
				throw new INZStandardError("INZG308E", tab);
			} catch (INZStandardError ex) {
				ex.show(ex.getDialogMess());
			}

		} catch (INZStandardError ex) {
			ex.show(ex.getDialogMess());
		}
	}

	/**
	 * Check the contents of the fields:
	 *  - message to be loaded is not null
	 *  - path of file are not null
	 *
	 */	
	public void setModifText() {
		messageFile = (
				((BrowseButton) (getBrowseFile1())).getJTextField1()).getText();
		message = getJTextArea1().getText();
		if ((message == null)
			|| (message.length() == 0) || (message.equals("") == true)) {
			getJTextArea1().setBorder(
					new BasicBorders.FieldBorder(
							Color.black, Color.red, Color.red, Color.black));
			getJButton3().setEnabled(false);
		} else {		
			getJButton3().setEnabled(true);
			getJTextArea1().setBorder(
					new BasicBorders.FieldBorder(
									Color.gray,
									Color.white,
									Color.lightGray,
									Color.white));
		}
		// This check can only disable OK, so OK is enabled only when both the text and the path
		// are non-empty.
		if ((messageFile == null)
			|| (messageFile.length() == 0)
			|| (messageFile.equals("") == true)) {
			((BrowseButton) getBrowseFile1()).getJTextField1().setBorder(
							new BasicBorders.FieldBorder(
									Color.black, 
									Color.red, 
									Color.red,
									Color.black));
			getJButton3().setEnabled(false);
		} else {				
			((BrowseButton) getBrowseFile1()).getJTextField1().setBorder(
							new BasicBorders.FieldBorder(
									Color.gray, 
									Color.white, 
									Color.lightGray, 
									Color.white));
		}
	}

}
