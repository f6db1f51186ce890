/*
 * Edits a CcsidType option: a combo of type values and two whole-number fields for its first and
 * second codes, all on one row under a title. initializeUI casts the inherited optionType, builds
 * the widgets and places them on a GridBagLayout. setValue replaces the held CcsidType and loads
 * its current values into the widgets. refreshOptionType writes the widgets back into whichever
 * instance is held. getValue returns that instance as is, so refreshOptionType must run first for
 * edits to show. main displays the panel in a frame with a sample option.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.CcsidType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.utils.WholeNumberDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CcsidTypePanel extends SinglePanel {


    /**
     * The option being edited. It is set from optionType in initializeUI and replaced by each
     * setValue call.
     */
    private CcsidType ccsidType;

	private JLabel titleLabel;

	private GridBagConstraints gridConstraint;

    private GridBagLayout grid;

    private JLabel ccsidLabel;

    private ButtonGroup RadioGroup;
    
    private JLabel firstCodeLabel;
    
    private JTextField firstCodeField;
    
    private JLabel secondCodeLabel;
    
    private JTextField secondCodeField;
    
    private JComboBox typeCombo;

    
	
	
	public OptionType getValue(){
		
		return ccsidType;
		
	}
	
	
	protected void initializeUI(){
		
		ccsidType = (CcsidType)optionType;
		
		// Empty panel in row 3. Because it alone has weighty 1, it takes all extra height and
		// keeps the row above at the top.
		JPanel combopane = new JPanel();
       
        
		grid = new GridBagLayout();
       
		gridConstraint = new GridBagConstraints();
		
        gridConstraint.weightx = 1.0;
        
        // Never changed later, so every component gets an 8-pixel margin on each side.
        gridConstraint.insets = new Insets(8,8,8,8);

		setLayout(grid);



		                ccsidLabel = new JLabel(ccsidType.getOptionName());
		                
		                firstCodeLabel = new JLabel(LabelResolver.getLabel("HPU_CCSIDTYPEPANEL_LB_MIXED"));
		                
		                secondCodeLabel = new JLabel(ccsidType.getSecondCode().getDescription());
		                
		                // The default value goes into the field's initial document. The
		                // setDocument call that follows swaps in a new WholeNumberDocument, so the
		                // shown text is whatever that document holds until setValue fills it. The
		                // second field below works the same way.
		                firstCodeField = new JTextField(Integer.toString(ccsidType.getFirstCode().getDefaultValue()));
		                
		                firstCodeField.setDocument(new WholeNumberDocument());

		                secondCodeField = new JTextField(Integer.toString(ccsidType.getSecondCode().getDefaultValue()));
		                
		                secondCodeField.setDocument(new WholeNumberDocument());

		                
		                // Items are the raw type values. setValue can only select one of them,
		                // because a non-editable JComboBox ignores setSelectedItem for an object
		                // not in its list.
		                typeCombo = new JComboBox(ccsidType.getType().getValueList().toArray());
		                
		         
		                titleLabel = new JLabel(optionType.getOptionName());
		                
		                
		                
		                // Title spans all six columns of row 0. Gridwidth is reset to 1 for every
		                // later component.
		                gridConstraint.gridx=0;
		                
		                gridConstraint.gridy=0;
		                
		                gridConstraint.gridwidth=6;
		                
		                gridConstraint.anchor = GridBagConstraints.WEST;
		                
		                grid.setConstraints(titleLabel,gridConstraint);
					

				        
				        // Row 1 left to right: the CCSID label (col 0), typeCombo (1), the first
				        // code label (2), the first field (3), the second code label (4) and the
				        // second field (5). Anchor stays EAST from the first code label onward.
				        gridConstraint.gridx=0;
		                
		                gridConstraint.gridy=1;
		                
		                gridConstraint.gridwidth=1;
		                
		                grid.setConstraints(ccsidLabel,gridConstraint);
					
		                gridConstraint.gridx=2;
		                
		                gridConstraint.gridy=1;
		                
		                gridConstraint.gridwidth=1;
		                
		                gridConstraint.anchor = GridBagConstraints.EAST;
		                
				        grid.setConstraints(firstCodeLabel,gridConstraint);
					
		                gridConstraint.gridx=3;
		                
		                gridConstraint.gridy=1;
		                
		                gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		                
				        grid.setConstraints(firstCodeField,gridConstraint);
					
		                gridConstraint.gridx=4;
		                
		                gridConstraint.gridy=1;
		                
		                gridConstraint.fill = GridBagConstraints.NONE;
		                
				        grid.setConstraints(secondCodeLabel,gridConstraint);
					
		                gridConstraint.gridx=5;
		                
		                gridConstraint.gridy=1;
		                
		                gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		                
				        grid.setConstraints(secondCodeField,gridConstraint);
					
		                gridConstraint.gridx=1;
		                
		                gridConstraint.gridy=1;
		                
		                gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		                
				        grid.setConstraints(typeCombo,gridConstraint);
					
		                
		                
		                // Only this last component gets NORTH and a vertical weight, so no other
		                // row grows in height.
		                gridConstraint.anchor = GridBagConstraints.NORTH;
		                
		                gridConstraint.weighty = 1.0;
		                
		                gridConstraint.gridx=0;
		                
		                gridConstraint.gridy=3;
		                
		                grid.setConstraints(combopane,gridConstraint);
		                

		                
		                
		add(titleLabel);
		
		add(ccsidLabel);
		
		add(firstCodeLabel);

		add(firstCodeField);
		
		add(secondCodeLabel);
		
		add(secondCodeField);
		
		add(typeCombo);

		add(combopane);

		
	}

	/**
	 * Standalone harness that shows the panel in a 470x435 frame. Closing the window exits the
	 * JVM, and any Throwable is printed rather than rethrown.
	 */
	public static void main(String[] args) {
		try {
			SinglePanel fp = new CcsidTypePanel();
			fp.attachOptionType(new  CcsidType("CCSID", "title bleblblabl","GLOBAL", false, true, false, false));
			JFrame frame = new JFrame();
			frame.setContentPane(fp);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setTitle("Fenêtre de test du Format Panel");
			frame.setSize(470, 435);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * An empty field stores 0; otherwise the text is parsed, so "500" stores 500. The type is the
	 * selected combo item's toString.
	 */
	public void refreshOptionType(){

		int value = 0;
		
		if (firstCodeField.getText().equals("")){
			ccsidType.getFirstCode().setValue(value);
		}else{
			ccsidType.getFirstCode().setValue(Integer.parseInt(firstCodeField.getText()));
		}

		if  (secondCodeField.getText().equals("")){
			ccsidType.getSecondCode().setValue(value);
		}else{
			ccsidType.getSecondCode().setValue(Integer.parseInt(secondCodeField.getText()));
		}


		ccsidType.getType().setValue(typeCombo.getSelectedItem().toString());

	}

	
	
	/**
	 * Unlike initializeUI, this fills the fields from the current values rather than the defaults,
	 * and later refreshes write into this opt.
	 */
	public void setValue(OptionType opt){
		
		
		ccsidType = (CcsidType)opt;
		
				
		firstCodeField.setText(String.valueOf(ccsidType.getFirstCode().getValue()));
		
				
		secondCodeField.setText(String.valueOf(ccsidType.getSecondCode().getValue()));
		
				
        typeCombo.setSelectedItem(ccsidType.getType().getValue());
        
	}
	
	
	

}
