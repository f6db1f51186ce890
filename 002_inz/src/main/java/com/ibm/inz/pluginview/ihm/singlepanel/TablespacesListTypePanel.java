/*
 * Builds a Swing panel for editing a tablespace list option: a bordered title at the top, a table
 * of names in the center, and Add and Remove buttons on the east side. initializeUI casts the
 * inherited option to TablespacesListType, wraps its list in a table model, and gives both buttons
 * the larger of their two preferred sizes. The button listener is attached only if
 * setDatabaseRealName and setPluginControllerFront were both called with non-null values before
 * initializeUI runs. setValue loads a new option into the table, and refreshOptionType copies the
 * table's current rows back into the held option.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.TablespacesListType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.TabPanel;
import com.ibm.inz.pluginview.listener.TablespacesListTypePanelListener;
import com.ibm.inz.pluginview.template.MyTablesListModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Panel of Tablespaces list option type.
 */
public class TablespacesListTypePanel extends SinglePanel {
	
    /**
     * The option being edited; getValue and getTablespacesListType return this same object.
     */
    private TablespacesListType        tablespaceListType;
	
	private JLabel                     titleLabel;
	
	private BorderLayout               borderLayout;
	
	private GridLayout                 gridLayout;
	
	private GridLayout                 gridButtonLayout;
	
	private TabPanel                   tablespaceNameTab;
	
	private JPanel                     nord;
	
	private JPanel                     filePanel;
	
	private JPanel                     buttonPanel;
	
	private JButton                    addButton;
	
	private JPanel                     addButtonPanel;
	
	private JButton                    removeButton;
	
	private JPanel                     removeButtonPanel;
	
	private MyTablesListModel          myTablespacesListTypeModel;
	
	private String                     databaseRealName              = null;
	private PluginControllerFront      pluginControllerFront         = null;
	
    protected static int BT_WIDTH  = 80;
    protected static int BT_HEIGHT = 25;
    
	public String getAddButtonLabel() { return addButton.getText(); }
	
	/**
	 * Starts from 0, so an empty or all-negative array returns 0; for example {72, 95} returns 95.
	 */
	private int getMax(int[] array) {
		int max = 0;
		for (int a = 0; a < array.length; a++) {
			if (array[a] > max)
				max = array[a];
		}
		return max;
	}
    
    public MyTablesListModel getMyTablespacesListTypeModel() {
		return myTablespacesListTypeModel;
	}
    
    public String getRemoveButtonLabel() { return removeButton.getText(); }
    
    public TablespacesListType getTablespacesListType() { return tablespaceListType; }

    public TabPanel getTablespacesNameTab() { return tablespaceNameTab; }
    
    /**
     * Returns the held option without first copying table edits into it, so call refreshOptionType
     * beforehand to include changes made in the table.
     */
    public OptionType getValue() { return tablespaceListType; }
    
