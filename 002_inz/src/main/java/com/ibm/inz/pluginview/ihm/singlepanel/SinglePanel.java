package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OptionType;

import javax.swing.JPanel;

/**
 * Base for one-option panels. The UI is built only in attachOptionType(), so component fields stay
 * null until then. setValue() and refreshOptionType() need a prior attach.
 */
public abstract class SinglePanel extends JPanel
{
	/* ---------------------------------------------- */
	/* ------------------ attributes ---------------- */
	/* ---------------------------------------------- */
	
	
	/**
	 * A optionType associated to the panel
	 */
	protected OptionType optionType;
	
	
	/* ---------------------------------------------- */
	/* ----------------- Public methods ------------- */
	/* ---------------------------------------------- */
	
    /**
     * Attaches the option type to the panel and builds the UI
     * @param optionType the option type set
     */
	public void attachOptionType(OptionType optionType)
	{
		// simple affectation of the type
		this.optionType = optionType; 
		// initialize UI elements
		initializeUI();
	}
	
	/**
	 * retrieve options type
	 * @return
	 */
	public abstract OptionType getValue();
	
	
	/**
	 * Loads the option's values into the widgets; refreshOptionType() copies them back the other
	 * way.
	 */
	public abstract void setValue(OptionType optionType);
	
	
	
	/* ---------------------------------------------- */
	/* ------------ Abstract methods ---------------- */
	/* ---------------------------------------------- */
	
	
	/**
	 * Initializes UI elements
	 */
	protected abstract void initializeUI();
	
	/**
	 * refresh optionType with current content of panel
	 *
	 */
	public abstract void refreshOptionType();
}
