/*
 * Gathers shared constants for the unload code. These cover connection and installation settings,
 * defaults for generic, output-file, LOB and column-format options, and the choice lists for
 * column types, number signs, decimal separators, edition masks, date, time and timestamp formats,
 * return codes and null-indicator scopes. The last group holds button labels and KeyEvent
 * mnemonics for dialogs. The class has no methods, and other classes read its fields directly, as
 * UnloadBlock does when it compares the output file open type with HPU_FILE_OPEN_TYPE_REPLACE.
 * Most fields are final static primitives or strings, while the label and mnemonic fields at the
 * end are static but not final.
 */
package com.ibm.inz.data;

import java.awt.event.KeyEvent;
import java.io.File;

/**
 * The final static fields set from literals are compile-time constants, which Java copies into
 * each class that reads them, so changing one of those values means recompiling those classes too.
 */
public class INZDataConstant {
	public final static int HPU_NUMPORT     = 54001;
	public final static String HPU_COUNTRY  = "US";
	public final static String HPU_LANGUAGE = "en";
	public final static String HPU_SERVICE_NAME = "db2hpudm";
	public final static String HPU_CFG_FILE_PATH = "db2hpu.path";
	/**
	 * Built with File.separator when the class loads, so these are not compile-time constants and
	 * follow the platform: where the separator is a slash this value is /cfg/db2hpu.cfg, and where
	 * it is a backslash it is \cfg\db2hpu.cfg.
	 */
	public final static String HPU_FILE_NAME_CFG = File.separator+"cfg"+File.separator+"db2hpu.cfg";
	/**
	 * Starts with a separator and ends with a space after the -u option, so text appended after it
	 * stays a separate word.
	 */
	public final static String HPU_HELP_FILE_SHELL = File.separator+"bin"+File.separator+"hpuhelp -u ";
	/**
	 * Ends with a separator, so appending HPU_HELP_FILE_NAME directly gives a relative path ending
	 * in index.htm.
	 */
	public final static String HPU_HELP_FILE_PATH = File.separator+"help"+File.separator;
	public final static String HPU_HELP_FILE_NAME = "index.htm";
	public final static String HPU_ENV_VAR_DIR = "TOPHPU";
	
	// Local Generic
	public final static boolean HPU_CONTINUE_ON_ERROR                   = false; 
	public final static char HPU_ALLOW_BYPASSING_NO                     = 'N';
	public final static char HPU_ALLOW_BYPASSING_YES                    = 'Y';
	public final static char HPU_ALLOW_BYPASSING_FORCE                  = 'F';
	public final static boolean HPU_LOCK_DURING_UNLOAD                  = true;
	public final static boolean HPU_QUIESCE_TABLE                       = true;
	public final static boolean HPU_QUIESCE_CATALOG                     = true;
	public final static int HPU_MAX_PARRALEL_THREAD                     = 2;
	public final static int HPU_MAX_RETURN_CODE                         = 1;
	public final static String HPU_PART_ALL                             = "ALL";
	public final static int HPU_MAX_SELECTED_ROWS						= 0;
	public final static int HPU_INTERVAL_ROW_NUMBER 					= 0;
	public final static int HPU_SKIP_ROW_NUMBER                         = 0;
	/**
	 * HPU_NUMBER_SIGN and HPU_NUMBER_SIGN_POSITION hold the same characters as
	 * HPU_NUMBER_SIGN_PLUS and HPU_NUMBER_SIGN_POSITION_BEFORE further down, and
	 * HPU_DECIMAL_SEPARATOR matches HPU_DECIMAL_SEPARATOR_COMMA, so each default is one of its
	 * listed choices.
	 */
	public final static char HPU_NUMBER_SIGN                            = '+';
	public final static char HPU_NUMBER_SIGN_POSITION                   = 'B';
	public final static char HPU_DECIMAL_SEPARATOR                      = ',';
	public final static String HPU_EDITION_MASK                         = "#.#";
	/**
	 * The default date, time and timestamp formats are the same strings as HPU_DATE_FORMAT_1,
	 * HPU_TIME_FORMAT_1 and HPU_TIMESTAMP_FORMAT_1, so each default is the first entry of its
	 * list.
	 */
	public final static String HPU_DATE_FORMAT                          = "YYYY-MM-DD";
	public final static char HPU_DATE_SEPARATOR                         = '-';
	public final static String HPU_TIME_FORMAT                          = "HH.MM.SS";
	public final static char HPU_TIME_SEPARATOR                         = ':';
	public final static String HPU_TIMESTAMP_FORMAT                     = "YYYY-MM-DD-HH.MM.SS"; 
	public final static boolean HPU_REAL_LENGTH_SIZING                  = true;
	public final static boolean HPU_REAL_LENGTHBYTE_SIZING              = true;
	public final static boolean HPU_NULL_COLUMN_INDICATOR               = false;
	/**
	 * Holds B, the same value as HPU_NULL_COLUMN_INDICATOR_POSITION_BEFORE, so the default
	 * position is one of the two listed choices.
	 */
	public final static char HPU_NULL_COLUMN_INDICATOR_POSITION	        = 'B'; // Before
	public final static char HPU_NULL_COLUMN_INDICATOR_POSITION_AFTER   = 'A';
	public final static char HPU_NULL_COLUMN_INDICATOR_POSITION_BEFORE  = 'B';
	public final static char HPU_NULL_COLUMN_INDICATOR_VALUE            = 0x00;
	public final static char HPU_NOT_NULL_COLUMN_INDICATOR_VALUE        = 0x00; 
	/**
	 * Ends with a space after FROM, so appending a table name directly gives a complete statement
	 * such as SELECT * FROM T1.
	 */
	public final static String HPU_SELECT_STATEMENT                     = "SELECT * FROM ";
	
