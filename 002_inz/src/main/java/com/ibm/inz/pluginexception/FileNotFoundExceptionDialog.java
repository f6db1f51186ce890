/*
 * Replaces the layout of ExceptionDialog and keeps the inherited sendError methods, which choose
 * the icon by level and then call this override before show. Unlike the parent, the message text
 * area sits directly in the grid with no scroll pane. Button captions and the title come from
 * fixed defaults rather than LabelResolver. Help is disabled and has no listener, so OK is the
 * only working button.
 */
package com.ibm.inz.pluginexception;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class FileNotFoundExceptionDialog extends ExceptionDialog{

	
	protected void initializeUI(ImageIcon icon, String codeHPU, String messageText){
		//Initialisation des composants
		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();

		iconLabel = new JLabel();
		errorCode = new JLabel(codeHPU);
	    message = new JTextArea(messageText);
	    // Default captions from PluginExceptionConstant, so this dialog does not depend on the
	    // label lookup.
	    okButton=new JButton(PluginExceptionConstant.OK_BUTTON_DEFAULT_LABEL); 
	    helpButton=new JButton(PluginExceptionConstant.HELP_BUTTON_DEFAULT_LABEL); 
	    JPanel topPanel=new JPanel();
	    JPanel botPanel=new JPanel();
	    
	    //Positionnement, dans une grille, des composants
	    gridConstraint.insets = new Insets(8, 8, 8, 8);
	    //Panneau Superieur
	    gridConstraint.anchor=GridBagConstraints.CENTER;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.weightx = 0.0;
		gridConstraint.weighty = 0.10;
		gridLayout.setConstraints(topPanel, gridConstraint);
		
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.weightx = 0.0;
		gridConstraint.weighty = 0.30;
		gridConstraint.anchor = GridBagConstraints.SOUTH;
		gridLayout.setConstraints(iconLabel, gridConstraint);
		
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 2;
		gridConstraint.weightx = 0.0;
		gridConstraint.weighty = 0.30;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		gridConstraint.fill = GridBagConstraints.NONE;
		// This fill carries over to the bottom panel, which does not reset it.
		gridLayout.setConstraints(errorCode, gridConstraint);	

		//panneau inferieur
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 3;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 0.0;
		gridConstraint.gridwidth = 2;
		gridLayout.setConstraints(botPanel, gridConstraint);	
		
		//message
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 3;
		gridConstraint.gridheight = 3;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 1.0;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridConstraint.fill = GridBagConstraints.BOTH;
		// The text area itself takes the 3 by 3 cell block, so text beyond the fixed window size
		// has no scroll bars to reach it.
		gridLayout.setConstraints(message, gridConstraint);
		
		//button Ok
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridConstraint.gridheight = 1;
		gridConstraint.weightx = 0.5;
		gridConstraint.weighty = 0.0;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridLayout.setConstraints(okButton, gridConstraint);			
		
		//button Help
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 3;
		gridLayout.setConstraints(helpButton, gridConstraint);		
		// Disabled and given no action listener, so pressing it does nothing.
		helpButton.setEnabled(false);		
		
		message.setEditable(false);
		message.setLineWrap(true);
		message.setWrapStyleWord(true);

		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setVerticalAlignment(SwingConstants.CENTER);
		iconLabel.setIcon(icon);

		setModal(true);
		setName("ExceptionDialog");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(true);
		// No separator is inserted, so the code is appended directly to the default title.
		setTitle(PluginExceptionConstant.TITLE_DEFAULT_LABEL+codeHPU);

		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				dispose();
			}			
		});
		
		/*
		 * We add the entities
		 */
		Toolkit toolKit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolKit.getScreenSize();
		int height = screenSize.height;
	    int width = screenSize.width;     
		pack();  
		// Same fixed 460 by 240 size and quarter-screen position as the parent dialog.
		setSize(460,240);
		setLocation(width/4, height/4-50);

		// The message is added itself instead of a scroll pane, matching the constraints
		// registered for it.
		getContentPane().setLayout(gridLayout);
		getContentPane().add(iconLabel);
		getContentPane().add(message);
		getContentPane().add(errorCode);
		getContentPane().add(okButton); 
		getContentPane().add(helpButton);			
		getContentPane().add(topPanel);
		getContentPane().add(botPanel);
	}
}
