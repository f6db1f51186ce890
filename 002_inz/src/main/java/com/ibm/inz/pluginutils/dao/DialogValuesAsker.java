package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
* Dialog showing the values from a DAO
*/
public class DialogValuesAsker extends JDialog implements DaoValuesAsker {

    /**
    * Title of the dialog
    */
    private String title;
    /**
    * Name of the values from the properties file
    */
    private String[] valuesName;
    /**
    * Values to display
    */
    private Object[] values;
    /**
    * Selected values in arraylists if they exists
    */
    private Object[] arrayListsSelectedValues;
    /**
    * Length of the textFields in the dialog
    */
    private static int textFieldLenght = 20;
    /**
    * ArrayList containing the textfields
    */
    private ArrayList textFieldsArray;
    /**
    * Width of the ok/cancel buttons
    */
    protected static int BT_WIDTH = 75;
    /**
    * Height of the ok/cancel buttons
    */
    protected static int BT_HEIGHT = 25; 
    /**
    * Used to check te values in the textField
    */
    private DialogValuesChecker checker;
    /**
    * Int representing a user click on "cancel"
    */
    private static int CANCEL_CLICK = 0;
    /**
    * Int representing a user click on "ok"
    */
    private static int OK_CLICK = 1;
    /**
    * Choice the user made on the dialog
    */
    private int choice;
    
    /**
    * Constructor
    * @param title: title of the dialog
    * @param valuesName: name of the values
    */
    public DialogValuesAsker(String title, String[] valuesName) {
        // Unlike the other two constructors, this one does not pass MainJFrame as owner, so the
        // dialog gets no owner frame. With values null every row becomes an empty text field.
        this.title = title;
        this.valuesName = valuesName;
        this.values = null;
        this.arrayListsSelectedValues = null;
        this.checker = new DialogValuesChecker();
        this.textFieldsArray = new ArrayList();
        // initializeUI reads valuesName, values, arrayListsSelectedValues, checker and
        // textFieldsArray, so all of them must be set before this call.
        initializeUI();
    }
    
    /**
    * Constructor
    * @param title: title of the dialog
    * @param valuesName: name of the values
    * @param values: values to be displayed
    */
    public DialogValuesAsker(String title, String[] valuesName, Object[] values) {
        super(MainJFrame.getMainJFrame());
        this.title = title;
        this.valuesName = valuesName;
        this.values = values;
        this.arrayListsSelectedValues = null;
        this.checker = new DialogValuesChecker();
        this.textFieldsArray = new ArrayList();
        initializeUI();        
    }

    /**
    * Constructor
    * @param title: title of the dialog
    * @param valuesName: name of the values
    * @param values: values to be displayed
    * @param arrayListsSelectedValues: value selected in arraylists
    */
    public DialogValuesAsker(String title, String[] valuesName, Object[] values, Object[] arrayListsSelectedValues) {
        super(MainJFrame.getMainJFrame());
        this.title = title;
        this.valuesName = valuesName;
        this.values = values;
        this.arrayListsSelectedValues = arrayListsSelectedValues;
        this.checker = new DialogValuesChecker();
        this.textFieldsArray = new ArrayList();
        initializeUI();  
    } 

    /**
    * Return the values. arrayListsSelectedValues are not taken in consideration
    * @return The set values
    */
    public Object[] getValues() {
        Object[] result = null;
        // The dialog is modal, so show() blocks until a button calls dispose(). Closing the window
        // another way leaves choice at its default 0, which equals CANCEL_CLICK, so null is
        // returned.
        this.show();
        if (choice == OK_CLICK) {
            // One entry per row, in the order of valuesName. Combo rows give the selected item's
            // toString(), text rows their raw text.
            result = new Object[textFieldsArray.size()];
            for (int i = 0; i < textFieldsArray.size(); i++) {
                if (textFieldsArray.get(i) instanceof JComboBox) {
                    Object selectedItem = ((JComboBox) textFieldsArray.get(i)).getSelectedItem();
                    result[i] = (selectedItem == null) ? null : selectedItem.toString();
                } else {
                    result[i] = ((JTextField) textFieldsArray.get(i)).getText();
                }
            }
        }
        return result;
    }    
    