	// Local Output File
	public final static int HPU_FILE_MAX_SIZE                  			= 0;
	/**
	 * In the global output clause built by UnloadBlock, the unit is written right after the size
	 * number, so a size of 100 with unit M appears as SIZELIMIT 100M.
	 */
	public final static char HPU_FILE_MAX_SIZE_UNIT_KILO                = 'K';
	public final static char HPU_FILE_MAX_SIZE_UNIT_MEGA                = 'M';
	public final static char HPU_FILE_MAX_SIZE_UNIT_GIGA                = 'G';
	/**
	 * UnloadBlock writes REPLACE only when the open type equals R; any other value, A included, is
	 * written as APPEND.
	 */
	public final static char HPU_FILE_OPEN_TYPE_REPLACE                 = 'R';
	public final static char HPU_FILE_OPEN_TYPE_APPEND                  = 'A';
	/**
	 * HPU_OUTPUTFILE_CHARSET below is defined from HPU_CHARSET_ASIS, so its value is ASIS and
	 * follows any change to that constant.
	 */
	public final static String HPU_CHARSET_ASCII                        = "ASCII";
	public final static String HPU_CHARSET_ASIS                         = "ASIS";
	public final static String HPU_CHARSET_UNICODE                      = "UNICODE";  
	public final static String HPU_CHARSET_BLANK                        = "";
	
	// Local LOB
	public final static boolean HPU_LOB_SEPARATED_STORAGE               = false;
	
	// Local File Format
	public final static String HPU_OUTPUTFILE_CHARSET                   = HPU_CHARSET_ASIS;
	public final static boolean HPU_OUTPUTFILE_CURRENT_STORAGE          = false;  
	public final static boolean HPU_OUTPUTFILE_IXF                      = false;

	// Local Column Format Global
	public final static boolean HPU_DELIMITED_NULL_COLUMN              	= false;
	public final static char HPU_COLUMN_DELIMITER                      	= '"';
	public final static char HPU_COLUMN_SEPARATOR                      	= ',';
	public final static char HPU_COLUMN_JUSTIFY_LEFT                   	= 'L';
	public final static char HPU_COLUMN_JUSTIFY_RIGHT                  	= 'R';
	public final static char HPU_COLUMN_USER_DELIMITER                 	= 0x00;
	public final static char HPU_COLUMN_PADDING                        	= ' ';
	public final static String HPU_COLUMN_UTF8                         	= "UTF8";
	public final static String HPU_COLUMN_UTF16                        	= "UTF16";
    /**
     * The only constant here set to null, so code that reads it has to handle null before calling
     * String methods on it.
     */
    public final static String HPU_COLUMN_CCSID                        	= null;
   
