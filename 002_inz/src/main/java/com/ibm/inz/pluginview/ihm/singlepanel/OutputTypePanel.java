/*
 * Shows one OutputType as a form and keeps the two in step: setValue copies the target, file
 * access mode, file name, part list and path list into two combos and three text fields, and
 * refreshOptionType writes the widget state back into the same OutputType. initializeUI must run
 * before any other method, because it builds every widget that the other methods use. Add, Remove,
 * OK, Cancel, the path button and Enter in the file name and path fields all go to one shared
 * OutputAddRemoveListener. swithIntoInsertMode and swithIntoNormalMode swap which pair of buttons
 * is visible in the same two grid cells.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.OutputType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.DetailPanel;
import com.ibm.inz.pluginview.listener.ForPartsListener;
import com.ibm.inz.pluginview.listener.OutputAddRemoveListener;
import com.ibm.inz.pluginview.listener.OutputTypePanelDocListener;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicBorders;

/**
 * Panel for OutputType comprising a title label, the target and file access
 * combos, the file name, part list and path list fields, and the
 * add/remove/ok/cancel buttons.
 */
public class OutputTypePanel extends SinglePanel
{
    /** the option type */
    private OutputType outputType;
    // titlelabel
    private JLabel titleLabel;
    // gridbag stuff
    private GridBagLayout gridLayout;
    /**
     * Built once in initializeUI and reused for every component; GridBagLayout.setConstraints
     * stores a copy, so later changes to this object do not affect cells already assigned.
     */
    private GridBagConstraints gridConstraint;
    // label referred in the combo to appear next to it
    private JLabel on;
    // label referred in the combo to appear next to it
    private JLabel operation;
    private JLabel fileName;
    private JLabel forParts;
    private JLabel pathList;
    private JComboBox onCombo;
    private JComboBox operationCombo;
    private JTextField fileNameTextField;
    private JTextField forPartsTextField;
    private JTextField pathListTextField;
    private JButton forPartsButton;
    private JButton pathButton;
    private JButton addButton;
    private JButton removeButton;
    private JButton okButton;
    private JButton cancelButton;
    /** the listener attached to Add and Remove button */
    private OutputAddRemoveListener outputAddRemoveListener = null;
    /**
     * Box panels that put a read-only text field beside the button that fills it.
     */
    private JPanel forPartsPanel;
    private JPanel pathPanel;
    private JPanel buttonPanel;
    private BoxLayout forPartsLayout;
    private BoxLayout pathLayout;
    private BoxLayout buttonLayout;
    /** is the panel in insert mode (and thus showing the ok and cancel buttons) */
    private boolean isInInsertMode = false;
    
    /**
     * Not read anywhere in this class.
     */
    protected static int BT_WIDTH = 80;
    protected static int BT_HEIGHT = 25;
    /**
     * Used as the action command of the file name field, the path list field and both combos, so
     * an Enter press or combo change reports a command that differs from every button command set
     * in initializeUI.
     */
    public static String ENTER_PRESSED_ACTION_COMMAND = "ENTER";
    
    /** this object is used for ForParts Button Listener */
    private PluginControllerFront pluginControllerFront;
    

    public OutputTypePanel()
    {
        super();
    }
    
    /**
     * Creates the shared listener only on the first call; later calls return without registering
     * it again, so each button fires it once. forPartsButton is not wired here; it gets its own
     * ForPartsListener in initializeUI.
     */
    public void addButtonListener(JTable inputOutputTable,   DetailPanel  detailPanel)
    {
        if (outputAddRemoveListener == null)
        {
            outputAddRemoveListener = 
            new OutputAddRemoveListener(
                inputOutputTable,   this, detailPanel);
            // add listener
            removeButton.addActionListener(outputAddRemoveListener);
            addButton.addActionListener(outputAddRemoveListener);
            okButton.addActionListener(outputAddRemoveListener);
            cancelButton.addActionListener(outputAddRemoveListener);
            
            fileNameTextField.addActionListener(outputAddRemoveListener);
            pathListTextField.addActionListener(outputAddRemoveListener);
            pathButton.addActionListener(outputAddRemoveListener);
        }
    }
    
    /**
     * Requires addButtonListener to have been called first; otherwise outputAddRemoveListener is
     * still null.
     */
    public void cancelPerformed()
    {
        this.outputAddRemoveListener.cancelPerformed();
    }
    
    public void disableFileNameTextField()
    {
        fileNameTextField.setEditable(false);
    }
    
