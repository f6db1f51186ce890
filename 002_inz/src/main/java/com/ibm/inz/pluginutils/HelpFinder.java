/*
 * Resolves the path of the HTML help page and opens it on request. initialize sets the static path
 * and creates the finder, so callHelp relies on it having run. It prefers the language_country
 * page in the install path's help directory and falls back to en_US with a warning.
 */
package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.dao.DaoHelpFinder;
import com.ibm.inz.pluginutils.dao.HtmlHelpfinder;
import com.ibm.inz.pluginutils.dao.PluginFileConfigReader;
import com.ibm.inz.pluginutils.dao.PluginUtilsConstant;

import java.io.File;

/**
 * Affiche l'aide en ligne
 *
 */
public class HelpFinder {
       
    private static DaoHelpFinder daoHelpFinder;
    private static String pathToHelp;
    
    
    /**
     * Lance l'aide en ligne
     *
     */
    public void callHelp() throws PluginException {
       // Uses the path chosen by the latest initialize call.
       daoHelpFinder.findHelp(pathToHelp);
    }
    
    /**
     * Initialise le chemin vers l'aide, avec repli sur en_US si la version localisee manque
     */
    public static void initialize(String language, String country)throws ConfigFileReadingException{
		
        pathToHelp = PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_HELP_DIR_NAME + File.separator + language + "_" + country + File.separator + "buildcf_helptfrm.htm";
        String anotherPathToHelp = PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_HELP_DIR_NAME + File.separator + "en" + "_" + "US" + File.separator + "buildcf_helptfrm.htm";
        File file = new File(pathToHelp);
        
        try {
        	// The missing localized path is kept for the INZG411W message before switching to
        	// en_US. The throw is caught just below only to show that warning, so the finder is
        	// still created. The en_US page is used without its own existence check.
        	if (!file.exists()) {
        		String[] variablesReplacementTable = new String[1];
    			variablesReplacementTable[0] = pathToHelp;
				pathToHelp = anotherPathToHelp;
        		throw new PluginException ("INZG411W", variablesReplacementTable);
        	}
        }
        catch (PluginException e) {
        	e.displayStandAloneExceptionDialog();
        }
		daoHelpFinder = new HtmlHelpfinder();
    }
}
