/*
 * Holds the fixed command keywords that the option types splice into generated text, plus a global
 * debug switch. Several constants share the same text, for example the two TABLE constants.
 */
package com.ibm.inz.plugintypes;

public class PluginTypeConstant 
{
  /**
   * OutputType writes this before a parenthesised partition list, as in FOR PARTS(1,2).
   */
  public static final String  HPU_KEYWORD_PARTITION_OPTION            = "FOR PARTS";
  /**
   * TargetType uses this inside a KEYS clause, as in KEYS ((k) PARTS (p)).
   */
  public static final String  HPU_KEYWORD_PARTITION_TARGETTYPE_OPTION  = "PARTS";
  public static final String  HPU_KEYWORD_NULLTYPE_OFF                 = "OFF";
  /**
   * OutputType writes ON, then the target value, then HOST.
   */
  public static final String  HPU_KEYWORD_OUTPUTTYPE_HOST              = "HOST";
  public static final String  HPU_KEYWORD_OUTPUTTYPE_ON                = "ON";
  public static final String  HPU_KEYWORD_FORMATTYPE_DELIMITED         = "DELIMITED";
  public static final String  HPU_KEYWORD_FORMATTYPE_NULLDELIM         = "NULL DELIM";
  public static final String  HPU_KEYWORD_FORMATTYPE_DELIM             = "DELIM";
  public static final String  HPU_KEYWORD_FORMATTYPE_SEP               = "SEP";
  public static final String  HPU_KEYWORD_FORMATTYPE_DEL               = "DEL";
  public static final String  HPU_KEYWORD_FORMATTYPE_IXF               = "IXF";
  public static final String  HPU_KEYWORD_FORMATTYPE_DSNTIAUL          = "DSNTIAUL";
  public static final String  HPU_KEYWORD_FORMATTYPE_LOADFILE          = "LOADFILE";
  public static final String  HPU_KEYWORD_FORMATTYPE_INTO              = "INTO";
  public static final String  HPU_KEYWORD_FORMATTYPE_ASC               = "ASC";
  /**
   * TargetType puts this keyword on a new line ahead of its whole clause.
   */
  public static final String  HPU_KEYWORD_TARGETTYPE_TARGET            = "TARGET";
  public static final String  HPU_KEYWORD_TARGETTYPE_KEYS              = "KEYS";
  /**
   * Same text as HPU_KEYWORD_TABLE; TargetType uses this one.
   */
  public static final String  HPU_KEYWORD_TARGETTYPE_TABLE             = "TABLE";
  public static final String  HPU_KEYWORD_TARGETTYPE_IN                = "IN";
  public static final String  HPU_KEYWORD_BACKUPSOURCETYPE_OPEN        = "OPEN";
  public static final String  HPU_KEYWORD_BACKUPSOURCETYPE_SESSIONS    = "SESSIONS";
  public static final String  HPU_KEYWORD_BACKUPSOURCETYPE_USE         = "USE";
  public static final String  HPU_KEYWORD_BACKUPSOURCETYPE_FROM        = "FROM";
  public static final String  HPU_KEYWORD_BACKUPSOURCETYPE_LOAD        = "LOAD";

  public static final String  HPU_KEYWORD_HEADERTYPE_HEADER            = "HEADER";
  public static final String  HPU_KEYWORD_HEADERTYPE_EXTERNAL          = "EXTERNAL";
  public static final String  HPU_KEYWORD_LOBINRECORDTYPE_ALL          = "ALL";

  public static final String  HPU_KEYWORD_GLOBAL                   = "GLOBAL";
  public static final String  HPU_KEYWORD_DATABASE                 = "DATABASE";
  public static final String  HPU_KEYWORD_TABLESPACE               = "TABLESPACE";
  public static final String  HPU_KEYWORD_TABLE                    = "TABLE";
  /**
   * Passed as the keyword of every OutputType sub-option.
   */
  public static final String  HPU_KEYWORD_OUTPUT                   = "OUTPUT";
  public static final String  HPU_KEYWORD_BACKUP                   = "BACKUP";
  
  /**
   * Not final, so any code can switch it at runtime and every reader sees the change.
   */
  public static boolean DEBUG = false;
}
