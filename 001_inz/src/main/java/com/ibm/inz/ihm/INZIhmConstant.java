/*
 * Collects the fixed values shared by the unload panels: a font size, image file names, button
 * dimensions, window titles and field labels, a default configuration file name, and the help page
 * assigned to each panel. Fields declared final cannot change, but most labels are plain public
 * static Strings, so any code may reassign them at run time and every later reader sees the new
 * text. Nothing here computes anything; the values take effect only through the classes that read
 * them.
 */
package com.ibm.inz.ihm;

import java.io.File;

/**
 * Declares only static members, so callers use the class name directly and no instance is needed.
 */
public class INZIhmConstant {

	/**
	 * A static final int set from a literal is a compile-time constant, so readers compile its
	 * value in; changing it requires recompiling those readers, not just this class.
	 */
	public static final int HPU_FONT_SIZE=12;

	// General
	public static final String HPU_IMAGE_WARNING = "cmwarn.gif";	
	/**
	 * Image names carry no directory, so where the file is found depends entirely on the code that
	 * loads it; HPU_IMAGE_WARNING above follows the same rule.
	 */
	public static final String HPU_IMAGE_INFO = "cminfo.gif";
	public static final String HPU_IMAGE_ERROR = "cmerror.gif";
	public static final String HPU_IMAGE_CC = "tbcc16.gif";
	
	// Install path default
	public static final String HPU_INSTALL_PATH_DEFAULT="C:"+File.separator+"Program Files"+File.separator+"IBM"+File.separator+"VisualAge for Java"+File.separator+"ide"+File.separator+"project_resources"+File.separator+"HPU IHM";

	// Labels
	public static final String HPU_DEFAULT_LABEL = new String ("Type unknown - ");
	/**
	 * Fixed button size, 85 wide and 25 high, used together with HPU_BUTTON_HEIGHT; as
	 * compile-time constants, both are also compiled into their readers.
	 */
	public static final int HPU_BUTTON_WIDTH=85;
	public static final int HPU_BUTTON_HEIGHT=25;
	/**
	 * Labels from here on are neither final nor compile-time constants, so each read fetches the
	 * current field value at run time, and a reassignment anywhere is seen by every panel that
	 * reads the field afterwards.
	 */
	public static String HPU_DATABASE_LEVEL_LABEL="Fast Unload Database - ";
	/**
	 * Level titles end in a space, a dash and a space, so appending an object name gives a full
	 * title: HPU_TABLE_LEVEL_LABEL plus "EMP" yields "Fast Unload Table - EMP".
	 */
	public static String HPU_TABLESPACES_FOLDER_LEVEL_LABEL="Fast Unload Tablespaces from Database - ";
	public static String HPU_TABLES_FOLDER_LABEL="Fast Unload Tables from Database - ";
	public static String HPU_TABLESPACE_LEVEL_LABEL="Fast Unload Tablespace - ";
	public static String HPU_TABLE_LEVEL_LABEL="Fast Unload Table - ";
	public static String HPU_SELECT_PARTITIONS="Select Partitions";
	public static String HPU_NULL_INDICATOR_OPTIONS="Null Indicator Options";

	/**
	 * Titles come in Add and Change pairs, one wording for creating an entry and one for editing
	 * it; rewording one member of a pair leaves the other unchanged.
	 */
	public static String HPU_ADD_LOB_PATH="Add LOB Path";
	public static String HPU_CHANGE_LOB_PATH="Change LOB Path";
	public static String HPU_ADD_LOB_FILE_NAME="Add LOB File Name";
	public static String HPU_CHANGE_LOB_FILE_NAME="Change LOB File Name";
	public static String HPU_ADD_SELECT_BLOCK="Add Select Block";
	public static String HPU_CHANGE_SELECT_BLOCK="Change Select Block";
	public static String HPU_ADD_COLUMN_FORMAT="Add Column Format";
	public static String HPU_CHANGE_COLUMN_FORMAT="Change Column Format";
	public static String HPU_ADD_OUTPUT_FILE="Add Output File";
	public static String HPU_CHANGE_OUTPUT_FILE="Change Output File";
	public static String HPU_FORMAT_OPTIONS="Format Options";
	public static String HPU_DELIMITER_OPTIONS="Delimiter Options";
	public static String HPU_CONNECT="Connect";
	public static String HPU_SHOW_COMMAND="Show command";
	public static String HPU_SAVE="Save";
	public static String HPU_LOAD="Load";
	public static String HPU_DB2_MESSAGE="DB2 message";
	public static String HPU_SELECT="Select";
	public static String HPU_UNLOAD="Unload";
	public static String HPU_PROCESS_OPTIONS="Process Options";
	public static String HPU_OUTPUT_OPTIONS="Output Options";
	public static String HPU_LOB="Large Objects";
	public static String HPU_PARTITIONS="Partitions";
	public static String HPU_FOR_PARTITIONS="For selected partitions";
	
