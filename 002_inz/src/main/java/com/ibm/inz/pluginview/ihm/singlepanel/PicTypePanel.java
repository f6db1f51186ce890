/*
 * Edits a PicType through its current symbol, format, position and separator sub-options, each
 * shown as a label with its description beside a combo box of its allowed values. attachOptionType
 * from SinglePanel stores the option and calls initializeUI, which builds the components and
 * places them on a GridBagLayout. refreshOptionType copies the combo selections back into the
 * PicType, and setValue loads another PicType into the combos, so both need initializeUI to have
 * run first. getValue hands out the same PicType instance that these methods write to.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.PicType;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The picType field initializer runs at construction, before attachOptionType sets optionType, so
 * it yields null; the field only holds an option once initializeUI or setValue assigns it.
 */
public class PicTypePanel extends SinglePanel
{

	/* ------------------------------------------------- */
	/* ----------------- Attributes -------------------- */
	/* ------------------------------------------------- */
	
    private PicType picType = (PicType) optionType;
    
    /**
     * utilis pour le formatage des lments d'un layout
     */
    private GridBagConstraints gridConstraint;
    private GridBagLayout grid;
    
    private JLabel borderTitle;
    private JLabel signValueLabel;
    private JLabel editionLabel;    
    private JLabel signPositionLabel;    
    private JLabel decimalSepLabel;
    
    private JComboBox signValueCombo;
    private JComboBox editionCombo;
    private JComboBox signPositionCombo;    
    private JComboBox decimalSepCombo;
    
    
	/* ------------------------------------------------- */
	/* --------------- Public methods ------------------ */
	/* ------------------------------------------------- */
    
	/**
	 * retrieve options type
	 * @return
	 */
	public OptionType getValue()
    {
        // No copy is made; the caller sees whatever the last refreshOptionType wrote.
        return picType;
    }

	/* ------------------------------------------------- */
	/* ------------------- UI methods ------------------ */
	/* ------------------------------------------------- */
    
