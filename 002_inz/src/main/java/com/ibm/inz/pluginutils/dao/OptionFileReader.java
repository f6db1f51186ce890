/*
 * Reads an option template, a sectioned properties file, and turns it into an ordered list of
 * OptionType objects. getOptionsDescription drives the flow: it takes each section as a map, and
 * convertToUsableOptionsList fills in aliases from labels and splits each section into one entry
 * per POSITION_* key it defines. The entries are then sorted by numeric POSITION, and each is
 * built through getTheAssociatedOptionType. That method validates the block name and type, then
 * resolveOptionsTypes picks the concrete class from TYPE.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.OptionReadingException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.plugintypes.BackupSourceType;
import com.ibm.inz.plugintypes.CcsidType;
import com.ibm.inz.plugintypes.FilesListType;
import com.ibm.inz.plugintypes.FormatType;
import com.ibm.inz.plugintypes.HeaderType;
import com.ibm.inz.plugintypes.LobInType;
import com.ibm.inz.plugintypes.NullType;
import com.ibm.inz.plugintypes.OneCharFromNType;
import com.ibm.inz.plugintypes.OneCharType;
import com.ibm.inz.plugintypes.OneIntFromNType;
import com.ibm.inz.plugintypes.OneIntType;
import com.ibm.inz.plugintypes.OneStringFromNType;
import com.ibm.inz.plugintypes.OneStringType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.PartitionType;
import com.ibm.inz.plugintypes.PicType;
import com.ibm.inz.plugintypes.SizeType;
import com.ibm.inz.plugintypes.TablespacesListType;
import com.ibm.inz.plugintypes.TargetType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginutils.dao.utils.PropertiesFileParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

public class OptionFileReader implements DaoOptionFileReader{
   /**
    * Created once in the constructor; each call to getOptionsDescription asks it for the sections
    * again.
    */
   private PropertiesFileParser propertiesFileParser = null;
   
   public OptionFileReader (String name) throws PropertiesFileParsingException, FileManagerException {
      propertiesFileParser = new PropertiesFileParser(name);
   }
   
   /**
    * Takes a list of HashMaps, one per section, and returns a new list in which each section
    * yields one copy per POSITION_GLOBAL, POSITION_DATABASE, POSITION_TABLESPACE, POSITION_SELECT
    * or POSITION_BACKUP key it defines. A section defining none of these keys is dropped.
    */
   public ArrayList convertToUsableOptionsList(ArrayList oldOptionsList) {
      ArrayList newOptionsList = new ArrayList();
      int i;
      HashMap<String, String> hm;
      HashMap<String, String> row;
      String blockName;
      String type;
      String description;
      String isDefaultInitialized;
      String defaultValue;
      String visibleAtStart;
      String isAnOption;
      String positionGlobal;
      String positionDatabase;
      String positionTablespace;
      String positionSelect;
      String positionBackup;
      String valuesList;
      String aliasList;
      String aliasRadix;
      
      /* on remplit une eventuelle ALIAS_LIST a partir d'une ALIAS_RADIX */
      hm = new HashMap<String, String>();
      // This pass writes ALIAS_LIST into the input maps themselves, so it must run before the
      // copies are made for them to carry the computed list. An ALIAS_LIST that is already
      // present, even an empty one, is never replaced.
      for (i=0 ; i<oldOptionsList.size() ; i++){
          row = (HashMap)oldOptionsList.get(i);
          valuesList = row.get("VALUES_LIST");
          aliasList = row.get("ALIAS_LIST");
          if (aliasList == null) {
              aliasRadix = row.get("ALIAS_RADIX");
			  // A missing or empty ALIAS_RADIX leaves ALIAS_LIST absent. A radix without
			  // VALUES_LIST stores the key with a null value.
			  if (aliasRadix != null && ! aliasRadix.equals(""))
			      row.put("ALIAS_LIST", getAliasListFromRadix(valuesList, aliasRadix));
          } 
      }
    
      /* on construit la nouvelle liste */
      for (i=0 ; i<oldOptionsList.size() ; i++){
          blockName = (String)((HashMap)oldOptionsList.get(i)).get("BLOCK_NAME");
          type = (String)((HashMap)oldOptionsList.get(i)).get("TYPE"); 
          description = (String)((HashMap)oldOptionsList.get(i)).get("DESCRIPTION");
          isDefaultInitialized = (String)((HashMap)oldOptionsList.get(i)).get("IS_DEFAULT_INITIALIZED");
          defaultValue = (String)((HashMap)oldOptionsList.get(i)).get("DEFAULT_VALUE");
          visibleAtStart = (String)((HashMap)oldOptionsList.get(i)).get("VISIBLE_AT_START");
          isAnOption = (String)((HashMap)oldOptionsList.get(i)).get("IS_AN_OPTION");
          positionGlobal = (String)((HashMap)oldOptionsList.get(i)).get("POSITION_GLOBAL");
          positionDatabase = (String)((HashMap)oldOptionsList.get(i)).get("POSITION_DATABASE");
          positionTablespace = (String)((HashMap)oldOptionsList.get(i)).get("POSITION_TABLESPACE");
          positionSelect = (String)((HashMap)oldOptionsList.get(i)).get("POSITION_SELECT");
          positionBackup = (String)((HashMap)oldOptionsList.get(i)).get("POSITION_BACKUP");
          valuesList = (String)((HashMap)oldOptionsList.get(i)).get("VALUES_LIST");
  		  aliasList = (String)((HashMap)oldOptionsList.get(i)).get("ALIAS_LIST");
          
          
          
          
          // Each copy is a shallow clone of the section with POSITION set to the matching value,
          // DISPONIBILITY naming the scope, and all five POSITION_* keys removed. For example,
          // POSITION_GLOBAL=3 with POSITION_TABLESPACE=7 yields two entries in this order:
          // POSITION=3 with GLOBAL, then POSITION=7 with TABLESPACE.
          if (positionGlobal != null) {
              hm = (HashMap) ((HashMap)oldOptionsList.get(i)).clone();
              hm.put("POSITION", positionGlobal);
              hm.put("DISPONIBILITY", "GLOBAL");
              hm.remove("POSITION_GLOBAL");
              hm.remove("POSITION_DATABASE");
              hm.remove("POSITION_TABLESPACE");
              hm.remove("POSITION_SELECT");
              hm.remove("POSITION_BACKUP");
              newOptionsList.add(hm);
          }

          if (positionDatabase != null) {
              hm = (HashMap) ((HashMap)oldOptionsList.get(i)).clone();
              hm.put("POSITION", positionDatabase);
              hm.put("DISPONIBILITY", "DATABASE");
              hm.remove("POSITION_GLOBAL");
              hm.remove("POSITION_DATABASE");
              hm.remove("POSITION_TABLESPACE");
              hm.remove("POSITION_SELECT");
              hm.remove("POSITION_BACKUP");
              newOptionsList.add(hm);
          }
          
          if (positionTablespace != null) {
              hm = (HashMap) ((HashMap)oldOptionsList.get(i)).clone();
              hm.put("POSITION", positionTablespace);
              hm.put("DISPONIBILITY", "TABLESPACE");
              hm.remove("POSITION_GLOBAL");
              hm.remove("POSITION_DATABASE");
              hm.remove("POSITION_TABLESPACE");
              hm.remove("POSITION_SELECT");
              hm.remove("POSITION_BACKUP");
              newOptionsList.add(hm);
          }
          
          // POSITION_SELECT is given the scope name TABLE, not a name matching its key.
          if (positionSelect != null) {
              hm = (HashMap) ((HashMap)oldOptionsList.get(i)).clone();
              hm.put("POSITION", positionSelect);
              hm.put("DISPONIBILITY", "TABLE");
              hm.remove("POSITION_GLOBAL");
              hm.remove("POSITION_DATABASE");
              hm.remove("POSITION_TABLESPACE");
              hm.remove("POSITION_SELECT");
              hm.remove("POSITION_BACKUP");
              newOptionsList.add(hm);
          }
          
          if (positionBackup != null) {
              hm = (HashMap) ((HashMap)oldOptionsList.get(i)).clone();
              hm.put("POSITION", positionBackup);
              hm.put("DISPONIBILITY", "BACKUP");
              hm.remove("POSITION_GLOBAL");
              hm.remove("POSITION_DATABASE");
              hm.remove("POSITION_TABLESPACE");
              hm.remove("POSITION_SELECT");
              hm.remove("POSITION_BACKUP");
              newOptionsList.add(hm);
          }
      }
      return newOptionsList;
   }
   
   
   /** renvoie un ALIAS_LIST cherché à partir d'un ALIAS_RADIX **/
   private String getAliasListFromRadix(String valuesList, String radix) {
	   // Looks up the label of radix plus each comma-separated value and joins the non-empty
	   // labels with commas, so the result can be shorter than the value list. For example, values
	   // "A,B,C" where the label for B is empty give "labelA,labelC". A missing or empty value
	   // list returns null, and "" is returned when every label is empty.
	   String alias = null;
	   String value;
	   String label;
	   StringTokenizer st;
	   // Becomes true after the first kept label, so a comma goes before every later label but
	   // never before the first.
	   boolean sepDone = false;

	   if (valuesList == null || valuesList.equals(""))
		   return alias;

	   alias = new String("");
	   st = new StringTokenizer(valuesList, ",");
	   while (st.hasMoreTokens()){
		   value = st.nextToken();
		   label = LabelResolver.getLabel(radix+value);
		   if (! label.equals("")) {
			   if (sepDone) {
				   alias += new String(",");				   
			   } else {
				   sepDone = true;
			   }
			   alias += label;
		   }
	   }
	   return alias;
   }
   
   
   public ArrayList getOptionsDescription() throws OptionReadingException{
      ArrayList options;
      int i, j, maxPos, pos;
      HashMap hm;
      ArrayList newList = new ArrayList();
      ArrayList orderedList = new ArrayList();
      
      /* On recupere le PropertiesFileParser associe au template et on le transforme en 
       * une liste de HashMap que l'on va utiliser pour parser la liste d'options.
       * On va construire une liste d'options associées à leur position.
       */
      options = this.convertToUsableOptionsList(propertiesFileParser.getPropertiesFileWithSections());
      int nbOptions = options.size();
      
      maxPos = 0;
      /* On determine la position maximale pour savoir dans quel ordre ranger les elements. */
      for (i=0 ; i<nbOptions ; i++){
         // POSITION is present on every entry because convertToUsableOptionsList sets it. A
         // non-numeric value throws NumberFormatException, which is unchecked and not caught here.
         pos = Integer.parseInt((String)((HashMap)options.get(i)).get("POSITION"));
         if(pos > maxPos)
            maxPos = pos;
      }
      /* On range les elements de la liste par rapport à la position. */
      for (i=0 ; i<=maxPos ; i++)
         for (j=0 ; j<nbOptions ; j++){
            // This is a stable bucket pass: for each position from 0 up to the maximum, every
            // entry with that position is appended in its original order. For example, positions
            // 2, 0, 2 give the order second, first, third. Entries with a negative POSITION never
            // match and are left out, and an empty template gives an empty list.
            hm = (HashMap)options.get(j);
            if(i == Integer.parseInt((String)hm.get("POSITION")))
               newList.add(hm);
         }
      /* On peut enfin reconstituer comme avant une liste d'OptionType.*/
      options = newList;
      /* On transforme les lignes de la liste en Options. */
      for (j=0 ; j<options.size() ; j++)
         orderedList.add(getTheAssociatedOptionType((HashMap)options.get(j)));
      // There is one element per entry, so a section can appear once per scope, and the element is
      // null where TYPE matches no known type.
      return orderedList;
   }
   
   
   /**
    * Rejects an entry whose BLOCK_NAME (INZG313E) or TYPE (INZG312E) is missing or empty before
    * resolving it. The other keys are passed on as they are, possibly null.
    */
   private OptionType getTheAssociatedOptionType(HashMap hm) throws OptionReadingException{
      OptionType ot = null;
      String blockName = (String)hm.get("BLOCK_NAME");
      String type = (String)hm.get("TYPE");
      String description = (String)hm.get("DESCRIPTION");
      String isDefaultInitialized = (String)hm.get("IS_DEFAULT_INITIALIZED");
      String defaultValue = (String)hm.get("DEFAULT_VALUE");
      String visibleAtStart = (String)hm.get("VISIBLE_AT_START");
      String isAnOption = (String)hm.get("IS_AN_OPTION");
      String position = (String)hm.get("POSITION");
      String disponibility = (String)hm.get("DISPONIBILITY");
      String valuesList = (String)hm.get("VALUES_LIST");
      String aliasList = (String)hm.get("ALIAS_LIST");
      String endOfChainOnly = (String)hm.get("END_OF_CHAIN_ONLY");
   
      if (blockName == null || blockName.equals(""))
         throw new OptionReadingException("INZG313E", new String[] {blockName});
      if(type == null || type.equals(""))
         throw new OptionReadingException("INZG312E", new String[] {blockName});
      
      ot = resolveOptionsTypes(blockName, type, description, isDefaultInitialized,
            defaultValue, visibleAtStart, isAnOption, valuesList, aliasList, position,
            disponibility, endOfChainOnly);
      
      return ot;
   }

   /**
    * Converts the raw string fields of one entry into the OptionType subclass named by TYPE,
    * passing position-derived scope and flags through.
    */
   private OptionType resolveOptionsTypes(String blockName, String type, String description, 
         String isDefaultInitialized, String defaultValue, String visibleAtStart, String isAnOption,
         String valuesList, String aliasList, String position, String disponibility, String endOfChainOnly) {
      OptionType ot = null;
      boolean isOptionDI = false;
      boolean isOptionVAS = false;
      boolean isOptionIAO = false;
      boolean isOptionEOCO = false;
      
      // A flag is true only for the exact, case-sensitive value "YES"; any other value, including
      // null, means false.
      if (isDefaultInitialized != null && isDefaultInitialized.equals("YES"))
         isOptionDI = true;
      if (visibleAtStart != null && visibleAtStart.equals("YES"))
         isOptionVAS = true;
      if (isAnOption != null && isAnOption.equals("YES"))
         isOptionIAO = true;
      if (endOfChainOnly != null && endOfChainOnly.equals("YES"))
          isOptionEOCO = true;
      
      ArrayList valueList = new ArrayList(); 
      ArrayList aliasNameList = new ArrayList();

      // Liste des valeurs et des alias de l'option
      if (valuesList != null && !valuesList.equals("")) {
         StringTokenizer st = new StringTokenizer(valuesList, ","); 
         while (st.hasMoreTokens())
            valueList.add(st.nextToken());
      } else {
         valueList.add("");
      }
      if (aliasList != null && !aliasList.equals("")) {
         // Aliases are paired with values only by their order in the two lists.
         StringTokenizer st = new StringTokenizer(aliasList, ","); 
         while (st.hasMoreTokens())
            aliasNameList.add(st.nextToken());
      }
      
      // The TYPE checks are independent ifs over distinct literals, so at most one branch runs,
      // and a TYPE matching none of them returns null.
      if(type.equals("ONE_STRING")){
         if(defaultValue == null)
            defaultValue = "";
         ot = new OneStringType(blockName, description, disponibility, defaultValue, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if(type.equals("ONE_STRING_FROM_N")){
         if(defaultValue == null)
            defaultValue = "";
         ot = new OneStringFromNType(blockName, description, disponibility, defaultValue, isOptionDI, isOptionVAS,
               valueList, aliasNameList, isOptionIAO, isOptionEOCO);
      }
      if(type.equals("ONE_CHAR")){
         // 0x0020 is the space character, used when no default is given. Only the first character
         // of a longer default is kept.
         char cValue = 0x0020;
         if (defaultValue != null && defaultValue.length()>0)
            cValue = defaultValue.charAt(0);
         ot = new OneCharType(blockName, description, disponibility, cValue, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if(type.equals("ONE_CHAR_FROM_N")){
         char cValue = 0x0020;
         if (defaultValue != null && defaultValue.length()>0)
            cValue = defaultValue.charAt(0);
         // Each allowed value contributes only its first character.
         ArrayList<Character> characterList = new ArrayList<Character>();
         for(int k = 0; k < valueList.size(); ++k)
            characterList.add(new Character(((String)valueList.get(k)).charAt(0)));
         ot = new OneCharFromNType(blockName, description, disponibility, cValue, isOptionDI, isOptionVAS,
               characterList, isOptionIAO, isOptionEOCO);
      }
      if(type.equals("ONE_INT")){
         // The default is parsed only when IS_DEFAULT_INITIALIZED is YES; otherwise it stays 0.
         int intValue = 0;
         try {
            if(isDefaultInitialized != null && isDefaultInitialized.equals("YES"))
               if (defaultValue != null && !defaultValue.equals(""))
                  intValue = Integer.parseInt(defaultValue);
         } catch (NumberFormatException e) {
            // A non-numeric default is reported at once as warning INZG314W, naming 0 as the value
            // used, and construction continues with 0 instead of failing.
            try {
               throw new OptionReadingException("INZG314W", new String[] {blockName, "0"});
            } catch (OptionReadingException EES) {
               EES.displayException();
            }
         }
         ot = new OneIntType(blockName, description, disponibility, intValue, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("ONE_INT_FROM_N")) {
         int intValue = 0;
         try {
            if(isDefaultInitialized != null && isDefaultInitialized.equals("YES"))
               if (defaultValue != null && !defaultValue.equals(""))
                  intValue = Integer.parseInt(defaultValue);
         } catch (NumberFormatException e) {
            try {
               throw new OptionReadingException("INZG314W", new String[] {blockName, "0"});
            } catch (OptionReadingException EES) {
               EES.displayException();
            }
         }
         ArrayList<Integer> intList = new ArrayList<Integer>();
         // The allowed values are parsed outside any catch, so a non-numeric one throws
         // NumberFormatException out of the method.
         for(int k = 0; k < valueList.size(); ++k)
            intList.add(new Integer(Integer.parseInt((String)valueList.get(k))));
         ot = new OneIntFromNType(blockName, description, disponibility, intValue, isOptionDI, isOptionVAS,
               intList, isOptionIAO, isOptionEOCO);
      }
      if(type.equals("SIZE")){
         int intValue = 0;
         try {
            if(isDefaultInitialized != null && isDefaultInitialized.equals("YES"))
               if (defaultValue != null && !defaultValue.equals(""))
                  intValue = Integer.parseInt(defaultValue);
         } catch (NumberFormatException e) {
            try {
               throw new OptionReadingException("INZG314W", new String[] {blockName, "0"});
            } catch (OptionReadingException EES) {
               EES.displayException();
            }
         }
         // SizeType takes the default-initialized flag before the integer value, unlike the other
         // integer types.
         ot = new SizeType(blockName, description, disponibility, isOptionDI, intValue, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      // This type and the ones after it receive only name, description, scope and flags;
      // DEFAULT_VALUE, VALUES_LIST and ALIAS_LIST are not passed.
      if(type.equals("NULL")){
         ot = new NullType(blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if(type.equals("PIC")){
         ot = new PicType(blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("FILES_LIST")){
         ot = new FilesListType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("LOB_IN")){
         ot = new LobInType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("CCSID")){
         ot = new CcsidType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("HEADER")){
         ot = new HeaderType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("FORMAT")){
         ot = new FormatType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("PART")){
         ot = new PartitionType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("TARGET")){
         ot = new TargetType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("TABLESPACES_LIST")){
         ot = new TablespacesListType (blockName, description, disponibility, isOptionDI, isOptionVAS,
               isOptionIAO, isOptionEOCO);
      }
      if (type.equals("BACKUP_SOURCE")){
          ot = new BackupSourceType (blockName, description, disponibility, isOptionDI, isOptionVAS,
                isOptionIAO, isOptionEOCO);
       }
      return ot;
   }

}
