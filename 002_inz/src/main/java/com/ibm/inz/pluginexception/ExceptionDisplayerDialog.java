package com.ibm.inz.pluginexception;

import com.ibm.inz.pluginutils.dao.StandardFileManager;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This window is used to propose to the user 2 buttons:
 * OK: close the window.
 * SAVE: call a file browser in order to save the displayed text in a file.
 * 
 * Unlike ExceptionDialog, it proposes only one JTextArea (the message), in a
 * JScrollPane. And do not manage ErrorCodes, nor Icons 
 */
public class ExceptionDisplayerDialog extends JDialog{
	//Declaration des composants
	/*
	 * The main Window is a GridBagLayout
	 */
	protected GridBagLayout gridLayout;
	protected GridBagConstraints gridConstraint;
	/*
	 * The message is contained in a JScrollPane
	 */
    protected JTextArea message;
    protected JScrollPane scrollPane;
    /*
     * Buttons
     */
    protected JButton okButton, saveButton;
	
	/**
	 * The owner is the shared MainJFrame, as with ExceptionDialog.
	 */
	public ExceptionDisplayerDialog(){
	    super(MainJFrame.getMainJFrame());
	}
	
	/**
	 * This method is called for a new message.
	 * 
	 * @param minimaldescription  This argument is not used
	 * @param descriptionOfException  The message to display
	 */	
	public void displayMessage(String minimaldescription, String descriptionOfException) {
		// initializeUI ignores both icon and codeHPU. Only the message text and the default title
		// are displayed.
		ImageIcon icon = new ImageIcon(
				PluginExceptionConstant.getHpuInstallPath()+PluginExceptionConstant.ERROR_IMAGE);		
		initializeUI(icon, minimaldescription, descriptionOfException);
		show();		
	}

	/**
	 * Same grid as ExceptionDialog with no icon or code: the message covers columns 1 to 3 over
	 * rows 0 to 2, with Save and then OK on row 3.
	 */
	protected void initializeUI(ImageIcon icon, String codeHPU, String messageText){
		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();

		/*
		 * JTextArea is added in a JScrollPane.
		 */
	    message = new JTextArea(messageText);
	    scrollPane = new JScrollPane(message);
	    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	    scrollPane.setViewportView(message);
	    
	    // Labels come from fixed constants, so this dialog does not call LabelResolver.
	    okButton=new JButton(PluginExceptionConstant.OK_BUTTON_DEFAULT_LABEL); 
	    saveButton=new JButton(PluginExceptionConstant.SAVE_BUTTON_DEFAULT_LABEL); 
	    JPanel topPanel=new JPanel();
	    JPanel botPanel=new JPanel();
	    
	    //Positionnement, dans une grille, des composants
	    /*
	     * Margins of the gridlayout.
	     */
	    gridConstraint.insets = new Insets(8, 8, 8, 8);
	    /*
	     * Top panel.
	     */
	    gridConstraint.anchor=GridBagConstraints.CENTER;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.weightx = 0.0;
		gridConstraint.weighty = 0.10;
		gridLayout.setConstraints(topPanel, gridConstraint);
		
		/*
		 * Bottom panel.
		 */
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 3;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 0.0;
		gridConstraint.gridwidth = 2;
		gridLayout.setConstraints(botPanel, gridConstraint);	

		/*
		 * JTextArea
		 */
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 3;
		gridConstraint.gridheight = 3;
		gridConstraint.weightx = 1.0;
		gridConstraint.weighty = 1.0;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridConstraint.fill = GridBagConstraints.BOTH;
		gridLayout.setConstraints(scrollPane, gridConstraint);
		
		/*
		 * Button SAVE.
		 */
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 3;
		// The span goes back to one cell after the 3x3 span of the message.
		gridConstraint.gridwidth = 1;
		gridConstraint.gridheight = 1;
		gridConstraint.weightx = 0.5;
		gridConstraint.weighty = 0.0;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridLayout.setConstraints(saveButton, gridConstraint);			
		
		/*
		 * Button OK.
		 */
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 3;
		gridLayout.setConstraints(okButton, gridConstraint);		
		saveButton.setEnabled(true);		
		
		message.setEditable(false);
		message.setLineWrap(true);
		message.setWrapStyleWord(true);

		setModal(true);
		setName("ExceptionDialog");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(true);
		setTitle(PluginExceptionConstant.TITLE_DEFAULT_LABEL);

		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				dispose();
			}			
		});
		/*
		 * Call a file browser to save the displayed text in a file.
		 */
		saveButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String title = "Save file";
				// Directories can be selected too. Whatever path is chosen is handed to saveObject
				// as is.
				int fileSelectionMode = PluginFileBrowser.FILES_AND_DIRECTORIES;
				PluginFileBrowser fileBrowser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.SAVE_BROWSER, null, "", title);
				
				fileBrowser.setFileSelectionMode(fileSelectionMode);
				// The browser's parent is the same hidden MainJFrame that owns this dialog.
				int options = fileBrowser.showOpenDialog(MainJFrame.getMainJFrame());
				
				// Any other result, such as cancelling, saves nothing.
				if(options == PluginFileBrowser.APPROVE_OPTION){
					StandardFileManager fileManager = new StandardFileManager();
					try{
						// Writes the whole text area content to the chosen absolute path. A
						// failure is shown in a stand-alone dialog and this window stays open.
						fileManager.saveObject(fileBrowser.getSelectedFile().getAbsolutePath(), message.getText());
					}catch(FileManagerException fme){
						fme.displayStandAloneExceptionDialog();
					}
				}
			}
		});
		
		/*
		 * Get the size of the screen
		 */
		Toolkit toolKit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolKit.getScreenSize();
		int height = screenSize.height;
	    int width = screenSize.width;     
		// pack() runs before components are added. The fixed size set next decides the final
		// dimensions.
		pack();

		/*
		 * Fixed size for the window.
		 */
		setSize(800,600);
		/*
		 * Put the frame on the middle of the screen, with an arbitrary range.
		 */
		setLocation(width/2-400, height/2-300);
		
		/*
		 * Add the JComponents on the GridLayouts
		 */
		getContentPane().setLayout(gridLayout);
		getContentPane().add(scrollPane);
		getContentPane().add(okButton); 
		getContentPane().add(saveButton);			
		getContentPane().add(topPanel);
		getContentPane().add(botPanel);
		setModal(true);
	}
	
	/**
	 * Manual check. It opens a StandAloneExceptionDialog, not this class.
	 */
	public static void main(String[] args) {
		new StandAloneExceptionDialog().sendError(PluginExceptionConstant.WARNING, "INZESSAI", "Attention ceci est une exception ! ");
	}
}
