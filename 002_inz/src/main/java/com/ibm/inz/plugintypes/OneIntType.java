/*
 * Holds one int value and its default, and writes the option name and value only when the value is
 * non-zero.
 */
package com.ibm.inz.plugintypes;

public class OneIntType extends OptionType {

  private int value = 0;

  private int defaultValue = 0;

  public OneIntType(String anOptionName,
                    String aDescription,
                    String aDisponibility,
                    int defaultValueVal,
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

    // Without default initialisation both stay 0, which getFormated treats as unset.
    if (this.isDefaultInitialized())
      {
        defaultValue = defaultValueVal;
        value = defaultValueVal;
      }

  }

  public int getDefaultValue()
  {
    return defaultValue;
  }

  public String getFormated()
  {
    StringBuffer out = new StringBuffer("");
    // Zero doubles as unset, so a value of 0 never appears in the output; 5 gives a newline, name
    // 5 and a space.
    if (this.getValue() != 0)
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
    return Integer.toString(defaultValue);
  }

  public int getValue()
  {
    return value;
  }

  public void restoreOptionToDefault()
  {
    value = defaultValue;
  }

  /**
   * Integer.parseInt throws NumberFormatException for text such as abc; null and empty input are
   * ignored. The current value changes only on restoreOptionToDefault.
   */
  public void setStringDefaultValue(String argstring)
  {
    if (argstring != null && !argstring.equals("")){
    defaultValue = Integer.parseInt(argstring);
    }
  }

  public void setValue(int argvalue)
  {
    value = argvalue;
  }

  public String toString()
  {
    return Integer.toString(value);
  }

}
