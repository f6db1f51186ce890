/*
 * Models an option that is either switched OFF or carries two quoted strings: the value written
 * when a field is null and the one written when it is not. The actif flag picks between the two
 * forms in both getFormated and toString. restoreOptionToDefault clears the flag and both strings.
 */
package com.ibm.inz.plugintypes;

public class NullType extends OptionType {
 
  private boolean actif;

  // valeur a mettre lorsque le champ est null

  private OneStringType whenNullValue;

  // valeur a mettre lorsque le champ n'est pas null

  private OneStringType whenNotNullValue;

  public NullType(String argName,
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
    actif = false;
    // Both strings are built without default initialisation, so they start and restore to empty.
    whenNullValue = new OneStringType("", "", "NULL", "", false, false, false, false);
    whenNotNullValue = new OneStringType("", "", "NULL", "", false, false, false, false);
  }

  /**
   * An empty string is written as a single space inside the quotes. Example: actif with when-null
   * value N and an empty not-null value gives a newline, then name 'N' ' ' and a space. When
   * inactive it gives a newline, name OFF and a space.
   */
  public String getFormated()
  {
    StringBuffer out = new StringBuffer("");

    out.append("\n");
    if (actif)
      {

        out.append(this.getOptionName());
        out.append(" ");
        out.append("'");
        if(!getWhenNullValue().getValue().equals(""))
            out.append(getWhenNullValue().getValue());
        else
            out.append(" ");
        out.append("'");
        out.append(" ");
        out.append("'");
        if(!getWhenNotNullValue().getValue().equals(""))
            out.append(getWhenNotNullValue().getValue());
        else
          out.append(" ");
        out.append("'");
      }
    else
      {
        out.append(this.getOptionName());
        out.append(" ");
        out.append("OFF");
      }

    out.append(" ");

    return out.toString();
  }

  public String getStringDefaultValue()
  {
    return "";
  }

  public OneStringType getWhenNotNullValue()
  {
    return whenNotNullValue;
  }

  public OneStringType getWhenNullValue()
  {
    return whenNullValue;
  }

  public boolean isActif()
  {
    return actif;
  }

  /**
   * Standalone run: both strings are empty, so it prints when not null : followed by nothing, then
   * tostring ' ' ; ' '.
   */
  public static void main(String[] args)
  {

    NullType nullType = new NullType("toto", "titi", "tata", true, false, false, false);
    nullType.setActif(true);
    System.out.println("when not null : " + nullType.whenNotNullValue);
    System.out.println("tostring " + nullType.toString());

  }

  public void restoreOptionToDefault()
  {
    whenNotNullValue.restoreOptionToDefault();
    whenNullValue.restoreOptionToDefault();
    actif = false;
  }

  public void setActif(boolean argActif)
  {
    actif = argActif;
  }

  public void setStringDefaultValue(String argstring)
  {

  }

  public void setWhenNotNullValue(OneStringType argWhenNotNullValue)
  {
    whenNotNullValue = argWhenNotNullValue;
  }

  public void setWhenNullValue(OneStringType argWhenNullValue)
  {
    whenNullValue = argWhenNullValue;
  }

  public String toString()
  {
    StringBuffer out = new StringBuffer("");
    if (actif)
      {
        out.append("'");
        if(!getWhenNullValue().getValue().equals(""))
            out.append(getWhenNullValue().getValue());
        else
            out.append(" ");
        out.append("'");
        // toString separates the two values with ' ; ' and has no option name or newline, so the
        // earlier example reads 'N' ; ' '.
        out.append(" ; ");
        out.append("'");
        if(!getWhenNotNullValue().getValue().equals(""))
            out.append(getWhenNotNullValue().getValue());
        else
            out.append(" ");
        out.append("'");
      }
    else
      {
        out.append("OFF");
      }
    return out.toString();
  }

}
