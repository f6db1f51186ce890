/*
 * Renders a HEADER clause from a choice among FIRST, ALL, EXTERNAL and NONE, plus a file name that
 * only the EXTERNAL choice uses. toString builds the clause and getFormated puts a newline before
 * it; an empty choice yields no clause.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;
import java.util.Arrays;

public class HeaderType extends OptionType {
 

  private OneStringFromNType header;

  private OneStringType filename;

  public HeaderType(String aName,
                    String aDescription,
                    String aDisponibility,
                    boolean defaultInitialized,
                    boolean visibleAtStart,
                    boolean isAnOption,
                    boolean endOfChainOnly)
  {
    super(aName,
          aDescription,
          aDisponibility,
          defaultInitialized,
          visibleAtStart,
          isAnOption,
          endOfChainOnly);
    // The empty string is the first allowed value and, with defaultInitialized true, the starting
    // value, meaning no HEADER clause until a choice is made.
    String[] headerValueList = { "", "FIRST", "ALL", "EXTERNAL", "NONE" };
    header = new OneStringFromNType("HEADER", "desc", "", "", true, true, new ArrayList(Arrays.asList(headerValueList)), new ArrayList(), false, false);
    filename = new OneStringType("HEADER", "Filename", "", "", true, true, false, false);

  }

  public OneStringType getFilename()
  {
    return filename;
  }

  /**
   * The newline is added even when toString is empty, so an unset header still contributes a lone
   * newline.
   */
  public String getFormated()
  {
    StringBuffer out = new StringBuffer("\n");
    out.append(toString());
    return out.toString();
  }

  public OneStringFromNType getHeader()
  {
    return header;
  }

  public String getStringDefaultValue()
  {
    return "";
  }

  public void restoreOptionToDefault()
  {
    header.restoreOptionToDefault();
    filename.restoreOptionToDefault();
  }

  /**
   * Replaces the file-name child, the one toString reads for EXTERNAL.
   */
  public void setFirstCode(OneStringType argFilename)
  {
    filename = argFilename;
  }

  public void setHeader(OneStringFromNType argHeader)
  {
    header = argHeader;

  }

  public void setStringDefaultValue(String argstring)
  {

  }

  public String toString()
  {
    StringBuffer out = new StringBuffer("");
    // EXTERNAL needs a file name; without one nothing is written. Example: EXTERNAL with h.txt
    // gives HEADER EXTERNAL "h.txt" and a trailing space, while FIRST gives HEADER FIRST and a
    // trailing space.
    if (header.getValue().equals("EXTERNAL"))
      {
        if(!filename.getValue().equals("")) {
            out.append("HEADER");
            out.append(" ");
            out.append(header.getValue());
            out.append(" ");
            out.append("\"");
            out.append(filename.getValue());
            out.append("\"");
            out.append(" ");
        }
      }
    else 
      {
          if(!header.getValue().equals("")) {
          out.append("HEADER");
          out.append(" ");
          out.append(header.getValue());
          out.append(" ");
          }
         
      }
    return out.toString();
  }

}
