/*
 * Builds a context popup whose Add submenu (unload, backup), Remove and Options items mirror the
 * menu bar's Selected menu, with labels taken from separate popup keys. No action commands are
 * set, so Swing falls back to each item's text as its command, and that text changes when the two
 * relabel methods run.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.pluginutils.LabelResolver;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;


public class PopupMenuItem extends JPopupMenu {

    private JMenuItem addUnloadItem;
    private JMenuItem addBackupItem;
    private JMenuItem removeItem;
    private JMenuItem optionItem;

    private JMenu subMenu;

    public PopupMenuItem() {
        super();
        initializeUI();
    }

	public JMenuItem getAddBackupItem() {
		return addBackupItem;
	}

	public JMenuItem getAddUnloadItem() {
		return addUnloadItem;
	}

	public JMenuItem getOptionItem() {
		return optionItem;
	}

	public JMenuItem getRemoveItem() {
		return removeItem;
	}

	public JMenu getSubMenu() {
		return subMenu;
	}

	/**
	 * Called from the constructor, so an overriding subclass runs this before its own field
	 * initializers.
	 */
	protected void initializeUI() {
        subMenu = new JMenu(LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_ADD"));

        addUnloadItem = new JMenuItem(LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_UNLOAD"));
        addBackupItem = new JMenuItem(LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_BACKUP"));

        subMenu.add(addUnloadItem);
        subMenu.add(addBackupItem);

        add(subMenu);

        removeItem = new JMenuItem(LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_REMOVE"));
        add(removeItem);
        optionItem = new JMenuItem(LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_OPTIONS"));
        add(optionItem);
    }

    /**
     * Because no action command was set, relabelling here also changes the command string that
     * listeners receive from this item.
     */
    public void switchSelectToUnload() {
        String label = LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_UNLOAD");
        addUnloadItem.setText(label);
    }

    public void switchUnloadToSelect() {
        String label = LabelResolver.getLabel("HPU_POPUPMENUITEM_MI_SELECT");
        addUnloadItem.setText(label);
    }
}
