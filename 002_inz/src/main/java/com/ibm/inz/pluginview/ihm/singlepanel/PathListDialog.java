/*
 * Shows a modal dialog for editing a list of paths and reports whether the user confirmed. The
 * constructor copies the caller's list, maps the display mode onto FilesListTypePanelDialog's
 * filter constants, and wires a FilesListTypePanelDialog, a ListComponentFilesList and a listener
 * into a ListComponentPanel. initializeUI then lays that panel out above centred OK and Cancel
 * buttons. Callers invoke showDialog, which blocks until the dialog is hidden and returns OK_CLICK
 * or CANCEL_CLICK; they then read getValues.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ListComponentPanelListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class PathListDialog extends JDialog {

  private String title;
  private ArrayList list;
  /**
   * Starts as CANCEL_CLICK and only the OK button changes it, so closing the window also counts as
   * cancel.
   */
  private int choice;  
  private JButton okButton;
  private JButton cancelButton;  
  private JPanel buttonPanel;
  private JPanel mainButtonPanel;
  private ListComponentPanel panel;
  
  /**
   * Minimum button width in pixels; a button whose label needs less is widened to this.
   */
  protected static int BT_WIDTH= 80;
  protected static int BT_HEIGHT= 25;
  
	public static int OK_CLICK = 0;
	public static int CANCEL_CLICK = 1;
	
	/**
	 * Modes accepted by the constructor, which translates them into FilesListTypePanelDialog's own
	 * constants; any other value selects files and directories.
	 */
	public static int FILES_ONLY = 0;
	public static int  DIRECTORIES_ONLY = 1;
	public static int  FILES_AND_DIRECTORIES = 2;
	
	
  
  public PathListDialog(String title, ArrayList list, String fromLabel, String excludeLabel, String extLabel, String extensionList, int displayMode, String label)
  {
		this.title = title;
		// The dialog keeps its own list object, and this copy, not the caller's, is the one handed
		// to ListComponentFilesList below.
		this.list = new ArrayList(list);
		choice =CANCEL_CLICK;
		
		int filter =FilesListTypePanelDialog.FILES_AND_DIRECTORIES;
		if(displayMode== FILES_ONLY){filter =FilesListTypePanelDialog.FILES_ONLY;}
		if(displayMode== DIRECTORIES_ONLY){filter =FilesListTypePanelDialog.DIRECTORIES_ONLY;}
		
    panel = new ListComponentPanel();

    FilesListTypePanelDialog filesPanel = new FilesListTypePanelDialog(fromLabel,excludeLabel,extLabel,extensionList, filter);
    ListComponentPanelListener panelListener = new ListComponentPanelListener(filesPanel, panel);
    ListComponentFilesList filesList = new ListComponentFilesList(this.list, label);

    panel.setListDialogListener(panelListener);
    panel.setComponentList(filesList);
    panel.setComponentDialog(filesPanel);

    initializeUI();
  }
  
  public ArrayList getValues()
  {
  	// Builds a new list from the current elements of the dialog's copy, so changes the caller
  	// makes to the result do not reach the dialog.
  	ArrayList returnedList =new ArrayList();
  	returnedList =new ArrayList(list);
  	return returnedList;
  }
  

	
  private void initializeUI()
  {
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(BorderLayout.CENTER ,panel);

    buttonPanel = new JPanel();
    mainButtonPanel = new JPanel();
    
    okButton = new JButton(LabelResolver.getLabel("HPU_PATHLISTDIALOG_BT_OK"));
    cancelButton = new JButton(LabelResolver.getLabel("HPU_PATHLISTDIALOG_BT_CANCEL"));

    //Taille des boutons: max entre la taille des boutons et la taille par defaut
    int tempOkButtonWidth = new Double(okButton.getPreferredSize().getWidth()).intValue();
    int tempOkButtonHeight = new Double(okButton.getPreferredSize().getHeight()).intValue();

    int tempCancelButtonWidth = new Double(cancelButton.getPreferredSize().getWidth()).intValue();
    int tempCancelButtonHeight= new Double(cancelButton.getPreferredSize().getHeight()).intValue();

    // Both buttons share the taller height, and each gets at least BT_WIDTH: a 45-pixel OK becomes
    // 80, while a 95-pixel Cancel keeps 95. Equal preferred, minimum and maximum sizes stop
    // BoxLayout from stretching them.
    int height = Math.max(tempOkButtonHeight, tempCancelButtonHeight);
    int width = Math.max(tempOkButtonWidth, BT_WIDTH);  


    okButton.setPreferredSize(new Dimension(width, height));
    okButton.setMaximumSize(new Dimension(width, height));
    okButton.setMinimumSize(new Dimension(width, height));

    int width1 = Math.max(tempCancelButtonWidth, BT_WIDTH);
    cancelButton.setPreferredSize(new Dimension(width1, height));
    cancelButton.setMaximumSize(new Dimension(width1, height));
    cancelButton.setMinimumSize(new Dimension(width1, height));

    Component separator = Box.createRigidArea(new Dimension(15, 1));
    Component leftGlue = Box.createGlue();
    Component rightGlue = Box.createGlue();    

    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    // Glue on both sides centres the pair, with a 15-pixel rigid gap between them.
    buttonPanel.add(leftGlue);
    buttonPanel.add(okButton);
    buttonPanel.add(separator);
    buttonPanel.add(cancelButton);
    buttonPanel.add(rightGlue);
    
    int separatorWidth = 1;
    int separatorHeight = 5;
    
    Component separator1 = Box.createRigidArea(new Dimension(separatorWidth, separatorHeight));
    Component separator2 = Box.createRigidArea(new Dimension(separatorWidth, separatorHeight));
    
    mainButtonPanel.setLayout(new BoxLayout(mainButtonPanel, BoxLayout.Y_AXIS));
    mainButtonPanel.add(separator1);
    mainButtonPanel.add(buttonPanel);
    mainButtonPanel.add(separator2);
    
    getContentPane().add(BorderLayout.SOUTH, mainButtonPanel);

    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hiding ends the blocking show in showDialog, with choice still CANCEL_CLICK.
        hide();
      }
    });
    
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      	choice= OK_CLICK;
        hide();
      }
    });
    
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    setModal(true);
    setResizable(false);
    Toolkit toolkit =  Toolkit.getDefaultToolkit ();
    Dimension dim = toolkit.getScreenSize();
    int screenHeight = dim.height;
    int screenWidth = dim.width;
    // pack yields the preferred height, then the width is fixed at 500 and the dialog is centred:
    // on a 1920x1080 screen with height 300 it lands at (710, 390).
    pack();
    setTitle(this.title);
    int preferredHeight = new Double(getPreferredSize().getHeight()).intValue();    
    setSize(500, preferredHeight);
    setLocation((screenWidth/2)-(500/2), (screenHeight/2)-(preferredHeight/2));
  }
  
  public int showDialog()
  {
  	// Blocks until a button or the close box hides the modal dialog; dispose then releases its
  	// window resources.
  	show();
  	dispose();
  	return choice;
  }
}
