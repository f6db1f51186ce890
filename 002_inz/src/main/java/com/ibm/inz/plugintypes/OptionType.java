/*
 * Base of every option: it stores the name, description, disponibility tag and the flags that set
 * the initial state. It declares the methods each concrete option must supply. getFormated
 * produces the option's text for the generated output and toString a shorter form.
 * restoreOptionToDefault and setStringDefaultValue manage the default, and instances sort by
 * option name.
 */
package com.ibm.inz.plugintypes;

import java.io.Serializable;

public abstract class OptionType implements Serializable, Comparable {
 
  protected String optionName;

  protected String description;

  protected String disponibility;

  /**
   * Read by subclass constructors: when false they ignore the supplied default and leave value and
   * default at their field initialisers.
   */
  protected boolean defaultInitialized = false;

  protected boolean visibleAtStart = false;

  protected boolean activated = false;

  protected boolean isAnOption = false;

  protected boolean isAvailable = true;

  protected boolean endOfChainOnly = false;

  /**
   * Starts at 0; in these classes only setPosition changes it.
   */
  protected int position = 0;

  public OptionType(String anOptionName,
                    String aDescription,
                    String disponibility,
                    boolean defaultInitialized,
                    boolean visibleAtStart,
                    boolean isAnOption,
                    boolean anEndOfChainOnly)
  {
    this.optionName = anOptionName;
    this.description = aDescription;
    this.disponibility = disponibility;
    this.defaultInitialized = defaultInitialized;
    this.visibleAtStart = visibleAtStart;
    // An option visible at start begins activated; later setActivated calls change only activated,
    // not visibleAtStart.
    this.activated = this.visibleAtStart;
    this.isAnOption = isAnOption;
    this.endOfChainOnly = anEndOfChainOnly;
    this.isAvailable = true;
  }

  // comparaison sur le nom de l'option
  public int compareTo(Object o)
  {
    // Casts without a check, so comparing with anything other than an OptionType throws
    // ClassCastException; equal names compare as 0.
    OptionType type = (OptionType) o;
    return getOptionName().compareTo(type.getOptionName());
  }

  public String getDescription()
  {
    return description;
  }

  public String getDisponibility()
  {
    return disponibility;
  }

  public abstract String getFormated();

  public String getOptionName()
  {
    return optionName;
  }

  public int getPosition()
  {
    return position;
  }

  public abstract String getStringDefaultValue();

  public boolean isActivated()
  {
    return activated;
  }

  public boolean isAnOption()
  {
    return isAnOption;
  }

  public boolean isAvailable()
  {
    return isAvailable;
  }

  public boolean isDefaultInitialized()
  {
    return defaultInitialized;
  }

/**
     * 
     * @return true if the option can only be at the end of the chain
     */
  public boolean isEndOfChainOnly()
  {
    return endOfChainOnly;
  }

  /**
   * Mandatory is the same flag as visibleAtStart.
   */
  public boolean isMandatory()
  {
    return visibleAtStart;
  }

  public abstract void restoreOptionToDefault();

  public void setActivated(boolean argIsActivated)
  {
    activated = argIsActivated;
  }

  public void setAvailable(boolean argIsAvailable)
  {
    isAvailable = argIsAvailable;
  }

  public void setPosition(int argPosition)
  {
    position = argPosition;
  }

  public abstract void setStringDefaultValue(String argstring);

  public abstract String toString();

}
