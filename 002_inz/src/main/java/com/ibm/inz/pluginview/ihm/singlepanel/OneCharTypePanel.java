/*
 * Edits a OneCharType option through a single text field. initializeUI fills the field with the
 * option's default value and places it after a title and a label. setValue shows the model's
 * current character, setValue(String) shows the first space-separated token of a string, and
 * refreshOptionType writes the field's first character back into the model. getTextValues exposes
 * the field to callers.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OneCharType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.utils.OneCharacterDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OneCharTypePanel extends com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel {
	private OneCharType charType;
	private JLabel titleLabel;

	private GridBagConstraints gridConstraint;
	private GridBagLayout gridLayout;
  private JLabel valueJLabel;
	private JTextField textValues;
  protected String    borderTitle;
	protected String defaultValue;

  /**
   * Gets the textValues property (javax.swing.JTextField) value.
   *
   * @return The textValues property value.
   */
  public JTextField getTextValues() {
    return textValues;
  }


	public OptionType getValue() {
		return charType;
	}
   
  protected void  initializeUI() {
    // The attached option must be a OneCharType; otherwise this cast throws ClassCastException.
    charType = (OneCharType)optionType;
    textValues = new JTextField(15);
    textValues.setDocument(new OneCharacterDocument());
    valueJLabel =  new JLabel(LabelResolver.getLabel("HPU_ONECHARTYPEPANEL_LB_VALUE"));
    // The field starts with the default, not the current value, so a value set later appears only
    // after setValue, as main does.
    this.textValues.setText(String.valueOf(charType.getDefaultValue()));
   
		JPanel fill5 = new JPanel();    
		JPanel fill6 = new JPanel();
	    gridLayout = new GridBagLayout();
	    gridConstraint = new GridBagConstraints();
	    gridConstraint.fill = GridBagConstraints.NONE;
	    gridConstraint.insets = new Insets(5, 5, 0, 5);
        
	    titleLabel = new JLabel(optionType.getOptionName());
	    this.setLayout(gridLayout);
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
	    gridLayout.setConstraints(this.textValues,gridConstraint);
	    
	    gridConstraint.gridx = 2;
	    gridConstraint.gridy = 1;
	    // Only the empty filler right of the field stretches sideways, keeping label and field at
	    // their natural width on the left.
	    gridConstraint.weightx = 1.0;
	    gridConstraint.fill = GridBagConstraints.HORIZONTAL;
	    gridLayout.setConstraints(fill6,gridConstraint);
	    
        
	    // The bottom filler takes all spare height, so title and value row stay at the top.
	    gridConstraint.anchor = GridBagConstraints.NORTH;
	    gridConstraint.weighty = 1.0;
	    gridConstraint.gridx = 0;
	    gridConstraint.gridy = 2;
	    gridConstraint.gridwidth = 3;
	    gridLayout.setConstraints(fill5,gridConstraint);

	   this.add(titleLabel);
	   this.add(valueJLabel);
	   this.add(textValues);
	   this.add(fill6);
	   this.add(fill5);           	    
  };


    /**
     * Demo with default '+'; the model is then set to 'P', and setValue shows it before the frame
     * opens.
     */
    public static void main(String[] args)
    {
		try {
		   OneCharTypePanel panel = new OneCharTypePanel();
           Character[] values = { new Character('+'), new Character('-'), new Character('P')};
		   OneCharType t = new OneCharType("Current symbol","desc","PIC",'+',true,true, false, false);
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

 /**
  * Stores the first character of the field ("AB" stores 'A'). An empty field is refilled with the
  * option's default text and its first character is stored, so clearing the field resets the
  * option to its default.
  */
 public void refreshOptionType() {
  if (this.textValues.getText().length()>0)
  	charType.setValue(textValues.getText().charAt(0));
  else {
	// an empty field falls back to the option's default value
	String temp = charType.getStringDefaultValue();
	textValues.setText(temp);
	charType.setValue(temp.charAt(0));
  }
} 

 /**
  * Shows the current value, not the default; the cast throws for a non-OneCharType.
  */
 public void setValue(OptionType t) {
	charType = (OneCharType)t;
	textValues.setText(String.valueOf(charType.getValue()));
 }

 /**
  * Only the first token split on spaces is shown: "P extra" shows P, and an empty string or one
  * made only of spaces leaves the field unchanged.
  */
 public void setValue(String s) {
 	StringTokenizer st = new StringTokenizer(s," ");

	if (st.countTokens() > 0) {
		textValues.setText(st.nextToken());
	}
 }
}
