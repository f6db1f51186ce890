/*
 * Loads a platform native library and uses its native methods to turn a host alias and an instance
 * alias into a host-information array and a map from each database alias to its database name. All
 * lookups happen in the constructor, which must load the library first because every search method
 * is native. The getters then return what the constructor computed, and a small command-line entry
 * point prints it.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.JNIException;

import java.util.HashMap;

public class JniDatabaseConfigReader implements DaoDatabaseConfigReader {
   private String[] hostInfo = null;
   private HashMap dbList = null;
   /**
    * Sentinel compared against the first two elements returned by searchHostInfo to detect a
    * failed lookup.
    */
   public static String NOT_FOUND = "@NOTFOUND@";

   public JniDatabaseConfigReader(String hostAlias, String instanceAlias) throws ConfigFileReadingException, JNIException {
      try {
         // Loading runs on every construction. Link and security failures are both reported as
         // JNIException INZG303E, and the stack trace is printed only in debug mode.
         JniDatabaseConfigReader.loadLibrary();
      } catch (UnsatisfiedLinkError E) {
         System.out.println("Unsatisfied link error");
         if (PluginUtilsConstant.DEBUG) {
            E.printStackTrace();
         }
         throw new JNIException("INZG303E");
      } catch (SecurityException E) {
         System.out.println("Security exception error");
         if (PluginUtilsConstant.DEBUG) {
            E.printStackTrace();
         }
         throw new JNIException("INZG303E");
      }

      //appel de la JNI
      hostInfo = searchHostInfo(hostAlias, instanceAlias);
      dbList = new HashMap();
      // If either element is the sentinel, the constructor still returns normally with an empty
      // database map, so callers must check getConfigParameter for NOT_FOUND. The second element
      // is the name passed to both the alias search and the database search.
      if (!hostInfo[0].equals(NOT_FOUND) && !hostInfo[1].equals(NOT_FOUND)) {
         String[] tabAlias = searchAliasList(hostInfo[1]);
         // Only a null alias array is an error; an empty array leaves the map empty.
         if (tabAlias == null) {
            String[] args = new String[] {
                  instanceAlias, hostInfo[1]
            };
            throw new JNIException("INZG417E", args);
         } else {
            for (int i = 0; i < tabAlias.length; ++i) {
               // Keys and values are trimmed, so aliases that differ only in surrounding spaces
               // overwrite each other, while searchDatabaseName still receives the untrimmed
               // alias.
               dbList.put(tabAlias[i].trim(), searchDatabaseName(hostInfo[1], tabAlias[i]).trim());
            }
         }
      }

   }

   public String[] getConfigParameter() {
      return hostInfo;
   }

   public HashMap getDatabaseList() {
      return dbList;
   }

   public static void loadLibrary() throws UnsatisfiedLinkError, SecurityException, ConfigFileReadingException {
      String OS = System.getProperty("os.name");
      // Only the first three characters of os.name, upper-cased, choose the platform, so any name
      // starting with "Win" takes the Windows branch.
      String OStype = OS.substring(0, 3).toUpperCase();

      if (OStype.equals("WIN")) {
         System.load(PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_DLL_WIN_PATH);

      } else {
    	  // Essai du chargement de la lib 64bits sinon chargement de la lib 32 bits
    	 try {	  
			// Any Error from the 64-bit load triggers the 32-bit attempt, and a failure there
			// propagates to the caller.
			System.load(PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_DLL_UNIX_PATH_64);
		} 
		catch ( Error e) {
         System.load(PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_DLL_UNIX_PATH);
		}
        
      }
   }

   private native String[] searchAliasList(String hostName);

   private native String[] searchDatabasesList(String hostName);

   public native String[] searchHostInfo(String hostAlias, String instanceAlias);

   public native String searchDatabaseName(String hostName, String alias);

   public native String searchAliasName(String hostName, String dbName);

   public static void main(String... args) {
      try {
         String hostAlias = args[0];
         String instanceAlias = args[1];
         if(hostAlias==null)
            hostAlias = "";
         if(instanceAlias==null)
            instanceAlias = "";
         System.out.println("Java, entrée : host alias = " + hostAlias);
         System.out.println("Java, entrée : instance alias = " + instanceAlias);
         JniDatabaseConfigReader jdcr = new JniDatabaseConfigReader(hostAlias, instanceAlias);
         System.out.println("Java, real host name = " + jdcr.getConfigParameter()[0]);
         System.out.println("Java, real instance name = " + jdcr.getConfigParameter()[1]);
         HashMap dbList = jdcr.getDatabaseList();
         Object[] keys = dbList.keySet().toArray();
         for (int i = 0; i < keys.length; ++i) {
            System.out.println("Java, DB #" + i + " Alias : " + (String)keys[i] + " Name : " + (String)dbList.get((String)keys[i]));
         }
      } catch (ConfigFileReadingException e) {
         e.printStackTrace();
      } catch (JNIException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
