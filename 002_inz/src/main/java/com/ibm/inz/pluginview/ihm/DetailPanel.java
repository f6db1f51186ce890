package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.OutputType;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.singlepanel.OutputTypePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel;
import com.ibm.inz.pluginview.template.MyBlockModel;
import com.ibm.inz.pluginview.template.MyOutputModel;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTable;

/** The detail panel represents the detail panel for the jthree panel
 after reading the template
 */

public class DetailPanel extends JPanel {

    /** the panel table*/
    private JTable tab;
    /** the card which represents the other component*/
    private CardLayout card;
    /** the class */
    private Class cl;
    /** the map of option names to their detail panels*/
    private HashMap assoc;
    // Tree Panel from which the tree panel's members can be got
    private TreePanel treePanel;


    /** the plugin controller front*/
    private PluginControllerFront pluginControllerFront;

    /** detail panel construtor */
    public DetailPanel(JTable tab, PluginControllerFront pluginControllerFront, TreePanel tp) {
        // Construction immediately builds the cards through initializeUI, so tab must already have
        // a model when this panel is created.
        super();
        this.tab = tab;
        this.treePanel = tp;
        this.pluginControllerFront = pluginControllerFront;
        initializeUI();
    }

    /**
     Make the association and each components
     see Template
     */
    public void associateModelAndPanels() {
        // object to be added to the associate TreeMap
        SinglePanel p;
        // block name for card name
        String blockName = "";
        // blockOption name for the Map key
        String optionName = "";
        // current Value
        OptionType currentValue = null;
        String strCurrentValue = null;
        strCurrentValue = "";
        currentValue = null;
        // Each entry is a String[] whose element 1 is the host name, so every row needs at least
        // two elements.
        ArrayList hostDescriptions = pluginControllerFront.getPartitionDescription(PluginViewConstant.getSelectedControlFileID());
        // extract the list of host names
        ArrayList hostNamesList = new ArrayList();
        for (int j = 0; j < hostDescriptions.size(); j++) {
            String[] line = (String[]) hostDescriptions.get(j);
            hostNamesList.add(line[1]);
        }
        // ========================================
        // Create the CardLayout
        // ========================================
        clearCardAndAssoc();
        try {
            // == we first have to check if the table is empty or not
            if (tab.getModel().getRowCount() > 0) {
                int rowCounter = 0;

                // This is an exact class match, so a subclass of MyBlockModel falls back to the
                // table's row count. For a block model, one panel is made per option-table entry,
                // not per visible row.
                if (tab.getModel().getClass() == Class.forName("com.ibm.inz.pluginview.template.MyBlockModel")) {
                    rowCounter = ((MyBlockModel) tab.getModel()).getOptionTable().size();
                } else
                    rowCounter = tab.getModel().getRowCount();

                for (int i = 0; i < rowCounter; ++i) {
                    // Any model that is not exactly MyOutputModel goes to the else branch, which
                    // casts it to MyBlockModel.
                    if (tab.getModel().getClass() == Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")) {
                        p = ((MyOutputModel) tab.getModel()).getAssociatedDetailPanel(i);
                        currentValue = ((MyOutputModel) tab.getModel()).getAssociatedDetailPanel(i).getValue();
                        ((OutputTypePanel) p).addButtonListener(tab, this);
                        ((OutputTypePanel) p).setHostNamesList(hostNamesList);
                        // Card keys "OutputType" + row index are what clearPendingOutputCreation
                        // looks up later.
                        optionName = "OutputType" + i;
                        // The first output's card is always the one shown after a rebuild.
                        blockName = "OutputType0";
                    } else {
                        // The cell at (0,0) names the card to show. It only shows something if it
                        // equals one of the option names put in assoc.
                        blockName = tab.getModel().getValueAt(0, 0).toString();
                        p = ((MyBlockModel) tab.getModel()).getAssociatedDetailPanel(i);
                        currentValue = ((MyBlockModel) tab.getModel()).getAssociatedDetailPanel(i).getValue();
                        optionName = (((OptionType) ((MyBlockModel) tab.getModel()).getOptionTable().get(i)).getOptionName());
                    }
                    // Pushes the model's stored value back into the panel, so the panel shows the
                    // current value after a rebuild.
                    p.setValue(currentValue);
                    // Two options with the same name keep only the last panel, so only one card
                    // exists for that name.
                    assoc.put(optionName, p);

                } // end of for loop
                // HashMap order is undefined, so cards are added in no fixed order. Cards are
                // always shown by name, never by position.
                Object[] keys = assoc.keySet().toArray();
                for (int i = 0; i < keys.length; ++i) {
                    add((Component) assoc.get(keys[i]), keys[i].toString());
                }
                card.show(this, blockName);
            }
            else {
                // =====================================
                // Add an empty panel with the card name "0"
                // ======================================
                OutputTypePanel emptyPanel;

                // An empty block table gets no placeholder, so the panel stays blank. Only an
                // output table gets the disabled card "0".
                if (tab.getModel().getClass() == Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")) {

                    emptyPanel = new OutputTypePanel();
                    
                    OutputType myEmptyOutputType = new OutputType("OutputPanel", "HPU_OPTION_OUTPUT",
                            "OUTPUT", true, true, false);
                    emptyPanel.attachOptionType(myEmptyOutputType);
                    emptyPanel.disablePanel();
                    emptyPanel.addButtonListener(tab, this);
                    // add it to the hashmap
                    assoc.put("0", emptyPanel);
                    // add it to the card
                    add(emptyPanel, "0");
                    card.show(this, "0");

                }
            }
        }
        catch (Exception e) {
            // A failure partway through leaves only the cards added so far, and nothing is shown.
            e.printStackTrace();
        }
    }

