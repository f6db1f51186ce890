/*
 * Modal dialog that edits one {file path, part list} pair. The user types or browses a path, and
 * when a controller is supplied, can use the parts button wired to ForPartsListener for the
 * read-only parts field. showDialog fills both fields and blocks in show() until OK, Cancel or
 * closing hides the dialog. It then returns the recorded choice and resets it, so each call starts
 * from cancel. getValue reads the two fields back as a String[2] in the same order showDialog
 * takes, and initializeUI builds the layout, listeners and centered size once from the
 * constructor.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;
import com.ibm.inz.pluginview.listener.ForPartsListener;
import com.ibm.inz.pluginview.utils.ForbiddenCharacterDocument;
import com.ibm.inz.pluginview.utils.MandatoryFieldDocumentListener;
import com.ibm.inz.pluginexception.MainJFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;


public class LobInTypePanelDialog extends JDialog implements ListComponentDialog {

  private javax.swing.JTextField filePathField;
  private javax.swing.JTextField partsField;

  private javax.swing.JLabel     filePathLabel;
  private javax.swing.JLabel     partsLabel;
  
  private javax.swing.JButton cancelButton;
  private javax.swing.JButton okButton;
  private javax.swing.JButton browseFilesButton;
  private javax.swing.JButton browsePartsButton;

  private javax.swing.JPanel mainPanel;
  private javax.swing.JPanel buttonPanel;
  
  protected static int      BT_WIDTH    = 75;
  protected static int      BT_HEIGHT   = 25;

  // 1 once confirmed with OK, reset to 2 after each showDialog
  private int choice = JOptionPane.CANCEL_OPTION;
  /**
   * The chooser mode requested by the caller, compared with the JFileChooser-based constants below
   * when the user browses for a path.
   */
  private int selectionType;

  /**
   * When this is null, the parts browse button gets no listener.
   */
  private PluginControllerFront pluginControllerFront = null;
  
  public static int FILES_ONLY           = JFileChooser.FILES_ONLY;
  public static int DIRECTORIES_ONLY     = JFileChooser.DIRECTORIES_ONLY;
  public static int FILES_AND_DIRECTORIES = JFileChooser.FILES_AND_DIRECTORIES;

  public LobInTypePanelDialog(String title,
                              String initialValue,
                              int selectionType,
                              PluginControllerFront pluginControllerFront) {
    super();

    this.selectionType = selectionType;
    this.pluginControllerFront = pluginControllerFront;
    
    setTitle(title);
    initializeUI(initialValue);
  }

  /**
   * Returns a new String[2] of {path, parts} read from the fields at call time. It reflects the
   * user's edits after showDialog has returned the validated choice.
   */
  public Object getValue() {
    String[] res = new String[2];

    res[0] = filePathField.getText();
    res[1] = partsField.getText();
    
    return res;
  }

  protected void initializeUI(String initialValue) {
    
    mainPanel = new JPanel();
    buttonPanel = new JPanel();

    filePathField = new javax.swing.JTextField(20);
    partsField = new javax.swing.JTextField(20);
    // The user cannot type in the parts field. showDialog sets its text, and the field is also
    // handed to ForPartsListener below.
    partsField.setEditable(false);
    
    // The path field's document is a ForbiddenCharacterDocument built with the comma and the
    // double quote.
    char[] forbiddenChars = { ',', '"' };
    filePathField.setDocument((javax.swing.text.Document)
                                  new ForbiddenCharacterDocument(forbiddenChars));      
    
    filePathLabel = new javax.swing.JLabel(LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_LB_FIELDNAME"));
    partsLabel = new javax.swing.JLabel(LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_LB_FORPARTS"));
    
    cancelButton = new JButton(LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_BT_CANCEL"));
    // Each button is pinned to its own preferred size by making preferred, maximum and minimum
    // equal, so the layouts cannot stretch it.
    int width = new Double(cancelButton.getPreferredSize().getWidth()).intValue();
    int height = new Double(cancelButton.getPreferredSize().getHeight()).intValue();
    cancelButton.setPreferredSize(new Dimension(width ,height));
    cancelButton.setMaximumSize(new Dimension(width ,height));
    cancelButton.setMinimumSize(new Dimension(width ,height));

    okButton = new JButton(LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_BT_OK"));
    width = new Double(okButton.getPreferredSize().getWidth()).intValue();
    height = new Double(okButton.getPreferredSize().getHeight()).intValue();
    okButton.setPreferredSize(new Dimension(width ,height));
    okButton.setMaximumSize(new Dimension(width ,height));
    okButton.setMinimumSize(new Dimension(width ,height));

    browseFilesButton = new JButton(LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_BT_NEXTSCREEN1"));
    browsePartsButton = new JButton(LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_BT_NEXTSCREEN2"));

    // MandatoryFieldDocumentListener receives the path field and the OK button, and it listens to
    // every edit of the path text.
    Component[] fieldArray = new Component[1];
    fieldArray[0] = okButton;
    filePathField.getDocument().addDocumentListener(new MandatoryFieldDocumentListener(
      filePathField, fieldArray));
    
    GridBagLayout gridBagLayout = new GridBagLayout();
    // One GridBagConstraints object is reused. setConstraints copies its current values, so every
    // value a component needs must be reassigned before each call, as fill and anchor are here.
    GridBagConstraints constraints = new GridBagConstraints();

    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(5, 5, 5, 5);
    
    // Row 0 holds the label in columns 0-1, the path field spanning columns 2-4 and the browse
    // button at column 6. Row 1 repeats this pattern for the parts label, field and button.
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 2;
    constraints.anchor = GridBagConstraints.WEST;
    gridBagLayout.setConstraints(filePathLabel, constraints);

    constraints.gridx = 2;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 3;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagLayout.setConstraints(filePathField, constraints);

    constraints.gridx = 6;
    constraints.gridy = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.fill = GridBagConstraints.NONE;
    gridBagLayout.setConstraints(browseFilesButton, constraints);

    
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridheight = 1;
    constraints.gridwidth = 2;
    constraints.anchor = GridBagConstraints.WEST;
    gridBagLayout.setConstraints(partsLabel, constraints);

    constraints.gridx = 2;
    constraints.gridy = 1;
    constraints.gridheight = 1;
    constraints.gridwidth = 3;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagLayout.setConstraints(partsField, constraints);

    constraints.gridx = 6;
    constraints.gridy = 1;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.fill = GridBagConstraints.NONE;
    gridBagLayout.setConstraints(browsePartsButton, constraints);
    
    // OK and Cancel are registered in the same layout object, at row 1, columns 1 and 4.
    constraints.gridx = 1;
    constraints.gridy = 1;
    constraints.gridheight = 1;
    constraints.gridwidth = 2;
    constraints.anchor = GridBagConstraints.CENTER;
    gridBagLayout.setConstraints(okButton, constraints);

    constraints.gridx = 4;
    constraints.gridy = 1;
    constraints.gridheight = 1;
    constraints.gridwidth = 2;
    constraints.anchor = GridBagConstraints.CENTER;
    gridBagLayout.setConstraints(cancelButton, constraints);
    
    mainPanel.setLayout(gridBagLayout);
    mainPanel.add(filePathLabel);
    mainPanel.add(filePathField);
    mainPanel.add(browseFilesButton);
    mainPanel.add(partsLabel);
    mainPanel.add(partsField);
    mainPanel.add(browsePartsButton);

    // buttonPanel uses the same GridBagLayout instance, so it finds the constraints set above for
    // OK and Cancel.
    buttonPanel.setLayout(gridBagLayout);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    
    // The content pane stacks the field grid above the button row.
    getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(),
    						     javax.swing.BoxLayout.Y_AXIS));
    
    getContentPane().add(mainPanel);
    getContentPane().add(buttonPanel);
    
    cancelButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent event) {
            // Cancel only hides the dialog. choice keeps its reset value, so showDialog reports
            // cancel.
            LobInTypePanelDialog.this.hide();
          }
        });

    okButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent event) {
            // choice must be recorded before hiding, because hiding lets the modal show() in
            // showDialog return and read it.
            LobInTypePanelDialog.this.choice = HAS_BEEN_VALIDATED;
            LobInTypePanelDialog.this.hide();
          }
        });
    
    browseFilesButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent event) {
	    String fileChooserTitle = LabelResolver.getLabel("HPU_LOBINTYPEPANELDIALOG_TI_FILECHOOSERTITLE");
            PluginFileBrowser fileChooser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.ADD_BROWSER,
                                                                                null,
                                                                                "",
                                                                                fileChooserTitle);
            // Maps the caller's JFileChooser mode onto the browser's mode. FILES_ONLY and
            // DIRECTORIES_ONLY map directly, and any other value falls back to files and
            // directories.
            int selectionTypeFlag = PluginFileBrowser.FILES_AND_DIRECTORIES;
            if (selectionType == FILES_ONLY){
              selectionTypeFlag = PluginFileBrowser.FILES_ONLY;
            }
            if (selectionType == DIRECTORIES_ONLY){
              selectionTypeFlag = PluginFileBrowser.DIRECTORIES_ONLY;
            }
            fileChooser.setFileSelectionMode(selectionTypeFlag);

            // On approval, the path is the absolute path of the selected file.
            int ret = fileChooser.showOpenDialog(MainJFrame.getMainJFrame());
            // Any other result leaves the path field unchanged.
            if (ret == PluginFileBrowser.APPROVE_OPTION){
                filePathField.setText(
                            fileChooser.getSelectedFile().getAbsolutePath());
            }
          }
        });
    // Without a controller the parts button has no listener, so clicking it does nothing.
    if (pluginControllerFront!=null){
    	    ForPartsListener forPartsListener = new ForPartsListener(partsField, pluginControllerFront);
    	    browsePartsButton.addActionListener(forPartsListener);
    }
    // The dialog is modal, so show() in showDialog blocks until the dialog is hidden.
    setModal(true);
    setName("FilesListTypePanelDialog");
    // Closing the window hides it just as Cancel does, so choice stays cancelled.
    setDefaultCloseOperation(javax.swing.JFrame.HIDE_ON_CLOSE);
    setResizable(false);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int         screenHeight = screenSize.height;
    int         screenWidth = screenSize.width;
    // pack() runs first so the preferred size reflects the laid-out content.
    pack();
    int dialogHeight = new Double(getPreferredSize().getHeight()).intValue();
    int dialogWidth = new Double(getPreferredSize().getWidth()).intValue();

    // The width is raised to at least 400, while the height keeps its packed value.
    if ( dialogWidth < 400 ) {
      dialogWidth = 400;
    }

    setSize(dialogWidth, dialogHeight);
    // Centers the dialog on the screen. On a 1920x1080 screen, a 400x150 dialog goes to (960-200,
    // 540-75) = (760, 465).
    setLocation(screenWidth/2-dialogWidth/2, screenHeight/2-dialogHeight/2);
  }

  /**
   * Opens the dialog with both fields empty.
   */
  public int showDialog() {
    String [] values=new String[2];
    values[0]="";
    values[1]="";
    return showDialog(values);
  }

  public int showDialog(Object value) {
    // value must be a String[] with at least two entries, {path, parts}. Anything else fails with
    // ClassCastException or ArrayIndexOutOfBoundsException before the dialog appears.
    String[] str = (String[]) value;
    filePathField.setText(str[0]); 
    partsField.setText(str[1]);
    filePathField.requestFocus();
    show();
    // choice is read only after show() returns, so it reflects this session's button. Resetting it
    // stops a later Cancel or close from repeating an earlier OK.
    int returnVal = choice;
    choice = JOptionPane.CANCEL_OPTION;
    return returnVal;
  }
  
}
