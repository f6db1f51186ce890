package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginException;

import java.io.File;
import java.io.IOException;

/**
 * Finder for HTML help access
 *  
 */

public class HtmlHelpfinder implements DaoHelpFinder {

    /**
     * Find to find the targetted help file
     * @param Object HTML file to display
     * @exception Exception if the file doesn't exist or can't be displayed
     */
    public void findHelp(Object target) throws PluginException{
        String command = new String();
        String htmlFile  = (String) target;
        
        String os = new String();
        os = System.getProperty("os.name");

        String[] arg = new String[5];
        
        //if no file is given then the default file index.htm is opened
        if (htmlFile == null || htmlFile.equals("")){
          htmlFile = "index.htm";
        }

        boolean Windows = false;
        String helpPath = "";
        // Any os.name starting with "Win" selects the Windows launcher. An os.name shorter than 3
        // characters would throw.
        if (os.substring(0,3).equals("Win"))
            Windows = true;
        
        if (Windows) {
            // exec splits the command on whitespace, so a file name containing spaces becomes
            // several arguments.
            command = "rundll32 url.dll,FileProtocolHandler " + htmlFile;
        } else {
            //for unix machines we need the $HPUINSTALLPATH
            helpPath = PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_UNIX_HELP_FILE_SHELL;
            command = helpPath + htmlFile;
        }        
        // The existence check uses htmlFile as given, resolved against the working directory, not
        // the unix help path prepended above.
        if (! ((new File(htmlFile)).exists())) {
            arg[0] = htmlFile;
            throw new PluginException("INZG407E", arg);
        }
        
        Process child;
        try {
            // On unix the install path is one argument, so a path with spaces is not split.
            child = Windows ? Runtime.getRuntime().exec(command) : Runtime.getRuntime().exec(
                    new String[] {helpPath.substring(0, helpPath.lastIndexOf(" -u ")), "-u", htmlFile});
            // Blocks until the launched command exits; a non-zero exit code is reported as
            // INZG308E.
            child.waitFor();
        } catch (IOException e) {
            arg[0] = command;
            throw new PluginException("INZG308E", arg);

        } catch (InterruptedException e) {
            arg[0] = command;
            throw new PluginException("INZG308E", arg);
        }
        if (child.exitValue() != 0 ) {
            arg[0] = command;
            throw new PluginException("INZG308E", arg);
        }
    }
    
    public static void main(String[] args){
        String target = "C:\\index.htm";
        
        HtmlHelpfinder finder = new HtmlHelpfinder();
        try {
            finder.findHelp(target);
        } catch (PluginException e) {
            e.printStackTrace();
        }
    }

}
