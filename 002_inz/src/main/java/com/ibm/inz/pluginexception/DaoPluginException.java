/*
 * Contract for reporting an error as a short code plus a full description, with or without a
 * severity level.
 */
package com.ibm.inz.pluginexception;

public interface DaoPluginException {
	public void sendError(int level, String minimaldescription, String descriptionOfException);
	
	public void sendError(String minimaldescription, String descriptionOfException);
}
