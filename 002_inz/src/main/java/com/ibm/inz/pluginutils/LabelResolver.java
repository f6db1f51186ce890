/*
 * Loads window labels and option descriptions from property files into static maps, along with a
 * hint-directory prefix, and serves lookups from them. initialize must run first. Labels come from
 * the language_country HPULabel.properties with an en_US fallback, options come from a single
 * option hint file, and the prefix comes from the localized hint directory, again falling back to
 * en_US. Before the first initialize call, lookups return empty strings silently. destroy clears
 * the flag so the files are read again.
 */
package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.LabelResolvingException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.dao.DaoLabelResolver;
import com.ibm.inz.pluginutils.dao.LabelFileResolver;
import com.ibm.inz.pluginutils.dao.PluginFileConfigReader;
import com.ibm.inz.pluginutils.dao.PluginUtilsConstant;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;

/** 
 * cette classe permet de resoudre les labels contenus dans le fichier
 * HPULabel.properties pour chaque fenetre de HPU
 *
 */
public class LabelResolver {
	private static HashMap resultLabel = null;
	private static HashMap resultOption = null;
	private static String pathToLabelFile = "";
	private static String pathToOptionFile = "";
	/**
	 * Hint directory path ending with a separator. getOptionDesc puts it in front of every result.
	 */
	private static String descFilePrefix = "";
	/**
	 * Guards initialize and both lookups. It is set partway through initialize, right after the
	 * label map is loaded.
	 */
	private static boolean isInitialized = false;
	private static DaoLabelResolver labelResolver;
	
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
		labelResolver = new LabelFileResolver(path);
		result = labelResolver.getValues();
		return result;
	}
	
	/** 
	 * permet de detruire l'instance pour liberer de la memoire
	 *
	 */
	public static void destroy(){
	    // Clearing isInitialized lets the next initialize call read the label, option and hint
	    // locations again.
	    resultLabel.clear();
		resultLabel = null;
		pathToLabelFile = null;
		
		resultOption.clear();
		resultOption = null;
		pathToLabelFile = null;
		
		descFilePrefix = null;
		isInitialized = false;
		labelResolver = null; 
	}

	/**
	 * renvoie un label
	 * @param cle label attendu
	 * @return valeur associee au label
	 */
	public static String getLabel(String cle){
		String msg = "";
		// Before initialization, an empty string is returned with no warning. A null resultLabel
		// also leaves msg empty and silent, so only an unknown key reaches the warning.
		if (isInitialized){
			if (resultLabel != null)
				msg = (String)resultLabel.get(cle);
			try {
				
				// The INZG316W exception is caught at once just to show its dialog naming the key.
				// The caller still gets an empty label.
				if (msg == null) {
					msg = "";
					String[] variablesReplacementTable = new String[1];
					variablesReplacementTable[0] = cle;
					throw new LabelResolvingException("INZG316W", variablesReplacementTable);
				}
			}
			catch (LabelResolvingException exc) {
				exc.displayStandAloneExceptionDialog();
			}
		}
		return msg;
	}
	
	/**
	 * return complete label message. Replace parameters with
	 * parameters values passed in argument
	 * @param cleID
	 * @param tableauRemplacement
	 * @return String
	 */
	public static String getLabelWithArgs(String cleID, String[] tableauRemplacement) {
		   
	    String prepareMessage = "";
	    String buffer0 = null;
		// With no array, {0} to {4} print "?". Null entries in a given array are replaced with "?"
		// in place, changing the caller's array.
		final int ARG_NB = 5;
		String[] error = new String[ARG_NB];
		MessageFormat form = null;
		
		for (int i=0; i<ARG_NB; i++){
		    error[i] = "?";
		}
	    buffer0 = getLabel(cleID);
	    // An unknown key yields an empty pattern, which formats to an empty string.
	    form = new MessageFormat (buffer0);
	    if (tableauRemplacement!= null) {
	        for (int i=0; i<tableauRemplacement.length; i++) {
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
	 * 
	 * @param cle
	 * @return description prefixed with the hint directory, or the prefix alone if no value found
	 */
	public static String getOptionDesc(String cle){
		String msg = "";
		if (isInitialized) {
			if (resultOption != null)
				msg = (String)resultOption.get(cle);
		
			try {
				// Unlike getLabel, the warning goes through displayException rather than a
				// standalone dialog, and the result is the prefix alone.
				if (msg == null) {
					msg = "";
					String[] variablesReplacementTable = new String[1];
					variablesReplacementTable[0] = cle;
					throw new LabelResolvingException("INZG317W", variablesReplacementTable);
				}
			
			}
			catch (LabelResolvingException exc) {
				exc.displayException();
			}
		}
		// Because the prefix ends with a separator, a stored value v names v inside the chosen
		// hint directory.
		return (descFilePrefix + msg);
	}
	
	
	/**
	 * Initialise 
	 */
	public static void initialize(String language, String country) throws PropertiesFileParsingException, FileManagerException, LabelResolvingException, ConfigFileReadingException {
		
		// Runs once until destroy, resolving labels, then the option file, then the hint
		// directory.
		if (!isInitialized){
				// test l'existence du fichier de label localise
				String hpuinstallpath = PluginFileConfigReader.getHpuInstallPath();
				File dir = new File(hpuinstallpath);
				String pathLocalizedLabelPropertiesFile = PluginUtilsConstant.HPU_LABELS_AND_MESSAGES_DIR_NAME + File.separator + language + "_" + country + File.separator + "HPULabel.properties";
				String pathByDefaultPropertiesLabelFile = PluginUtilsConstant.HPU_LABELS_AND_MESSAGES_DIR_NAME + File.separator + "en" + "_" + "US" + File.separator + "HPULabel.properties";
				File f = new File(hpuinstallpath + pathLocalizedLabelPropertiesFile);
				File g = new File(hpuinstallpath + pathByDefaultPropertiesLabelFile);
				try {
					// A missing localized label file only warns. en_US is chosen below, and if
					// neither exists, INZG410E stops before any map is loaded.
					if (!f.exists()) {
						String[] tableauRemplacement = {hpuinstallpath + pathLocalizedLabelPropertiesFile};
						throw new LabelResolvingException ("INZG411W", tableauRemplacement);
					}
					else {
						pathToLabelFile = hpuinstallpath + pathLocalizedLabelPropertiesFile;
					}
				}
				// affiche le message a l'ecran le cas echeant
				catch (LabelResolvingException exc) {
					exc.displayStandAloneExceptionDialog();
				}
				if (!g.exists() && !f.exists()) {
					String[] tableauRemplacement = {hpuinstallpath + pathByDefaultPropertiesLabelFile};
					throw new LabelResolvingException ("INZG410E", tableauRemplacement);
				}
				else if (g.exists() && !f.exists()) {
					pathToLabelFile = hpuinstallpath + pathByDefaultPropertiesLabelFile;
				}
				// initialise la map compose des message issus du fichier
				if (!pathToLabelFile.equals(""))
					resultLabel = createMap(pathToLabelFile);
				
				// This is set before the option and hint steps. If either of them throws, labels
				// stay usable, resultOption stays null, and later initialize calls do not retry.
				isInitialized = true;
				
				String optionFilePath = PluginUtilsConstant.HPU_OPTION_HINT_FILE_NAME;
				File h = new File(hpuinstallpath + optionFilePath);
				try {
					// The option hint file has no localized variant. A missing file first shows
					// INZG411W, then INZG410E is thrown for the same path.
					if (!h.exists()) {
						String[] tableauRemplacement = {hpuinstallpath + optionFilePath};
						throw new LabelResolvingException ("INZG411W", tableauRemplacement);
					}
					else
						pathToOptionFile = hpuinstallpath + optionFilePath;
				}
				catch (LabelResolvingException exc) {
					exc.displayStandAloneExceptionDialog();
				}
				if (!h.exists()) {
					String[] tableauRemplacement = {hpuinstallpath + optionFilePath};
					throw new LabelResolvingException ("INZG410E", tableauRemplacement);
				}
				// ici on teste l'existence du repertoire local d'option hint
				String pathLocalizedHintDir = PluginUtilsConstant.HPU_HINT_DIR_NAME + File.separator + language + "_" + country + File.separator;
				String pathByDefaultHintDir = PluginUtilsConstant.HPU_HINT_DIR_NAME + File.separator + "en" + "_" + "US" + File.separator;
				File hopt = new File(hpuinstallpath + pathLocalizedHintDir);
				File hopt_def = new File(hpuinstallpath + pathByDefaultHintDir);
				try {
					// Uses the same fallback as labels: the localized directory, then en_US, else
					// INZG410E.
					if (!hopt.exists()) {
						String[] tableauRemplacement = {hpuinstallpath + pathLocalizedHintDir};
						throw new LabelResolvingException ("INZG411W", tableauRemplacement);
					}
					else 
						descFilePrefix = hpuinstallpath + pathLocalizedHintDir;
				}
				catch (LabelResolvingException e) {
					e.displayStandAloneExceptionDialog();
				}
				if (!hopt_def.exists() && !hopt.exists()) {
					String[] tableauRemplacement = {hpuinstallpath + pathByDefaultHintDir};
					throw new LabelResolvingException ("INZG410E", tableauRemplacement);
				}
				else if (hopt_def.exists() && !hopt.exists()){
					descFilePrefix = hpuinstallpath + pathByDefaultHintDir;
				}
				
				// Loaded last, so the option map exists only if every earlier check passed.
				if (!pathToOptionFile.equals(""))
					resultOption = createMap(pathToOptionFile);
		}
	}
	
	
	/**
	 * Does nothing when run.
	 */
	public static void main(String[] args) {
	
	}
	
	
}
