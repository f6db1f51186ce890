/*
 * Edits a NullType option with two radio buttons and two short text fields: the off radio leaves
 * the option inactive, and the value radio makes it active and lets the user type one value for
 * the null case and one for the not-null case. initializeUI builds the grid from the attached
 * optionType, starts with the off radio selected and both fields read-only, and hands this panel
 * to a NullPanelListener on each radio. setValue copies a NullType into the widgets and
 * refreshOptionType copies the widgets back into nullType, so model and panel agree only after the
 * matching call.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.NullType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.NullPanelListener;
import com.ibm.inz.pluginview.utils.DoubleQuoteFocusListener;
import com.ibm.inz.pluginview.utils.OneCharacterDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class NullTypePanel extends SinglePanel {
	/**
	 * The option being edited: taken from optionType in initializeUI, replaced by setValue and
	 * returned by getValue.
	 */
	private NullType nullType;
    private JLabel titleLabel;  

    // layout management
    private GridBagConstraints gridConstraint;
    private GridBagLayout grid;
    
    // components
    private JRadioButton offRadio;
    private JRadioButton valueRadio;
    /**
     * Groups the two radios so that selecting one clears the other.
     */
    private ButtonGroup RadioGroup;
    private JLabel whenNullLabel;
    private JTextField whenNullField;
    private JLabel whenNotNullLabel;
    private JTextField whenNotNullField;

	/**
	 * Makes both value fields read-only and greys their labels; the fields keep their text, so a
	 * later enable shows what was typed before. initializeUI calls this, and so does setValue for
	 * an inactive option.
	 */
	public void disableSpecifyValue() {

		// when we disable specify value, we desable also the
		// two fields  and their label
		whenNotNullField.setEditable(false);  
		whenNotNullLabel.setEnabled(false);
		whenNullField.setEditable(false);  
		whenNullLabel.setEnabled(false);
	}

	/**
	 * Same steps inverted, then focus moves into the when-null field so the user can type at once.
	 */
	public void enableSpecifyValue() {

		// same modifications inverted
		whenNotNullField.setEditable(true);
		whenNotNullLabel.setEnabled(true);
		whenNullField.setEditable(true);
		whenNullLabel.setEnabled(true);
        whenNullField.requestFocus();
	}

  public JRadioButton getDefaultRadio() {
  	return offRadio;
  }

	/**
	 * Reflects the fields only after refreshOptionType has run.
	 */
	public OptionType getValue() {
		return nullType;
	}

  public JRadioButton getValueRadio() {
  	return valueRadio;
  }

	@Override
	 protected void initializeUI() {
		// The attached option must be a NullType; any other OptionType makes this cast throw
		// ClassCastException.
		nullType = (NullType) optionType;		
		JPanel fill = new JPanel();
		
		grid = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		// One constraints object serves every component, so these defaults (horizontal fill, full
		// horizontal weight, 5-pixel gaps except below) carry over until a later step changes
		// them.
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridConstraint.weightx = 1.0; 
        gridConstraint.insets = new Insets(5, 5, 0, 5);
        
		this.setLayout(grid);
		
		offRadio = new JRadioButton(LabelResolver.getLabel("HPU_NULLTYPEPANEL_RD_OFF")); 
    	valueRadio = new JRadioButton(LabelResolver.getLabel("HPU_NULLTYPEPANEL_RD_SPECIFY"));
    	whenNullLabel =  new JLabel(LabelResolver.getLabel("HPU_NULLTYPEPANEL_LB_WHENNULL"));
    	whenNotNullLabel =  new JLabel(LabelResolver.getLabel("HPU_NULLTYPEPANEL_LB_WHENNOTNULL"));
    	whenNullField = new JTextField(15);
    	whenNotNullField = new JTextField(15);  
    	whenNullField.setDocument(new OneCharacterDocument());
    	whenNotNullField.setDocument(new OneCharacterDocument());

    	whenNullField.addFocusListener(new DoubleQuoteFocusListener(whenNullField));
    	whenNotNullField.addFocusListener(new DoubleQuoteFocusListener(whenNotNullField));

    	// Replaces the 15 columns given at construction with a two-column preferred width.
    	whenNullField.setColumns(2);
		whenNotNullField.setColumns(2);
    	titleLabel = new JLabel(optionType.getOptionName());
		RadioGroup = new ButtonGroup();
		RadioGroup.add(offRadio);
		RadioGroup.add(valueRadio);
		
		// Grid: title across row 0, radios in column 0 of rows 1 and 2, labels in column 1 and
		// fields in column 2 of rows 2 and 3, and a filler in row 4.
		gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 3;
        gridConstraint.anchor = GridBagConstraints.WEST;
        grid.setConstraints(titleLabel, gridConstraint);

		gridConstraint.gridx= 0;
        gridConstraint.gridy=1 ;
        gridConstraint.gridwidth = 1;
        gridConstraint.anchor = GridBagConstraints.SOUTH;
        grid.setConstraints(offRadio,gridConstraint);

        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        
        grid.setConstraints(valueRadio,gridConstraint);   

        gridConstraint.gridx = 1;
        gridConstraint.gridy = 2;
        
        grid.setConstraints(whenNullLabel,gridConstraint);

        gridConstraint.gridx = 1;
        gridConstraint.gridy = 3;        
        grid.setConstraints(whenNotNullLabel,gridConstraint);  

        gridConstraint.gridx = 2;
        gridConstraint.gridy = 2;
        // NONE keeps each field at its narrow preferred width instead of stretching with weightx.
        gridConstraint.fill = GridBagConstraints.NONE;
        grid.setConstraints(whenNullField,gridConstraint);

        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 3;
        gridConstraint.fill = GridBagConstraints.NONE;
        grid.setConstraints(whenNotNullField,gridConstraint);

		// Only the filler in row 4 has vertical weight, so it takes the spare height and keeps the
		// other rows at the top.
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridConstraint.anchor = GridBagConstraints.NORTH;
        gridConstraint.weighty = 1.0;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 4;
        grid.setConstraints(fill,gridConstraint);
	
    	// The panel starts inactive; setValue later aligns radios and fields with the model.
    	offRadio.setSelected(true);
    	this.disableSpecifyValue();
		this.add(titleLabel);
		this.add(offRadio);			
		this.add(valueRadio);
		this.add(whenNullLabel);
		this.add(whenNotNullLabel);
		this.add(whenNullField);
		this.add(whenNotNullField);           
		this.add(fill);   
		// Each radio gets its own listener holding this panel.
		valueRadio.addActionListener(new NullPanelListener(this));
		offRadio.addActionListener(new NullPanelListener(this));
		
				
	}	
		
    /**
     * Stand-alone demo that attaches a sample NullType and shows the panel in a 470x435 frame;
     * closing the window exits the JVM, and any failure is printed instead of rethrown.
     */
    public static void main(String[] args)
    {
		try {
		   SinglePanel panel = new NullTypePanel();
		   panel.attachOptionType(new NullType("NULL","desc","GLOBAL",false,true,false,false));
		   
		   JFrame mainFrame = new JFrame();
		   mainFrame.setContentPane(panel);
		   mainFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
		   });
		   mainFrame.setTitle("Fenêtre de test du Null Panel");
		   mainFrame.setSize(470, 435);
		   mainFrame.setVisible(true);
		} catch (Throwable exception) {
		   System.err.println("Exception occurred in main() of javax.swing.JPanel");
		   exception.printStackTrace(System.out);
		}
    }

    /**
     * With the value radio selected, the option is marked active and both fields are copied. A
     * text of length 3 keeps its middle character ("x" gives x), length 1 is kept as is, and any
     * other length, including empty, stores "". With the off radio only the active flag changes
     * and stored values stay.
     */
    public void refreshOptionType() {
      if (valueRadio.isSelected()) {
        nullType.setActif(true);
        // a quoted character ("x") keeps only the character between the quotes
        if (whenNullField.getText().length() == 3) 
        	nullType.getWhenNullValue().setValue(whenNullField.getText().substring(1,2));
        else if (whenNullField.getText().length() == 1)
        	nullType.getWhenNullValue().setValue(whenNullField.getText());
        else
        	nullType.getWhenNullValue().setValue("");
      	// Same length rule for the not-null field.
      	if (whenNotNullField.getText().length() == 3) 
      		nullType.getWhenNotNullValue().setValue(whenNotNullField.getText().substring(1,2));
      	else if (whenNotNullField.getText().length() == 1)
	       	nullType.getWhenNotNullValue().setValue(whenNotNullField.getText());
      	else
      		nullType.getWhenNotNullValue().setValue("");
      }
      else
          nullType.setActif(false);
    }

    /**
     * Sets the radios, the field texts and their editable state from t.
     */
    public void setValue(OptionType t) {
      // The cast throws ClassCastException for a non-NullType; both fields get the stored values
      // whatever the active flag, so an inactive option still shows them greyed.
      nullType = (NullType)t;
      whenNullField.setText(nullType.getWhenNullValue().getValue());
      whenNotNullField.setText(nullType.getWhenNotNullValue().getValue());
      // enableSpecifyValue also moves focus to the when-null field.
      if (nullType.isActif()) {
        valueRadio.setSelected(true);
        this.enableSpecifyValue();
      }
      else {
        offRadio.setSelected(true);
        this.disableSpecifyValue();
      }
    }

}
