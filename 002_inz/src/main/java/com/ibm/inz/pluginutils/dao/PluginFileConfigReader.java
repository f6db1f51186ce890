/*
 * Finds the product installation directory and reads the configuration file inside it into a map.
 * getHpuInstallPath reads the directory from the first line of a file named db2hpu.path in the
 * process working directory and caches it in a static field. getValues, given that directory,
 * checks that it exists and parses the configuration file. Failures become
 * ConfigFileReadingException with a resolved message, or with built-in English text when the
 * message lookup returns an empty string.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.ExceptionResolver;
import com.ibm.inz.pluginutils.dao.utils.PropertiesFileParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class PluginFileConfigReader implements DaoPluginConfigReader {
   /**
    * Shared by all callers; once set it is not read again, so later changes to db2hpu.path are not
    * seen.
    */
   private static String db2hpuPath = null;
   
   public static String getHpuInstallPath() throws ConfigFileReadingException {
      String dirPath = null;
      FileReader fileRead = null;
      String params[] = new String[1];
      // Lecture du fichier contenant le chemin d'accès au répertoire d'installation.
      if( db2hpuPath == null) {
         try {
            fileRead = new FileReader ("db2hpu.path");
         } catch (FileNotFoundException E) {
            params[0] = "db2hpu.path";
            String excMsg = ExceptionResolver.getMsg("INZG407E", params);
            if (excMsg.equals(""))
               excMsg = new String("File db2hpu.path does not exist ");
            throw new ConfigFileReadingException("INZG407E", excMsg);
         }
         try {
            BufferedReader in = new BufferedReader(fileRead);
            // Only the first line is kept. An empty file gives null, which leaves the cache unset,
            // so the next call reads the file again.
            db2hpuPath = in.readLine();
            in.close();
         } catch (IOException E) {
            // The close inside the try was skipped by the failure, so the reader is closed here. A
            // failure of this close is ignored so the original error is the one reported.
            try { fileRead.close(); } catch (IOException closeError) { }
            params[0] = "db2hpu.path";
            String excMsg = ExceptionResolver.getMsg("INZG308E", params);
            if (excMsg.equals(""))
               excMsg = new String("I/O Error on file db2hpu.path");
            throw new ConfigFileReadingException("INZG308E", excMsg);
         }
      }
      return db2hpuPath;
   }
   
   public HashMap getValues(Object o) throws ConfigFileReadingException, PropertiesFileParsingException, FileManagerException {
      // The argument is used, not the cached static path. It is joined directly to the file name
      // constant, so any separator must come from one of the two.
      String db2hpuPath = (String) o;
      String fileName = db2hpuPath + PluginUtilsConstant.HPU_CFG_FILE_NAME;
      File f;
      String dirPath = null;
      FileReader fileRead = null;
      // Vérification du répertoire d'installation avant lecture du fichier de configuration.
      f = new File(db2hpuPath);
      if (!f.exists() || !f.isDirectory()){
         String excMsg = ExceptionResolver.getMsg("INZG315E");
         if (excMsg.equals(""))
            excMsg = new String("Directory path get from the db2hpu.path file does not match"
                  + " an existing directory.");
         throw new ConfigFileReadingException ("INZG315E", excMsg);
      }
      PropertiesFileParser pfp = new PropertiesFileParser(fileName);
      return pfp.getPropertiesFileWithoutSection();
   }
   
   public static void main(String[] args) {
      String hpuPath;
      try {
         hpuPath = getHpuInstallPath();
         System.out.println("HPU install path :"+hpuPath);
      } catch (ConfigFileReadingException E) {
         E.printStackTrace();
      }
   }
}