    public void disableOnCombo()
    {
        onCombo.setEnabled(false);
    }
    
    public void disableOperationCombo()
    {
        operationCombo.setEnabled(false);
    }
    
    /**
     * Locks every input and the Remove button but leaves Add, OK and Cancel as they are. Text
     * fields are made non-editable rather than disabled, so their text can still be selected.
     */
    public void disablePanel()
    {
        disableRemoveButton();
        disableforPartsButton();
        
        disableOnCombo();
        disableOperationCombo();
        disableFileNameTextField();
        disablePathListTextField();
        // Swaps the red field border for the gray one to show the name is no longer editable.
        this.setGrayFileNameBorderColor();
        disablePathButton();
    }
    
    public void disablePathButton()
    {
        pathButton.setEnabled(false);
    }
    
    public void disablePathListTextField()
    {
        pathListTextField.setEditable(false);
    }
    
    public void disableRemoveButton()
    {
        removeButton.setEnabled(false);
    }
    
    public void disableforPartsButton()
    {
        forPartsButton.setEnabled(false);
    }
    
    public void enableRemoveButton()
    {
        removeButton.setEnabled(true);
    }
    
    public String getAddButtonActionCommand()
    {
        return addButton.getActionCommand();
    }
    
    public String getCancelButtonActionCommand()
    {
        return cancelButton.getActionCommand();
    }
    public JTextField getFileNameTextField()
    {
        return fileNameTextField;
    }
    
    public JButton getOkButton()
    {
        return okButton;
    }
    public String getOkButtonActionCommand()
    {
        return okButton.getActionCommand();
    }
    
    /**
     * Requires a selected item; on an empty combo getSelectedItem returns null and toString
     * throws.
     */
    public String getOnComboValue()
    {
        
        return onCombo.getSelectedItem().toString();
    }
    public String getPathButtonActionCommand()
    {
        return pathButton.getActionCommand();
    }
    public JTextField getPathListTextField()
    {
        return pathListTextField;
    }
    public String getRemoveButtonActionCommand()
    {
        return removeButton.getActionCommand();
    }

    public OptionType getValue()
    {
        return outputType;
    }
    
