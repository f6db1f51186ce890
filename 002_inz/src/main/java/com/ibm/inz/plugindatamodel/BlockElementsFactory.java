package com.ibm.inz.plugindatamodel;

import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.plugintypes.OptionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the complete list of option types and hands out copies of them
 * by generalized block.
 */

public class BlockElementsFactory {
	
	//-------------------------------------------------------------
	//     VAR
	//-------------------------------------------------------------
	private static ArrayList optionTypeArray = new ArrayList();
	
	//-------------------------------------------------------------
	//     METHODE UTILE POUR COPIER 
	//-------------------------------------------------------------
	private static Object deepCopy(Object oldObj) throws Exception
	   {
	      // Copies by a serialization round trip, so every element of the copied object must be
	      // Serializable. The copy shares no objects with the original.
	      ObjectOutputStream out 	= null;
	      ObjectInputStream 	in 	= null;
	      try
	      {
	         // Write the object out to a byte array
	         ByteArrayOutputStream bos = new ByteArrayOutputStream();
	         out = new ObjectOutputStream(bos);
	         out.writeObject(oldObj);
	         out.flush();

	         // Make an input stream from the byte array and read
	         // a copy of the object back in.
	         ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
	         in = new ObjectInputStream(bin);
	         return in.readObject();
	      }
	      catch(Exception e)
	      {
	         System.out.println("Exception in ObjectCloner = " + e);
	         throw(e);
	      }
	      finally
	      {
	         out.close();
	         in.close();
	      }
	   }

	
	//-------------------------------------------------------------
	//     RECUPERER LA LISTE DES ELEMENTS D'UN BLOCK GENERALISE
	//-------------------------------------------------------------
	/**
	 * getblockelements
	 * @param disponibility tells if element belongs to GLOBAL, DATABASE, TABLESPACE, TABLE, OUTPUT or BACKUP
	 * @return ArrayList with a copy of the option types belonging to input parameter
	 */
	public static ArrayList getBlockelements (String disponibility) {
	    // Matching is exact and case-sensitive. An unknown name gives an empty list, and a null
	    // name throws NullPointerException.
	    ArrayList blockElements = new ArrayList();
	    	    
	    // get options of Global category
		if (disponibility.equals("GLOBAL")){
		    blockElements 	= getOptionTypeList("GLOBAL");
		} 
		// get options of Database category
		if (disponibility.equals("DATABASE")){
			blockElements  = getOptionTypeList("DATABASE");
		} 
		// get options of Tablespace category
		if (disponibility.equals("TABLESPACE")){
			blockElements  = getOptionTypeList("TABLESPACE");
		} 
		// get options of Table category
		if (disponibility.equals("TABLE")){
			blockElements  = getOptionTypeList("TABLE");
		} 
		// get options of Output category
		if (disponibility.equals("OUTPUT")){
			blockElements  = getOptionTypeList("OUTPUT");
		} 
		// get options of Backup category
		if (disponibility.equals("BACKUP")){
			blockElements  = getOptionTypeList("BACKUP");
		}
		return blockElements;
	}
	
	//-------------------------------------------------------------
	//     RECUPERER LISTE des OPTIONS de type END OF LIST
	// ce type d'option se place dans l'ordre de saisi en fin de liste
	//-------------------------------------------------------------
	/**
	 * getEndOfChainOptionNames 
	 * @return the option types that are end of chain only
	 */
	public static ArrayList getEndOfChainOptionNames () {

		// Returns the shared option instances, not copies. Changes made to them show up in every
		// copy taken afterwards.
		ArrayList endOfChainOptionNames = new ArrayList();
	    for (int i=0; i<optionTypeArray.size(); i++) {
	        
		    if (((OptionType)optionTypeArray.get(i)).isEndOfChainOnly()){
		        endOfChainOptionNames.add((OptionType)optionTypeArray.get(i));
			}
	    }
	    return endOfChainOptionNames;
	}
	
	//-------------------------------------------------------------
	//     RECUPERER OPTION LIST en fonction de son identifiant de block
	// avec GLOBAL, DATABASE, TABLESPACE, TABLE, OUTPUT, BACKUP
	//-------------------------------------------------------------
	private static ArrayList getOptionTypeList(String disponibility){
	    // Keeps the order of the global array, which sets the order in which a block formats its
	    // options.
	    ArrayList optionTypeList 	= new ArrayList();
	    ArrayList cloneOptionTypeList	= new ArrayList();
	    
	    for (int i=0; i<optionTypeArray.size(); i++) {
		    if (((OptionType)optionTypeArray.get(i)).getDisponibility().equals(disponibility)){
		        optionTypeList.add((OptionType)optionTypeArray.get(i));
			}
	    }

	    // A failed copy is only printed. The caller gets an empty list and sees the block as
	    // having no options.
	    try {
 	       cloneOptionTypeList = (ArrayList)deepCopy(optionTypeList);
	    } catch (Exception excp) {
	        System.out.println("Exception in BlockElementsFactory.getOptionTypeList() call = " + excp);
	    }
		
		
		return cloneOptionTypeList;
	}
	
	/**
	 * initialize
	 * @param array global option array
	 * @throws PluginFatalException
	 */
	public static void initialize(ArrayList array) throws PluginFatalException {
		// Keeps the caller's list itself. Later changes the caller makes to it are seen here.
		// Until this runs, every block gets an empty list.
		optionTypeArray = array;
	}

	private static void initialize2() {
	}

	private static void initializeOutput() {
	}

	public static void main(String[] args) {
	}

	//-------------------------------------------------------------
	//     MISE A JOUR DES VALEURS PAR DEFAUT
	// map : option name -> new default value
	//-------------------------------------------------------------
	public static void updateOptionsDefaultValues(HashMap defaultValues) {
	    // Every option with a given name is updated, whatever its block. Names with no matching
	    // option are ignored. Blocks copied before this call keep their old values.
	    Object[] optionNames = defaultValues.keySet().toArray();
	    for (int i=0; i<optionNames.length; i++) {
	        String optionName 	= (String)optionNames[i];
	        String defaultValue = (String)defaultValues.get(optionName);
	        for (int j=0; j<optionTypeArray.size(); j++) {
	            OptionType option = (OptionType)optionTypeArray.get(j);
	            if (option.getOptionName().equals(optionName)){
	                // The new default is set before the option is restored, so the restore runs
	                // after the default has changed.
	                option.setStringDefaultValue(defaultValue);
	                option.restoreOptionToDefault();
	            }
	        }
	    }
	}
}
