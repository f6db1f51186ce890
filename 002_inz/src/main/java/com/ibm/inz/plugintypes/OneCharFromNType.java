/*
 * Adds a list of allowed values to a single-character option; the list is only stored and
 * returned, and nothing here checks the value or default against it.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

public class OneCharFromNType extends OneCharType {
  /**
   * Kept by reference, so later changes to the caller's list show up here.
   */
  private ArrayList valueList;

  public OneCharFromNType(String anOptionName,
                          String argRenamedName,
                          String aDescription,
                          char defaultValueVal,
                          boolean defaultInitialized,
                          boolean visibleAtStart,
                          ArrayList valueListVal,
                          boolean isAnOption,
                          boolean anEndOfChainOnly) {
    super(anOptionName,
          argRenamedName,
          aDescription,
          defaultValueVal,
          defaultInitialized,
          visibleAtStart,
          isAnOption,
          anEndOfChainOnly);
    valueList = valueListVal;
  }

  public ArrayList getValueList()
  {
    return valueList;
  }

}
