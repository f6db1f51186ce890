/*
 * Builds the TARGET clause from two independent modes, table and keys, each backed by text
 * sub-options. toString writes a TABLE part when table mode is on and a table name is set. It then
 * writes a KEYS part when keys mode is on and keys are set, so either part, both or neither may
 * appear. getFormated puts a new line and TARGET before a non-empty result and returns an empty
 * string otherwise. The mode flags are plain booleans set through the setters.
 */
package com.ibm.inz.plugintypes;

/**
 * Option type: Target
 **/
public class TargetType extends OptionType 
{

  /**
   * Both flags start off, so a freshly built target formats to nothing.
   */
  private boolean       tableMode        = false;
  private boolean       keysMode         = false;
  private OneStringType databaseName     = null;
  private OneStringType databaseAliasName = null;
  private OneStringType tableName        = null;
  private OneStringType keys             = null;
  /**
   * Starts as "ALL". Any non-empty value, ALL included, is written into the KEYS part as PARTS
   * (...).
   */
  private OneStringType partList         = null;

  public TargetType( String  myOptionName,
                     String  myOptionDescription,
                     String  myOptionKeyword,
                     boolean myOptionDefaultInitialized,
                     boolean defaultMandatory,
                     boolean defaultVisible,
                     boolean defaultEnabled)
  {
   super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, defaultEnabled);
   this.databaseName = new OneStringType( "Database name",
                                          "Database name",
                                          "",
                                          "",
                                          false, false, false, false);
   this.databaseAliasName = new OneStringType( "Database Alias name",
                                               "Database Alias name",
                                               "",
                                               "",
                                               false, false, false, false);
   this.tableName    = new OneStringType( "Table name",
                                          "Table name",
                                          "",
                                          "",
                                          false, false, false, false);
   this.partList     = new OneStringType( "Partitions list",
                                          "For partitions",
                                          "",
                                          "ALL",
                                          true, false, false, false);
   this.keys         = new OneStringType("Keys name",
                                         "Keys",
                                         "",
                                         "",
                                         false, false, false, false);
  }

  public String toString()
  {
    StringBuffer myStringBuffer    = new StringBuffer("");

    // Table T1 in database D1 gives "TABLE (T1 IN D1) "; with no database name the result is
    // "TABLE (T1) ".
    if ( isTableMode() && !tableName.getValue().equals("") )
    {
      myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_TARGETTYPE_TABLE);
      myStringBuffer.append(" ");
      myStringBuffer.append("(");
      myStringBuffer.append(tableName.getValue());
      if ( !databaseName.getValue().equals("") )
      {
        myStringBuffer.append(" ");
        myStringBuffer.append (PluginTypeConstant.HPU_KEYWORD_TARGETTYPE_IN);
        myStringBuffer.append(" ");
        myStringBuffer.append(databaseName.getValue());
      }
      myStringBuffer.append(")");
      myStringBuffer.append(" ");
    }

    if ( isKeysMode() && !keys.getValue().equals("") )
    {

      // With keys K1 and the starting partition list this produces "KEYS ((K1) PARTS (ALL))",
      // while an empty partition list gives "KEYS (K1)". Both forms are followed by a space.
      if ( !partList.getValue().equals("") && !partList.getValue().equals(null) )
      {
        myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_TARGETTYPE_KEYS);
        myStringBuffer.append(" ");
        myStringBuffer.append("((");
        myStringBuffer.append(keys.getValue());
        myStringBuffer.append(")");
        myStringBuffer.append(" ");
        myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_PARTITION_TARGETTYPE_OPTION);
        myStringBuffer.append(" ");
        myStringBuffer.append("(");
        myStringBuffer.append(partList.getValue());
        myStringBuffer.append(")");
        myStringBuffer.append(")");
      }
      else
      {
        myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_TARGETTYPE_KEYS);
        myStringBuffer.append(" ");
        myStringBuffer.append("(");
        myStringBuffer.append(keys.getValue());
        myStringBuffer.append(")");
      }
      myStringBuffer.append(" ");
    }

    return myStringBuffer.toString();
  }

  public String getFormated()
  {
    String myStringDisplay = "";

    // toString is called twice, once to test for emptiness and once to append. It changes no
    // state, so both calls return the same text.
    if ( !(toString().equals("")) )
    {
      StringBuffer myStringBuffer    = new StringBuffer("");
      myStringBuffer.append("\n");      
      myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_TARGETTYPE_TARGET);
      myStringBuffer.append(" ");
      // Full trace: table mode with T1 in D1, plus keys mode with K1 and partitions 2, gives a new
      // line, then "TARGET TABLE (T1 IN D1) KEYS ((K1) PARTS (2)) ".
      myStringBuffer.append(this.toString());
      myStringDisplay = myStringBuffer.toString();
    }
    return myStringDisplay;
  }

  public void        setStringDefaultValue(String myStringDefaultValue) {  }
  public String      getStringDefaultValue()   { return "";          }

  /**
   * Each isX and getX pair returns the same flag.
   */
  public boolean isTableMode()                         { return tableMode;           }
  public void    setTableMode(boolean table)           { this.tableMode = table;     }
  public boolean getTableMode()                        { return tableMode; }
  public boolean isKeysMode()                          { return keysMode;            }
  
  public void    setKeysMode(boolean keys)             { this.keysMode = keys;       }
  public boolean getKeysMode()                         { return keysMode; }
 
  public OneStringType getDatabaseName()                { return databaseName;        }
  public void           setDatabaseName( OneStringType databaseName ) { this.databaseName = databaseName; }
  public OneStringType getDatabaseAliasName()                            { return databaseAliasName;        }
  public void           setDatabaseAliasName( OneStringType databaseAliasName ) { this.databaseAliasName = databaseAliasName; }
  public OneStringType getTableName()                                   { return tableName;           }
  public void           setTableName( OneStringType tableName )        { this.tableName = tableName; }
  public OneStringType getPartList()                                   { return partList;            }
  public void           setPartList( OneStringType partList )           { this.partList = partList;   }
  public OneStringType getKeys()                                     { return keys;                }
  public void           setKeys( OneStringType keys )                  { this.keys = keys;           }

  /**
   * Does nothing: sub-option values and mode flags keep their current state.
   */
  public void restoreOptionToDefault()  {  }
}
