/*
 * Holds the choice of output format for a DB2 table and the sub-values each format uses, and
 * renders them as command text. The constructor builds five child options, all tagged FORMAT. The
 * first is a format chosen from DEL, IXF, DELIMITED, DSNTIAUL or ASC, which defaults to DEL. The
 * others are column separator, column delimitor, load file and table name, which start empty.
 * getFormated produces the text for the generated options and toString a shorter one-line form.
 * restoreOptionToDefault resets every child and the null-delimiter flag together.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;
import java.util.Arrays;

/**
 *  représente le format de sortie du moteur correspondant à
 *         un tableau DB2
 */
public class FormatType extends OptionType {
 
  /**
   * The chosen format. Its alias list is empty, so its value is the raw name, and every branch
   * below compares that raw value against the five literal names.
   */
  private OneStringFromNType format = null;

  // c'est un delimiteur de fin de colonnes
  private OneStringType columnSeparator;

    // c'est un delimiteur de fin de ligne

  private OneStringType columnDelimitor;

  /**
   * When true, DELIMITED output gets a trailing NULL DELIM clause; no other format reads it.
   */
  private boolean nullDelim;

  private OneStringType loadFile;

  private OneStringType tableName;

  
  /**
   * constructeur r'equivalent au constructeur de OptionType
   * 
   */
  public FormatType(String aName, String aDescription,
                    String aDisponibility, boolean defaultInitialized,
                    boolean visibleAtStart, boolean isAnOption,
                    boolean endOfChainOnly) {

    super(aName, aDescription, aDisponibility, defaultInitialized,
          visibleAtStart, isAnOption, endOfChainOnly);
    String[] listOfFormat = { "DEL", "IXF", "DELIMITED", "DSNTIAUL", "ASC" };
    // defaultInitialized is true here, so the value starts at DEL. The empty ArrayList passed as
    // the alias list makes getStringDefaultValue and toString return raw names rather than
    // aliases.
    format =new OneStringFromNType("Format", "desc", "FORMAT", "DEL", true, true, new ArrayList(Arrays.asList(listOfFormat)), new ArrayList(), false, false);
    // These four are built with defaultInitialized false, so the default argument is ignored and
    // value and default both stay at the field initialiser, the empty string.
    columnSeparator = new OneStringType("Column separator", "Column separator", "FORMAT", "", false, false, false, false);
    columnDelimitor = new OneStringType("Column delimitor", "Column delimitor", "FORMAT", "", false, false, false, false);
    loadFile = new OneStringType("Load file", "Load file", "FORMAT", "", false, false, false, false);
    tableName = new OneStringType("Table name", "Table name", "FORMAT", "", false, false, false, false);
    nullDelim = false;
  }

  public OneStringType getColumnDelimitor() {
    return columnDelimitor;
  }

  public OneStringType getColumnSeparator() {
    return columnSeparator;
  }

  public OneStringFromNType getFormat() {
    return format;
  }

  /**
   * a redefinir si l'argument contient des espaces
   * 
   */
  public String getFormated() {
    // Output starts with a newline and ends with a space, like the other option types, so pieces
    // can be joined. Example: option name FORMAT, format ASC, load file a.dat and table T1 give a
    // newline, LOADFILE("a.dat"), a newline, then FORMAT ASC INTO T1 and a space.
    StringBuffer buff = new StringBuffer("");
    buff.append("\n");
    // The LOADFILE line of ASC and DSNTIAUL goes before the option name, on its own line.
    if(! loadFile.getValue().equals("") && (format.getValue().equals("ASC") || format.getValue().equals("DSNTIAUL"))) {
        buff.append("LOADFILE");
        buff.append("(");
        buff.append("\"");
        buff.append(loadFile.getValue());
        buff.append("\"");
        buff.append(")");
        buff.append("\n");
    }
    buff.append(this.getOptionName());
    buff.append(" ");
    // Each DELIMITED clause is added only when its value is non-empty, so with no delimitor, no
    // separator and the null flag off the result is just DELIMITED.
    if(format.getValue().equals("DELIMITED")) {
        buff.append("DELIMITED");
        if(! columnDelimitor.getValue().equals("")) {
            buff.append(" ");
            buff.append("DELIM");
            buff.append(" ");
            buff.append("'");
            buff.append(columnDelimitor.getValue());
            buff.append("'");
        }
        if(! columnSeparator.getValue().equals("")) {
            buff.append(" ");
            buff.append("SEP");
            buff.append(" ");
            buff.append("'");
            buff.append(columnSeparator.getValue());
            buff.append("'");
        }
        if(nullDelim) {
            buff.append(" ");
            buff.append("NULL DELIM");
        }
    }
    else if(format.getValue().equals("IXF")) {
        buff.append("IXF");
    }
    else if(format.getValue().equals("DEL")) {
        buff.append("DEL");
    }
    else if(format.getValue().equals("DSNTIAUL")) {
        // The table name becomes an INTO clause for DSNTIAUL and ASC only.
        buff.append("DSNTIAUL");
        if(! tableName.getValue().equals("")) {
            buff.append(" ");
            buff.append("INTO");
            buff.append(" ");
            buff.append(tableName.getValue());
        }
    }
    else if(format.getValue().equals("ASC")) {
        buff.append("ASC");
        if(! tableName.getValue().equals("")) {
            buff.append(" ");
            buff.append("INTO");
            buff.append(" ");
            buff.append(tableName.getValue());
        }
        
    }
    buff.append(" ");
    return buff.toString();
  }

