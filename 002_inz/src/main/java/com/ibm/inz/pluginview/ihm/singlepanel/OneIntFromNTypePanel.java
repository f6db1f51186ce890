/*
 * Edits a OneIntFromNType option by offering its allowed integers as strings in a combo box.
 * initializeUI takes the attached optionType, turns its value list into strings through setList
 * and lays out title, label and combo. setValue and refreshOptionType convert between the model's
 * int and the combo's string entries, so both depend on String.valueOf and Integer.parseInt giving
 * matching text.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OneIntFromNType;
import com.ibm.inz.plugintypes.OneIntType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OneIntFromNTypePanel extends
    com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel {
  /**
   * Reassigned from optionType in initializeUI and replaced by setValue.
   */
  private OneIntFromNType intType = (OneIntFromNType) optionType;
  private GridBagConstraints gridConstraint;
  private GridBagLayout grid;
  /**
   * The allowed values as strings, built by setList before the combo is created.
   */
  protected String[] list;
  private JLabel valueLabel;
  private JComboBox valueCombo;
  private JLabel titleLabel;

  public OptionType getValue() {
    return intType;
  }
  protected  void initializeUI() {
    intType = (OneIntFromNType) optionType;
    setList();
    JPanel fill = new JPanel();
    JPanel fill2 = new JPanel();
    grid = new GridBagLayout();
    gridConstraint = new GridBagConstraints();
    gridConstraint.fill = GridBagConstraints.NONE;
    gridConstraint.insets = new Insets(5, 5, 0, 5);
    this.setLayout(grid);
    valueLabel = new JLabel(LabelResolver.getLabel(
        "HPU_ONEINTFROMNTYPEPANEL_LB_VALUE"));
    // The combo copies the string array once, so later changes to list don't reach it.
    valueCombo = new JComboBox(list);
    titleLabel = new JLabel(optionType.getOptionName());
    gridConstraint.gridx = 0;
    gridConstraint.gridy = 0;
    gridConstraint.gridwidth = 3;
    gridConstraint.anchor = GridBagConstraints.WEST;
    grid.setConstraints(titleLabel, gridConstraint);
    gridConstraint.gridx = 0;
    gridConstraint.gridy = 1;
    gridConstraint.gridwidth = 1;
    grid.setConstraints(valueLabel, gridConstraint);
    gridConstraint.gridx = 1;
    gridConstraint.gridy = 1;
    grid.setConstraints(valueCombo, gridConstraint);
    gridConstraint.gridx = 2;
    gridConstraint.gridy = 1;
    // Only the filler right of the combo stretches sideways, keeping label and combo on the left.
    gridConstraint.weightx = 1.0;
    gridConstraint.fill = GridBagConstraints.HORIZONTAL;
    grid.setConstraints(fill2, gridConstraint);
    // The bottom filler takes all spare height, holding the rows at the top.
    gridConstraint.weighty = 1.0;
    gridConstraint.gridx = 0;
    gridConstraint.gridy = 2;
    gridConstraint.gridwidth = 3;
    grid.setConstraints(fill, gridConstraint);
    add(titleLabel);
    add(valueLabel);
    add(valueCombo);
    add(fill2);
    add(fill);
  }

  /**
   * Demo with the choices 1, 2 and 3; the model is set to 3 and setValue selects "3".
   */
  public static void main(String[] args) {
    try {
      OneIntFromNTypePanel panel = new OneIntFromNTypePanel();
      Integer[] values = { new Integer(1), new Integer(2), new Integer(3)};
      OneIntType t = new OneIntFromNType("Current symbol", "desc", "PIC", 6,
          true, true, new ArrayList(Arrays.asList(values)), false, false);
      panel.attachOptionType(t);
      t.setValue(3);
      panel.setValue(t);
      JFrame mainFrame = new JFrame();
      mainFrame.setContentPane(panel);
      mainFrame.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        }
      });
      mainFrame.setTitle("Fenêtre de test du OneCharFromNTypePanel");
      mainFrame.setSize(470, 435);
      mainFrame.setVisible(true);
    }
    catch (Throwable exception) {
      System.err
          .println("Exception occurred in main() of javax.swing.JPanel");
      exception.printStackTrace(System.out);
    }
  }

  public void refreshOptionType() {
    // Parses the selected string back to an int ("3" gives 3); a selected item is needed, and text
    // that is not a number makes parseInt throw NumberFormatException.
    intType.setValue(Integer.parseInt(valueCombo.getSelectedItem().toString()));
  }
  protected void  setList() {
    // Each element becomes String.valueOf of itself, so Integer 2 gives "2"; an empty value list
    // gives an empty combo.
    Object[] l = intType.getValueList().toArray();
    list = new String[l.length];
    for (int i = 0; i < l.length; i++)
      list[i] = String.valueOf(l[i]);
  }

  public void setValue(OptionType t) {
    // The cast throws for a non-OneIntFromNType. The combo is not editable, so a value whose
    // string form is not in the list leaves the selection unchanged.
    intType = (OneIntFromNType) t;
    // the combo holds the values as strings
    valueCombo.setSelectedItem(String.valueOf(intType.getValue()));
  }
  public void setValue(String s) {
    // The string must match an entry exactly, e.g. "2" and not " 2".
    valueCombo.setSelectedItem(s);
  }

}
