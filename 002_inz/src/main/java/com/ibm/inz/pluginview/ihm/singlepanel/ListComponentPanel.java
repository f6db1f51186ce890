/*
 * Builds a reusable list editor panel. The list component given to setComponentList fills the
 * center, and a column of Add, Remove and Edit buttons sits on the east side. The three buttons
 * carry fixed action commands, which the getters expose. They all report to the single listener
 * set through setListDialogListener, which can tell them apart by those commands. initializeUI
 * runs from the constructor, so the buttons exist before either setter is called. setComponentList
 * and setListDialogListener can each be called again, and each call replaces the previous list
 * component or listener.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ListComponentPanelListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;


public class ListComponentPanel extends javax.swing.JPanel {
  
    private JButton addButton;
    private JButton removeButton;
    private JButton editButton;
    private ListComponentList listComponentList;
    private ListComponentDialog dialog;
    /**
     * Current listener on all three buttons, kept so setListDialogListener can detach it before
     * attaching a replacement.
     */
    private ListComponentPanelListener pathListListener;
  
    public ListComponentPanel() {
      initializeUI();
    }
  
    public String getAddActionCommand(){
      return addButton.getActionCommand();
    }
    
    public String getEditActionCommand(){
      return editButton.getActionCommand();
    }
  
    public ListComponentList getListComponentList() {
      return this.listComponentList;
    }
  
    /**
     * Returns the largest entry, starting from 0, so an empty array or one with no positive entry
     * yields 0. For example, widths {60, 75, 52} give 75.
     */
    private int getMax(int[] intArray) {
      int max = 0;
      for (int i = 0; i < intArray.length; i++) {
        if (intArray[i] > max)
          max = intArray[i];
      }
      return max;
    }
  
    public String getRemoveActionCommand(){
      return removeButton.getActionCommand();
    }
    
    /**
     * Called from the constructor. Each button gets its localized label, is sized to a shared
     * width, is given its action command and is wrapped in its own padded row panel.
     */
    protected void initializeUI() {
      JPanel labelPanel = new JPanel();
      JPanel buttonPanel = new JPanel();
      addButton = new JButton(LabelResolver.getLabel("HPU_LISTCOMPONENTPANEL_BT_ADD"));
      removeButton = new JButton(LabelResolver.getLabel("HPU_LISTCOMPONENTPANEL_BT_REMOVE"));
      editButton = new JButton(LabelResolver.getLabel("HPU_LISTCOMPONENTPANEL_BT_EDIT"));
      // The shared width is the widest preferred width of the three labels, so labels of different
      // lengths still give a column of equal-width buttons.
      int buttonMaxWidth = getMax(new int[]{
          new Double(addButton.getPreferredSize().getWidth()).intValue(),
          new Double(removeButton.getPreferredSize().getWidth()).intValue(),
          new Double(editButton.getPreferredSize().getWidth()).intValue()});
  
      // Height stays the button's own preferred height. Setting preferred, maximum and minimum to
      // the same size stops BoxLayout from stretching or shrinking it.
      int height = new Double(addButton.getPreferredSize().getHeight()).intValue();
      addButton.setPreferredSize(new Dimension(buttonMaxWidth, height));
      addButton.setMaximumSize(new Dimension(buttonMaxWidth, height));
      addButton.setMinimumSize(new Dimension(buttonMaxWidth, height));
      // The listener set by setListDialogListener can tell the buttons apart by these command
      // strings, which callers read through the matching get...ActionCommand methods.
      addButton.setActionCommand("ListComponentAddButton");
  
      JPanel addButtonPanel = new JPanel();
      addButtonPanel.setLayout(new BoxLayout(addButtonPanel, BoxLayout.X_AXIS));
      // 5-pixel rigid areas on each side keep the button away from the panel edges.
      addButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
      addButtonPanel.add(addButton);
      addButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
  
      height = new Double(removeButton.getPreferredSize().getHeight()).intValue();
      removeButton.setPreferredSize(new Dimension(buttonMaxWidth, height));
      removeButton.setMaximumSize(new Dimension(buttonMaxWidth, height));
      removeButton.setMinimumSize(new Dimension(buttonMaxWidth, height));
      removeButton.setActionCommand("ListComponentRemoveButton");
  
      JPanel removeButtonPanel = new JPanel();
      removeButtonPanel.setLayout(new BoxLayout(removeButtonPanel, BoxLayout.X_AXIS));
      removeButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
      removeButtonPanel.add(removeButton);
      removeButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
  
      height = new Double(editButton.getPreferredSize().getHeight()).intValue();
      editButton.setPreferredSize(new Dimension(buttonMaxWidth, height));
      editButton.setMaximumSize(new Dimension(buttonMaxWidth, height));
      editButton.setMinimumSize(new Dimension(buttonMaxWidth, height));
      editButton.setActionCommand("ListComponentEditButton");
  
      JPanel editButtonPanel = new JPanel();
      editButtonPanel.setLayout(new BoxLayout(editButtonPanel, BoxLayout.X_AXIS));
      editButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
      editButtonPanel.add(editButton);
      editButtonPanel.add(Box.createRigidArea(new Dimension(5,1)));
  
      // These 1x5 rigid areas give 5-pixel vertical gaps between the button rows.
      Component emptyLabel = Box.createRigidArea(new Dimension(1,5));
      Component emptyLabel2 = Box.createRigidArea(new Dimension(1,5));
      // Glue after the last button takes up the spare height, so the buttons stay packed at the
      // top of the east column.
      Component gl = Box.createGlue();
  
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
      buttonPanel.add(addButtonPanel);
      buttonPanel.add(emptyLabel);
      buttonPanel.add(removeButtonPanel);
      buttonPanel.add(emptyLabel2);
      buttonPanel.add(editButtonPanel);
      buttonPanel.add(gl);
  
      setLayout(new BorderLayout());
      // The north panel stays empty, and the center slot is left free for setComponentList.
      add(BorderLayout.NORTH, labelPanel);
      add(BorderLayout.EAST, buttonPanel);
  
    }
    
    public void setComponentDialog(ListComponentDialog compDialog){
      this.dialog = compDialog;
    }
  
    /**
     * The previous list's component is removed first so the center slot never holds two lists.
     * argListComponentList must be non-null because its component is read at once.
     */
    public void setComponentList(ListComponentList argListComponentList) {
      if (this.listComponentList != null) {
        this.remove(this.listComponentList.getComponent());
      }
  
      this.listComponentList = argListComponentList;
      add(BorderLayout.CENTER, this.listComponentList.getComponent());
    }
    
    /**
     * Detaches the old listener from all three buttons before attaching the new one. Each click
     * then reaches one listener once, even when the same listener is set twice.
     */
    public void setListDialogListener(ListComponentPanelListener argListDialogListener) {
      if (this.pathListListener != null) {
        addButton.removeActionListener(this.pathListListener);
        removeButton.removeActionListener(this.pathListListener);
        editButton.removeActionListener(this.pathListListener);
      }
  
      this.pathListListener = argListDialogListener;
      addButton.addActionListener(this.pathListListener);
      removeButton.addActionListener(this.pathListListener);
      editButton.addActionListener(this.pathListListener);
    }
  
  }
