/*
 * Adds a list of allowed values to an integer option; the list is only stored and returned, and
 * nothing ties the value to it.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

public class OneIntFromNType extends OneIntType {
  private ArrayList valueList;

  public OneIntFromNType(String anOptionName,
                         String aDescription,
                         String aDisponibility,
                         int defaultValueVal,
                         boolean defaultInitialized,
                         boolean visibleAtStart,
                         ArrayList argvalueList,
                         boolean isAnOption,
                         boolean anEndOfChainOnly)
  {
    super(anOptionName,
          aDescription,
          aDisponibility,
          defaultValueVal,
          defaultInitialized,
          visibleAtStart,
          isAnOption,
          anEndOfChainOnly);
    // Stored by reference, not copied.
    valueList = argvalueList;
  }

  public ArrayList getValueList()
  {
    return valueList;
  }

}
