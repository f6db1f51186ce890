/*
 * Edits a OneCharFromNType option by offering its allowed characters in a combo box. initializeUI
 * takes the attached optionType, builds the choice list through setList and lays out title, label
 * and combo. setValue selects the model's current character, and refreshOptionType writes the
 * first character of the selected item back into the model. setList is protected, so a subclass
 * can supply another list before the combo is built.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OneCharFromNType;
import com.ibm.inz.plugintypes.OneCharType;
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

public class OneCharFromNTypePanel extends com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel {
	private OneCharFromNType charType;
	
	private GridBagConstraints gridConstraint;
	private GridBagLayout grid;
	/**
	 * Choices for the combo; it must be filled before the combo is created, which copies it once
	 * as an array, so later changes to list don't reach the combo.
	 */
	protected ArrayList list;
	private JLabel valueLabel;
	private JComboBox valueCombo;
	private JLabel titleLabel;  

  public OptionType getValue() {
   return charType;
 }

 public void initializeUI() {
   // The cast throws for a non-OneCharFromNType, and it must come before setList, which reads
   // charType.
   charType = (OneCharFromNType) optionType;
   setList();
				
				JPanel fill = new JPanel();
				JPanel fill2 = new JPanel();
				
		grid = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		gridConstraint.fill = GridBagConstraints.NONE;
    gridConstraint.insets = new Insets(5, 5, 0, 5);
    this.setLayout(grid);
				
				valueLabel = new JLabel(LabelResolver.getLabel("HPU_ONECHARFROMNTYPEPANEL_LB_VALUE"));
				valueCombo = new JComboBox(list.toArray());
    	titleLabel = new JLabel(optionType.getOptionName());
    	gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 3;
        gridConstraint.anchor = GridBagConstraints.WEST;
        grid.setConstraints(titleLabel,gridConstraint);
        
        gridConstraint.gridx= 0;
        gridConstraint.gridy=1 ;
        gridConstraint.gridwidth = 1;
        grid.setConstraints(valueLabel,gridConstraint);
         
          gridConstraint.gridx = 1;
        gridConstraint.gridy = 1;
        grid.setConstraints(valueCombo,gridConstraint);

          gridConstraint.gridx = 2;
        gridConstraint.gridy = 1;
        // Only the empty filler right of the combo stretches sideways, so label and combo keep
        // their natural width at the left.
        gridConstraint.weightx = 1.0; 
        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        grid.setConstraints(fill2,gridConstraint);
        
        
        // The bottom filler takes the spare height, keeping the rows at the top; it inherits the
        // horizontal fill and weight set just above.
        gridConstraint.weighty = 1.0;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 3;
        grid.setConstraints(fill,gridConstraint);



	add(titleLabel);
	add(valueLabel);
	add(valueCombo);
	add(fill2);
	add(fill);           	
				
 }
 /**
  * Demo with the choices +, - and P; the model is set to P and setValue selects it before the
  * frame is shown.
  */
 public static void main(String[] args)
 {
		try {
		   OneCharFromNTypePanel panel = new OneCharFromNTypePanel();
		   Character[] values = { new Character('+'), new Character('-'), new Character('P')};
		   OneCharType t = new OneCharFromNType("Current symbol","desc","PIC",'+',true,true,new ArrayList(Arrays.asList(values)),false, false);
		   panel.attachOptionType(t);
		   t.setValue('P');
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
		} catch (Throwable exception) {
		   System.err.println("Exception occurred in main() of javax.swing.JPanel");
		   exception.printStackTrace(System.out);
		}
 }

 public void refreshOptionType() {
 	// Stores the first character of the selected item's text, so the item 'P' stores 'P'; this
 	// needs a selected item whose text is not empty.
 	charType.setValue(valueCombo.getSelectedItem().toString().charAt(0));
 }

 protected void setList() {
  // The combo's choices come straight from the model's value list.
  list = charType.getValueList();
}

 public void setValue(OptionType t) {
      charType = (OneCharFromNType)t;
      // Selection works by equality with a Character, and the combo is not editable, so a value
      // absent from the list leaves the current selection unchanged.
      valueCombo.setSelectedItem(new Character(charType.getValue()));
  }

  public void setValue(String s) {
      // A one-character string is wrapped as a Character to match the list entries ("+" selects
      // '+'); an empty or longer string is passed as it is.
      valueCombo.setSelectedItem(s.length() == 1 ? (Object) new Character(s.charAt(0)) : s);
  }


}
