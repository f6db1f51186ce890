/*
 * Formats a partition restriction held in a single text sub-option whose starting value is "ALL".
 * getFormated emits a new line, the option name and the parenthesised list only when the value is
 * neither "ALL" nor empty. toString supplies the parenthesised part.
 */
package com.ibm.inz.plugintypes;

/**
 * Option type: Partition
 **/
public class PartitionType extends OptionType 
{

  /**
   * Package-visible, so other classes in this package can read it directly as well as through the
   * getter.
   */
  OneStringType partList = null;

  public PartitionType( String  myOptionName,
		                String  myOptionDescription,
		                String  myOptionKeyword,		                
		                boolean myOptionDefaultInitialized,
		                boolean defaultMandatory,
		                boolean defaultVisible,
		                boolean defaultEnabled)
  {
    super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, defaultEnabled);

    partList = new OneStringType( "PARTITION",
                                  "PARTITION",
                                  "",
                                  "ALL",
                                  true, true, //visible, enabled
                                  false, false);
  }

  /**
   * Wraps the value in parentheses even when it is ALL or empty, for example "(ALL)" or "()".
   */
  public String toString()
  {
    StringBuffer myStringBuffer = new StringBuffer("");

    myStringBuffer.append("(");
    myStringBuffer.append(partList.getValue());
    myStringBuffer.append(")");

    return myStringBuffer.toString();
  }

  public String getFormated()
  {
    StringBuffer myStringBuffer   = new StringBuffer("");

    // With option name P and value 3,5 the result is a new line, then "P(3,5) ", with no space
    // between the name and the parenthesis.
    if ( !(partList.getValue().equals("ALL"))  &&
    	 !(partList.getValue().equals(""))    )
    {
      myStringBuffer.append("\n");
      myStringBuffer.append(getOptionName());
      myStringBuffer.append( this.toString() );
      myStringBuffer.append(" ");
    }
    return myStringBuffer.toString();
  }
  
  public String      getStringDefaultValue()   { return "";    }
  public void        setStringDefaultValue(String myStringDefaultValue) {  }

  public OneStringType getPartList()                   { return partList; }
  public void        setPartList( OneStringType partList ) { this.partList = partList; }

    /**
     * Resets only the partition sub-option, whichever instance is currently set.
     */
    public void restoreOptionToDefault()
    {
    partList.restoreOptionToDefault();
  }
}