	// Local Column Format Types
	public final static String HPU_COLUMN_TYPE_BIGINT               = "BIGINT";
	public final static String HPU_COLUMN_TYPE_BLOB                 = "BLOB";
	public final static String HPU_COLUMN_TYPE_CHARACTER            = "CHARACTER";
	public final static String HPU_COLUMN_TYPE_CLOB                 = "CLOB";
	public final static String HPU_COLUMN_TYPE_DATE                 = "DATE";
	public final static String HPU_COLUMN_TYPE_DBCLOB               = "DBCLOB";
	public final static String HPU_COLUMN_TYPE_DECIMAL              = "DECIMAL";
	public final static String HPU_COLUMN_TYPE_DOUBLE               = "DOUBLE";
	public final static String HPU_COLUMN_TYPE_GRAPHIC              = "GRAPHIC";
	public final static String HPU_COLUMN_TYPE_INTEGER              = "INTEGER";
	public final static String HPU_COLUMN_TYPE_LONG_VARCHAR         = "LONG VARCHAR";
	public final static String HPU_COLUMN_TYPE_LONG_VARGRAPHIC      = "LONG VARGRAPHIC";
	public final static String HPU_COLUMN_TYPE_REAL                 = "REAL";
	public final static String HPU_COLUMN_TYPE_SMALL_INT            = "SMALLINT";
	public final static String HPU_COLUMN_TYPE_STRING               = "STRING";
	public final static String HPU_COLUMN_TYPE_TIME                 = "TIME";
	public final static String HPU_COLUMN_TYPE_TIMESTAMP            = "TIMESTAMP";
	public final static String HPU_COLUMN_TYPE_VARCHAR              = "VARCHAR";
	public final static String HPU_COLUMN_TYPE_VAR_GRAPHIC			= "VARGRAPHIC";
	public final static String HPU_COLUMN_TYPE_VAR_STRING            = "VAR STRING";
	
	/**
	 * The _2 set adds lengths or precision to some types: CHARACTER becomes CHAR(25), DECIMAL
	 * becomes DECIMAL(9,2) and LONG VARCHAR becomes LONG VARCHAR(256), while BIGINT or DATE stay
	 * unchanged. STRING and VAR STRING map to CHAR(25) and VARCHAR(25), the same text as CHARACTER
	 * and VARCHAR.
	 */
	public final static String HPU_COLUMN_TYPE_BIGINT_2               = "BIGINT";
	public final static String HPU_COLUMN_TYPE_BLOB_2                 = "BLOB";
	public final static String HPU_COLUMN_TYPE_CHARACTER_2            = "CHAR(25)";
	public final static String HPU_COLUMN_TYPE_CLOB_2                 = "CLOB";
	public final static String HPU_COLUMN_TYPE_DATE_2                 = "DATE";
	public final static String HPU_COLUMN_TYPE_DBCLOB_2               = "DBCLOB";
	public final static String HPU_COLUMN_TYPE_DECIMAL_2              = "DECIMAL(9,2)";
	public final static String HPU_COLUMN_TYPE_DOUBLE_2               = "DOUBLE";
	public final static String HPU_COLUMN_TYPE_GRAPHIC_2              = "GRAPHIC(25)";
	public final static String HPU_COLUMN_TYPE_INTEGER_2              = "INTEGER";
	public final static String HPU_COLUMN_TYPE_LONG_VARCHAR_2         = "LONG VARCHAR(256)";
	public final static String HPU_COLUMN_TYPE_LONG_VARGRAPHIC_2      = "LONG VARGRAPHIC(256)";
	public final static String HPU_COLUMN_TYPE_REAL_2                 = "REAL";
	public final static String HPU_COLUMN_TYPE_SMALL_INT_2            = "SMALLINT";
	public final static String HPU_COLUMN_TYPE_STRING_2               = "CHAR(25)";
	public final static String HPU_COLUMN_TYPE_TIME_2                 = "TIME";
	public final static String HPU_COLUMN_TYPE_TIMESTAMP_2            = "TIMESTAMP";
	public final static String HPU_COLUMN_TYPE_VARCHAR_2              = "VARCHAR(25)";
	public final static String HPU_COLUMN_TYPE_VAR_GRAPHIC_2          = "VARGRAPHIC(256)";
	public final static String HPU_COLUMN_TYPE_VAR_STRING_2            = "VARCHAR(25)";
	
