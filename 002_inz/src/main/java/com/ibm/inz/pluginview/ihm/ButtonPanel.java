/*
 * Lower panel with Apply, Restore default and hide/show-hint buttons beneath a read-only hint pane
 * that loads its text from a file path. All three buttons report to one shared
 * ButtonPanelListener. refreshDescription flips the hint pane's visibility, asks the option panel
 * and then the owning BlockPanel to move their dividers, and swaps the toggle button's label. The
 * constructor captures the BlockPanel's option panel, so that panel must already exist.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ButtonPanelListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class ButtonPanel extends JPanel {
    private JButton applyButton;
    private JButton restoreButton;
    private JButton hideHint;
    private ButtonPanelListener buttonPanelListener;
    private GridBagLayout grid;
    private GridBagConstraints gridConstraint;

    private OptionPanel optionPanel;
    private BlockPanel blockPanel;

    private JEditorPane descriptionArea;
    private JScrollPane scrollPane;

    private int textRows = 3;
    private Color textColor = Color.black;
    private Color background = Color.lightGray;
    /**
     * The toggle's label while the hint is visible, paired with showHintText for when it is
     * hidden.
     */
    private String hideHintText;
    private String showHintText;

    public ButtonPanel(BlockPanel blockPanel) {
        optionPanel = blockPanel.getOptionPanel();
        this.blockPanel=blockPanel;
        initializeUI();
    }
    public JButton getApplyButton() {
        return applyButton;
    }
    public JButton getHideHint() {
        return this.hideHint;
    }
    public  OptionPanel getOptionPanel() {
        return optionPanel;
    }
    public JButton getRestoreButton() {
        return restoreButton;
    }
    public JScrollPane getScrollPane() {
        return this.scrollPane;
    }

    /**
     * One GridBagConstraints object is reused. setConstraints copies its current values, so each
     * later change applies only to components registered after it, and settings carry over. For
     * example, weightx 1.0 from emptyPanel also reaches the scroll pane. Row 2 holds, from left to
     * right, the stretching empty panel, hide/show, Restore and Apply, which keeps the buttons
     * pushed to the right. Row 1 spans all four columns and takes the extra height.
     */
    private void initializeUI() {
        applyButton = new JButton(LabelResolver.getLabel("HPU_BUTTONPANEL_BT_APPLY"));
        restoreButton = new JButton(LabelResolver.getLabel("HPU_BUTTONPANEL_BT_RESTOREDEFAULT"));
        hideHintText = LabelResolver.getLabel("HPU_BUTTONPANEL_BT_HIDE");
        showHintText = LabelResolver.getLabel("HPU_BUTTONPANEL_BT_SHOW");
        hideHint = new JButton(hideHintText);
        grid = new GridBagLayout();
        gridConstraint = new GridBagConstraints();
        gridConstraint.fill = GridBagConstraints.NONE;
        gridConstraint.insets = new Insets(15, 5, 10, 5);
        setLayout(grid);
        JPanel emptyPanel = new JPanel();
        Box.createRigidArea(new Dimension(1, 35));

        descriptionArea = new JEditorPane();
        descriptionArea.setEditable(false);

        scrollPane = new JScrollPane(descriptionArea);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(descriptionArea);

        TitledBorder titledBorder = BorderFactory.createTitledBorder(
                LabelResolver.getLabel("HPU_BUTTONPANEL_BT_HINT"));

        scrollPane.setBorder(titledBorder);

        gridConstraint.gridx = 3;
        gridConstraint.gridy = 2;
        grid.setConstraints(applyButton, gridConstraint);

        gridConstraint.gridx = 2;
        gridConstraint.gridy = 2;
        grid.setConstraints(restoreButton, gridConstraint);

        gridConstraint.gridx = 1;
        gridConstraint.gridy = 2;
        grid.setConstraints(hideHint, gridConstraint);

        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        gridConstraint.weightx = 1.0;
        grid.setConstraints(emptyPanel, gridConstraint);

        gridConstraint.gridx = 0;
        gridConstraint.gridy = 1;
        gridConstraint.weighty = 1.0;
        gridConstraint.gridwidth = 4;
        gridConstraint.insets = new Insets(0, 0, 0, 0);
        gridConstraint.fill = GridBagConstraints.BOTH;
        // Insets are cleared and fill set to BOTH only for the hint pane, so it fills its whole
        // cell edge to edge.
        grid.setConstraints(scrollPane, gridConstraint);

        buttonPanelListener=new ButtonPanelListener(this);
        restoreButton.addActionListener(buttonPanelListener);
        applyButton.addActionListener(buttonPanelListener);
        hideHint.addActionListener(buttonPanelListener);

        add(applyButton);
        add(restoreButton);
        add(hideHint);
        add(emptyPanel);
        add(scrollPane);
    }

    /**
     * Standalone demo that shows a read-only editor pane in a 400x400 frame. If the page cannot be
     * loaded, it prints a notice and stays blank.
     */
    public static void main(String[] args) {
        JEditorPane editor = new JEditorPane();
        editor.setEditable(false);
        try {
            editor.setPage("file:///D:/test.htm");
        } catch (Exception e) {
            System.out.println("Could not open starting page. Using a blank.");
        }
        JFrame frame = new JFrame();
        frame.setSize(400, 400);
        frame.getContentPane().setLayout(new GridLayout(1,1));
        frame.getContentPane().add(editor);
        frame.show();
    }

    /**
     * Toggles the hint. The label is switched to show the action the next click will perform.
     */
    public void refreshDescription() {
        if(!scrollPane.isVisible()){
            scrollPane.setVisible(true);
            optionPanel.updateDividerLocationWithDescription();
            blockPanel.updateDividerLocationWithDescription();
            hideHint.setText(hideHintText);
        } else {
            scrollPane.setVisible(false);
            optionPanel.updateDividerLocationWithoutDescription();
            blockPanel.updateDividerLocationWithoutDescription();
            hideHint.setText(showHintText);
        }
    }

    public void resetTextAreaCaretPosition() {
        this.descriptionArea.setCaretPosition(0);
    }

    public void setOptionDescription(String description) {
        if (description.equals("")) {
            description = LabelResolver.getOptionDesc("HPU_BLANK_FILE");
        } else {
            String fileType = description.substring(description.length() -
                    3, description.length());
            if (fileType.equals("???")) {
                description = LabelResolver.getOptionDesc("HPU_BLANK_FILE");
            }
        }

        try {
            try {
                descriptionArea.setPage("file:///"+description);
            } catch (IOException e) {
                String[] args = new String[1];
                args[0] = description;
                throw new PluginException("INZG308E", args);
            }
        } catch (PluginException e) {
            e.displayException();
        }
    }
}
