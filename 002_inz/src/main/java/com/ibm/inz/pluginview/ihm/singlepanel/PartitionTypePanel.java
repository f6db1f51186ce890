/*
 * Edits the part list of one PartitionType through a single read-only text field. The field is
 * filled by a ForPartsListener on the button beside it, or by setValue, and refreshOptionType
 * copies its text into the part list. Before setValue is called, the field shows the type's string
 * default value.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.PartitionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ForPartsListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <CODE>PartitionTypePanel</CODE><BR>
 * This panel consists of one title, one label, one button and one textfield.
 */
public class PartitionTypePanel extends SinglePanel {
    private PartitionType partitionType;

    // titlelabel
    private JLabel titleLabel;

    // gridbag stuff
    private GridBagLayout gridLayout;

    private GridBagConstraints gridConstraint;

    // label referred in the combo to appear next to it
    private JLabel valueJLabel;

    private JTextField textValues;

    /**
     * Not read anywhere in this class.
     */
    protected String borderTitle;

    protected String defaultValue;

    private JButton forPartsButton;

    private PluginControllerFront pluginControllerFront = null;
    
    public OptionType getValue() {
        return partitionType;
    }

    @Override
    protected void initializeUI() {
        // Throws ClassCastException if the inherited optionType is not a PartitionType.
        partitionType = (PartitionType) optionType;
        textValues = new JTextField(15);
        valueJLabel = new JLabel(LabelResolver.getLabel("HPU_PARTITIONTYPEPANEL_LB_PARTITIONS"));
        textValues.setText(partitionType.getStringDefaultValue());
        forPartsButton = new JButton(LabelResolver.getLabel("HPU_PARTITIONTYPEPANEL_BT_NEXTSCREEN"));
        JPanel westPanel = new JPanel();
        JPanel eastPanel = new JPanel();
        // The button gets a listener only if setPluginControllerFront was called before this
        // method runs.
        if (pluginControllerFront != null)
            forPartsButton.addActionListener(new ForPartsListener(textValues, pluginControllerFront));
        gridLayout = new GridBagLayout();
        gridConstraint = new GridBagConstraints();
        gridConstraint.fill = GridBagConstraints.NONE;
        gridConstraint.insets = new Insets(5, 5, 0, 5);
        titleLabel = new JLabel(optionType.getOptionName());
        setLayout(gridLayout);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 4;
        gridConstraint.anchor = GridBagConstraints.WEST;
        gridLayout.setConstraints(titleLabel, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 1;
        gridConstraint.gridwidth = 1;
        gridLayout.setConstraints(valueJLabel, gridConstraint);
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 1;
        gridLayout.setConstraints(textValues, gridConstraint);
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 1;
        // weightx 1.0 gives column 2 all extra width, and it carries over to the filler panels
        // below because the constraints object is reused.
        gridConstraint.weightx = 1.0d;
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 1;
        gridConstraint.gridheight = 1;
        gridConstraint.anchor = GridBagConstraints.WEST;
        gridLayout.setConstraints(forPartsButton, gridConstraint);
        // The button and eastPanel are both given cell (2,1).
        gridLayout.setConstraints(eastPanel, gridConstraint);
        gridConstraint.anchor = GridBagConstraints.NORTH;
        // The row 2 filler takes all extra height, keeping the form pinned to the top.
        gridConstraint.weighty = 1.0d;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 3;
        gridLayout.setConstraints(westPanel, gridConstraint);
        this.add(titleLabel);
        this.add(valueJLabel);
        this.add(textValues);
        this.add(forPartsButton);
        this.add(eastPanel);
        this.add(westPanel);
        // The part list can only change through the button's listener or setValue.
        textValues.setEditable(false);
    }
    
    /**
     * Shows an empty yes/no dialog and prints the returned option code: 0 for yes, 1 for no, -1 if
     * the dialog is closed.
     */
    public static void main(java.lang.String[] args) {
        int res = JOptionPane.showConfirmDialog(null, "", "", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
        System.out.println(res);
    }
    
    @Override
    public void refreshOptionType() {
        // Copies the text as shown into the part list, which is the reverse of setValue.
        partitionType.getPartList().setValue(textValues.getText());
    }

    public void setPluginControllerFront(PluginControllerFront pluginControllerFront) {
        this.pluginControllerFront = pluginControllerFront;
    }
    
    /**
     * Requires initializeUI to have created textValues. This replaces the initial default text
     * with the current part list value.
     */
    public void setValue(OptionType value) {
        // cast to PartitionType
        partitionType = (PartitionType) value;
        textValues.setText(partitionType.getPartList().getValue());
    }
}
