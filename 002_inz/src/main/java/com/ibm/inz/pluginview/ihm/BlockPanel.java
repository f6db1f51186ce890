/*
 * Vertical split pane whose upper half switches between the option editor and a list-style output
 * component panel, with the Apply/Restore/hint panel fixed below. The choice depends on whether
 * the table model's class is exactly MyOutputModel. currentDividerLocation holds the last good
 * divider position. It is written back after every top-component swap, hint toggle or minimum-size
 * adjustment, so the user's divider survives those changes. Button enablement and the
 * show-all-options button are also driven by the current tab model's class.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.singlepanel.ListComponentOutputDialog;
import com.ibm.inz.pluginview.ihm.singlepanel.ListComponentOutputList;
import com.ibm.inz.pluginview.ihm.singlepanel.ListComponentPanel;
import com.ibm.inz.pluginview.ihm.singlepanel.OutputTypePanel;
import com.ibm.inz.pluginview.listener.ListComponentPanelListener;
import com.ibm.inz.pluginview.template.MyOutputModel;

import java.awt.BorderLayout;

import javax.swing.JSplitPane;
import javax.swing.table.TableModel;

public class BlockPanel extends JSplitPane {
    private BorderLayout borderLayout;
    private OptionPanel optionPanel;
    private ListComponentOutputList listComponentList;
    private ListComponentPanel listComponentPanel;
    private ButtonPanel buttonPanel;
    private PluginJSplitPanel pluginJSplitPanel;
    private PluginControllerFront pluginControllerFront;

    private ControlFilePreviewFrame controlFilePreviewFrame;
    private TreePanel treePanel;

    /**
     * Last known positive divider position in pixels from the top. It starts at 440 and is
     * reapplied whenever the top component is replaced.
     */
    private int currentDividerLocation;
    private int oldDividerLocation;

      public BlockPanel(PluginControllerFront pluginControllerFront,
                      TreePanel treePanel,
                      ControlFilePreviewFrame controlFilePreviewFrame) {

        this.pluginControllerFront=pluginControllerFront;
         this.treePanel=treePanel;
         this.controlFilePreviewFrame=controlFilePreviewFrame;
        currentDividerLocation=440;
         oldDividerLocation = currentDividerLocation;
        initializeUI();
    }
    public  ButtonPanel getButtonPanel() {
        return this.buttonPanel;
    }

    public  OptionPanel getOptionPanel() {
        return this.optionPanel;
    }

    /**
     * optionPanel must be built before ButtonPanel, because ButtonPanel's constructor reads it
     * back through getOptionPanel. The list component panel is wired here but only shown once
     * refreshBlockPanelContent swaps it in.
     */
    private void initializeUI() {
        optionPanel = new OptionPanel(pluginControllerFront, treePanel, this);
        buttonPanel = new ButtonPanel(this);
        this.setTopComponent(optionPanel);
        this.setBottomComponent(buttonPanel);
        this.setOrientation(JSplitPane.VERTICAL_SPLIT);
        this.setDividerSize(5);
         this.setDividerLocation(currentDividerLocation);
        this.setLastDividerLocation(currentDividerLocation);
        // The list panel, its dialog and its listener reference each other, so all three are
        // created before they are attached to the panel.
        listComponentPanel=new ListComponentPanel();
        ListComponentOutputDialog modelDialog=new ListComponentOutputDialog(pluginControllerFront);
        ListComponentPanelListener listDialogListener=new ListComponentPanelListener(modelDialog,listComponentPanel);
        listComponentList=new ListComponentOutputList(controlFilePreviewFrame,treePanel.getMyJTree());
        listComponentPanel.setListDialogListener(listDialogListener);
        listComponentPanel.setComponentList(listComponentList);
        listComponentPanel.setComponentDialog(modelDialog);
    }
    // check if JRE version is at least 1.3
    private boolean isJreVersionAtLeast13() {
        String version;
        String bigNumber;
        String smallNumber;
        int theBigNumber;
        int theSmallNumber;

        boolean result = false;

        version = System.getProperty("java.version");

        if (!version.equals("")) {
            // Splits on runs of non-digits. For example "1.8.0_292" gives big 1 and small 8, which
            // is true, and "17.0.2" gives big 17, which is true. A version with no second number
            // gets small "0". A string that starts with a non-digit yields an empty first part,
            // and parseInt then throws, leaving result false.
            String[] parts = version.split("[^0-9]+");
            bigNumber = parts[0];
            smallNumber = parts.length > 1 ? parts[1] : "0";

            try {
                theBigNumber = Integer.parseInt(bigNumber);
                theSmallNumber = Integer.parseInt(smallNumber);

                if (theBigNumber >= 1) {
                    if (theBigNumber > 1 || theSmallNumber >= 3) {
                        result =true;
                    }
                }

            }
        catch( NumberFormatException e) {
                // do nothing
            }
        }
        return result;
    }
    /**
     * The divider is saved only if it is positive, so a reading taken before layout does not
     * overwrite the stored value. The class check is exact, so a subclass of MyOutputModel goes to
     * the option panel branch. Replacing the top component moves the divider, which is why the
     * saved location is reapplied at the end.
     */
    public void refreshBlockPanelContent(TableModel tableModel) {
    	try {
	         if( this.getDividerLocation()>0) {
	        	 currentDividerLocation= this.getDividerLocation();
	         }
	        if(tableModel.getClass()==Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")){
	        	listComponentList.setModel((MyOutputModel)tableModel);
	        	this.setTopComponent(listComponentPanel);
	        }else {
	            // The tab's model is set before initializeTab so the tab is rebuilt from the new
	            // data.
	            optionPanel.getTabPanel().getTab().setModel(tableModel);
	            this.setTopComponent(optionPanel);
	            optionPanel.getTabPanel().initializeTab();
	          }
	         this.setDividerLocation(currentDividerLocation);
    	}
          catch (ClassNotFoundException e){
    	  e.printStackTrace();	
      }
    }

    /**
     * Apply and Restore are disabled only when all of these hold: the model is exactly
     * MyOutputModel, a row is selected, the table has rows, and that row's OutputTypePanel reports
     * insert mode. In every other case both buttons are enabled.
     */
    public void refreshButtonEnability() {
    	try {
	   		Class model=optionPanel.getTabPanel().getTab().getModel().getClass();
	   		int selectedRow=optionPanel.getTabPanel().getTab().getSelectedRow();
			if (model==Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")&&
					selectedRow!=-1&&
					optionPanel.getTabPanel().getTab().getModel().getRowCount()>0) {
				// Detail panels are looked up by the key "OutputType" plus the row index; for
				// example, selected row 2 uses "OutputType2".
				OutputTypePanel outputTypePanel=(OutputTypePanel)getOptionPanel().getDetailPanel()
					.getAssoc().get("OutputType"+selectedRow);
				if(PluginViewConstant.DEBUG) {
					System.out.println("OutputType"+selectedRow+" isInInsertMode = "
						+outputTypePanel.isInInsertMode());
				}
				if(outputTypePanel.isInInsertMode()){
					buttonPanel.getRestoreButton().setEnabled(false);
					buttonPanel.getApplyButton().setEnabled(false);
					}else {
						buttonPanel.getRestoreButton().setEnabled(true);
						buttonPanel.getApplyButton().setEnabled(true);
							}
			}else {
				buttonPanel.getRestoreButton().setEnabled(true);
				buttonPanel.getApplyButton().setEnabled(true);
		}
    	}catch (ClassNotFoundException e) {
    		e.printStackTrace();
    	}
	} 

    public void refreshPreviewContent() {
    	controlFilePreviewFrame.refreshPreviewContent();
    }

    /**
     * The show-all-options button is turned off only for the output model; any other model class
     * turns it on.
     */
    public void refreshShowAllOptionButtonVisibility() {
    	try{	
    		Class model=optionPanel.getTabPanel().getTab().getModel().getClass();
			if (model==Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")) {
				optionPanel.enableShowOptionButton(false);
			}else {
				optionPanel.enableShowOptionButton(true);
				}
		}catch (ClassNotFoundException e) {
    		e.printStackTrace();    		
        }
	}

	/**
	 * Only the output model sets a description here; for other models the hint text is left as it
	 * is.
	 */
	public void setOutputOptionDescription(TableModel tableModel) {
		try{
			if(tableModel.getClass()==Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")){
					String result=LabelResolver.getOptionDesc("HPU_OPTION_OUTPUT");
					getButtonPanel().setOptionDescription(result);
		            }
		}catch (ClassNotFoundException e) {
    		e.printStackTrace();    		
        }
	}
	/**
	 * Called when the hint area is shown again; it restores the divider saved when the hint was
	 * hidden. updateUI runs only on a JRE of 1.3 or later.
	 */
	public void updateDividerLocationWithDescription() {
        this.setDividerLocation(currentDividerLocation);
		if(isJreVersionAtLeast13()) {
        this.updateUI();
       }
	}

	/**
	 * The divider is moved down by the hint scroll pane's current height so the top panel takes
	 * over the freed space. For example, divider 440 plus pane height 120 gives 560.
	 */
	public void updateDividerLocationWithoutDescription() {
        this.currentDividerLocation = this.getDividerLocation();
        int heightOfScrollPane = buttonPanel.getScrollPane().getHeight();
        int locationToSet = currentDividerLocation + heightOfScrollPane;
        this.setDividerLocation(locationToSet);
		if(isJreVersionAtLeast13()) {
        this.updateUI();
       }
    }

	/**
	 * Clamps the divider between two limits. The upper limit is the panel height minus the button
	 * panel's minimum height; for example, 700 − 150 = 550, so a divider at 600 is moved to 545.
	 * The lower limit is the detail panel's minimum height plus 100; for example, 200 gives 300,
	 * so a divider at 250 is moved to 295. Both checks use the same reading, so if both apply, the
	 * second one wins.
	 */
	public void updatePreferredDividerLocation() {
			Double blockPanelSize=new Double(this.getSize().getHeight());
			Double buttonPanelMinSize=new Double(this.buttonPanel.getMinimumSize().getHeight());
			Double detailedPanelMinSize=new Double(this.optionPanel.getDetailPanelMinimumHeight()+100.0);
			int preferredUp=(int)(blockPanelSize.doubleValue()-buttonPanelMinSize.doubleValue());
			int preferredDown=detailedPanelMinSize.intValue();
            int aDividerLocation=currentDividerLocation;
         if(this.getDividerLocation()>0) {
            aDividerLocation=this.getDividerLocation();
         }
         if (preferredUp>0 &&aDividerLocation>preferredUp){
            this.setDividerLocation(preferredUp-5);
			if(isJreVersionAtLeast13()) {
       	    this.updateUI();
       }
         }
         if (preferredDown>0 &&aDividerLocation< preferredDown){
            this.setDividerLocation(preferredDown-5);
			if(isJreVersionAtLeast13()) {
      	    this.updateUI();
      }
         }
    } 
}