	public final static char HPU_NUMBER_SIGN_PLUS                    = '+';
	public final static char HPU_NUMBER_SIGN_MINUS                   = '-';
	public final static char HPU_NUMBER_SIGN_P                       = 'P';
	public final static char HPU_DECIMAL_SEPARATOR_COMMA             = ',';
	public final static char HPU_DECIMAL_SEPARATOR_POINT             = '.';

	public final static String HPU_EDITION_MASK_1                    = "*.*";
	public final static String HPU_EDITION_MASK_2                    = "0.*";
	public final static String HPU_EDITION_MASK_3                    = "*.0";
	public final static String HPU_EDITION_MASK_4                    = "0.0";
	public final static String HPU_EDITION_MASK_5                    = "00.0"; 

	/**
	 * Formats 1 to 8 contain hyphens, matching HPU_DATE_SEPARATOR, and formats 9 to 16 have no
	 * separators at all.
	 */
	public final static String HPU_DATE_FORMAT_1                     = "YYYY-MM-DD";
	public final static String HPU_DATE_FORMAT_2                     = "MM-DD-YYYY";
	public final static String HPU_DATE_FORMAT_3                     = "MM-DD-YY";
	public final static String HPU_DATE_FORMAT_4                     = "YY-MM-DD";
	public final static String HPU_DATE_FORMAT_5                     = "DD-MM-YYYY";
	public final static String HPU_DATE_FORMAT_6                     = "DD-MM-YY";
	public final static String HPU_DATE_FORMAT_7                     = "YYYY-DDD";
	public final static String HPU_DATE_FORMAT_8                     = "YY-DDD";
	public final static String HPU_DATE_FORMAT_9                     = "MMDDYYYY";
	public final static String HPU_DATE_FORMAT_10                    = "MMDDYY";
	public final static String HPU_DATE_FORMAT_11                    = "YYYYMMDD";
	public final static String HPU_DATE_FORMAT_12                    = "YYMMDD";
	public final static String HPU_DATE_FORMAT_13                    = "DDMMYYYY";
	public final static String HPU_DATE_FORMAT_14                    = "DDMMYY";
	public final static String HPU_DATE_FORMAT_15                    = "YYYYDDD";
	public final static String HPU_DATE_FORMAT_16                    = "YYDDD";

	/**
	 * The first three formats put a period between fields, and the third ends with a space and AM;
	 * the last two have no separators.
	 */
	public final static String HPU_TIME_FORMAT_1                     = "HH.MM.SS";
	public final static String HPU_TIME_FORMAT_2                     = "HH.MM";
	public final static String HPU_TIME_FORMAT_3                     = "HH.MM AM";
	public final static String HPU_TIME_FORMAT_4                     = "HHMMSS";
	public final static String HPU_TIME_FORMAT_5                     = "HHMM";

	/**
	 * Formats 1 and 2 use hyphens and periods, while 3 to 6 have no separators; formats 2, 5 and 6
	 * add six N places after the seconds.
	 */
	public final static String HPU_TIMESTAMP_FORMAT_1                = "YYYY-MM-DD-HH.MM.SS";
	public final static String HPU_TIMESTAMP_FORMAT_2                = "YYYY-MM-DD-HH.MM.SS.NNNNNN";
	public final static String HPU_TIMESTAMP_FORMAT_3                = "YYYYMMDDHHMMSS";
	public final static String HPU_TIMESTAMP_FORMAT_4                = "YYMMDDHHMMSS";
	public final static String HPU_TIMESTAMP_FORMAT_5                = "YYYYMMDDHHMMSSNNNNNN";
	public final static String HPU_TIMESTAMP_FORMAT_6                = "YYMMDDHHMMSSNNNNNN";

