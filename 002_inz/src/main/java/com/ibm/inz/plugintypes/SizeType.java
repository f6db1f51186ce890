/*
 * Pairs an integer size with a unit letter (K, M or G) and formats them as one token, such as 10M.
 * A size of zero acts as "not set": getFormated then returns an empty string, and toString falls
 * back to the size sub-option's own text.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

/**
 * Option type: Size
 **/
public class SizeType extends OptionType 
{
  private OneIntType sizeValue   = null;
  private OneStringFromNType unityValue = null;

  public SizeType( String myOptionName,
		           String myOptionDescription,
		           String myOptionKeyword,
		           boolean myOptionDefaultInitialized,
		           int defaultSize,
		           boolean defaultMandatory,
		           boolean defaultVisible,
		           boolean defaultEnabled)
  {
    super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, defaultEnabled);
    // Receives the caller's default size and flags, with SIZE as its keyword and false in the last
    // position.
    sizeValue = new OneIntType("Value", "desc", "SIZE", 
    		                   defaultSize, myOptionDefaultInitialized, defaultMandatory, defaultVisible, false);

    ArrayList myMSList1       = new ArrayList();
    ArrayList myMSList2       = new ArrayList();
    String[]  mySettableValues1 = { "K" , "M" , "G" };
    for(int i = 0 ; i < mySettableValues1.length ; i++) { myMSList1.add(mySettableValues1[i]); }
    // K is the starting unit.
    this.unityValue = new OneStringFromNType("Unity", "desc", "SIZE", "K", 
                                           true, true, myMSList1, myMSList2 , false, false);
  }

  public String toString()
  {
    StringBuffer myStringBuffer = new StringBuffer("");

    // For a non-zero size the value and unit are joined: size 512 with unit M gives "512M ".
    if (sizeValue.getValue() != 0)
    {
      myStringBuffer.append(sizeValue.getValue());
      myStringBuffer.append(unityValue.getValue());
      myStringBuffer.append(" ");
    } else { myStringBuffer.append(sizeValue); }

    return myStringBuffer.toString();
  }

  public String getFormated()
  {
    StringBuffer myStringBuffer   = new StringBuffer("");

    // With option name N, size 10 and unit G the output is a new line, then "N 10G ".
    if (sizeValue.getValue() != 0)
    {
      myStringBuffer.append("\n");
      myStringBuffer.append(getOptionName());
      myStringBuffer.append(" ");
      myStringBuffer.append(sizeValue.getValue());
      myStringBuffer.append(unityValue.getValue());
      myStringBuffer.append(" ");
    }    
    return myStringBuffer.toString();
  }

  public String      getStringDefaultValue()   { return "";          }
  public void        setStringDefaultValue(String myStringDefaultValue) {  }

  public OneIntType getSizeValue()              { return sizeValue;           }
  public void      setSizeValue( OneIntType sizeValue ) { this.sizeValue = sizeValue; }
  public OneStringFromNType getUnityValue()              { return unityValue;          }
  public void   setUnityValue( OneStringFromNType unityValue ) {this.unityValue = unityValue; }

  /**
   * Resets both sub-options, the size first and then the unit.
   */
  public void restoreOptionToDefault() { sizeValue.restoreOptionToDefault(); unityValue.restoreOptionToDefault(); }

}
