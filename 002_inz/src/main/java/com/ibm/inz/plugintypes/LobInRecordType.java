/*
 * Describes one LOB input file and the partitions it covers. It is rendered as a quoted file name,
 * optionally followed by a FOR PARTS list. LobInType holds a list of these and joins their
 * getFormated output.
 */
package com.ibm.inz.plugintypes;

/** represente un enregistrement avec son nom et la description des différentes partitions
 */

public class LobInRecordType extends OptionType {
  // nom de l'enregistrement 
  private OneStringType filename;
  // liste des partitions à considérer
  private OneStringType partList;

  /**
   * constructeur
   */
  public LobInRecordType(String argName,
                         String argDescription,
                         String argDisponibility,
                         boolean defaultInitialized,
                         boolean visibleAtStart,
                         boolean argIsAnOption,
                         boolean argEndOfChainOnly) {
    super(argName,
          argDescription,
          argDisponibility,
          defaultInitialized,
          visibleAtStart,
          argIsAnOption,
          argEndOfChainOnly);
	filename = new OneStringType("File name","","LOBIN","",false,false,false,false);
    // Unlike the file name, the partition list is default initialised to ALL, which getFormated
    // treats as no restriction.
    partList = new OneStringType("Partitions list", "", "LOBIN", "ALL", true, false, false, false);

  }

  public OneStringType getFilename()
  {
    return filename;
  }

  /**
   * Nothing is written without a file name. The parts clause is skipped when the list is empty or
   * equals ALL after trimming, so " ALL " also counts. Example: file lob.dat with parts 1,3 gives
   * "lob.dat" FOR PARTS(1,3); with ALL it gives "lob.dat" and a trailing space.
   */
  public String getFormated()
  {
    StringBuffer buff = new StringBuffer("");
    if(!filename.getValue().equals("")) {
    	buff.append("\"" + filename.getValue() + "\"");
    	buff.append(" ");
    	if (!partList.getValue().equals("") && !partList.getValue().trim().equals("ALL")) {
    		buff.append("FOR PARTS");
    		buff.append("(");
    		buff.append(partList.getValue());
    		buff.append(")");
    	}
    }
    return buff.toString();
  }

  public OneStringType getPartList()
  {
    return partList;
  }

  public String getStringDefaultValue()
  {
    return "";
  }

  /**
   * Empty body: the file name and partition list keep their current values.
   */
  public void restoreOptionToDefault()
  {

  }

  public void setFilename(OneStringType argFilename)
  {
    filename = argFilename;
  }

  public void setPartList(OneStringType argPartList)
  {
    partList = argPartList;
  }

  public void setStringDefaultValue(String argstringDefaultValue)
  {
  }

  public String toString()
  {
    return getFormated();
  }

}