	/**
	 * Return codes are two-digit strings, so they compare as text: "1" does not equal
	 * HPU_RETURN_CODE_01, unlike the int HPU_MAX_RETURN_CODE.
	 */
	public final static String       HPU_RETURN_CODE_01                   = "01";
	public final static String       HPU_RETURN_CODE_02                   = "02";
	public final static String       HPU_RETURN_CODE_03                   = "03";
	public final static String       HPU_RETURN_CODE_04                   = "04";
	public final static String       HPU_RETURN_CODE_05                   = "05";
	public final static String       HPU_RETURN_CODE_06                   = "06";

    public final static char HPU_NUMBER_SIGN_POSITION_BEFORE        = 'B';
    public final static char HPU_NUMBER_SIGN_POSITION_AFTER         = 'A';

    // Global Null Indicator Scope
    public final static String HPU_NULL_INDICATOR_GLOBAL  = "global";
    public final static String HPU_NULL_INDICATOR_SELECT  = "select";
    public final static String HPU_NULL_INDICATOR_COLUMN  = "column";
    
	/**
	 * Labels and mnemonics from here down are static but not final, so any class can reassign them
	 * at run time and later readers see the new value. The mnemonics are java.awt.event.KeyEvent
	 * virtual key codes.
	 */
	public static String HPU_BT_EX = "Execute";
	public static String HPU_BT_OK = "OK";
	public static int HPU_MNEMO_OK = KeyEvent.VK_O;
	public static String HPU_BT_CA = "Cancel";
	public static String HPU_BT_SC = "Show Command";
	public static int HPU_MNEMO_SC = KeyEvent.VK_W;
	public static String HPU_BT_MU = "Move Up";
	/**
	 * Buttons with _1 and _2 mnemonics carry two key codes each, and the labels ending in ... have
	 * a variant without the dots (HPU_BT_AD_1, HPU_BT_CH_1, HPU_BT_SA_1).
	 */
	public static int HPU_MNEMO_MU_1 = KeyEvent.VK_U;
	public static int HPU_MNEMO_MU_2 = KeyEvent.VK_P;
	public static String HPU_BT_MD = "Move Down";
	public static int HPU_MNEMO_MD_1 = KeyEvent.VK_N;
	public static int HPU_MNEMO_MD_2 = KeyEvent.VK_V;
	public static String HPU_BT_RE = "Remove";
	public static int HPU_MNEMO_RE_1 = KeyEvent.VK_R;
	public static int HPU_MNEMO_RE_2 = KeyEvent.VK_M;
	public static String HPU_BT_AD = "Add...";
	public static String HPU_BT_AD_1 = "Add";
	public static int HPU_MNEMO_AD_1 = KeyEvent.VK_A;
	public static int HPU_MNEMO_AD_2 = KeyEvent.VK_D;
	public static String HPU_BT_CH = "Change...";
	public static String HPU_BT_CH_1 = "Change";
	public static int HPU_MNEMO_CH_1 = KeyEvent.VK_C;
	public static int HPU_MNEMO_CH_2 = KeyEvent.VK_G;
	public static String HPU_BT_HE = "Help";
	public static String HPU_BT_OP = "Options";
	public static int HPU_MNEMO_OP = KeyEvent.VK_P;
	public static String HPU_BT_DO = "Delimiteur Options";
	public static int HPU_MNEMO_DO = KeyEvent.VK_D;
	public static String HPU_BT_SA_1 = "Save";
	public static String HPU_BT_SA = "Save...";
	public static int HPU_MNEMO_SA = KeyEvent.VK_S;
	public static String HPU_BT_LO = "Load";
	public static int HPU_MNEMO_LO = KeyEvent.VK_L;
	public static String HPU_BT_YE = "Yes";
	public static int HPU_MNEMO_YE = KeyEvent.VK_Y;
	public static String HPU_BT_NO = "No";
	public static int HPU_MNEMO_NO = KeyEvent.VK_N;
	public static String HPU_BT_CL = "Close";
	public static int HPU_MNEMO_CL = KeyEvent.VK_C;
}
