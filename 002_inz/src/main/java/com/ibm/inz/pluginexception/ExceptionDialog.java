/*
 * Shows an error report in a modal Swing dialog owned by the shared MainJFrame. The dialog holds a
 * severity icon, a code label and a read-only, word-wrapped message. Either sendError method picks
 * the icon (or none), then calls initializeUI to build and lay out every component, then show
 * blocks until the dialog is closed. One GridBagConstraints object is reused, so each block
 * inherits any field the blocks above it set.
 */
package com.ibm.inz.pluginexception;

import com.ibm.inz.pluginutils.HelpFinder;
import com.ibm.inz.pluginutils.LabelResolver;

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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class ExceptionDialog extends JDialog implements DaoPluginException {
	//Declaration des composants
	protected GridBagLayout gridLayout;
	protected GridBagConstraints gridConstraint;
	protected JLabel iconLabel;
	protected JLabel errorCode;
    protected JTextArea message;
    protected JButton okButton, helpButton;
    protected JScrollPane scrollPane;
	
	public ExceptionDialog(){
	    // The singleton frame is the owner, so the dialog has a parent window and the plugin icon
	    // even though that frame is never shown.
	    super(MainJFrame.getMainJFrame());
	}
	
	/**
	 * Builds each component afresh. GridBagLayout.setConstraints stores a copy, so later edits to
	 * the shared constraint object do not move components already registered.
	 */
	protected void initializeUI(ImageIcon icon, String codeHPU, String messageText){
		//Initialisation des composants
		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		iconLabel = new JLabel();
		errorCode = new JLabel(codeHPU);
	    message = new JTextArea(messageText);
	    
	    scrollPane = new JScrollPane(message);
	    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	    scrollPane.setViewportView(message);
	    okButton=new JButton(LabelResolver.getLabel("HPU_EXCEPTIONDIALOG_BT_OK")); 
	    helpButton=new JButton(LabelResolver.getLabel("HPU_EXCEPTIONDIALOG_BT_HELP")); 
	    JPanel topPanel=new JPanel();
	    JPanel botPanel=new JPanel();
	    
	    //Positionnement, dans une grille, des composants
	    gridConstraint.insets = new Insets(8, 8, 8, 8);
	    //Panneau Superieur
	    gridConstraint.anchor=GridBagConstraints.CENTER;
		// Column 0 holds the top panel, icon and code in rows 0 to 2. The message spans columns 1
		// to 3 over those rows, and row 3 holds the bottom panel, OK and Help.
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
		// This fill also carries over to the bottom panel registered next.
		gridConstraint.fill = GridBagConstraints.NONE;
		gridLayout.setConstraints(errorCode, gridConstraint);	

		//panneau inferieur
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 3;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 0.0;
		gridConstraint.gridwidth = 2;
		gridLayout.setConstraints(botPanel, gridConstraint);	
		
		//JTextArea
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 3;
		gridConstraint.gridheight = 3;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 1.0;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridConstraint.fill = GridBagConstraints.BOTH;
		gridLayout.setConstraints(scrollPane, gridConstraint);
		
		//button Ok
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 3;
		// Resets the 3 by 3 span left by the message pane, so each button takes one cell.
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
		helpButton.setEnabled(true);		
		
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
		// The title is the resolved title label, a space, then the code, such as INZESSAI from
		// main.
		setTitle(LabelResolver.getLabel("HPU_EXCEPTIONDIALOG_TI_TITLE")+" "+codeHPU);

		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				dispose();
			}			
		});
		
		helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				HelpFinder finder = new HelpFinder();
				try{
					// A failure to open help is shown in its own stand-alone dialog instead of
					// leaving the event handler.
					finder.callHelp();
				}catch(PluginException pe){
					pe.displayStandAloneExceptionDialog();
				}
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
		// The fixed size replaces whatever pack chose. On a 1920 by 1080 screen the corner lands
		// at (480, 220).
		setSize(460,240);
		setLocation(width/4, height/4-50);

		// Each cell comes from the registered constraints, not from the order of the add calls.
		getContentPane().setLayout(gridLayout);
		getContentPane().add(iconLabel);
		getContentPane().add(scrollPane);
		getContentPane().add(errorCode);
		getContentPane().add(okButton); 
		getContentPane().add(helpButton);			
		getContentPane().add(topPanel);
		getContentPane().add(botPanel);
		setModal(true);
	}
	
	public static void main(String[] args) {
		new ExceptionDialog().sendError(PluginExceptionConstant.WARNING, "INZESSAI", "Attention ceci est une exception ! ");
	}

	/**
	 * Appends the image name for the level to the install path. ImageIcon does not throw for a
	 * missing file, so the dialog still opens.
	 */
	public void sendError(int level, String minimaldescription, String descriptionOfException) {
		ImageIcon icon;
		// level 1: information, level 2: warning, anything else: error
		if(level == PluginExceptionConstant.INFORMATION){
			icon = new ImageIcon(
				PluginExceptionConstant.getHpuInstallPath()+PluginExceptionConstant.INFO_IMAGE);	
		}
		else if(level == PluginExceptionConstant.WARNING){
			icon = new ImageIcon(
				PluginExceptionConstant.getHpuInstallPath()+PluginExceptionConstant.WARNING_IMAGE);		
		}
		else{
			icon = new ImageIcon(
				PluginExceptionConstant.getHpuInstallPath()+PluginExceptionConstant.ERROR_IMAGE);				
		}
		initializeUI(icon, minimaldescription, descriptionOfException);
		// Since the dialog is modal, this blocks the caller until it is disposed.
		show();		
	}	
	
	public void sendError(String minimaldescription, String descriptionOfException) {
		// A null icon leaves the icon cell empty.
		initializeUI(null, minimaldescription, descriptionOfException);
		show();		
	}
}
