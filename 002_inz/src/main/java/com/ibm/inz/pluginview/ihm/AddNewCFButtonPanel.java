package com.ibm.inz.pluginview.ihm;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is used to build the graphic frame to add a new control file to Data.Factory model.
 * 
 * 
 */
public class AddNewCFButtonPanel extends JFrame {

	/**
	 * The panel containing the button, e.g. next, finish,
	 * back and cancel.
	 */
	private JPanel buttonPanel;

	/**
	 * A grid layout for the buttons.
	 */
	private GridLayout gridLayout;

	/**
	 * The button 'Back'.
	 */
	private JButton backButton;

	/**
	 * The button 'Next'.
	 */
	private JButton nextButton;

	/**
	 * The button 'Finish'.
	 */
	private JButton finishButton;

	/**
	 * The button 'Cancel'.
	 */
	private JButton cancelButton;

	/**
	 * The width of a button.
	 */
	protected static int BT_WIDTH = 80;
	/**
	 * The heigth of a button.
	 */
	protected static int BT_HEIGHT = 20;

	public AddNewCFButtonPanel() {
		initializeUI();
	}

	public JButton getBackButton() {
		return backButton;
	}

	public String getBackButtonLabel() {
		return backButton.getText();
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	public String getCancelButtonLabel() {
		return cancelButton.getText();
	}

	public JButton getFinishButton() {
		return finishButton;
	}

	public String getFinishButtonLabel() {
		return finishButton.getText();
	}

	public JButton getNextButton() {
		return nextButton;
	}
	public String getNextButtonLabel() {
		return nextButton.getText();
	}

	protected void initializeUI() {

		// Create buttons 
		String labelNext = new String("HPU_BT_NEXT");	 
		String labelBack = new String("HPU_BT_BACK");	 
		String labelCancel = new String("HPU_BT_CANCEL");	 
		String labelFinish = new String("HPU_BT_FINISH");	 

		nextButton = new JButton(labelNext);
		backButton = new JButton(labelBack);
		cancelButton = new JButton(labelCancel);
		finishButton = new JButton(labelFinish);

		buttonPanel = new JPanel();
		// Get screen size
		Dimension localSd = Toolkit.getDefaultToolkit().getScreenSize();
		int sh = localSd.height;
		int sw = localSd.width;

		// Display window to edition
		this.pack();
		// This fixed size replaces the packed one. The location below centres a 460 by 455 frame,
		// for example at 730, 313 on a 1920 by 1080 screen.
		this.setSize(460, 455);

		// Center window
		this.setLocation(sw / 2 - 230, sh / 2 - 227);
		gridLayout = new GridLayout(1, 4);

		// set button parameter
		backButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		finishButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		cancelButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		nextButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
		// The buttons appear as Back, Next, Finish, Cancel, which differs from the order in
		// AddNewCF2Panel.
		buttonPanel.add(backButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(finishButton);
		buttonPanel.add(cancelButton);
		// The preferred width is 2 * 80 + 30 = 190 pixels, one button high.
		buttonPanel.setPreferredSize(new Dimension(2*BT_WIDTH+30, BT_HEIGHT));

		this.getContentPane().add(buttonPanel);

	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// This opens the frame alone for viewing, and any Throwable is printed rather than
		// rethrown.
		try {
			AddNewCFButtonPanel aip = new AddNewCFButtonPanel();
			aip.show();
			
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}


}