    protected void initializeUI () {
    	// Throws ClassCastException if the inherited optionType is not a TablespacesListType.
    	tablespaceListType = (TablespacesListType)optionType;
    	
        // Tab Tablespaces Name
    	String tabName = LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANEL_LB_TBSP");
    	// The model is built on the option's current list, and the same model is handed to the
    	// tab's table, so table edits land in the model rather than directly in the option.
    	myTablespacesListTypeModel = new MyTablesListModel(tablespaceListType.getTablespacesList(), tabName);
        tablespaceNameTab        = new TabPanel();
        tablespaceNameTab.getTab().setModel(myTablespacesListTypeModel);
        titleLabel               = new JLabel(optionType.getOptionName());
        nord                     = new JPanel();
        nord.setLayout(new BorderLayout());
        nord.setBorder(new EtchedBorder());
        nord.add(titleLabel);
        
        // File panel
        
        filePanel = new JPanel ();
        
        // Slot 0 holds the Add button's preferred size and slot 1 holds the Remove button's.
        int[] widths = new int[2];
        int[] heights = new int[2];
        for (int i=0; i<widths.length; i++) {
        	widths[i] = 0;
        	heights[i] = 0;
        }
                
        // Add button
        addButton = new JButton (LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANEL_BT_ADD"));
        widths[0] = new Double(addButton.getPreferredSize().getWidth()).intValue();
        heights[0] = new Double(addButton.getPreferredSize().getHeight()).intValue();

        // Remove button
        removeButton = new JButton (LabelResolver.getLabel("HPU_TABLESPACESLISTTYPEPANEL_BT_REMOVE"));
        widths[1] = new Double(removeButton.getPreferredSize().getWidth()).intValue();
        heights[1] = new Double(removeButton.getPreferredSize().getHeight()).intValue();

        // For example, Add at 60x25 and Remove at 78x23 give 78x25, which is then applied to both
        // buttons so they stack with equal width.
        int maxWidth = getMax(widths);
        int maxHeight = getMax(heights);
        
        // Preferred, maximum and minimum sizes are all set to the same value, so BoxLayout cannot
        // stretch or shrink the button.
        addButton.setPreferredSize(new Dimension(maxWidth, maxHeight));
        addButton.setMaximumSize(new Dimension(maxWidth, maxHeight));
        addButton.setMinimumSize(new Dimension(maxWidth, maxHeight));

        addButtonPanel = new JPanel();
        addButtonPanel.setLayout(new BoxLayout(addButtonPanel, BoxLayout.X_AXIS));
        // The 5-pixel-wide rigid areas pad the button on its left and right.
        addButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
        addButtonPanel.add(addButton);
        addButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));

        removeButton.setPreferredSize(new Dimension(maxWidth, maxHeight));
        removeButton.setMaximumSize(new Dimension(maxWidth, maxHeight));
        removeButton.setMinimumSize(new Dimension(maxWidth, maxHeight));
        
        removeButtonPanel = new JPanel();
        removeButtonPanel.setLayout(new BoxLayout(removeButtonPanel, BoxLayout.X_AXIS));
        removeButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
        removeButtonPanel.add(removeButton);
        removeButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));

        // Puts a fixed 5-pixel vertical gap between the two button rows.
        Component rigidArea = Box.createRigidArea(new Dimension(1,5));

        // Glue at the bottom of the column takes up any extra height, so the buttons stay at the
        // top.
        Component glue = Box.createGlue();
        
        // Listener on add and remove buttons
        if ((databaseRealName != null) && (pluginControllerFront != null)) {
        	// One listener instance serves both buttons and receives this panel, so it can reach
        	// the table model through the getters.
        	TablespacesListTypePanelListener tablespaceNameTypePanelListener = new TablespacesListTypePanelListener(this, databaseRealName, pluginControllerFront);
        	addButton.addActionListener(tablespaceNameTypePanelListener);
        	removeButton.addActionListener(tablespaceNameTypePanelListener);
        }
        
        // Add all sub panels.
        filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.Y_AXIS));
        filePanel.add(addButtonPanel);
        filePanel.add(rigidArea);
        filePanel.add(removeButtonPanel);
        filePanel.add(glue);
        
        borderLayout =  new BorderLayout();
        
        // Add all panels. 
        this.setBorder(new EtchedBorder());
        this.setLayout(borderLayout);
        // The string constraints match BorderLayout's NORTH, CENTER and EAST regions.
        this.add("North", nord);
        this.add("Center", tablespaceNameTab);
        this.add("East", filePanel);
    }

	/**
	 * Writes the model's rows back into the option, replacing its previous list.
	 */
	public void refreshOptionType() {
		// Flush the data
		tablespaceListType.setTablespacesList(getMyTablespacesListTypeModel().getData());
	}
    
    public void setDatabaseRealName(String realName) {
    	this.databaseRealName = realName;
    }
    
    public void setPluginControllerFront(PluginControllerFront pluginControllerFront) {
    	this.pluginControllerFront = pluginControllerFront;
    }
    
    public void setValue (OptionType values) {
    	// Replaces the held option before reloading the model, so later calls to refreshOptionType
    	// write into this new object.
    	tablespaceListType = (TablespacesListType)values;
    	getMyTablespacesListTypeModel().setData(tablespaceListType.getTablespacesList());
    	// Notifies the table that all rows may have changed, so the table redraws with the new
    	// data.
    	getMyTablespacesListTypeModel().fireTableDataChanged();
    }

}