	public static String HPU_PATH_NAME="Path name";
	public static String HPU_FILE_NAME="File name";
	public static String HPU_FORMAT="Format";
	public static String HPU_CCSID="CCSID";
	public static String HPU_USER="User Id";
	public static String HPU_PASSWORD="Password";
	public static String HPU_MESSAGE_FILE="Message file";
	/**
	 * The file name inside this label is a separate literal from HPU_DEFAULT_CONFIG_FILE, so
	 * changing one does not update the other.
	 */
	public static String HPU_CONFIGURATION_FILE="Configuration file (db2nodes.cfg)";
	public static String HPU_SELECT_BLOCK_LIST="Select blocks list";
	public static String HPU_BLOCK="Block";
	public static String HPU_SELECT_CLAUSE="Select clause";

	/**
	 * Heading for a three-way choice whose option texts follow as the Yes, No and Force labels.
	 */
	public static String HPU_ALLOW_DB2="Allow DB2 unload if HPU can not handle unload command";
	public static String HPU_ALLOW_DB2_YES="Yes - Use DB2 export when statement is too complex for HPU";
	public static String HPU_ALLOW_DB2_NO="No - Ignore unload task";
	public static String HPU_ALLOW_DB2_FORCE="Force - Use DB2 export in any case";

	public static String HPU_PARTITION_PROCESS="Partitions to process";
	public static String HPU_ALL="All";
	public static String HPU_SELECTED_PARTITIONS="Selected partitions";
	public static String HPU_LOCK="Lock during unload";
	public static String HPU_QUIESCE_TABLE="Quiesce against table";
	public static String HPU_QUIESCE_CATALOG="Quiesce against catalog";
	public static String HPU_MAX_TASK="Maximum unload tasks in parallel";
	public static String HPU_STOP_UNLOAD="Stop unload when return code is greater or equal to";
	
	public static String HPU_COLUMN_OPTIONS="Column Options";
	public static String HPU_LINES_OPTIONS="Lines Options";
	public static String HPU_NUMBER_OPTIONS="Number Options";
	public static String HPU_DATE_OPTIONS="Date Options";
	public static String HPU_OUTPUT_LENGTH="Output variable length column sized at real length";
	public static String HPU_SPECIFY_NULL_OPTIONS="Specify null indicator options";
	
	/**
	 * Each of these three labels carries its explanation in parentheses, so the full wording
	 * appears wherever the label is shown.
	 */
	public static String HPU_LINES_MAX="Max selected lines (maximum lines to be returned from unload)";
	public static String HPU_LINES_SKIP="Skip (number of lines to be ignored before starting unload)";
	public static String HPU_LINES_INTERVAL="Interval (number of lines to be ignored between two unloaded lines)";
	
	public static String HPU_DECIMAL_NUMBER="Decimal number";
	public static String HPU_DECIMAL_SEPARATOR="Decimal separator";
	public static String HPU_EDITION_MASK="Edition mask";
	public static String HPU_SIGN="Sign";
	public static String HPU_VALUE="Value";
	public static String HPU_POSITION="Position";
	public static String HPU_AFTER_NUMBER="After number";
	public static String HPU_BEFORE_NUMBER="Before number";
	public static String HPU_DATE="Date";
	public static String HPU_TIME="Time";
	public static String HPU_TIMESTAMP="Timestamp";
	public static String HPU_DATE_SEPARATOR="Date separator";
	public static String HPU_TIME_SEPARATOR="Time separator";
	
