/*
 * Holds one character value and its default, and writes the option name followed by the character
 * in single quotes.
 */
package com.ibm.inz.plugintypes;

public class OneCharType extends OptionType {

  /**
   * Both stay '\0' unless defaultInitialized is true, in which case the constructor copies the
   * given default into each.
   */
  private char value = '\0';

  private char defaultValue = '\0';

  public OneCharType(String anOptionName,
                     String aDescription,
                     String aDisponibility,
                     char defaultValueVal,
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
    if (this.isDefaultInitialized())
      {
        defaultValue = defaultValueVal;
        value = defaultValueVal;
      }
  }

  public char getDefaultValue()
  {
    return defaultValue;
  }

  public String getFormated()
  {
    StringBuffer out = new StringBuffer();
    out.append("\n");
    out.append(this.getOptionName());
    out.append(" ");
    // Always written, even when the value is still '\0'.
    out.append("'" + this.getValue() + "'");

    out.append(" ");
    return out.toString();
  }

  public String getStringDefaultValue()
  {
    return String.valueOf(defaultValue);
  }

  public char getValue()
  {
    return value;
  }

  public void restoreOptionToDefault()
  {
    value = defaultValue;
  }

  /**
   * Only the first character is kept, so XY sets the default to X; null or empty input is ignored.
   * The current value changes only on a later restoreOptionToDefault.
   */
  public void setStringDefaultValue(String argstring)
  {
    if (argstring != null && !argstring.equals(""))
      {
        defaultValue = argstring.charAt(0);
      }
  }

  public void setValue(char argvalue)
  {
    value = argvalue;
  }

  public String toString()
  {
    return String.valueOf(value);

  }

}
