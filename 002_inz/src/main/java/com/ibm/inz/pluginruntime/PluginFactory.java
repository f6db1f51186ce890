package com.ibm.inz.pluginruntime;

import com.ibm.inz.pluginexception.CancelledException;
import com.ibm.inz.pluginexception.ExceptionDisplayerDialog;
import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginutils.ProductInformationsGetter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 *          This class represents a generator of Plugin's objets.
 * 
 */
public class PluginFactory {
	 private static ArrayList plugins = new ArrayList();
	 
	 /**
	  * The plug-in most recently created by getInstance. It counts as open only while its frame is
	  * displayable.
	  */
	 private static Plugin currentInstance = null;
	
	 private static void addPluginsItem(Plugin plugin) {
	  plugins.add(plugin);
	 }
	 
	 private static  Plugin getCurrentInstance() {
	  return currentInstance;
	 }
	
	 private static Plugin getExistingPlugin(String context) {
	  Plugin plugin = null;
	  
	  boolean find = true;
	  int incremente = 0;
	  // Linear scan that stops at the first plug-in whose context equals the argument. The context
	  // must not be null, because equals is called on it.
	  while( find && incremente < plugins.size() )
	  {
	    	Plugin currentPlugin = (Plugin)plugins.get(incremente);
	    	if(context.equals(currentPlugin.getContext())) {
			find = false;
			plugin = currentPlugin;
			}
	    	incremente++;
	  }
	  return plugin;
	 }
	
	 /** This method return a plug-in instance.
	 * If a plug-in is already opened and displayable, the user is warned
	 * and that plug-in is returned; otherwise a new one is created.
	 * 
	 * The return value is null if the creation failed or was cancelled.
	 * @param context The context
	 * @param unloadLevel 
	 * @return 
	 *          
	 */
	 public synchronized static Plugin getInstance(String context, int unloadLevel) {
	  Plugin plugin = null;
	
		try {
			// At most one plug-in is open at a time. While the current frame is displayable, the
			// user gets an error dialog and that same plug-in is returned whatever context was
			// asked for. The method is synchronized, so two concurrent calls can't both create
			// one.
			if(currentInstance != null && getCurrentInstance().getPluginView().getPluginJFrame().isDisplayable()) {
				plugin = getCurrentInstance();
				JOptionPane.showMessageDialog(plugin.getPluginView().getPluginJFrame(),
				LabelResolver.getLabel("HPU_PLUGINFACTORY_DI_ALREADYOPENED"), //$NON-NLS-1$
				LabelResolver.getLabel("HPU_PLUGINFACTORY_TI_ALREADYOPENED"), //$NON-NLS-1$
				JOptionPane.ERROR_MESSAGE);
			} else {
			plugin = new Plugin(context, unloadLevel);
			// The new plug-in becomes current only after its constructor succeeds, so a failed or
			// cancelled creation leaves the previous one in place.
			setCurrentInstance(plugin);
			}
		} catch (PluginFatalException e) {
			// Fatal and cancelled creation return null with no dialog shown here, and FastUnload
			// then shows nothing.
			plugin = null;
		} catch (CancelledException e) {
			plugin = null;
		} catch (Throwable t) {
			// Any other failure shows its full stack trace and the product version in an error
			// dialog, then returns null.
			StringWriter sw = new StringWriter();
	          PrintWriter pw = new PrintWriter(sw);
	          t.printStackTrace(pw);
	          String stackTrace = sw.toString();
	          
	          ExceptionDisplayerDialog erreur = new ExceptionDisplayerDialog();
	          erreur.displayMessage("ERROR","An unexpected error occured. Please contact your support.\n\nHPU plug-in version "+ ProductInformationsGetter.getProductVersion()+"\n\nError detail :\n"+stackTrace);
	          plugin = null;
		}

	  return plugin;
	 }
	 
	 private ArrayList getPlugins() {
	  return plugins;
	 }
	
	 /** This method does nothing.
	*/
	 public static void removeInstance( String context ) 
	 {// Never used
	 }
		 
	 private static void removePluginsItem(Plugin plugin) {
	  plugins.remove(plugin);
	 }
	 
	 public static void setCurrentInstance(Plugin inst) {
	  currentInstance = inst;
	 }
	
}