    /*
     * (non-Javadoc)
     * @see com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel#initializeUI()
     */
    protected void initializeUI()
    {
    	 // Rebinds picType now that attachOptionType has set optionType.
    	 picType = (PicType) optionType;
        /*
         * panel to stay all panels on the bottom (south on flow layout)
         * This is to avoid panels to scale when only a few options are
         * availabled
         */
        JPanel bottomStay = new JPanel();
        
        /*
         * panel to stay all panels on the top (north on flow layout).
         * This is to avoid panels to scale when only a few options are
         * availabled
         */
        JPanel topStay = new JPanel();
        
        grid = new GridBagLayout();
        gridConstraint = new GridBagConstraints();
        // One constraints object is reused for every component. GridBagLayout.setConstraints
        // stores a copy, so each later change only affects components set after it, and values
        // such as weightx must be reset explicitly.
        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
                
        /*
         * paddings and margins
         */
        gridConstraint.weightx = 1;
        // 5 pixels above and on the left, none below, 15 on the right.
        gridConstraint.insets = new Insets(5,5,0,15);
        gridConstraint.anchor =GridBagConstraints.WEST;
        

        
        setLayout(grid);
        
        /*
         * title of the border
         */
        borderTitle = new JLabel(optionType.getOptionName());
        
        /*
         * Sign value panel
         */
        signValueLabel = new JLabel(picType.getCurrentSymbol().getDescription());
       
        
        /*
         * editions panel
         */
        editionLabel = new JLabel(picType.getCurrentFormat().getDescription());

               
        /*
         * sign position panel
         */
        signPositionLabel = new JLabel(picType.getCurrentPosition().getDescription());
        
               
        /*
         * decimal separator panel
         */
        decimalSepLabel = new JLabel(picType.getCurrentSeparator().getDescription());

        
        
        
        /*
         * combo where to choose settings
         */
        signValueCombo = new JComboBox (picType.getCurrentSymbol().getValueList().toArray());
        // Each combo lists the allowed values of its sub-option in the order the value list gives.
        editionCombo = new JComboBox(picType.getCurrentFormat().getValueList().toArray());
        signPositionCombo = new JComboBox(picType.getCurrentPosition().getValueList().toArray());
        decimalSepCombo = new JComboBox (picType.getCurrentSeparator().getValueList().toArray());
        
      
        
        
        
        /* ------------------------------------------------- */
        /* ------------------ Placement -------------------- */
        /* ------------------------------------------------- */
         
        
        /*
        * param panel title
        */
        gridConstraint.gridx = 0;
        // The title spans the four content columns of row 0.
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 4;
        grid.setConstraints(borderTitle, gridConstraint);

		/*
		 * signValue panel and combo
		 */
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 1;
        gridConstraint.gridwidth = 1;
        // Labels sit in columns 0 and 2 with weightx 0, and combos in columns 1 and 3 with weightx
        // 1, so extra width goes to the stretched combos. Rows 1 and 2 each hold two label-combo
        // pairs.
        gridConstraint.weightx =0;
        grid.setConstraints(signValueLabel,gridConstraint);
        
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;        
        grid.setConstraints(editionLabel,gridConstraint);
        
        
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 1;       
        gridConstraint.weightx =1;
        grid.setConstraints(signValueCombo,gridConstraint);
        
        
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 2;        
        grid.setConstraints(editionCombo,gridConstraint);
        
        
        /*
		 * other panels and combos
		 */
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 1; 
        gridConstraint.weightx = 0;
        grid.setConstraints(signPositionLabel,gridConstraint);
        
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 2;
        grid.setConstraints(decimalSepLabel,gridConstraint);
        
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 1;
        gridConstraint.weightx = 1;
        grid.setConstraints(signPositionCombo,gridConstraint);
        
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 2;        
        grid.setConstraints(decimalSepCombo,gridConstraint);
        
        
        /*
         * stayers panels 
         */
        gridConstraint.weightx = 1;        
        // topStay takes column 4 beside rows 0 and 1 (gridheight 2, gridwidth still 1 from above)
        // and gets a share of any extra width.
        gridConstraint.gridx = 4;
        gridConstraint.gridy = 0;
        gridConstraint.gridheight = 2;
        grid.setConstraints(topStay, gridConstraint);
        
        // bottomStay is the only component given weighty, so it absorbs the extra height below row
        // 2 and keeps the rows above at the top.
        gridConstraint.weighty = 1;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 3;
        gridConstraint.gridwidth = 4;
        grid.setConstraints(bottomStay, gridConstraint);
        
        /*
         * Layout adding
         */
        add(borderTitle);
        add(signValueLabel);
        add(editionLabel);
        add(signValueCombo);
        add(editionCombo);
        add(signPositionLabel);
        add(decimalSepLabel);
        add(signPositionCombo);
        add(decimalSepCombo);
        add(bottomStay);
        add(topStay);
        
        
    }
    
    
    /**
     * Test method for single panel
     * 
     * @param args
     */
    public static void main (String[] args)
    {
        try
        {
            // Test harness: builds a PicType, attaches it and shows the panel in a frame; closing
            // the frame exits the JVM.
            SinglePanel singlePanel = new PicTypePanel();
            PicType CURPIC = new PicType ("PIC","title bleblblabl","GLOBAL",false,true,false,false);
            singlePanel.attachOptionType(CURPIC);
            JFrame myFrame = new JFrame();
            myFrame.setContentPane(singlePanel);
            myFrame.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });
            myFrame.setTitle("Fen\u00eatre de test du Format Panel");
            myFrame.setSize(470, 435);
            myFrame.setVisible(true);
        }
        catch (Throwable t)
        {
            // The message goes to standard error while the stack trace goes to standard output.
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            t.printStackTrace(System.out);
        }        
    }

  /* (non-Javadoc)
   * @see com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel#refreshOptionType()
   */
  public void refreshOptionType()
  {
  		// Format and position take the selected item's text; separator and symbol take its first
  		// character, so an item "," stores ','. An empty combo gives a null selection and a
  		// NullPointerException, and an item with empty text makes charAt throw.
  		picType.getCurrentFormat().setValue(editionCombo.getSelectedItem().toString());
  		picType.getCurrentPosition().setValue(signPositionCombo.getSelectedItem().toString());
  		picType.getCurrentSeparator().setValue(decimalSepCombo.getSelectedItem().toString().charAt(0));
  		picType.getCurrentSymbol().setValue(signValueCombo.getSelectedItem().toString().charAt(0));   		
  }
  
  /**
   * Binds the panel to another PicType, so later refreshOptionType calls write into it and
   * getValue returns it. The combos must already exist, so attachOptionType has to run first.
   */
  @Override
  public void setValue (OptionType optionType)
  {
	  // The char values are boxed as Characters, like the combo items. An item missing from a
	  // non-editable combo leaves the current selection unchanged.
	  picType=(PicType) optionType;
	  signValueCombo.setSelectedItem(Character.valueOf(picType.getCurrentSymbol().getValue()));
	  editionCombo.setSelectedItem(picType.getCurrentFormat().getValue());
	  signPositionCombo.setSelectedItem(picType.getCurrentPosition().getValue());
	  decimalSepCombo.setSelectedItem(Character.valueOf(picType.getCurrentSeparator().getValue()));
  	  
  }
}
