package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

/** this is the option splitPanel panel which redirects into the
 * detailed panel
 */
public class OptionPanel extends JSplitPane {

    /** the border layout */
    private BorderLayout borderLayout;
    /** the Tab myTabPanel*/
    private TabPanel myTabPanel;
    /** the Detail panel*/
    private DetailPanel myDetailPanel;
    /** the pluginControllerFront*/
    private PluginControllerFront pluginControllerFront;
    // Tree Panel from which the tree panel's members can be got
    private TreePanel treePanel;
    // reference to the block panel
    private BlockPanel blockPanel;
    // current divider location
    private int currentDividerLocation;
    protected static int BT_WIDTH = 130;
    private JPanel topPanel;
    private JPanel showAllOptionButtonPanel;
    private JPanel showAllOptionButtonHorizontalPadPanel;
    private JPanel showAllOptionButtonVerticalPadPanel;
    private JButton showAllOptionButton;
    // the detail panel minimal height
    private double detailPanelMinimumHeight;
    // divider location is fixed at 170
    private static int DEFAULT_DIVIDER_LOCATION = 170;

    /**
     * OptionPanel construtor
     * @param panel the plugin controller front
     * @param tp the tree panel
     */
    public OptionPanel(PluginControllerFront panel, TreePanel tp, BlockPanel bp) {
        super();
        pluginControllerFront = panel;
        treePanel = tp;
        blockPanel = bp;
        // intialiaze the divider at 170 as default
        currentDividerLocation = DEFAULT_DIVIDER_LOCATION;
        initializeUI();
    }

    /**
     * enableShowOptionButton
     */
    public void enableShowOptionButton(boolean status) {
        // Hides the padding panel that holds the button, so the button and its margins disappear
        // together.
        showAllOptionButtonHorizontalPadPanel.setVisible(status);
    }

    /**
     * The getDetailsPanel method to get myDetailsPanel
     * @return the current details panel
     */
    public DetailPanel getDetailPanel() {
        return myDetailPanel;
    }

    /** get the minimum height required for the details panel */
    public double getDetailPanelMinimumHeight() {
        return detailPanelMinimumHeight;
    }

    /**
     * getShowAllOptionButton
     * @return ShowAllOptionButton
     */
    public JButton getShowAllOptionButton() {
        return showAllOptionButton;
    }

    /**
     * The getTabPanel method to get myTabPanel
     * @return the current tab panel
     */
    public TabPanel getTabPanel() {
        return myTabPanel;
    }

    /**
     * The getTreePanel method to get treePanel
     * @return the current tree panel
     */
    public TreePanel getTreePanel() {
        return treePanel;
    }

    private void initializeUI() {
        myTabPanel = new TabPanel();
        // The detail panel shares the tab panel's table and builds its cards straight away, so the
        // table must exist first.
        myDetailPanel = new DetailPanel(myTabPanel.getTab(), pluginControllerFront, treePanel);

        topPanel = new JPanel();
        showAllOptionButtonPanel = new JPanel();
        showAllOptionButtonHorizontalPadPanel = new JPanel();
        showAllOptionButtonVerticalPadPanel = new JPanel();
        showAllOptionButton = new JButton(LabelResolver.getLabel("HPU_OPTIONPANEL_BT_SHOWALLITEM"));
        // update buttons dimensions
        int locHeight = new Double(showAllOptionButton.getPreferredSize().getHeight()).
                intValue();
        int locWidth = new Double(showAllOptionButton.getPreferredSize().getWidth()).
                intValue();
        // Min, preferred and max are all the natural size, so BoxLayout cannot stretch the button.
        this.showAllOptionButton.setPreferredSize(new Dimension(locWidth, locHeight));
        this.showAllOptionButton.setMaximumSize(new Dimension(locWidth, locHeight));
        this.showAllOptionButton.setMinimumSize(new Dimension(locWidth, locHeight));
        // Listeners identify this button by its action command string.
        this.showAllOptionButton.setActionCommand("OptionPanelShowAllOptionButton");

        BorderLayout bl = new BorderLayout();
        topPanel.setLayout(bl);
        showAllOptionButtonHorizontalPadPanel.setLayout(new BoxLayout(
                showAllOptionButtonHorizontalPadPanel, BoxLayout.X_AXIS));
        showAllOptionButtonVerticalPadPanel.setLayout(new BoxLayout(
                showAllOptionButtonVerticalPadPanel, BoxLayout.Y_AXIS));

        // 5 pixels of space on the button's left and right.
        showAllOptionButtonHorizontalPadPanel.add(Box.createRigidArea(new Dimension(5, 1)));
        showAllOptionButtonHorizontalPadPanel.add(this.showAllOptionButton);
        showAllOptionButtonHorizontalPadPanel.add(Box.createRigidArea(new Dimension(5, 1)));

        // 5 pixels of space above and below the button row.
        showAllOptionButtonVerticalPadPanel.add(Box.createRigidArea(new Dimension(1, 5)));
        showAllOptionButtonVerticalPadPanel.add(showAllOptionButtonHorizontalPadPanel);
        showAllOptionButtonVerticalPadPanel.add(Box.createRigidArea(new Dimension(1, 5)));

        showAllOptionButtonPanel.setLayout(new BorderLayout());
        // Placed EAST so the button sits at the right edge under the tabs.
        showAllOptionButtonPanel.add(showAllOptionButtonVerticalPadPanel, BorderLayout.EAST);
        Border myEmptyBorder = javax.swing.BorderFactory.createEmptyBorder();
        showAllOptionButtonPanel.setBorder(myEmptyBorder);
        this.myTabPanel.setBorder(myEmptyBorder);
        topPanel.add(this.myTabPanel, BorderLayout.CENTER);
        topPanel.add(showAllOptionButtonPanel, BorderLayout.SOUTH);

        this.setTopComponent(topPanel);
        this.setBottomComponent(myDetailPanel);

        // enable the show option button
        this.enableShowOptionButton(true);
        // Vertical split: tabs and button on top, detail cards below, with a 5-pixel divider.
        this.setOrientation(JSplitPane.VERTICAL_SPLIT);
        this.setDividerSize(5);
        this.setDividerLocation(currentDividerLocation);
    }

