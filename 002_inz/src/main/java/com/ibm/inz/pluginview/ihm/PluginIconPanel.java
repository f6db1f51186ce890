/*
 * Builds a toolbar of icon buttons, each icon loaded from the install path followed by an image
 * constant and each tagged with an action command string that listeners can test. All eleven
 * buttons are created and returned by getters, but only the run, show-control-file, save and
 * option buttons are added to the toolbar, in that order. Each added button is capped at 30 by 30
 * pixels.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class PluginIconPanel extends JToolBar
{
	private JButton runButton;

	private JButton newButton;

	private JButton openButton;

	private JButton saveButton;

	private JButton undoButton;

	private JButton redoButton;

	private JButton addButton;

	private JButton removeButton;

	private JButton helpButton;

	private JButton optionButton;

	private JToggleButton showControlFileButton;

	/**
	 * All eleven buttons exist once the constructor returns, so the getters do not return null
	 * afterwards.
	 */
	public PluginIconPanel()
	{
		initializeUI();
	}
	
	public JButton getAddButton()
	{
		return this.addButton;
	}

	public JButton getHelpButton()
	{
		return this.helpButton;
	}

	public JButton getNewButton()
	{
		return this.newButton;
	}

	public JButton getOpenButton()
	{
		return this.openButton;
	}
	
	public JButton getOptionButton()
	{
		return this.optionButton;
	}

	public JButton getRedoButton()
	{
		return this.redoButton;
	}

	public JButton getRemoveButton()
	{
		return this.removeButton;
	}

	public JButton getRunButton()
	{
		return this.runButton;
	}

	public JButton getSaveButton()
	{
		return this.saveButton;
	}

	public JToggleButton getShowControlFileButton()
	{
		return this.showControlFileButton;
	}

	public JButton getUndoButton()
	{
		return this.undoButton;
	}

	private void initializeUI()
	{
		// No separator is inserted between hpuInstallPath and the image constant, so any separator
		// must already be part of one of them; ImageIcon does not throw for a missing file but
		// shows no image.
		runButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.RUNIMAGE).toString()));
		// Tooltips are set only on run, save, option and the show toggle; the other buttons carry
		// just an icon.
		runButton.setActionCommand("runIconButton");
		runButton.setToolTipText(LabelResolver
				.getLabel("HPU_PLUGINICONPANEL_TT_RUN"));
		newButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.NEWIMAGE).toString()));
		newButton.setActionCommand("newIconButton");
		openButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.OPENIMAGE).toString()));
		openButton.setActionCommand("openIconButton");
		saveButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.SAVEIMAGE).toString()));
		saveButton.setActionCommand("saveIconButton");
		saveButton.setToolTipText(LabelResolver
				.getLabel("HPU_PLUGINICONPANEL_TT_SAVE"));
		undoButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.UNDOIMAGE).toString()));
		undoButton.setActionCommand("undoIconButton");
		redoButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.REDOIMAGE).toString()));
		redoButton.setActionCommand("redoIconButton");
		addButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.ADDIMAGE).toString()));
		addButton.setActionCommand("addIconButton");
		removeButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.REMOVEIMAGE).toString()));
		removeButton.setActionCommand("removeIconButton");
		helpButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.HELPIMAGE).toString()));
		helpButton.setActionCommand("helpIconButton");
		optionButton = new JButton(new ImageIcon(new StringBuffer().append(
				PluginViewConstant.hpuInstallPath).append(
				PluginViewConstant.OPTIONIMAGE).toString()));
		optionButton.setActionCommand("optionIconButton");
		optionButton.setToolTipText(LabelResolver
				.getLabel("HPU_PLUGINICONPANEL_TT_OPTION"));
		// A toggle rather than a plain button, so it keeps a selected state between clicks; its
		// action command is previewIconButton, not a name taken from the field.
		showControlFileButton = new JToggleButton(new ImageIcon(
				new StringBuffer().append(PluginViewConstant.hpuInstallPath)
						.append(PluginViewConstant.SHOWIMAGE).toString()));
		showControlFileButton.setActionCommand("previewIconButton");
		showControlFileButton.setToolTipText(LabelResolver
				.getLabel("HPU_PLUGINICONPANEL_TT_SHOW"));
		// Insertion order sets the left-to-right order on the toolbar; new, open, undo, redo, add,
		// remove and help are built above but not added here.
		add(runButton);
		add(showControlFileButton);
		add(saveButton);
		add(optionButton);
		// Runs after the adds, so only the four added buttons are capped; the cast holds because
		// each added item is a Swing button, while adding a component that is not a JComponent
		// would make it throw ClassCastException.
		for(int i=0;i<getComponentCount();i++)
		{
			JComponent comp = (JComponent)getComponent(i);
			comp.setMaximumSize(new Dimension(30,30));
		}
	}
}
