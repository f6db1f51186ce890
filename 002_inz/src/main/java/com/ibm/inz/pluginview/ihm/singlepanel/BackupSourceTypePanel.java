/*
 * Edits a BackupSourceType option through three exclusive radio choices, a combo of the "use"
 * values, two text fields that each have a small button, and a session count field. initializeUI
 * must run first: it casts the inherited optionType, builds every widget, places them on one
 * GridBagLayout and attaches a BackupSourceTypePanelListener bound to this panel to each radio and
 * button. setValue pushes an option's values into the widgets. refreshOptionType pulls widget
 * state back into the instance cast in initializeUI. getValue returns that instance without
 * refreshing it.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.BackupSourceType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.BackupSourceTypePanelListener;
import com.ibm.inz.pluginview.utils.WholeNumberDocument;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class BackupSourceTypePanel extends SinglePanel {

    private JRadioButton useRadio; 
    private JRadioButton loadRadio; 
    private JRadioButton fromRadio;
    /**
     * Makes the three radios mutually exclusive, so refreshOptionType sees at most one selected.
     */
    private ButtonGroup radioGroup;
	private JLabel openLabel;
    private JLabel sessionsLabel;
    private JLabel descLabel;
    private JTextField loadText;
    private JTextField fromText;
    /**
     * Holds a WholeNumberDocument after initializeUI; refreshOptionType parses any non-empty text
     * with Integer.parseInt.
     */
    private JTextField sessionsText; 
    private JComboBox useCombo;
	private JButton loadButton;
    private JButton fromButton;
    
    private GridBagConstraints gridConstraint;

    private GridBagLayout grid;
    
    private BackupSourceType backupSourceType;
    
    /**
     * String form of each "use" value, built by setList and handed to the combo constructor.
     */
    private String[] list;
    
    /**
     * Preferred width in pixels of both buttons. It is read once, when initializeUI sets their
     * size.
     */
    protected static int BT_WIDTH=25;
    
    protected static int BT_HEIGHT=25;
    
	/**
	 * Returns "FROM_BUTTON", the command set in initializeUI, so an ActionEvent's command can be
	 * compared with it.
	 */
	public String getFromButtonAction() {
		return fromButton.getActionCommand();
	}
	
	public String getFromRadioLabel() {
		return fromRadio.getText();
	}
	
	public JTextField getFromText() {
		return fromText;
	}
	
	public String getLoadButtonAction() {
		return loadButton.getActionCommand();
	}
	
	public String getLoadRadioLabel() {
		return loadRadio.getText();
	}
	
	public JTextField getLoadText() {
		return loadText;
	}
	
	public String getUseRadioLabel() {
		return useRadio.getText();
	}
	
	/**
	 * Returns the same instance that refreshOptionType writes to, but does not call it, so pending
	 * widget edits are not included.
	 */
	public OptionType getValue() {
		return backupSourceType;
	}
	
	protected void initializeUI() {
		
		backupSourceType = (BackupSourceType)optionType;
        
        // Fixed 60x20 gap placed in column 5, spanning rows 2 to 4, to the right of the sessions
        // label.
        Component space = Box.createRigidArea(new Dimension(60,20));
		
        JPanel spacing1 = new JPanel();
        
        // Value list index 0 labels the use radio, index 1 the from radio and index 2 the load
        // radio. The list needs at least three entries, or get throws.
        useRadio = new JRadioButton(backupSourceType.getType().getValueList().get(0).toString());
        
        loadRadio = new JRadioButton(backupSourceType.getType().getValueList().get(2).toString());
        
        fromRadio = new JRadioButton(backupSourceType.getType().getValueList().get(1).toString());
        
        loadButton = new JButton(LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANEL_BT_NEXTSCREEN1"));
        
        fromButton = new JButton(LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANEL_BT_NEXTSCREEN2"));
        
        loadButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
        
        fromButton.setPreferredSize(new Dimension(BT_WIDTH, BT_HEIGHT));
        
        loadButton.setActionCommand("LOAD_BUTTON");
        
        fromButton.setActionCommand("FROM_BUTTON");
        
        radioGroup = new ButtonGroup();
        
        radioGroup.add(useRadio);
        
        radioGroup.add(loadRadio);
        
        radioGroup.add(fromRadio);
        
        openLabel = new JLabel(LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANEL_LB_OPEN"));
        
        sessionsLabel = new JLabel(LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANEL_LB_SESSIONS"));
        
        descLabel = new JLabel(optionType.getOptionName());
        
        loadText = new JTextField();
        
        loadText.setColumns(10);
        
        fromText = new JTextField();
        
        fromText.setColumns(10);
        
        // The "0" goes into the field's default document, which setDocument on the next line
        // replaces. refreshOptionType treats an empty field as 0.
        sessionsText = new JTextField("0");
                
        sessionsText.setDocument(new WholeNumberDocument());
        
        // Must run before the combo is built, because list is still null until setList fills it.
        setList();
        
        useCombo = new JComboBox(list);
 
        // Load and from fields and their buttons start disabled; the combo and the session field
        // stay enabled.
        setLoadValueMode(false);
        
        setFromValueMode(false);
        
        // Each control gets its own listener instance, and all of them refer back to this panel.
        useRadio.addActionListener(new BackupSourceTypePanelListener(this));

        loadRadio.addActionListener(new BackupSourceTypePanelListener(this));
        
        fromRadio.addActionListener(new BackupSourceTypePanelListener(this));
        
        fromButton.addActionListener(new BackupSourceTypePanelListener(this));
        
        loadButton.addActionListener(new BackupSourceTypePanelListener(this));
        
        grid = new GridBagLayout();
        
        gridConstraint = new GridBagConstraints();
        
        // One constraints object is mutated and reused. GridBagLayout.setConstraints stores a
        // copy, so each component keeps the values set at its call. Fill and anchor changes carry
        // over to later components unless they are reset.
        gridConstraint.insets = new Insets(0,5,0,5);
        
        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        
        gridConstraint.anchor= GridBagConstraints.WEST;
        
        gridConstraint.weightx = 1.0;
                    
		gridConstraint.weighty = 1.0;
        
        setLayout(grid);
              
        // Row 0 holds the description across five columns. The radios sit in rows 1, 4 and 7
        // across four columns. Each radio's inputs sit one row below it, starting at column 1.
        gridConstraint.gridx = 0;
        
        gridConstraint.gridy = 0;
        
        gridConstraint.gridwidth = 5;
        
        gridConstraint.gridheight = 1;

        grid.setConstraints(descLabel, gridConstraint);

        gridConstraint.gridx= 0;
        
        gridConstraint.gridy= 1;
        
        gridConstraint.gridwidth = 4;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(useRadio, gridConstraint);
        
        gridConstraint.gridx= 0;
        
        gridConstraint.gridy= 4;
        
        gridConstraint.gridwidth = 4;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(loadRadio, gridConstraint);

        
        gridConstraint.gridx= 0;
        
        gridConstraint.gridy= 7;
        
        gridConstraint.gridwidth = 4;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(fromRadio, gridConstraint);

        
        gridConstraint.gridx= 1;
        
        gridConstraint.gridy= 2;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(useCombo, gridConstraint);


        gridConstraint.gridx= 1;
        
        gridConstraint.gridy= 5;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(loadText, gridConstraint);


        gridConstraint.gridx= 2;
        
        gridConstraint.gridy= 5;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        // With fill NONE, the load button keeps its 25x25 preferred size instead of stretching
        // across its cell. Fill is set back to HORIZONTAL right after.
        gridConstraint.fill = GridBagConstraints.NONE;
        
        grid.setConstraints(loadButton, gridConstraint);

        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        
        gridConstraint.gridx= 1;
        
        gridConstraint.gridy= 8;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(fromText, gridConstraint);


        gridConstraint.gridx= 2;
        
        gridConstraint.gridy= 8;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
 
        gridConstraint.fill = GridBagConstraints.NONE;
        
        grid.setConstraints(fromButton, gridConstraint);

        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        
        gridConstraint.gridx= 2;
        
        gridConstraint.gridy= 2;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        gridConstraint.fill = GridBagConstraints.NONE;
        
        // The "open" label is right-aligned in column 2 so it sits against the session field in
        // column 3. Anchor returns to WEST below.
        gridConstraint.anchor = GridBagConstraints.EAST;
        
        grid.setConstraints(openLabel, gridConstraint);


        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        
        gridConstraint.anchor = GridBagConstraints.WEST;

        gridConstraint.gridx= 3;
        
        gridConstraint.gridy= 2;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(sessionsText, gridConstraint);

        gridConstraint.gridx= 4;
        
        gridConstraint.gridy= 2;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(sessionsLabel, gridConstraint);
        
        gridConstraint.gridx= 5;
        
        gridConstraint.gridy= 2;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 3;
        
        grid.setConstraints(space, gridConstraint);


        gridConstraint.gridx= 0;
        
        gridConstraint.gridy= 9;
        
        gridConstraint.gridwidth = 1;
        
        gridConstraint.gridheight = 1;
        
        grid.setConstraints(spacing1, gridConstraint);

        // Use is the default choice, and setValue can change it later.
        useRadio.setSelected(true);
        
		// Constraints were registered beforehand, and the layout looks them up for each component
		// as it is added.
		add(descLabel);
		
		add(useRadio);
		
		add(loadRadio);
		
		add(fromRadio);
		
		add(useCombo); 
		
		add(loadText);
		
		add(loadButton);
		
		add(fromText);
		
		add(fromButton);
		
		add(openLabel);

		add(sessionsText);
		
		add(sessionsLabel);
		
		add(spacing1);
		
		add(space);

       
	}

	/**
	 * Copies widget state into backupSourceType. An empty session field stores 0; otherwise the
	 * text is parsed, so "12" stores 12.
	 */
	public void refreshOptionType() {
		
		backupSourceType.getUse().setValue((String)useCombo.getSelectedItem());
		if (!sessionsText.getText().equals("")){
			backupSourceType.getNumberOfSession().setValue(Integer.parseInt(sessionsText.getText()));
		}else{
			backupSourceType.getNumberOfSession().setValue(0);
		}
				
		backupSourceType.getFrom().setValue(fromText.getText());
		
		backupSourceType.getLoadLibrary().setValue(loadText.getText());
		
		// The type becomes the text of the selected radio. If no radio is selected, the type value
		// is left as it was.
		if (useRadio.isSelected()){
			backupSourceType.getType().setValue(useRadio.getText());
		}else if (fromRadio.isSelected()){
			backupSourceType.getType().setValue(fromRadio.getText());
		}else if (loadRadio.isSelected()){
			backupSourceType.getType().setValue(loadRadio.getText());
		}

	}
    
	/**
	 * Enables the from field, its editability and its button together. The load and session
	 * variants below follow the same pattern.
	 */
	public void setFromValueMode(boolean valueMode) {
		
    	fromText.setEnabled(valueMode);
    	
    	fromText.setEditable(valueMode);
    	
    	fromButton.setEnabled(valueMode);
		
	}

	
	/**
	 * Converts each "use" value with String.valueOf, so a null entry becomes the text "null".
	 */
	protected void setList(){
		
		Object[] temp = backupSourceType.getUse().getValueList().toArray();
		
		list = new String[temp.length];
		
		for (int i=0;i<temp.length;i++){
			
			list[i]=String.valueOf(temp[i]);
			
		}
		
	}

    
    public void setLoadValueMode(boolean valueMode) {
		
    	loadText.setEnabled(valueMode);
    	
    	loadText.setEditable(valueMode);
    	
		loadButton.setEnabled(valueMode);
		
	}

    
    public void setOpenSessionValueMode(boolean valueMode) {
		
		sessionsText.setEnabled(valueMode); 
		
		sessionsText.setEditable(valueMode);  
		
	}

		
    /**
     * While editable, the combo accepts typed text outside the list, and refreshOptionType stores
     * that text as the use value.
     */
    public void setUseValueMode(boolean valueMode) {
		
		useCombo.setEnabled(valueMode);	

		useCombo.setEditable(valueMode);
		
	}

        
	/**
	 * Loads optType into the widgets; a session count of 3 is shown as "3". The radio whose label
	 * equals the type value is selected. If none matches, the current selection stays.
	 */
	public void setValue(OptionType optType) {

		BackupSourceType backupSourceType = (BackupSourceType)optType;
		
		useCombo.setSelectedItem(backupSourceType.getUse().getValue());
		
		fromText.setText(backupSourceType.getFrom().getValue());
		
		loadText.setText(backupSourceType.getLoadLibrary().getValue());
				
		sessionsText.setText(Integer.toString(backupSourceType.getNumberOfSession().getValue()));

		if (backupSourceType.getType().getValue().equals(useRadio.getText())){
			
			useRadio.setSelected(true);
			
		}else if (backupSourceType.getType().getValue().equals(fromRadio.getText())){
		
			fromRadio.setSelected(true);
			
		}else if (backupSourceType.getType().getValue().equals(loadRadio.getText())){
			
			loadRadio.setSelected(true);
			
		}
		
	}
	
	
}