    /**
     * Casts the inherited optionType to OutputType, which throws ClassCastException for any other
     * type. It then builds the widgets and lays out a grid: row 0 holds the title, row 1 the
     * target and access combos, row 2 the file name and part list, row 3 the path list, and row 4
     * the buttons.
     */
    @Override
    protected void initializeUI()
    {
        // Always starts in normal mode, matching the OK and Cancel buttons being hidden below.
        isInInsertMode = false;

        String nextScreen1Label = LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_BT_NEXTSCREEN1");
        String addLabel = LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_BT_ADD");
        String removeLabel = LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_BT_REMOVE");
        String okLabel = LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_BT_OK");
        String cancelLabel = LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_BT_CANCEL");
        String nextScreen2Label = LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_BT_NEXTSCREEN2");
        // cast to OutputType
        outputType = (OutputType) optionType;
        // instantiate components
        titleLabel = new JLabel(LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_TI_OUTPUTPANEL"));
        on = new JLabel(LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_LB_ON"));
        fileName = new JLabel(LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_LB_FILENAME"));
        operation = new JLabel(LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_LB_FILEACCESS"));
        forParts = new JLabel(LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_LB_PARTLIST"));
        pathList = new JLabel(LabelResolver.getLabel("HPU_OUTPUTTYPEPANEL_LB_PATHLIST"));

        pathList.setToolTipText("(\"path#1\",\"path#2\",...)");
        // The combo choices come straight from the option's value lists, so setValue can only
        // select a value that appears in them.
        onCombo = new JComboBox(outputType.getTarget().getValueList().toArray());
        onCombo.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);
        fileNameTextField = new JTextField(15);
        fileNameTextField.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);
        OutputTypePanelDocListener outputTypePanelDocListener = new OutputTypePanelDocListener(this);
        // Every edit of the file name text notifies this listener, including the setText calls
        // made by setValue.
        fileNameTextField.getDocument().addDocumentListener(outputTypePanelDocListener);
        // A red border marks the file name field while it is still editable;
        // setGrayFileNameBorderColor replaces it.
        fileNameTextField.setBorder(new BasicBorders.FieldBorder(Color.black, Color.red, Color.red, Color.black));
        pathListTextField = new JTextField(15);
        pathListTextField.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);
        
        pathButton = new JButton(nextScreen2Label);
        pathButton.setActionCommand("OutputTypePanelPathButton");
        operationCombo = new JComboBox(outputType.getFileAccessMode().getValueList().toArray());
        operationCombo.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);
        forPartsTextField = new JTextField(15);
        forPartsButton = new JButton(nextScreen1Label);
        forPartsButton.setActionCommand("OutputTypePanelForPartsButton");
        addButton = new JButton(addLabel);
        addButton.setActionCommand("OutputTypePanelAddButton");
        removeButton = new JButton(removeLabel);
        removeButton.setActionCommand("OutputTypePanelRemoveButton");
        okButton = new JButton(okLabel);
        // OK starts hidden and disabled; swithIntoInsertMode shows it but does not enable it.
        okButton.setVisible(false);
        okButton.setEnabled(false);        
        okButton.setActionCommand("OutputTypePanelOkButton");
        cancelButton = new JButton(cancelLabel);
        cancelButton.setVisible(false);
        cancelButton.setActionCommand("OutputTypePanelCancelButton");
        // Part list and path list can't be typed into; their contents come from the buttons beside
        // them or from setValue.
        forPartsTextField.setEditable(false);
        pathListTextField.setEditable(false);
        // make objects for pane disposition
        forPartsPanel = new JPanel();
        forPartsLayout = new BoxLayout(forPartsPanel, BoxLayout.X_AXIS);
        forPartsPanel.setLayout(forPartsLayout);
        forPartsPanel.add(forPartsTextField);
        forPartsPanel.add(forPartsButton);
        pathPanel = new JPanel();
        pathLayout = new BoxLayout(pathPanel, BoxLayout.X_AXIS);
        pathPanel.setLayout(pathLayout);
        pathPanel.add(pathListTextField);
        pathPanel.add(pathButton);
        JPanel bigYPanel = new JPanel();
        buttonPanel = new JPanel();
        gridLayout = new GridBagLayout();
        gridConstraint = new GridBagConstraints();
        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridConstraint.anchor = GridBagConstraints.WEST;
        gridConstraint.insets = new Insets(5, 5, 0, 5);
        setLayout(gridLayout);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 4;
        // weightx stays at 1.0 for every later cell because the same constraints object is reused.
        gridConstraint.weightx = 1.0d;
        gridLayout.setConstraints(titleLabel, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 1;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(on, gridConstraint);
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 1;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(onCombo, gridConstraint);
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 1;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(operation, gridConstraint);
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 1;
        // A width of 2 lets the right-hand combo and the part list panel span columns 3 and 4,
        // under the Add and Remove buttons.
        gridConstraint.gridwidth = 2;
        gridLayout.setConstraints(operationCombo, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(fileName, gridConstraint);
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(fileNameTextField, gridConstraint);
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(forParts, gridConstraint);
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 2;
        gridLayout.setConstraints(forPartsPanel, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 3;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(pathList, gridConstraint);
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 3;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(pathPanel, gridConstraint);
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 4;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(addButton, gridConstraint);
        gridConstraint.gridx = 4;
        gridConstraint.gridy = 4;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(removeButton, gridConstraint);

        // OK and Cancel take the same cells as Add and Remove, (3,4) and (4,4); only one pair is
        // visible at a time, so they never overlap on screen.
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 4;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(okButton, gridConstraint);
        gridConstraint.gridx = 4;
        gridConstraint.gridy = 4;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(cancelButton, gridConstraint);
        // The empty filler panel in row 5 takes all extra height, and the NORTH anchor keeps the
        // form rows packed at the top.
        gridConstraint.anchor = GridBagConstraints.NORTH;
        gridConstraint.weighty = 1.0d;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 5;
        gridConstraint.gridwidth = 6;         gridConstraint.insets = new Insets(5, 5, 0, 5);
        gridLayout.setConstraints(bigYPanel, gridConstraint);
        this.add(titleLabel);
        this.add(operation);
        this.add(fileName);
        this.add(on);
        this.add(forParts);
        this.add(operationCombo);
        this.add(onCombo);
        this.add(forPartsPanel);
        this.add(fileNameTextField);
        this.add(pathList);
        this.add(pathPanel);
        this.add(addButton);
        this.add(removeButton);
        this.add(okButton);
        this.add(cancelButton);
        // buttonPanel never gets constraints of its own, so the layout places it with its default
        // constraints.
        this.add(buttonPanel);
        this.add(bigYPanel);
        // The part list button gets a listener only if setPluginControllerFront was called before
        // this method ran; a later call has no effect on it.
        if (pluginControllerFront != null)
            forPartsButton.addActionListener(new ForPartsListener(forPartsTextField, pluginControllerFront));

    }
    
    public boolean isInInsertMode()
    {
        
        return isInInsertMode;
    }
    
    /**
     * Stand-alone test window that builds an OutputType, loads it into the panel, switches to
     * insert mode and exits the JVM when the frame closes.
     */
    public static void main(java.lang.String[] args)
    {
        try
        {
            OutputTypePanel panel = new OutputTypePanel();
            OutputType type = new OutputType
            (
                "OutputPanel",
                "Output Panel",
                "OUTPUT",
                true,
                true,
                false);
            // attachOptionType comes before setValue so the widgets exist when setValue fills
            // them.
            panel.attachOptionType(type);
            type.getFileAccessMode().setValue("REPLACE");
            type.getFileName().setValue("");
            type.getPartList().setValue("");
            type.getTarget().setValue("REMOTE");
            panel.setValue(type);
            JFrame f = new JFrame();
            f.setContentPane(panel);
            f.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });
            panel.swithIntoInsertMode();
            f.setTitle("Fenêtre de test du OutputPanel");
            f.setSize(470, 435);
            f.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }
    
    /**
     * Does the reverse of setValue, writing each widget's current content into outputType. The
     * target combo value is written as shown, so a host chosen from setHostNamesList keeps its
     * surrounding quotes.
     */
    @Override
    public void refreshOptionType()
    {
        outputType.getTarget().setValue(onCombo.getSelectedItem().toString());
        outputType.getFileAccessMode().setValue(operationCombo.getSelectedItem().toString());
        outputType.getFileName().setValue(fileNameTextField.getText().toString());
        outputType.getPartList().setValue(forPartsTextField.getText().toString());
        outputType.getPathList().setValue(pathListTextField.getText().toString());
    }
    
    public void setGrayFileNameBorderColor()
    {
        getFileNameTextField().setBorder(new BasicBorders.FieldBorder(Color.gray, Color.black, Color.lightGray, Color.white));
    }
    
    /**
     * fill the 'on' combo box with the target values, followed by
     * the given host names in quotes
     */
    public void setHostNamesList(ArrayList hostNamesList)
    {

        onCombo.removeAllItems();
        
        // Rebuilds the list so the option's own target values always come first, then each host
        // name wrapped in double quotes. For example, with targets [LOCAL, REMOTE] and hosts
        // [alpha], the items become LOCAL, REMOTE, "alpha". A null host entry becomes the text
        // "null" inside quotes.
        for (int i=0;i<outputType.getTarget().getValueList().size();i++)
        	onCombo.addItem(outputType.getTarget().getValueList().get(i));
		
        for (int i = 0; i < hostNamesList.size(); i++)
            onCombo.addItem(new StringBuffer("\"").append(hostNamesList.get(i)).append("\"").toString());
    }

    /**
     * Must be called before initializeUI for the part list button to receive a listener.
     */
    public void setPluginControllerFront(PluginControllerFront pluginControllerFront)
    {
        this.pluginControllerFront = pluginControllerFront;
    }

    /**
     * Replaces the stored OutputType with the given one, which must be an OutputType, and needs
     * initializeUI to have run first. The combos here are not editable, so a target or access
     * value missing from their lists leaves the previous selection unchanged instead of adding it.
     */
    public void setValue(OptionType value)
    {
        // cast to OutputType
        outputType = (OutputType) value;
        // initialize components values depending on value
        fileNameTextField.setText(outputType.getFileName().getValue());
        pathListTextField.setText(outputType.getPathList().getValue());
        forPartsTextField.setText(outputType.getPartList().getValue());
        onCombo.setSelectedItem(new String(outputType.getTarget().getValue()));
        operationCombo.setSelectedItem(new String(outputType.getFileAccessMode().getValue()));
    }
    
    /**
     * Hides Add and Remove and shows OK and Cancel in the same cells; the flag is what
     * isInInsertMode reports.
     */
    public void swithIntoInsertMode()
    {
        isInInsertMode = true;
        addButton.setVisible(false);
        removeButton.setVisible(false);
        okButton.setVisible(true);
        cancelButton.setVisible(true);
    }
    
    /**
     * Restores the normal button pair; the enabled state of OK is left as it was.
     */
    public void swithIntoNormalMode()
    {
        isInInsertMode = false;
        addButton.setVisible(true);
        removeButton.setVisible(true);
        okButton.setVisible(false);
        cancelButton.setVisible(false);
    }
}
