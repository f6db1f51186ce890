package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginutils.dao.DaoFileManager;
import com.ibm.inz.pluginutils.dao.StandardBinaryFileManager;
import com.ibm.inz.pluginutils.dao.StandardFileManager;

import java.util.ArrayList;

/**
 * Permet de recuperer le contenu d'un fichier
 *
 */
public class FileManager {
    
    /**
     * Replaced on every getFile call. The binary methods use their own fresh manager instead.
     */
    private DaoFileManager standardFileManager;
    public FileManager(){}

    /**
     * Extract file details and put them into an ArrayList
     * @return ArrayList
     * @param fileName
     * @throws FileManagerException
     */
    public ArrayList getFile (String fileName) throws FileManagerException{
		String path = "";
		ArrayList result = null;
		standardFileManager = new StandardFileManager();
		// The cast means any non-ArrayList result from StandardFileManager throws
		// ClassCastException.
		result = (ArrayList)standardFileManager.getObject(fileName);
	    
       return result;
    }
    
    
    /**
     * @param fileName
     * @return objet lu dans le fichier binaire
     * @throws FileManagerException
     */
    public Object getObjectFromBinaryFile (String fileName) throws FileManagerException{
    	Object result = null;
    	// A new manager per call, so no state is shared between reads.
    	result = new StandardBinaryFileManager().getObject(fileName);
        return result;
    }
    
    
    /**
     * @param filePath
     * @param o
     * @throws FileManagerException
     */
    public void saveBinaryFile (String filePath, Object o) throws FileManagerException{
    	new StandardBinaryFileManager().saveObject(filePath, o);
    }

   /**
    * Enregistre les donnees dans le fichier
    * @param filePath [path vers le fichier]
    * @param arrayList [donnees a enregistrer]
    * @throws FileManagerException
    */
    public void saveFile(String filePath, ArrayList arrayList) throws FileManagerException{
        String path = "";
        ArrayList result = null;
		// The text counterpart of saveBinaryFile. The list is handed to StandardFileManager as is.
		new StandardFileManager().saveObject(filePath, arrayList);
    }
    
}