	public static String HPU_LOB_STORE="Store Large Objects (LOBs) in separate files";
	public static String HPU_LOB_PATH="LOB paths";
	public static String HPU_LOB_FILE_NAME="Lob file names";

	public static String HPU_OUT_EXITS="Out exits";
	public static String HPU_OUT_PRE_EXISTS="Pre-exit program name";
	public static String HPU_OUT_POST_EXISTS="Post-exit program name";

	public static String HPU_NULL_VALUES="Values";
	public static String HPU_NULL_DEFAULT="Use default value";
	public static String HPU_NULL_SPECIFY="Specify values";
	/**
	 * HPU_NULL_POSITION repeats the text of HPU_POSITION but is a separate field, so each can be
	 * reworded independently.
	 */
	public static String HPU_NULL_POSITION="Position";
	public static String HPU_BEFORE_DATA="Before data";
	public static String HPU_AFTER_DATA="After data";
	public static String HPU_WHEN_NULL="when null";
	public static String HPU_WHEN_NOT_NULL="when not null";

	public static String HPU_SELECT_PARTITION="Select one or more partitions";
	public static String HPU_HOST_NAME="Hostname";
	public static String HPU_PORT_NUMBER="Port number";
	public static String HPU_SWITCH_NAME="Switch name";

	public static String HPU_TO_LOB_PATH="Path to Large Object";
	public static String HPU_TO_LOB_FILE_NAME="File name of Large Object (LOB)";
	
	public static String HPU_PARTITIONS_OPTIONS="Partitions options";
	public static String HPU_STORE_FILES="Store files on current host";
	public static String HPU_STORAGE_OPTIONS="Storage Options";
	public static String HPU_ON_CURRENT_HOST="On current host";
	public static String HPU_ON_REMOTE_HOST="On remote host";
	public static String HPU_ON_HOST="On specific host";

	public static String HPU_SELECT_HOSTNAME="Select Hostname";
	public static String HPU_ONE_HOSTNAME_LIST="Select one hostname in the list";
	public static String HPU_UNLOAD_COMMANDS="Unload commands";
	public static String HPU_SAVE_FILE="Save file name";
	public static String HPU_DELIMITERS_DEFAULT="Delimiters default value";
	public static String HPU_COLUMN_DELIMITER="Column delimiter";
	public static String HPU_COLUMN_SEPARATOR="Column separator";
	public static String HPU_DELIMITED_NULL="Delimited null column";
	public static String HPU_CHARACTERS_OPTIONS="Characters options";
	public static String HPU_CHARACTERS_SET="Characters set";
	/**
	 * Delimited, IXF and User format are the three output format labels defined here.
	 */
	public static String HPU_DELIMITED="Delimited";
	public static String HPU_IXF="IXF";
	public static String HPU_USER_FORMAT="User format";
	public static String HPU_COLUMNS_LIST="Columns list";
	public static String HPU_COLUMN_NAME="Column name or number";
	public static String HPU_COLUMN_TYPE="Column type";
	public static String HPU_DELIMITER="Delimiter";
	public static String HPU_PADDING_CHARACTER="Padding character";
	public static String HPU_JUSTIFIED="Justified";
	public static String HPU_LEFT="Left";
	public static String HPU_RIGHT="Right";
	public static String HPU_COLUMN_OUTPUT="Output options";
	public static String HPU_SELECT_STATEMENT="Select statement";
	public static String HPU_REPLACE_FILES="Replace existing output files";
	public static String HPU_APPEND_FILES="Append data to existing output files";
	public static String HPU_MAXIMUM_FILE_SIZE="Maximum output file size";
	public static String HPU_SPECIFY_FORMAT_OPTIONS="Specify format options";
	public static String HPU_FILES_LIST="Output files list";
	public static String HPU_OUTPUT_FILES="Output files";

	/**
	 * Built with new String, so this is a distinct object and not a compile-time constant: it is
	 * read at run time, and comparing it with == against an equal literal gives false, so compare
	 * it with equals.
	 */
	public static final String HPU_DEFAULT_CONFIG_FILE= new String ("db2nodes.cfg");

