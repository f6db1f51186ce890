/*
 * Contract for table-backed list editors: expose a component, and add, read, replace or remove
 * values.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import javax.swing.JComponent;

public interface ListComponentList {

	public void addValue(Object value);

	public void fireModelChanged();

	public JComponent getComponent();

	public Object getValue();

	public void remove();

	public void setValue(Object value);


}