  public OneStringType getLoadFile() {
    return loadFile;
  }

  public String getStringDefaultValue() {
    return "";
  }

  public OneStringType getTableName() {
    return tableName;
  }

  public boolean isNullDelim() {
    return nullDelim;
  }

  /**
   * nullDelim is a plain boolean, not a child option, so it is reset by hand here.
   */
  public void restoreOptionToDefault() {
    format.restoreOptionToDefault();
    columnSeparator.restoreOptionToDefault();
    columnDelimitor.restoreOptionToDefault();
    loadFile.restoreOptionToDefault();
    tableName.restoreOptionToDefault();
    nullDelim = false;

  }

  /**
   * The setters replace the child object itself. A child obtained earlier from a getter no longer
   * affects the output after its replacement.
   */
  public void setColumnDelimitor(OneStringType type) {
    columnDelimitor = type;

  }

  public void setColumnSeparator(OneStringType type) {
    columnSeparator = type;

  }

  public void setFormat(OneStringFromNType type) {
    format = type;
  }

  public void setLoadFile(OneStringType type) {
    loadFile = type;
  }

  public void setNullDelim(boolean b) {
    nullDelim = b;

  }

  /**
   * No-op: the defaults live in the child options.
   */
  public void setStringDefaultValue(String value) {
  }

  public void setTableName(OneStringType type) {
    tableName = type;
  }

  /**
   * a redefinir si l'argument contient des espaces
   * 
   */
  public String toString() {
    // Unlike getFormated, this has no option name, no leading newline and no INTO keyword, and the
    // load file follows the table after a comma. Example: ASC with T1 and a.dat gives ASC
    // T1,LOADFILE("a.dat"). Any other format, including IXF and DEL, is copied as its raw value.
    StringBuffer buff = new StringBuffer("");
    if(format.getValue().equals("DELIMITED")) {
        buff.append("DELIMITED");
        if(! columnDelimitor.getValue().equals("")) {
            buff.append(" ");
            buff.append("DELIM");
            buff.append(" ");
            buff.append("'");
            buff.append(columnDelimitor.getValue());
            buff.append("'");
        }
        if(! columnSeparator.getValue().equals("")) {
            buff.append(" ");
            buff.append("SEP");
            buff.append(" ");
            buff.append("'");
            buff.append(columnSeparator.getValue());
            buff.append("'");
        }
        if(nullDelim) {
            buff.append(" ");
            buff.append("NULL DELIM");
        }
    }
    else if(format.getValue().equals("ASC")) {
        buff.append("ASC");
        if(! tableName.getValue().equals("")) {
            buff.append(" ");
            buff.append(tableName.getValue());
        }
        if(! loadFile.getValue().equals("")) {
            buff.append(",");
            buff.append("LOADFILE");
            buff.append("(");
            buff.append("\"");
            buff.append(loadFile.getValue());
            buff.append("\"");
            buff.append(")");
        }
    }
    else if(format.getValue().equals("DSNTIAUL")) {
        buff.append("DSNTIAUL");
        if(! tableName.getValue().equals("")) {
            buff.append(" ");
            buff.append(tableName.getValue());
        }
        if(! loadFile.getValue().equals("")) {
            buff.append(",");
            buff.append("LOADFILE");
            buff.append("(");
            buff.append("\"");
            buff.append(loadFile.getValue());
            buff.append("\"");
            buff.append(")");
        }
    }
    else {
    buff.append(format.getValue());
    }
    return buff.toString();
  }

}
