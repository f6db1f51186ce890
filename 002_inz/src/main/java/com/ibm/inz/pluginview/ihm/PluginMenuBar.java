/*
 * Builds the application's Swing menu bar once, in the constructor, resolving every label through
 * LabelResolver keys before it creates the menus and items. Each item gets a mnemonic, sometimes a
 * Ctrl accelerator, and an action command string, so a listener elsewhere can tell items apart by
 * command instead of by reference. The getters hand out the same item instances that sit in the
 * menus, so listeners can be attached to them after construction. switchSelectToUnload and
 * switchUnloadToSelect later relabel one item in place, so they rely on initializeUI having
 * already assigned it.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.Event;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;


public class PluginMenuBar extends JMenuBar {
    private JMenu fileMenu;
    private JMenu selectedMenu;
    private JMenu editMenu;
    private JMenu viewMenu;
    private JMenu toolsMenu;
    private JMenu helpMenu;

    private JMenuItem newItem;
    private JMenuItem openItem;
    private JMenuItem saveAsItem;
    private JMenuItem exitItem;

    private JMenuItem undoItem;
    private JMenuItem redoItem;

    private JMenu subMenu;
    private JMenuItem addUnloadItem;
    private JMenuItem addBackupItem;
    private JMenuItem removeItem;

    private JMenuItem cutItem;
    private JMenuItem copyItem;
    private JMenuItem pasteItem;

    private JMenuItem runItem;
    private JMenuItem saveBinItem;

    private JMenuItem optionsItem;
    private JMenuItem preferencesItem;

    private JMenuItem changeUserItem;
    /**
     * A check box item, so each click flips its selected state before action listeners run; its
     * action command is "PluginMenuBarFilePreviewItem", not a name built from the field.
     */
    private JCheckBoxMenuItem showControlFileItem;
    /**
     * Also a check box item, so listeners can read isSelected() to learn the state the click
     * produced.
     */
    private JCheckBoxMenuItem logOffItem;

    private JMenuItem helpIndexItem;
    private JMenuItem generalIndexItem;
    private JMenuItem usingIndexItem;
    private JMenuItem informationCenterItem;
    private JMenuItem productInfoItem;

    /**
     * Every item field is assigned inside initializeUI, so none of the getters returns null once
     * the constructor has finished.
     */
    public PluginMenuBar() {
        super();
        initializeUI();
    }

	/**
	 * The getters return the live instances placed in the menus, so a listener added to a returned
	 * item fires for menu clicks and for that item's accelerator alike.
	 */
	public JMenuItem getAddBackupItem() {
		return addBackupItem;
	}

	public JMenuItem getAddUnloadItem() {
		return addUnloadItem;
	}

	public JMenuItem getChangeUserItem() {
		return changeUserItem;
	}

	public JMenuItem getCopyItem() {
		return copyItem;
	}

	public JMenuItem getCutItem() {
		return cutItem;
	}

	public JMenuItem getExitItem() {
		return exitItem;
	}

	public JMenuItem getGeneralIndexItem() {
		return generalIndexItem;
	}

	public JMenuItem getHelpIndexItem() {
		return helpIndexItem;
	}

	public JCheckBoxMenuItem getLogOffItem() {
		return logOffItem;
	}

	public JMenuItem getNewItem() {
		return newItem;
	}

	public JMenuItem getOpenItem() {
		return openItem;
	}

	public JMenuItem getOptionsItem() {
		return optionsItem;
	}

	public JMenuItem getPasteItem() {
		return pasteItem;
	}

	public JMenuItem getPreferencesItem() {
		return preferencesItem;
	}

	public JMenuItem getProductInfoItem() {
		return productInfoItem;
	}

	public JMenuItem getRedoItem() {
		return redoItem;
	}

	public JMenuItem getRemoveItem() {
		return removeItem;
	}

	public JMenuItem getRunItem() {
		return runItem;
	}

	public JMenuItem getSaveAsItem() {
		return saveAsItem;
	}

	public JMenuItem getSaveBinItem() {
		return saveBinItem;
	}

	public JCheckBoxMenuItem getShowControlFileItem() {
		return showControlFileItem;
	}

	/**
	 * Returns the cascading Add menu that holds the unload and backup items; the submenu itself
	 * has no action command.
	 */
	public JMenu getSubMenu() {
		return subMenu;
	}

	public JMenuItem getUndoItem() {
		return undoItem;
	}

	private void initializeUI() {
        // Labels are read only once, here; after construction an item's text changes only through
        // the two relabel methods at the end of the class.
        String fileMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_FILE");
        String selectedMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SELECTED");
        String editMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_EDIT");
        String viewMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_VIEW");
        String toolsMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_TOOLS");
        String helpMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_HELP");
        String newItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_NEW");
        String openItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_OPEN");
        String saveItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SAVE");
        String saveBinItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SAVEBIN");
        String saveAsItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SAVEBINAS");
        String exitItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_EXIT");
        String undoItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_UNDO");
        String redoItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_REDO");
        String addSubMenuLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_ADD");
        String addUnloadItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_UNLOAD");
        String addBackupItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_BACKUP");
        String removeItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_REMOVE");
        String cutItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_CUT");
        String copyItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_COPY");
        String pasteItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_PASTE");
        String runItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_RUN");
        String previewItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SHOW");
        String preferencesItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SETTINGS");
        String showControlFileLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SHOW");
        String optionsItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_OPTIONS");
        String helpIndexItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_HELPINDEX");
        String generalIndexItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_GENERALHELP");
        String usingItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_USINGHELP");
        String infoCenterItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_INFOCENTER");
        String productInfoItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_ABOUT");
        String changeUserItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_CHANGEUSER");
        String logOffItemLabel = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_LOGOFF");

        // Each menu mnemonic opens that menu with Alt plus the letter; item mnemonics such as A or
        // R can repeat across different menus because a mnemonic only applies inside the menu that
        // is currently open.
        fileMenu = new JMenu(fileMenuLabel);
        fileMenu.setMnemonic(KeyEvent.VK_F);

        selectedMenu = new JMenu(selectedMenuLabel);
        selectedMenu.setMnemonic(KeyEvent.VK_S);

        editMenu = new JMenu(editMenuLabel);
        editMenu.setMnemonic(KeyEvent.VK_E);

        viewMenu = new JMenu(viewMenuLabel);
        viewMenu.setMnemonic(KeyEvent.VK_V);

        toolsMenu = new JMenu(toolsMenuLabel);
        toolsMenu.setMnemonic(KeyEvent.VK_T);

        helpMenu = new JMenu(helpMenuLabel);
        helpMenu.setMnemonic(KeyEvent.VK_H);

        newItem = new JMenuItem(newItemLabel);
        newItem.setMnemonic(KeyEvent.VK_N);
        // The accelerator fires Ctrl+N even while the menu is closed, but Swing ignores
        // accelerators on disabled items, so this one stays inert until other code enables the
        // item.
        newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, Event.CTRL_MASK));
        newItem.setEnabled(false);
        // Listeners dispatch on this command string, so renaming it breaks any handler that
        // compares against it.
        newItem.setActionCommand("PluginMenuBarNewItem");

        openItem = new JMenuItem(openItemLabel);
        openItem.setMnemonic(KeyEvent.VK_O);
        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, Event.CTRL_MASK));
        openItem.setActionCommand("PluginMenuBarOpenItem");

        saveAsItem = new JMenuItem(saveAsItemLabel);
        saveAsItem.setMnemonic(KeyEvent.VK_A);
        saveAsItem.setActionCommand("PluginMenuBarSaveAsItem");

        exitItem = new JMenuItem(exitItemLabel);
        exitItem.setMnemonic(KeyEvent.VK_X);
        exitItem.setActionCommand("PluginMenuBarExitItem");

        undoItem = new JMenuItem(undoItemLabel);
        undoItem.setMnemonic(KeyEvent.VK_U);
        // Mnemonic and accelerator are independent: U picks the item in the open menu, while
        // Ctrl+Z triggers it from anywhere in the window.
        undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK));
        undoItem.setEnabled(false);
        undoItem.setActionCommand("PluginMenuBarUndoItem");

        redoItem = new JMenuItem(redoItemLabel);
        redoItem.setMnemonic(KeyEvent.VK_R);
        redoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK));
        redoItem.setEnabled(false);
        redoItem.setActionCommand("PluginMenuBarRedoItem");

        subMenu = new JMenu(addSubMenuLabel);
        // Shares mnemonic A with saveAsItem, which causes no clash because they sit in different
        // menus.
        subMenu.setMnemonic(KeyEvent.VK_A);

        addUnloadItem = new JMenuItem(addUnloadItemLabel);
        // The unload and backup items get no mnemonic or accelerator; they are reached only
        // through the Add submenu.
        addUnloadItem.setActionCommand("PluginMenuBarAddUnloadItem");
        addBackupItem = new JMenuItem(addBackupItemLabel);
        addBackupItem.setActionCommand("PluginMenuBarAddBackupItem");

        removeItem = new JMenuItem(removeItemLabel);
        removeItem.setMnemonic(KeyEvent.VK_R);
        removeItem.setActionCommand("PluginMenuBarRemoveItem");

        cutItem = new JMenuItem(cutItemLabel);
        cutItem.setMnemonic(KeyEvent.VK_T);
        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, Event.CTRL_MASK));
        // The clipboard items start disabled, like undo and redo, so their accelerators do nothing
        // until other code enables them.
        cutItem.setEnabled(false);
        cutItem.setActionCommand("PluginMenuBarCutItem");

        copyItem = new JMenuItem(copyItemLabel);
        copyItem.setMnemonic(KeyEvent.VK_C);
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
        copyItem.setEnabled(false);
        copyItem.setActionCommand("PluginMenuBarCopyItem");

        pasteItem = new JMenuItem(pasteItemLabel);
        pasteItem.setMnemonic(KeyEvent.VK_P);
        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, Event.CTRL_MASK));
        pasteItem.setEnabled(false);
        pasteItem.setActionCommand("PluginMenuBarPasteItem");

        runItem = new JMenuItem(runItemLabel);
        runItem.setMnemonic(KeyEvent.VK_R);
        runItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, Event.CTRL_MASK));
        runItem.setActionCommand("PluginMenuBarRunItem");

        saveBinItem = new JMenuItem(saveBinItemLabel);
        // Ctrl+S is bound to this binary-save item rather than to a plain save item.
        saveBinItem.setMnemonic(KeyEvent.VK_S);
        saveBinItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
        saveBinItem.setActionCommand("PluginMenuBarSaveBinItem");

        preferencesItem = new JMenuItem(preferencesItemLabel);
        preferencesItem.setMnemonic(KeyEvent.VK_N);
        // Starts disabled and, unlike most items, has no accelerator, so it can only be chosen
        // from a menu once enabled.
        preferencesItem.setEnabled(false);
        preferencesItem.setActionCommand("PluginMenuBarPreferencesItem");

        changeUserItem = new JMenuItem(changeUserItemLabel);
        changeUserItem.setMnemonic(KeyEvent.VK_C);
        changeUserItem.setActionCommand("PluginMenuBarChangeUserItem");

        logOffItem = new JCheckBoxMenuItem(logOffItemLabel);
        logOffItem.setMnemonic(KeyEvent.VK_L);
        logOffItem.setActionCommand("PluginMenuBarLogOffItem");

        showControlFileItem = new JCheckBoxMenuItem(showControlFileLabel);
        showControlFileItem.setMnemonic(KeyEvent.VK_C);
        showControlFileItem.setActionCommand("PluginMenuBarFilePreviewItem");

        optionsItem = new JMenuItem(optionsItemLabel);
        optionsItem.setMnemonic(KeyEvent.VK_S);
        optionsItem.setActionCommand("PluginMenuBarOptionsItem");

        helpIndexItem = new JMenuItem(helpIndexItemLabel);
        helpIndexItem.setMnemonic(KeyEvent.VK_E);
        helpIndexItem.setActionCommand("PluginMenuBarHelpItem");

        generalIndexItem = new JMenuItem(generalIndexItemLabel);
        generalIndexItem.setMnemonic(KeyEvent.VK_G);
        // F1 with a modifier mask of 0 means the bare key triggers the item.
        generalIndexItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        generalIndexItem.setActionCommand("PluginMenuBarGeneralIndexItem");

        usingIndexItem = new JMenuItem(usingItemLabel);
        usingIndexItem.setMnemonic(KeyEvent.VK_U);
        usingIndexItem.setActionCommand("PluginMenuBarUsingIndexItem");

        informationCenterItem = new JMenuItem(infoCenterItemLabel);
        informationCenterItem.setMnemonic(KeyEvent.VK_I);
        informationCenterItem.setActionCommand("PluginMenuBarInformationCenterItem");

        productInfoItem = new JMenuItem(productInfoItemLabel);
        productInfoItem.setMnemonic(KeyEvent.VK_P);
        productInfoItem.setActionCommand("PluginMenuBarProductInfoItem");

        // The order of add calls is the top-to-bottom order of each menu.
        fileMenu.add(openItem);
        fileMenu.add(saveBinItem);
        fileMenu.add(saveAsItem);
        fileMenu.add(runItem);
        fileMenu.add(exitItem);

        editMenu.add(cutItem);
        editMenu.add(copyItem);
        editMenu.add(pasteItem);
        // The separator divides the clipboard group from undo and redo.
        editMenu.addSeparator();
        editMenu.add(undoItem);
        editMenu.add(redoItem);

        subMenu.add(addUnloadItem);
        subMenu.add(addBackupItem);
        // Adding a JMenu to another JMenu is what makes Add open as a cascading submenu inside the
        // Selected menu.
        selectedMenu.add(subMenu);
        selectedMenu.add(removeItem);
        selectedMenu.add(optionsItem);

        viewMenu.add(showControlFileItem);

        toolsMenu.add(changeUserItem);
        toolsMenu.add(logOffItem);

        helpMenu.add(generalIndexItem);
        helpMenu.add(productInfoItem);

        // The order of these add calls sets the left-to-right order of the menus on the bar.
        add(fileMenu);
        add(selectedMenu);
        add(viewMenu);
        add(toolsMenu);
        add(helpMenu);
    }

    /**
     * Only the text changes; the action command stays "PluginMenuBarAddUnloadItem", so listeners
     * receive the same command whichever label is showing.
     */
    public void switchSelectToUnload() {
        String label = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_UNLOAD");
        addUnloadItem.setText(label);
    }

    /**
     * Shows the label under the SELECT key on the same item; switchSelectToUnload puts the UNLOAD
     * label back.
     */
    public void switchUnloadToSelect() {
        String label = LabelResolver.getLabel("HPU_PLUGINMENUBAR_MI_SELECT");
        addUnloadItem.setText(label);
    }
}
