/*
 * Holds one free-text option value with a separate default, and formats it as a new line, the
 * option name, a space and the value. Both strings start empty and take the constructor's default
 * only when the base class reports the option as default-initialized.
 */
package com.ibm.inz.plugintypes;

/**
 * Option type: Request
 **/
public class RequestType extends OptionType 
{

  /**
   * The current value, written verbatim by toString and getFormated.
   */
  private String value        = "";

  /**
   * Option default value
   */
  private String defaultValue = "";

  public RequestType( String  myOptionName,
                      String  myOptionDescription,
                      String  myOptionKeyword,
                      String  myOptionDefaultValue,
                      boolean myOptionDefaultInitialized,
                      boolean defaultMandatory,
                      boolean defaultVisible,
                      boolean defaultEnabled)
    {
     super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, defaultEnabled);

     // Both fields are set together, so a freshly built option's value equals its default.
     if (isDefaultInitialized()) { this.defaultValue = myOptionDefaultValue;
                                   this.value        = myOptionDefaultValue;
                                 } 
    }

  public String toString()
  {
    return value;
  }

  public String getFormated()
  {
    StringBuffer myStringBuffer = new StringBuffer("");

    myStringBuffer.append("\n");
    myStringBuffer.append(getOptionName());
    myStringBuffer.append(" ");
    // With name N and value X the output is a new line, then "N X ". An empty value still yields
    // the name followed by two spaces.
    myStringBuffer.append(getValue());
    myStringBuffer.append(" ");

    return myStringBuffer.toString();
  } 

  /**
   * Copies the stored default back into the current value.
   */
  public void restoreOptionToDefault() { value = defaultValue; }
  
  /**
   * Return the option default value as string
   */
  
  public String    getStringDefaultValue()                    { return defaultValue; }
  
  public String    getDefaultValue()                          { return defaultValue;                   }
  /**
   * A null argument leaves the default unchanged, and the current value is never touched here.
   */
  public void      setStringDefaultValue(String _defaultValue) { if (_defaultValue != null) defaultValue = _defaultValue; }
  public String    getValue()                                 { return value;                          }
  public void      setValue( String value )                     { this.value = value;                    }

}