    /** clearCard to remove previous card and set another one */
    private void clearCardAndAssoc() {
        // Hidden while rebuilding so the old cards are not painted half-removed.
        this.setVisible(false);
        removeAll();
        // regeneration of the cards
        int hgap = card.getHgap();
        card = null;
        System.gc();
        // A fresh CardLayout forgets every old card name, and clearing assoc keeps the map and the
        // cards in step.
        card = new CardLayout();
        card.setHgap(hgap);
        this.setLayout(card);
        assoc.clear();
        this.setVisible(true);

    }


    /** this is used when the user select another option to clear all changes made on the output
     and hide the OutputTypePanel*/
    public void clearPendingOutputCreation() {
        // getSelectedRow gives -1 when no row is selected; the overload ignores that case.
        clearPendingOutputCreation(tab.getSelectedRow());
    }

    /** this is used when the user select another option to clear all changes made on the output
     and hide the OutputTypePanel*/
    public void clearPendingOutputCreation(int index) {
        try {
            // Only output tables have pending creations, and index must match the "OutputType" +
            // index card key.
            if (index != -1 && tab.getModel().getClass() == Class.forName("com.ibm.inz.pluginview.template.MyOutputModel")) {
                OutputTypePanel currentPanel = (OutputTypePanel) getAssoc().get("OutputType" + index);
                // cancel the panel if it belongs to an output being created
                if (currentPanel != null && currentPanel.isInInsertMode())
                    currentPanel.cancelPerformed();
            }
        }
        catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * getAssoc
     * @return HashMap
     */
    public HashMap getAssoc() {
        // Returns the live map, so changes made by callers affect this panel.
        return assoc;
    }

    /**
 * getCard
 * @return CardLayout
 */
public CardLayout getCard() {
        return card;
    }

    /** get the tree panel of the frame */
    public TreePanel getTreePanel() {
        return treePanel;
    }

    /**
     * initialize
     */
    private void initializeUI() {
        // cardLayout
        card = new CardLayout();
        // association map
        assoc = new HashMap();
        // set layout
        this.setLayout(card);
        // A 5-pixel horizontal gap is kept on both sides of every card.
        card.setHgap(5);
        associateModelAndPanels();

    }

}
