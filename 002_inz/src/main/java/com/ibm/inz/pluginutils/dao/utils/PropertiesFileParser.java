package com.ibm.inz.pluginutils.dao.utils;

import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.ExceptionResolver;
import com.ibm.inz.pluginutils.dao.DaoFileManager;
import com.ibm.inz.pluginutils.dao.StandardFileManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a key=value file whose entries may be grouped under "[name]" section headers. The whole
 * file is checked when the object is constructed.
 */
public class PropertiesFileParser {

	private String propertiesFilePath;

	public PropertiesFileParser(String propertiesFileAbsolutePath) throws PropertiesFileParsingException, FileManagerException {
		super();
		propertiesFilePath = propertiesFileAbsolutePath;
		
		checkThePropertiesFile(propertiesFilePath);

	}

	private void checkThePropertiesFile(String propertiesFileAbsolutePath) throws PropertiesFileParsingException, FileManagerException {

		String line ="";

		DaoFileManager myStdFileManager = new StandardFileManager();
		ArrayList arrayFile = (ArrayList)myStdFileManager.getObject(propertiesFileAbsolutePath);
		
        String errorMessage = "";
        
		for (int i = 0; i < arrayFile.size(); i++) {				

			line = (String)arrayFile.get(i);
			// A line passes if it is empty, starts with "#" or "\r", is a "[...]" header with or
			// without a trailing "\r", or contains "=". Only the first failing line is reported.
			if(line.length() > 0 && //ignore empty lines
					!line.startsWith("#") && //ignore comment lines
					!line.startsWith("\r") && //ignore empty lines
					(!line.startsWith("[") || !line.endsWith("]\r")) &&  //ignore section name
				 	(!line.startsWith("[") || !(line.substring(line.length()-1, line.length()).equals("]"))) &&  //ignore section name
				 	(line.indexOf("=") == -1)) { //if this does not contain an "=" it is not a valid line of a properties file
				// Line numbers in the message are 1-based, so index 0 is reported as line 1.
				String[] substitutionList = {propertiesFileAbsolutePath, Integer.toString(i+1)};
				errorMessage = ExceptionResolver.getMsg("INZG318W",substitutionList);
				// A built-in text is used when no message is found for the key.
				if (errorMessage.equals("")) {
					errorMessage = new StringBuffer("Not a valid properties file ").append(propertiesFileAbsolutePath).append(" on line ").append(Integer.toString(i+1)).append(".").toString();
				}

					throw new PropertiesFileParsingException("INZG318W", errorMessage );
			} 

		}


	}
	
/**
 * Returns one HashMap per section, each holding its pairs plus "BLOCK_NAME". Entries before the
 * first header are dropped once a header appears. A file with no header yields a single map named
 * "".
 */
public ArrayList getPropertiesFileWithSections() {

		
		ArrayList propertiesFileWithoutSectionsEntries = new ArrayList();
		ArrayList propertiesFileWithSectionsEntries = new ArrayList();
		String line ="";

		
		boolean modelLoaded = false;
		
		//Counter for block number
		int blockCounter = 0;
		String currentBlockName = "";
		String oldBlockName = "";
		
		HashMap propertiesHashMap = new HashMap();
		
		//Read the properties file
		DaoFileManager myStdFileManager = new StandardFileManager();
		
		try {
			
			ArrayList arrayFile = (ArrayList)myStdFileManager.getObject(propertiesFilePath);
			
			for (int i = 0; i < arrayFile.size(); i++) {				

				line = (String)arrayFile.get(i);
				
				// Everything from the first "\r" on is cut, so the header test below sees "[x]"
				// rather than "[x]\r".
				if(line.indexOf("\r") != -1){
					// there is a return line -> remove it
					if(line.indexOf("\r") == 0){
						//the line is only a return character -> ignore it
						line = "";
					}else{
						line = line.substring(0,line.indexOf("\r"));
					}
				}
				
				if (!(line.equals("")) && !(line.substring(0, 1).equals("#"))) {
					//no error
		
					//Section header line
					if(line.length() > 0 && line.substring(0,1).equals("[") && line.substring(line.length()-1,line.length()).equals("]")){
						//a new section starts
						oldBlockName = currentBlockName;
						currentBlockName = line.substring(1,line.length()-1); 
						modelLoaded = true;
						blockCounter++;
					}
					
					
					
					// A header line always takes the else branch, which stores the section before
					// it. The first header has no earlier section, so only the list reset applies.
					if(!modelLoaded){
						//current line is in the current block
						propertiesFileWithoutSectionsEntries.add(line);
					}else{
						//New block has to be taken into account
						if(blockCounter > 1){
							//A new block has been detected
							//=> store the current HashMap corresponding to the old block (first part of the entries are in the old block)
							propertiesHashMap = getPropertiesFromALinesArray(propertiesFileWithoutSectionsEntries);
							// Added after parsing, so a "BLOCK_NAME" key written in the file is
							// replaced by the section name.
							propertiesHashMap.put("BLOCK_NAME", oldBlockName);
							propertiesFileWithSectionsEntries.add(propertiesHashMap);
						}
						
						
						propertiesFileWithoutSectionsEntries = new ArrayList();
						modelLoaded = false;
					}
					
					
				}
			}
			//catch very last block (or only block if no section)
			propertiesHashMap = getPropertiesFromALinesArray(propertiesFileWithoutSectionsEntries);
			// Stores the last section. With no header the name stays "", and an empty file still
			// yields one map holding only BLOCK_NAME.
			propertiesHashMap.put("BLOCK_NAME", currentBlockName);
			propertiesFileWithSectionsEntries.add(propertiesHashMap);
			
			return propertiesFileWithSectionsEntries;
		} catch (PluginException e) {
			// Read errors are displayed, not rethrown, and the caller gets an empty list.
			e.displayException();
		}
		

		return propertiesFileWithSectionsEntries;
	}
	
/**
 * Reads the whole file into one map, ignoring sections. Header lines have no "=" and are skipped,
 * and a key repeated across sections keeps its last value.
 */
public HashMap getPropertiesFileWithoutSection() {

		
		HashMap propertiesHashMap = new HashMap();
		
		DaoFileManager myStdFileManager = new StandardFileManager();
		
		try {
			propertiesHashMap = getPropertiesFromALinesArray((ArrayList)myStdFileManager.getObject(propertiesFilePath));
			
			return propertiesHashMap;
		} catch (PluginException e) {
			e.displayException();
		}
		

		return propertiesHashMap;
	}
	
	
	private HashMap getPropertiesFromALinesArray(ArrayList aArrayList) {
	
	HashMap returnedHashMap = new HashMap();
	String line ="";
	
	//parsing of the table if it exists
	for (int i = 0; i < aArrayList.size(); i++) {
		
		//Check for comments in the block
		line = (String)aArrayList.get(i);
		
		if (!(line.equals("")) && !(line.substring(0, 1).equals("#"))) {
			
//			remove the return line if needed
			if(line.indexOf("\r") != -1){
				// there is a return line -> remove it
				if(line.indexOf("\r") == 0){
					//the line is only a return character -> ignore it
					line = "";
				}else{
					line = line.substring(0,line.indexOf("\r"));
				}
			}			
			
//			Remove end line comments (if there are any)
			if(line.indexOf("#") != -1){
				// Text from the first "#" is dropped, so a value cannot contain "#".
				line = line.substring(0,line.indexOf("#"));
			}
			
			if(line.length() > 0 && line.indexOf("=") != -1){
				
				//The currentLine should be blockField=blockValue
				ArrayList entries = split(line, "=");
				// Only the first two parts are kept and nothing is trimmed, so "a = b=c" gives key
				// "a " and value " b". A later duplicate key replaces the earlier one.
				if(entries.size() > 1 && entries.get(0) != null && entries.get(1) != null){
					returnedHashMap.put(entries.get(0), entries.get(1));
				}
			}
			
		}
	}
	
	
	return returnedHashMap;
}
	
	
	public static void main(String[] args) {
	}
	
	/**
	 * str must contain the delimiter, or the first substring gets index -1 and throws. Each search
	 * restarts one past the match, so the delimiter must be one character. For example, "a=b="
	 * gives ["a", "b", ""].
	 */
	private ArrayList split(String str, String delimiter)
    {
        ArrayList items = new ArrayList();
        boolean finished = false;
        int intCurr, intNext, intLen;
 
        // locate the delimeter and remove it from the output
        intCurr = 0; 
        intNext = str.indexOf(delimiter); 
 
        while (!finished) {
            items.add(str.substring(intCurr, intNext));
 
            // get the index of the next delimeter and jump over it
            intCurr = intNext + 1;
            intNext = str.indexOf(delimiter, intCurr);
 
            // Check if there are no more delimeters
            if (intNext == -1) {
                // No more delimeters, store the last item in the list
                intLen = str.length();
                items.add(str.substring(intCurr, intLen));
 
                // take care of the while
                finished = true; 
            }
        }
         
        return items;
    } 	

}
