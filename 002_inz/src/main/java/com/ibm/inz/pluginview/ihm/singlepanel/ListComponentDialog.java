/*
 * Dialog contract: showDialog, optionally seeded, returns a validated/canceled code; getValue
 * gives the result.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

public interface ListComponentDialog {

	public static final int HAS_BEEN_VALIDATED = 1;

	public static final int HAS_BEEN_CANCELED = 2;

	public Object getValue();

	public int showDialog(Object defaultValue);

	public int showDialog();

}
