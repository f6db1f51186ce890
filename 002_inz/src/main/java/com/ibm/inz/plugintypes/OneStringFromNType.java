/*
 * Adds to a string option a list of allowed values and an optional parallel list of aliases. When
 * aliases exist, toString and getStringDefaultValue translate the value by its position in the
 * value list.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

public class OneStringFromNType extends OneStringType {
  private ArrayList valueList;
  private ArrayList aliasList; 
  
  public OneStringFromNType(String anOptionName,
                            String aDescription,
                            String aDisponibility,
                            String aDefaultValue,
                            boolean defaultInitialized,
                            boolean visibleAtStart,
                            ArrayList argvalueList,
                            ArrayList aliasList,
                            boolean isAnOption,
                            boolean anEndOfChainOnly)
  {
    super(anOptionName,
          aDescription,
          aDisponibility,
          aDefaultValue,
          defaultInitialized,
          visibleAtStart,
          isAnOption,
          anEndOfChainOnly);
    valueList = argvalueList;
    this.aliasList = aliasList;
  }

  public ArrayList getAliasList()
  {
    return aliasList;
  }

  // renvoie l'alias correspondant a la valeur par defaut s'il existe
  public String getStringDefaultValue()
  {
    String ans = "";
                
    // The lookup uses lastIndexOf, so the alias list must line up index by index with the value
    // list. A default absent from the value list gives index -1, and get then throws
    // IndexOutOfBoundsException. Example: values A,B with aliases x,y and default B give y.
    if(aliasList.size() > 0)
        ans = (String) getAliasList().get(valueList.lastIndexOf(defaultValue));
    else
        ans = defaultValue;
    
    return ans;
  }

  public ArrayList getValueList()
  {
    return valueList;
  }
  
  // renvoie l'alias correspondant a la valeur courante s'il existe
  public String toString()
  {
     
    String ans = "";
    
    // Same positional lookup for the current value; with an empty alias list the raw value is
    // returned.
    if(aliasList.size() > 0)
      ans = (String) getAliasList().get(valueList.lastIndexOf(value));
    else
        ans = value;    

    return ans;
  }
}
