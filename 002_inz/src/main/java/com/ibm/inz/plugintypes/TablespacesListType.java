/*
 * Keeps a list of tablespace names and formats it as the option name followed by a comma-separated
 * list in parentheses. An empty list produces no output from getFormated. Names are added through
 * the list the getter returns.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

/**
 * Option type : Tablespaces list
 **/
public class TablespacesListType extends OptionType 
{

  /**
   * A raw list whose elements are cast to String during formatting, so an element of any other
   * type makes toString throw ClassCastException.
   */
  private ArrayList tablespacesList  = null;

  public TablespacesListType( String  myOptionName,
                              String  myOptionDescription,
                              String  myOptionKeyword,
                              boolean myOptionDefaultInitialized,
                              boolean defaultMandatory,
                              boolean defaultVisible,
                              boolean defaultEnabled)
  {
    super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, defaultEnabled);
    this.tablespacesList = new ArrayList();
  }

  public String toString()
  {
    StringBuffer myStringBuffer    = new StringBuffer("");

    myStringBuffer.append("(");
    String myTablespaceName;
    // Names are joined without spaces: A and B give "(A,B)", and an empty list gives "()".
    for( int i = 0 ; i < tablespacesList.size() ; i++ )
    {
      myTablespaceName = (String) tablespacesList.get(i);
      if (i == 0)
        myStringBuffer.append(myTablespaceName);
      else
        myStringBuffer.append("," + myTablespaceName);
    }
    myStringBuffer.append(")");

    return myStringBuffer.toString();
  }

  public String getFormated()
  {
    StringBuffer myStringBuffer    = new StringBuffer("");
    // No leading new line is written here, unlike most sibling types, so the output is "NAME (A,B)
    // ".
    if (tablespacesList.size() > 0)
    {
      myStringBuffer.append(getOptionName());
      myStringBuffer.append(" ");
      myStringBuffer.append(this.toString());
      myStringBuffer.append(" ");
    }
    return myStringBuffer.toString();
  }

  /**
   * Returns the live list, so callers add or remove names in place.
   */
  public ArrayList   getTablespacesList() { return tablespacesList;      }
  public void        setStringDefaultValue(String myStringDefaultValue) {  }

  public String      getStringDefaultValue()   { return "";          }

  /**
   * Stores the given reference, so later changes to the caller's list show up here.
   */
  public void setTablespacesList( ArrayList tablespacesList ) { this.tablespacesList = tablespacesList; }

  public void restoreOptionToDefault() { }

}
