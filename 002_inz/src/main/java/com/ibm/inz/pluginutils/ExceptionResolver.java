/*
 * Loads message texts from a properties file into a static map, looks them up by key, and
 * optionally fills {n} placeholders through MessageFormat. initialize must run first. It picks the
 * language_country HPUMessage.properties under the install path, falls back to en_US, and fails
 * only when neither file exists. Before that, and for any unknown key, getMsg shows a warning
 * dialog and returns an empty string.
 */
package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.ExceptionResolvingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.dao.DaoExceptionResolver;
import com.ibm.inz.pluginutils.dao.ExceptionFileResolver;
import com.ibm.inz.pluginutils.dao.PluginFileConfigReader;
import com.ibm.inz.pluginutils.dao.PluginUtilsConstant;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;

/**
 * Resout les messages d'erreur a partir du fichier HPUMessage.properties
 *
 */
public class ExceptionResolver {
	/**
	 * Filled once by initialize. While it is non-null, further initialize calls do nothing.
	 */
	private static HashMap results = null;
	private static DaoExceptionResolver exceptionResolver;
	
	/**
	 * cree une hashmap issue d'un fichier
	 * @param path du fichier
	 * @return Hashmap
	 * @throws PropertiesFileParsingException
	 * @throws FileManagerException
	 */
	private static HashMap createMap(String path) throws PropertiesFileParsingException, FileManagerException{
		HashMap result = null;
		int cpt=0;
		exceptionResolver = new ExceptionFileResolver(path);
		result = exceptionResolver.getValues();
		return result;
	}
	
	/** 
	 * permet de detruire l'instance pour liberer de la memoire
	 *
	 */
	public static void destroy(){
	    // Setting the map to null is what lets the next initialize call load a file again.
	    results.clear();
		results = null;
		exceptionResolver = null;
	}

	
	/**
	 * 
	 * @param cle entree 
	 * @return String = message associe a la clé
	 */
	public static String getMsg(String cle){
		String msg = null;
		if (results != null)
			msg = (String)results.get(cle);
		
		// The exception is thrown and caught right here only to show the INZG319W warning dialog.
		// Callers never see it and receive the empty string instead.
		try {
			if (msg == null) {
				msg = "";
				String[] variablesReplacementTable = new String[1];
				variablesReplacementTable[0] = cle;
				if (results == null || results.get(cle) == null)
					throw new ExceptionResolvingException("INZG319W", "Unable to get the " + cle + " error from messages file.");
				else
					throw new ExceptionResolvingException("INZG319W", variablesReplacementTable);
			}
		}
		catch (ExceptionResolvingException exc) {
			exc.displayStandAloneExceptionDialog();
		}
		return msg;
	}
	
	
	/**
	 * idem getMsg transfere a l'utilisateur de remplacer les arguments dans le message
	 * @param cleID
	 * @param tableauRemplacement
	 * @return String
	 */
	public static String getMsg(String cleID, String[] tableauRemplacement) {
		   
	    String prepareMessage = "";
	    String buffer0 = null;
		// With no replacement array, placeholders {0} to {4} each print "?", so "Table {0} not
		// found" becomes "Table ? not found".
		final int ARG_NB = 5;
		String[] error = new String[ARG_NB];
		MessageFormat form = null;
		
		for (int i=0; i<ARG_NB; i++){
		    error[i] = "?";
		}
	    buffer0 = getMsg(cleID);
	    // An unknown key gives an empty pattern, which formats to an empty string.
	    form = new MessageFormat (buffer0);
	    if (tableauRemplacement!= null) {
	        for (int i=0; i<tableauRemplacement.length; i++) {
	            // Null entries become "?" inside the caller's own array. For example, {"T1", null}
	            // turns "{0} in {1}" into "T1 in ?".
	            if (tableauRemplacement[i] == null)
	                tableauRemplacement[i] = "?";
	        }
	        prepareMessage = form.format(tableauRemplacement);
	    }
	    else {
	        prepareMessage = form.format(error);
	    }
	    
	    return prepareMessage;
	    
	}
	
	/**
	 * Initialise 
	 */
	public static void initialize(String language, String country) throws ConfigFileReadingException, ExceptionResolvingException, PropertiesFileParsingException, FileManagerException {
		String path = "";
		// Only the first call that loads a file has effect. Later calls keep that map, whatever
		// language they pass.
		if (results == null) {
			String hpuinstallpath = PluginFileConfigReader.getHpuInstallPath();
			File dir = new File(hpuinstallpath);
			// Paths are concatenated directly after the install path. Language "fr" with country
			// "FR" selects the fr_FR subdirectory, while the fallback always uses en_US.
			String pathLocalizedErrorPropertiesFile = PluginUtilsConstant.HPU_LABELS_AND_MESSAGES_DIR_NAME + File.separator + language + "_" + country + File.separator + "HPUMessage.properties";
			String pathByDefaultPropertiesFile = PluginUtilsConstant.HPU_LABELS_AND_MESSAGES_DIR_NAME + File.separator + "en" + "_" + "US" + File.separator + "HPUMessage.properties";
			File f = new File(hpuinstallpath + pathLocalizedErrorPropertiesFile);
			File g = new File(hpuinstallpath + pathByDefaultPropertiesFile);
			try {
				// A missing localized file only warns, and the method then tries en_US.
				if (!f.exists()) {
					throw new ExceptionResolvingException("INZG411W", hpuinstallpath + pathLocalizedErrorPropertiesFile + " file not found. Using the default properties file.");
				}
				else {
					path = hpuinstallpath + pathLocalizedErrorPropertiesFile;
				}
			}
			// affiche le message a l'ecran le cas echeant
			catch (ExceptionResolvingException exc) {
				exc.displayStandAloneExceptionDialog();
			}
			// If both files are absent, INZG410E is thrown and the map stays null. Otherwise the
			// localized path set above or the en_US path is used.
			if (!g.exists() && !f.exists()) {
				throw new ExceptionResolvingException("INZG410E", hpuinstallpath + pathByDefaultPropertiesFile + " file not found. High Performance Unload can not run.");	
			}
			else if (g.exists() && !f.exists()) {
				path = hpuinstallpath + pathByDefaultPropertiesFile;
			}
			
			
			
			if (!path.equals(""))
				results = createMap(path);
		}
	}
	
	
	/**
	 * Permet de tester ce singleton
	 * @param args
	 */
	public static void main(String[] args) {
		// Only fills the second slot of an array. Nothing is looked up or printed.
		String[] test = new String[2];
		test[1] = "fskdmlfkm";
   }

	
	
}
