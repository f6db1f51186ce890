/*
 * Declares a public class with no fields or methods, relying only on the implicit default
 * constructor.
 */
package com.ibm.inz.pluginview.listener;

public class PathListDialogListener {
}
