package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.LabelResolvingException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginutils.ProductInformationsGetter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @packageName com.ibm.inz.pluginview.ihm
 * @description This dialog displays the basic product informations we want to be readable by
 *              users, such as the product version.<br>
 *              This dialog goal is only to display the informations.
 */
public class ProductInformationsDialog extends JDialog {

	private BorderLayout mainWindowBorderLayout;
	private BoxLayout horizontalBoxLayout;
	private BoxLayout verticalBoxLayout;

	private JPanel buttonPanel;
	private JPanel closeButtonPanel;

	private JLabel productInfoLabel;

	private JButton closeButton;

	private static final int VGAP = 10;
	private static final int HGAP = 10;
	private static final int BORDERS_SIZE = 20;
	private static final int CLOSE_GAP = 10;

	/**
	 * Builds the complete dialog in the constructor. The frame may be null, as main passes, in
	 * which case Swing gives the dialog a shared hidden owner.
	 */
	public ProductInformationsDialog(final Frame frame) {
		super(frame);
		intializeUI();
	}

	private void intializeUI() {

		// Panels that will contains other
		// UI components
		buttonPanel = new JPanel();
		closeButtonPanel = new JPanel();

		// 0 productversion;
		String productVersionText = ProductInformationsGetter.getProductVersion();
		String[] labelArgs = new String[2];
		// Argument 0 of the label pattern receives the product version string.
		labelArgs[0] = productVersionText;
		productInfoLabel = new JLabel(LabelResolver.getLabelWithArgs("HPU_PRODUCTINFORMATIONDIALOG_LB_PRODINFO", labelArgs));
			
		
		closeButton = new JButton(LabelResolver.getLabel("HPU_PRODUCTINFORMATIONDIALOG_BT_CLOSE"));

		// These are the button's natural dimensions, taken from its resolved label before the
		// sizes are frozen below, with the fractions dropped.
		final int closeButtonHeight = new Double(closeButton.getPreferredSize().getHeight()).intValue();
		final int closeButtonWidth = new Double(closeButton.getPreferredSize().getWidth()).intValue();

		// Force the close button size
		// Avoids an horrible UI when
		// the width of the panel is bigger
		// than the close button itself
		closeButton.setPreferredSize(new Dimension(closeButtonWidth, closeButtonHeight));

		// Setting the maximum size equal to the preferred size stops BoxLayout from stretching the
		// button across the wider panel.
		closeButton.setMaximumSize(new Dimension(closeButtonWidth, closeButtonHeight));

		closeButton.setMinimumSize(new Dimension(closeButtonWidth, closeButtonHeight));

		// Vertical box layout for close button panel
		verticalBoxLayout = new BoxLayout(closeButtonPanel, BoxLayout.Y_AXIS);
		closeButtonPanel.setLayout(verticalBoxLayout);

		// Horizontal box layout for button Panel
		horizontalBoxLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
		buttonPanel.setLayout(horizontalBoxLayout);

		// Main Window border layout
		mainWindowBorderLayout = new BorderLayout(HGAP, VGAP);
		this.getContentPane().setLayout(mainWindowBorderLayout);

		// Vertical box layout for close button panel
		closeButtonPanel.add(closeButton);
		// This area is 1 px wide and CLOSE_GAP px tall, and keeps a fixed space below the close
		// button.
		closeButtonPanel.add(Box.createRigidArea(new Dimension(1, CLOSE_GAP)));

		// Horizontal box layout for button panel
		buttonPanel.add(Box.createGlue());
		// The glue added just before takes all the spare width and pushes the close button to the
		// right. The strut after it keeps it HGAP px from the edge.
		buttonPanel.add(closeButtonPanel);
		buttonPanel.add(Box.createHorizontalStrut(HGAP));

		// Fixed-width struts in the border regions keep the label away from the dialog sides by
		// BORDERS_SIZE px.
		this.getContentPane().add(Box.createHorizontalStrut(BORDERS_SIZE), BorderLayout.WEST);
		this.getContentPane().add(Box.createHorizontalStrut(BORDERS_SIZE), BorderLayout.EAST);
		this.getContentPane().add(Box.createHorizontalStrut(BORDERS_SIZE), BorderLayout.NORTH);
		this.getContentPane().add(Box.createHorizontalStrut(BORDERS_SIZE), BorderLayout.EAST);

		this.getContentPane().add(productInfoLabel, BorderLayout.CENTER);
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Asociate actionlisteners
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ProductInformationsDialog.this.dispose();
			}
		});

		// Generic dialog informations
		this.setName("ProductInformationsDialog");
		// Closing from the title bar disposes the dialog, the same as the close button does.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setTitle(LabelResolver.getLabel("HPU_PRODUCTINFORMATIONDIALOG_TI_PRODINFO"));

		// Get the screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;

		// Get optimum dialog size
		this.pack();
		// This runs after pack and after every component is added, so the preferred size covers
		// the label and the buttons.
		final int dialogHeight = new Double(this.getPreferredSize().getHeight()).intValue();
		final int dialogWidth = new Double(this.getPreferredSize().getWidth()).intValue();
		this.setSize(dialogWidth, dialogHeight);
		// Optimize size and position
		this.setLocation(screenWidth / 2 - dialogWidth / 2, screenHeight / 2 - dialogHeight / 2);

	}

	/**
	 * Main method. Can be used for test purposes
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Label loading failures are only printed, so the dialog is still built afterwards.
		try {
			LabelResolver.initialize("en", "US");
		} catch (PropertiesFileParsingException ex) {
			ex.printStackTrace();
		} catch (FileManagerException ex) {
			ex.printStackTrace();
		} catch (LabelResolvingException ex) {
			ex.printStackTrace();
		} catch (ConfigFileReadingException ex) {
			ex.printStackTrace();
		}

		ProductInformationsDialog test = new ProductInformationsDialog(null);
		test.show();
	}

}