    /** @return true if the jre version is at least 1.3
     */
    private boolean isJreVersionAtLeast13() {
        boolean jreChoice = false;
        // The major and minor numbers are the first two runs of digits. "1.3.1" gives 1 and
        // 3, so true; "1.2.2" gives false; "17" gives true. A version not starting with a digit
        // gives false through the caught exception.
        String jreVersion = System.getProperty("java.version");
        if (!jreVersion.equals("")) {
            String[] jreParts = jreVersion.split("[^0-9]", -1);
            try {
                int jreMajorInt = Integer.parseInt(jreParts[0]);
                if (jreMajorInt > 1
                        || (jreMajorInt == 1 && jreParts.length > 1
                        && Integer.parseInt(jreParts[1]) >= 3))
                    jreChoice = true;

            } catch (NumberFormatException ex) {
            }
        }
        return jreChoice;
    }

    /** called when a description is being display */
    public void updateDividerLocationWithDescription() {
        // put the divider to the currentDividerLocation (should be at the default value to set)
        this.setDividerLocation(currentDividerLocation);
        // check if the argument is a JRE 1.3
        if (isJreVersionAtLeast13()) {
            // force the UI update
            this.updateUI();
        }
    }

    /** called when a description is removed */
    public void updateDividerLocationWithoutDescription() {
        // get the current position befor adding a new component
        this.currentDividerLocation = this.getDividerLocation();
        // The current position is saved first, so a later description restore goes back to it. The
        // divider then drops by the scroll pane's height: 170 + 40 = 210.
        int buttonPanelSCrollPaneHeight = blockPanel.getButtonPanel().getScrollPane().
                getHeight();
        this.setDividerLocation(currentDividerLocation + buttonPanelSCrollPaneHeight);
        // check if the argument is a JRE 1.3
        if (isJreVersionAtLeast13()) {
            // force the UI update
            this.updateUI();
        }
    }

    /** the mainheaders panel (block panel) has changed, fine align
     * the optionBlockPanel and the detail panel
     */
    public void updatePreferredDividerLocation() {
        // get the actual divider Location
        int newDividerLocation;
        // The divider always ends 15 pixels above the computed limit.
        int borderSize = 15;
        // The detail panel is given at least 170 pixels even if its own minimum is smaller.
        detailPanelMinimumHeight = this.myDetailPanel.getMinimumSize().getHeight();
        // detail panel minumum section is 170
        if (detailPanelMinimumHeight < (double) DEFAULT_DIVIDER_LOCATION)
            detailPanelMinimumHeight = (double) DEFAULT_DIVIDER_LOCATION;
        // Limit = panel height minus reserved detail height. For example, 500 - 170 = 330, and the
        // divider goes to 315.
        newDividerLocation = new Double(this.getSize().getHeight() - detailPanelMinimumHeight).
                intValue();
        int maxLocation = newDividerLocation;
        // set the divider location either at curent position or at the previous divider location
        int preferredDividerLocation = this.currentDividerLocation;
        // A live divider location of 0 or less means none has been set yet, so the remembered one
        // is used.
        if (this.getDividerLocation() > 0)
            preferredDividerLocation = this.getDividerLocation();
        // check if there is enough room to embbed the details panel (fix the problem when
        // the default OptionPanel height is greater than the optionPanel height)
        if (newDividerLocation > 0
              && preferredDividerLocation > newDividerLocation) {
          // update the divider location
          this.setDividerLocation(newDividerLocation-borderSize);
          // check if the argument is a JRE 1.3
          if (isJreVersionAtLeast13()) {
                // force the UI update
                this.updateUI();
          }
        }
        // set the minimal size for the details panel
        if (maxLocation > 0
                && preferredDividerLocation < maxLocation) {
            // update the divider location
            this.setDividerLocation(maxLocation-borderSize);
            // check if the argument is a JRE 1.3
            if (isJreVersionAtLeast13()) {
                    // force the UI update
                    this.updateUI();
            }
        }
    }

}
