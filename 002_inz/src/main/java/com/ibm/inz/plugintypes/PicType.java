/*
 * Describes a numeric edit mask built from four choice sub-options: a sign symbol, its position, a
 * mask format and a decimal separator. The constructor fills each choice list and sets the
 * starting selection. getFormated writes all four inside parentheses, single-quoting the symbol,
 * format and separator and leaving the position bare. toString gives a compact semicolon-separated
 * form of the same four values, and restoreOptionToDefault resets all four.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

/**
 * Option type: PIC
 **/
public class PicType extends OptionType 
{
  /**
   * Chosen from '+', '-' and 'P'; the starting selection is '+'.
   */
  private OneCharFromNType   currentSymbol    = null;
  private OneStringFromNType currentPosition  = null;
  /**
   * One of five mask patterns, with "*.0" as the starting selection.
   */
  private OneStringFromNType currentFormat    = null;
  /**
   * Either ',' or '.', starting at ','.
   */
  private OneCharFromNType   currentSeparator = null;

  public PicType( String  myOptionName,
                  String  myOptionDescription,
                  String  myOptionKeyword,
                  boolean myOptionDefaultInitialized,
                  boolean defaultMandatory,
                  boolean defaultVisible,
                  boolean defaultEnabled)
  {
   super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, defaultEnabled);

   // symbol:  '+'(default)
   ArrayList myMSList       = new ArrayList();
   // The raw choice list holds objects, so each char is wrapped as a Character before it is added.
   Character[] mySettableValues1 = { new Character('+') , new Character('-'), new Character('P') };
   for(int i = 0 ; i < mySettableValues1.length ; i++) { myMSList.add(mySettableValues1[i]); }
   this.currentSymbol = new OneCharFromNType("Current symbol", "Symbol","PIC", 
                                             '+', 
                                             true, true, myMSList, false, false);

   // position , LEAD(default)
   ArrayList myMSList2       = new ArrayList();
   String[]  mySettableValues2 = { "LEAD" , "TRAIL" };
   for(int i = 0; i < mySettableValues2.length; i++) { myMSList2.add(mySettableValues2[i]); }
   // Unlike the symbol and separator choices, the string choice takes a second list as well,
   // passed here empty.
   this.currentPosition = new OneStringFromNType("Current position", "Position", "PIC", 
	                                             "LEAD", 
	                                             true, true, myMSList2, new ArrayList(), false, false);

   // selected mask format
   ArrayList myMSList3       = new ArrayList();
   String[]  mySettableValues3 = { "*.*" , "0.*" , "*.0" , "0.0" , "0.00" };
   for(int i = 0 ; i < mySettableValues3.length ; i++) { myMSList3.add(mySettableValues3[i]); }
   this.currentFormat = new OneStringFromNType("Current format", "Edition Mask", "PIC", 
                                               "*.0", 
                                               true, true, myMSList3, new ArrayList(), false, false);

   // decimal separator (default ',')
   ArrayList myMSList4       = new ArrayList();
   Character[] mySettableValues4 = { new Character(',') , new Character('.') };
   for(int i = 0 ; i < mySettableValues4.length ; i++) { myMSList4.add(mySettableValues4[i]); }
   this.currentSeparator = new OneCharFromNType("Current separator", "Decimal Separator", "PIC", 
		                                        ',', 
		                                        true, true, myMSList4, false, false);
  }

  /**
   * Uses the char sub-options' own toString but the string sub-options' getValue. With the
   * starting values the form is the symbol's text, LEAD, *.0 and the separator's text, joined by
   * semicolons.
   */
  public String toString()
  {
    StringBuffer myStringBuffer = new StringBuffer("");

    myStringBuffer.append(currentSymbol.toString());
    myStringBuffer.append(";");
    myStringBuffer.append(currentPosition.getValue());
    myStringBuffer.append(";");
    myStringBuffer.append(currentFormat.getValue());
    myStringBuffer.append(";");
    myStringBuffer.append(currentSeparator.toString());

    return myStringBuffer.toString();
  }

  /**
   * With the starting values and option name N this yields a new line, then "N
   * ('+',LEAD,'*.0',',') ". The symbol, format and separator are single-quoted; the position is
   * not.
   */
  public String getFormated()
  {
    StringBuffer myStringBuffer   = new StringBuffer("");

    myStringBuffer.append("\n");
    myStringBuffer.append(getOptionName());
    myStringBuffer.append(" ");
    myStringBuffer.append("(");
    myStringBuffer.append("'");
    myStringBuffer.append(currentSymbol.getValue());
    myStringBuffer.append("'");
    myStringBuffer.append(",");
    myStringBuffer.append(currentPosition.getValue());
    myStringBuffer.append(",");
    
    myStringBuffer.append("'");
    myStringBuffer.append(currentFormat.getValue());
    myStringBuffer.append("'");
    
    myStringBuffer.append(",");
    myStringBuffer.append("'");
    myStringBuffer.append(currentSeparator.getValue());
    myStringBuffer.append("'");
    myStringBuffer.append(")");
    myStringBuffer.append(" ");

    return myStringBuffer.toString();
  }

  public String      getStringDefaultValue()   { return "";          }
  public void        setStringDefaultValue(String myStringDefaultValue) {  }
  public void setCurrentSymbol( OneCharFromNType currentSymbol )       { this.currentSymbol = currentSymbol; }
  public OneCharFromNType getCurrentSymbol()                           { return currentSymbol;    }
  public OneStringFromNType getCurrentPosition()                       { return currentPosition;  }
  public void  setCurrentPosition(OneStringFromNType currentPosition)  { this.currentPosition = currentPosition; }
  public OneStringFromNType getCurrentFormat()                         { return currentFormat;    }
  public void  setCurrentFormat(OneStringFromNType currentFormat)      { this.currentFormat = currentFormat;  }
  public OneCharFromNType getCurrentSeparator()                        { return currentSeparator; }
  public void  setCurrentSeparator(OneCharFromNType currentSeparator)  { this.currentSeparator = currentSeparator;  }

  /**
   * Resets all four sub-options, including any that were replaced through the setters.
   */
  public void restoreOptionToDefault()
  {
    currentSymbol.restoreOptionToDefault();
    currentPosition.restoreOptionToDefault();
    currentFormat.restoreOptionToDefault();
    currentSeparator.restoreOptionToDefault();
  }

}