	// FileChooser labels
	public static String HPU_FILE_CHOOSER="File chooser";
	/**
	 * The open button caption is "Ok" although the field is named OPEN; HPU_FILE_CHOOSER_SAVE
	 * matches HPU_SAVE only by value, so changing one leaves the other as it was.
	 */
	public static String HPU_FILE_CHOOSER_OPEN="Ok";
	public static String HPU_FILE_CHOOSER_CANCEL="Cancel";
	public static String HPU_FILE_CHOOSER_SAVE="Save";
	public static String HPU_FILE_CHOOSER_FILE_TYPE="Type of file:";
	public static String HPU_FILE_CHOOSER_FILE_NAME="File name:";
	public static String HPU_FILE_CHOOSER_LOOK_IN="Look in:";

	public static String HPU_EXECUTION_REPORT="High Performance Unload : execution report";

	// Associate help files to panels
	public static final String HPU_HELP_NOTEBOOK_DATABASE= new String ("CUI0052.htm");
	public static final String HPU_HELP_NOTEBOOK_TABLES_FOLDER= new String ("CUI0062.htm");
	public static final String HPU_HELP_NOTEBOOK_TABLESPACES_FOLDER= new String ("CUI0066.htm");
	public static final String HPU_HELP_NOTEBOOK_TABLE= new String ("CUI0011.htm");
	public static final String HPU_HELP_NOTEBOOK_TABLESPACE= new String ("CUI0040.htm");
	
	/**
	 * Add and Change pages for one dialog use consecutive numbers, such as 0016 and 0017 for LOB
	 * paths and 0018 and 0019 for LOB file names.
	 */
	public static final String HPU_HELP_ADD_LOBPATH= new String ("CUI0016.htm");
	public static final String HPU_HELP_CHANGE_LOBPATH= new String ("CUI0017.htm");
	public static final String HPU_HELP_ADD_LOBFILENAME= new String ("CUI0018.htm");
	public static final String HPU_HELP_CHANGE_LOBFILENAME= new String ("CUI0019.htm");
	public static final String HPU_HELP_SELECT_PARTITIONS= new String ("CUI0020.htm");
	public static final String HPU_HELP_SELECT_HOSTNAME= new String ("CUI0074.htm");
	public static final String HPU_HELP_NULL_INDICATOR_OPTIONS= new String ("CUI0025.htm");
	public static final String HPU_HELP_ADD_SELECT_BLOCK= new String ("CUI0028.htm");
	public static final String HPU_HELP_CHANGE_SELECT_BLOCK= new String ("CUI0029.htm");
	public static final String HPU_HELP_FORMAT_OPTIONS= new String ("CUI0032.htm");
	/**
	 * Output file pages differ by panel type: the table panel uses 0033 and 0034, while the
	 * tablespace panel uses 0045 and 0046 below.
	 */
	public static final String HPU_HELP_ADD_OUTPUT_FILE_TABLE= new String ("CUI0033.htm");
	public static final String HPU_HELP_CHANGE_OUTPUT_FILE_TABLE= new String ("CUI0034.htm");
	public static final String HPU_HELP_ADD_OUTPUT_FILE_TABLESPACE= new String ("CUI0045.htm");
	public static final String HPU_HELP_CHANGE_OUTPUT_FILE_TABLESPACE= new String ("CUI0046.htm");
	public static final String HPU_HELP_ADD_COLUMN_FORMAT= new String ("CUI0035.htm");
	public static final String HPU_HELP_CHANGE_COLUMN_FORMAT= new String ("CUI0036.htm");
	/**
	 * Pages for the action dialogs, from connect through delimiter options, are 0049 and 0054 to
	 * 0057.
	 */
	public static final String HPU_HELP_CONNECT= new String ("CUI0049.htm");
	public static final String HPU_HELP_SHOW_COMMAND= new String ("CUI0054.htm");
	public static final String HPU_HELP_SAVE= new String ("CUI0055.htm");
	public static final String HPU_HELP_LOAD= new String ("CUI0056.htm");
	public static final String HPU_HELP_DELIMITER_OPTIONS= new String ("CUI0057.htm");

}