    /**
    * Initialization of the dialog components
    */
    private void initializeUI() {
        // sizes
        int valueInformationsWidth = 0;
        int valueInformationsHeight = 0;
        int dialogueWidth;
        int dialogueHeight;        
        // index of the next selected value for arraylists
        int selectedValueIndex = 0;
        // layout stuff
        GridBagLayout gridBagLayout;
        GridBagConstraints gridBagConstraints;        
        // swing components of the dialogue
        JButton jButtonOK;
        JButton jButtonCancel;
        JLabel jLabelName;
        JComponent jComponentValue;
        Container buttonsPanel;
        Container valueInformationsPanel;
        DialogValuesFieldDocListener docListener;

        /* Creation of the sizer (gridBagLayout) and the constraints for numberOfValues in the 1st panel 
           (components displayed), then 1 row 2 column for buttons (ok/cancel) and a panel on top of 
           these panels.
           ______________
          |             |
          |             |
          |_____________|
          | b0 | b1     |
          |_____________|
        */
        gridBagLayout = new GridBagLayout();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        buttonsPanel = new JPanel();
        valueInformationsPanel = new JPanel();

        // Both panels share one GridBagLayout. This works because constraints are stored per
        // component and each container lays out only its own children.
        buttonsPanel.setLayout(gridBagLayout);
        valueInformationsPanel.setLayout(gridBagLayout);
    
        jButtonCancel = new JButton(LabelResolver.getLabel("HPU_DIALOGVALUESASKER_BT_CANCEL"));
            // Height is fixed at BT_HEIGHT, while width stays the natural width of the label text.
            jButtonCancel.setPreferredSize(new Dimension((int) jButtonCancel.getPreferredSize().getWidth(), BT_HEIGHT));
            jButtonCancel.setMinimumSize(new Dimension((int) jButtonCancel.getPreferredSize().getWidth(), BT_HEIGHT));
            jButtonCancel.setMaximumSize(new Dimension((int) jButtonCancel.getPreferredSize().getWidth(), BT_HEIGHT));
        
        jButtonOK = new JButton(LabelResolver.getLabel("HPU_DIALOGVALUESASKER_BT_OK"));
            jButtonOK.setPreferredSize(new Dimension((int) jButtonOK.getPreferredSize().getWidth(), BT_HEIGHT));
            jButtonOK.setMaximumSize(new Dimension((int) jButtonOK.getPreferredSize().getWidth(), BT_HEIGHT));
            jButtonOK.setMinimumSize(new Dimension((int) jButtonOK.getPreferredSize().getWidth(), BT_HEIGHT));
        
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // dispose() ends the modal show() in getValues, which then reads choice.
                choice = CANCEL_CLICK;
                dispose();
            }
        });

        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                choice = OK_CLICK;
                dispose();
            }
        });

        // Creation of components to diplay
        for (int i = 0; i < valuesName.length; i++) {

            jLabelName = new JLabel(valuesName[i]);

            // gridBagConstraints is reused for every component. setConstraints stores a copy, so
            // changing it afterwards does not affect components already placed.
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = i;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;

            gridBagLayout.setConstraints(jLabelName, gridBagConstraints);
            valueInformationsPanel.add(jLabelName);
        
            // adds component depending of values type
            boolean isArrayList = false;
            boolean isStatic = false;
            // When values is given it must have at least valuesName.length entries. Each entry is
            // either an ArrayList (shown as a combo) or a non-null object shown through
            // toString().
            if (values != null){
                isStatic = true;
                if (values[i] instanceof ArrayList){
                    isArrayList = true;
                }    
            }
            if (isArrayList){
                jComponentValue = new JComboBox(((ArrayList) values[i]).toArray());
                // arrayListsSelectedValues is indexed by list rows only, not by row number. In
                // main, rows 2, 4 and 5 hold lists, so they take entries 0, 1 and 2.
                if (arrayListsSelectedValues != null){
                    ((JComboBox) jComponentValue).setSelectedItem(arrayListsSelectedValues[selectedValueIndex]);
                    selectedValueIndex++;
                }
            }else{
                jComponentValue = new JTextField(textFieldLenght);
                if (isStatic){
                    ((JTextField) jComponentValue).setText(values[i].toString());
                }
                // Only text fields get the listeners and are registered with the checker, so combo
                // rows never affect whether OK is enabled.
                docListener = new DialogValuesFieldDocListener((JTextField) jComponentValue, checker, jButtonOK);
                ((JTextField) jComponentValue).getDocument().addDocumentListener(docListener);
                jComponentValue.addFocusListener(new DialogValuesFieldFocListener((JTextField) jComponentValue));
                checker.addTextField((JTextField) jComponentValue);
            }
        
            // Column 2 is used, but column 1 is empty, so the field sits directly right of the
            // label.
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = i;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        
            gridBagLayout.setConstraints(jComponentValue, gridBagConstraints);
            valueInformationsPanel.add(jComponentValue);
      
            // calculates the width of containers considering that all cells have the bigger width
            // the gap is also considered (constraints.insets)
            if (jLabelName.getPreferredSize().getWidth() + jComponentValue.getPreferredSize().getWidth() 
                + 2*(gridBagConstraints.insets.left + gridBagConstraints.insets.right) > valueInformationsWidth) {
                valueInformationsWidth = (new Double(jLabelName.getPreferredSize().getWidth() + jComponentValue.getPreferredSize().getWidth() 
                                                     + 2*(gridBagConstraints.insets.left + gridBagConstraints.insets.right))).intValue();
            }
            // calculates the height of containers.
            // the gap is also considered (constraints.insets)
            if (jLabelName.getPreferredSize().getHeight() + gridBagConstraints.insets.top + gridBagConstraints.insets.bottom > valueInformationsHeight) {
                valueInformationsHeight = (new Double(jLabelName.getPreferredSize().getHeight() + gridBagConstraints.insets.top + gridBagConstraints.insets.bottom)).intValue();
            }
            // if a JTextField is used, it's height must be considered
            if (jComponentValue.getPreferredSize().getHeight() + gridBagConstraints.insets.top + gridBagConstraints.insets.bottom > valueInformationsHeight) {
                valueInformationsHeight = (new Double(jComponentValue.getPreferredSize().getHeight() + gridBagConstraints.insets.top + gridBagConstraints.insets.bottom)).intValue();
            }   
            // adds the JComponent to the array for checking
            textFieldsArray.add(jComponentValue);
        }
    
        // Buttons are at the bottom of the gridBagLayout, 2 columns and 1 row
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;

        gridBagLayout.setConstraints(jButtonOK, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagLayout.setConstraints(jButtonCancel, gridBagConstraints);

        buttonsPanel.add(jButtonOK);
        buttonsPanel.add(jButtonCancel);

        // sizes of the Dialog are generated from the values panel size and the buttons height
        dialogueHeight = valueInformationsHeight*valuesName.length + 40 + BT_HEIGHT;
        dialogueWidth = valueInformationsWidth + 30; 
    
        // setSize below replaces whatever size pack() computes here.
        pack();
        setModal(true);

        this.setSize(dialogueWidth, dialogueHeight);
    
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        // Centers the dialog. On a 1920x1080 screen with a 330x275 dialog this gives 960 - 165 =
        // 795 and 540 - 137 = 403.
        this.setLocation(screenWidth / 2 - (dialogueWidth / 2), screenHeight / 2 - (dialogueHeight / 2));
  
        // Stacks the values panel above the buttons panel.
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
        this.getContentPane().add(valueInformationsPanel);
        this.getContentPane().add(buttonsPanel);
    
        this.setTitle(title);
    
    }
    
    /**
    * Testing
    * @param args args
    */
    public static void main(String[] args) {
        String[] test = new String[7];
        test[0] = "valeur 1";
        test[1] = "valeur 2";
        test[2] = "valeur 3";
        test[3] = "valeur 4";
        test[4] = "valeur 4";
        test[5] = "valeur 5";
        test[6] = "valeur 6";
        ArrayList array1 = new ArrayList();
        array1.add("toto");
        array1.add("tata");
        ArrayList array2 = new ArrayList();
        array2.add("toto2");
        array2.add("tata2");
        ArrayList array3 = new ArrayList();
        array3.add("toto3");
        array3.add("tata3");
        Object[] test2 = new Object[7];
        test2[0] = "valeur 1";
        test2[1] = "valeur 2";
        test2[2] = array1;
        test2[3] = "valeur 4";
        test2[4] = array2;
        test2[5] = array3;
        test2[6] = "valeur 6";
        Object[] test3 = new Object[3];
        test3[0] = "tata";
        test3[1] = "toto2";
        test3[2] = "tata3";
        
        // test3 holds one selection per ArrayList in test2, in order of appearance.
        DaoValuesAsker daoValuesAsker = new DialogValuesAsker("titre", test, test2, test3);
        Object[] values = daoValuesAsker.getValues();
        if (values != null){
            for (int i = 0; i < values.length; i++){
                System.out.println(test[i] + " = " + values[i]);
            }
        }
    }

}
