/*
 * Collects LobInRecordType entries and renders them as one option. The output is the option name
 * followed by the records' own getFormated texts in parentheses, separated by commas.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

public class LobInType extends OptionType {

  /**
   * Elements are cast to LobInRecordType when rendered, so any other element throws
   * ClassCastException. getRecords returns this same list, so records added to it by callers show
   * up in the output.
   */
  private ArrayList records = null;

  public LobInType(String argName,
                   String argDescription,
                   String argDisponibility,
                   boolean defaultInitialized,
                   boolean visibleAtStart,
                   boolean argIsAnOption,
                   boolean argEndOfChainOnly)
  {
    super(argName,
          argDescription,
          argDisponibility,
          defaultInitialized,
          visibleAtStart,
          argIsAnOption,
          argEndOfChainOnly);
    records = new ArrayList();
  }

  public String getFormated()
  {
    StringBuffer out = new StringBuffer("");

    // An empty list produces no text at all. Example: records a.dat and b.dat, the latter with
    // parts 2, give a newline, then name("a.dat" ,"b.dat" FOR PARTS(2)) and a space. The space
    // before each comma comes from the record's own output.
    if (records.size() != 0)
      {
        out.append("\n");

        out.append(this.getOptionName());
        out.append("(");
        for (int i = 0; i < records.size(); i++)
          {

            out.append(((LobInRecordType) records.get(i)).getFormated());
            if (i != records.size() - 1)
              {

                out.append(",");
              }
          }
        out.append(")");
        out.append(" ");

      }
    return out.toString();
  }

  public ArrayList getRecords()
  {
    return records;
  }

  public String getStringDefaultValue()
  {
    return "";
  }

  public void restoreOptionToDefault()
  {

  }

  public void setRecords(ArrayList argRecords)
  {
    records = argRecords;
  }

  public void setStringDefaultValue(String argstringDefaultValue)
  {
  }

  /**
   * Unlike getFormated, an empty or null list still gives ().
   */
  public String toString()
  {
    StringBuffer out = new StringBuffer("");
    out.append("(");
    if (records != null)
      {
        for (int i = 0; i < records.size(); i++)
          {
            out.append(((LobInRecordType) records.get(i)).toString());
            if (i != records.size() - 1)
              {
                out.append(",");
              }
          }

      }
    out.append(")");
    return out.toString();
  }

}
