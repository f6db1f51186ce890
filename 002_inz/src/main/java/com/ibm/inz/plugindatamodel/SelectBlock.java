/*
 * Builds one table select section of an unload statement. The constructor takes the next id from a
 * class-wide counter and splits the given name into schema and table. It then creates a request
 * entry holding "SELECT * FROM" plus the quoted name, and appends that entry to the option list
 * that BlockElementsFactory supplies for "TABLE". getFormated writes the request text and ";"
 * first, then the activated and available entries, then the output block's text. The name setters
 * keep schema, table and long name in step by rebuilding a dotted name and splitting it again.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.RequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class SelectBlock implements Serializable {
  /**
   * Not read by getFormated; it is only held through its getter and setter.
   */
  private String selectBlockContent = null;
  private int id;

  private String tableName = null;
  private String schemaName = null;
  /**
   * Holds the last dotted name passed through the setters; formatting never reads it.
   */
  private String tableLongName = null;

  /**
   * Shared by every SelectBlock, so ids are unique only until resetStaticId sets the counter back
   * to 0.
   */
  private static int staticId = 0;

  private RequestType requestBlock = null;
  private ArrayList optionSelectBlockList;
  private OutputBlock outputTypeFromSelect = null;

  public SelectBlock(String longName) {
    setAutoIncrId();
    setTableAndSchemaName(longName);

    // For "SCH.TAB" the request value becomes SELECT * FROM "SCH"."TAB".
    requestBlock = new RequestType("REQUESTBLOCK", "HPU_OPTION_REQUEST", "TABLE", "SELECT * FROM " + getFormattedTableLongName(longName), true, true, false, false);

    // The request entry is appended to this same list, so the formatting loop also meets it.
    optionSelectBlockList = BlockElementsFactory.getBlockelements("TABLE");// select
                      // option
                      // default
                      // value
                      // list

    optionSelectBlockList.add(requestBlock);
    
    outputTypeFromSelect = new OutputBlock();
    
  }

  public String getFormated() {

    StringBuffer sbOutPut = new StringBuffer("");
    StringBuffer sbTemp = new StringBuffer("");
    StringBuffer sbTemp2 = new StringBuffer("");
    OptionType optionType = null;
    ArrayList optionList = new ArrayList();
    ArrayList plainList = new ArrayList();

    sbOutPut.append("\n");
    // Request Block as special treatment
    sbOutPut.append(getRequestBlock().getValue());
    // The request always comes first, whatever the option list holds, and setRequestBlock changes
    // this text in place.
    sbOutPut.append(";");

    // Guards against a null list passed to setOptionSelectBlockList, in which case only the
    // request and output are written.
    if (optionSelectBlockList != null) {
      for (int i = 0; i < optionSelectBlockList.size(); i++) {
        optionType = (OptionType) optionSelectBlockList.get(i);
        if (optionType.isActivated() && optionType.isAvailable()) {
          if (optionType.isAnOption()) {
            optionList.add(optionType);
          } else {
            plainList.add(optionType);
          }

        }
      }
      
      // process split lists
      // plain options
      for (int i = 0; i < plainList.size(); i++) {  
        optionType = (OptionType) plainList.get(i);
        // The request text was already written above, so an entry with this name is skipped here
        // to keep the SELECT from appearing twice.
        if (optionType.getOptionName().equals("REQUESTBLOCK")){
          sbTemp.append("");
        }else{
          sbTemp.append(optionType.getFormated());
        }
      }
      // The joined plain text is trimmed and given one trailing space, and the line is left out
      // when no plain entry produced text.
      if (sbTemp.length() > 0) {
        sbOutPut.append("\n");
        sbOutPut.append(sbTemp.toString().trim());
        sbOutPut.append(" ");
      }
      // real options
      for (int i = 0; i < optionList.size(); i++) {
        optionType = (OptionType) optionList.get(i);
        sbTemp2.append(optionType.getFormated());
      }

      if (sbTemp2.length() > 0) {
        sbOutPut.append("\n");
        sbOutPut.append("OPTIONS");
        sbOutPut.append(" ");
        sbOutPut.append(sbTemp2.toString());
      }
    }
    
    // No ";" follows the output text here; the enclosing tablespace statement appends the only
    // terminator.
    if (outputTypeFromSelect != null){
      sbOutPut.append(outputTypeFromSelect.getFormated());
    }
    
    return sbOutPut.toString();
  }

  /**
   * Quotes each dot-separated part that lacks quotes and rejoins the parts with dots, so SCH.TAB
   * and "SCH".TAB both give "SCH"."TAB". StringTokenizer drops empty parts, so ".TAB" gives "TAB"
   * and an empty name gives "".
   */
  public String getFormattedTableLongName(String longName) {
    String longNameFormatted = "";
    String nameTemp = "";
    StringTokenizer s = new StringTokenizer(longName, ".");
    int index = 0;
    while (s.hasMoreTokens()) {
      nameTemp = s.nextToken();

      // Tokens are never empty, so the first character always exists.
      if (!nameTemp.substring(0, 1).equals("\"")) {
        if (index == 0) {
          nameTemp = "\"" + nameTemp;
        } else {
          nameTemp = ".\"" + nameTemp;
        }
      } else {
        if (index == 0) {
          nameTemp = nameTemp;
        } else {
          nameTemp = "." + nameTemp;
        }
      }
      // The closing-quote check runs after any "." prefix is added, which only changes the start
      // of the token.
      if (!nameTemp.substring(nameTemp.length() - 1, nameTemp.length()).equals("\"")) {
        nameTemp = nameTemp + "\"";
      }
      longNameFormatted += nameTemp;
      index++;
    }

    return longNameFormatted;
  }

  public int getId() {
    return id;
  }

  public ArrayList getOptionSelectBlockList() {
    return optionSelectBlockList;
  }

  public OutputBlock getOutputTypeFromSelect() {
		return outputTypeFromSelect;
	}
  
  public RequestType getRequestBlock() {
    return requestBlock;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public String getSelectBlockContent() {
    return selectBlockContent;
  }

  public String getTableName() {
    return tableName;
  }

  public static void resetStaticId(){
    staticId=0;
  }
  
  public void setAutoIncrId() {
    this.id = staticId;
    staticId++;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setOptionSelectBlockList(ArrayList listOption) {
    this.optionSelectBlockList = listOption;
  }

  public void setOutputTypeFromSelect(OutputBlock outputTypeFromSelect) {
    this.outputTypeFromSelect = outputTypeFromSelect;
  }

  /**
   * Replaces the request with a select of the quoted name, as the constructor builds it.
   */
  public void setRequestBlock(String longTableNameWithSchema) {
    // The constructor added this same object to the option list, so the list entry sees the new
    // value too.
    this.requestBlock.setValue("SELECT * FROM " + getFormattedTableLongName(longTableNameWithSchema));
    setTableAndSchemaName(longTableNameWithSchema);
  }

  /**
   * The long name is rebuilt and re-split (only stored when the table name is empty), so an empty
   * schema gives ".TAB", which splits back to schema "" and table TAB.
   */
  public void setSchemaName(String schemaName) {
    this.schemaName = schemaName;
    // With no table, "SCH." is stored without splitting, because splitting would turn SCH into the
    // table name with an empty schema.
    if ("".equals(this.tableName)) {
      this.tableLongName = this.schemaName + ".";
    } else {
      this.setTableLongName(this.schemaName + "." + this.tableName);
    }
  }

  public void setSelectBlockContent(String selectBlockContent) {
    this.selectBlockContent = selectBlockContent;
  }

  /**
   * With two or more parts, the first two become schema and table and any further parts are
   * dropped, so A.B.C gives schema A and table B. A single part becomes the table with an empty
   * schema. A string made only of dots gives no tokens, and nextToken then throws
   * NoSuchElementException.
   */
  public void setTableAndSchemaName(String tableLongNameWithSchema) {
    StringTokenizer s;
    if (!tableLongNameWithSchema.equals("")) {
      s = new StringTokenizer(tableLongNameWithSchema, ".");
      if (s.countTokens() > 1) {
        this.schemaName = s.nextToken();
        this.tableName = s.nextToken();
      } else {
        this.schemaName = "";
        this.tableName = s.nextToken();
      }
    } else {
      this.schemaName = "";
      this.tableName = "";
    }
  }

  public void setTableLongName(String tableLongName) {
    this.tableLongName = tableLongName;
    this.setTableAndSchemaName(tableLongName);
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
    // The long name is always rebuilt with the dot, even when the schema is empty.
    this.setTableLongName(this.schemaName + "." + this.tableName);
  }
}
