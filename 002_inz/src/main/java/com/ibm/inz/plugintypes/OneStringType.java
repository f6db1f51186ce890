/*
 * Holds one string value and its default, and writes the option name and value only when the value
 * is non-empty. Both fields are protected so that OneStringFromNType can translate them through
 * its alias list.
 */
package com.ibm.inz.plugintypes;

public class OneStringType extends OptionType {

  protected String value="";

  protected String defaultValue="";

  public OneStringType(String anOptionName,
                       String aDescription,
                       String aDisponibility,
                       String aDefaultValue,
                       boolean defaultInitialized,
                       boolean visibleAtStart,
                       boolean isAnOption,
                       boolean anEndOfChainOnly)
  {
    super(anOptionName,
          aDescription,
          aDisponibility,
          defaultInitialized,
          visibleAtStart,
          isAnOption,
          anEndOfChainOnly);
    // Otherwise the given default is ignored and both fields stay empty.
    if (this.isDefaultInitialized())
      {
        defaultValue = aDefaultValue;
        value = aDefaultValue;
      }
   
  }

  public String getDefaultValue()
  {
    return defaultValue;
  }

  public String getFormated()
  {
    StringBuffer out = new StringBuffer("");
    // Empty means unset. Example: value abc gives a newline, name abc and a space, while an empty
    // value gives no text.
    if (!value.equals(""))
      {
        out.append("\n");
        out.append(this.getOptionName());
        out.append(" ");
        out.append(this.getValue());
        out.append(" ");
      }
    return out.toString();
  }

  public String getStringDefaultValue()
  {
    return defaultValue;
  }

  public String getValue()
  {
    return value;
  }

  public void restoreOptionToDefault()
  {
    value = defaultValue;
  }

  /**
   * Null is ignored but an empty string is accepted; the current value changes only on
   * restoreOptionToDefault.
   */
  public void setStringDefaultValue(String argstring)
  {
    if (argstring != null)
      {
        defaultValue = argstring;
      }

  }

  public void setValue(String argvalue)
  {
    value = argvalue;
  }

  public String toString()
  {
    return value;
  }

}
