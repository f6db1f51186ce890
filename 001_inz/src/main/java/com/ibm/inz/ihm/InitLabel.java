/*
 * Builds the path of a locale-specific properties file, loads it as a resource bundle, and copies
 * each entry into public static label and mnemonic fields of INZDataConstant and INZIhmConstant,
 * so creating an InitLabel is itself the act of loading the labels. The constructor first calls
 * _getLabelFilePath, which takes the language and country from Plugin and the directory from
 * PluginParameter, and falls back to en_US when either is absent. Mnemonic entries are parsed as
 * integers and then cleared to 0 unless the operating system name starts with "Win". A missing
 * key, a missing file or a read error all surface as INZStandardError with code INZG411E. Static
 * fields assigned before a failure keep their new values.
 */
package com.ibm.inz.ihm;

import com.ibm.inz.data.INZDataConstant;
import com.ibm.inz.data.config.PluginParameter;
import com.ibm.inz.exception.INZExceptionConstant;
import com.ibm.inz.exception.INZStandardError;
import com.ibm.inz.plugin.Plugin;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Loads the user interface labels from the label properties file.
 */
public class InitLabel {
	
	/**
         * label file path
         */
        private String         labelFilePath = null;	
	
	/**
	 * Contructor
         * @throws INZStandardError 
	 */
	public InitLabel() throws INZStandardError {
		
		String[] strings = new String[5];
		
		@SuppressWarnings("unused")
		Exception except = null;
		
		// Declared outside the try so the finally block can close it on every exit path; it stays
		// null when the FileInputStream constructor throws, and the null check in finally covers
		// that case.
		FileInputStream stream = null;
		try {
			// The path is rebuilt on each construction from the current Plugin locale and install
			// directory, so creating another InitLabel after the locale changes reloads every
			// static label for the new locale. The path is also left in labelFilePath.
			stream = new FileInputStream(_getLabelFilePath());
			// PropertyResourceBundle reads the whole stream inside its constructor, so the
			// getString calls below work from memory and the stream only has to stay open up to
			// this point.
			ResourceBundle labelProps = new PropertyResourceBundle(stream);
			// The check is on the first three characters of os.name and is case-sensitive. For
			// example, "Windows 10" gives "Win" and so 1, while "Linux" gives "Lin" and "Mac OS X"
			// gives "Mac", both 0. The flag is only used later, to decide whether the mnemonics
			// parsed below are kept.
			int indexTemp = System.getProperty("os.name").substring(0,3).equals("Win") ? 1 : 0;
			// The inner catches only cover the key lookups; failures to open or read the file go
			// to the outer catches. Assignments run top to bottom, so when a key is missing
			// halfway, the fields above it already hold new values and the fields below it keep
			// whatever they held before.
			try {
                /**
                 * UNLOAD PLUGIN INTERFACE PART
                 */		
				INZDataConstant.HPU_BT_OK = labelProps.getString("HPU_BT_OK"); //$NON-NLS-1$
				// Mnemonic values must be decimal integer text, for example "79" gives 79. Text
				// that is not an integer makes parseInt throw NumberFormatException, which none of
				// the catch clauses here names, so it leaves the constructor as is rather than as
				// INZG411E.
				INZDataConstant.HPU_MNEMO_OK = Integer.parseInt(labelProps.getString("HPU_MNEMO_OK")); //$NON-NLS-1$
				INZDataConstant.HPU_BT_EX = labelProps.getString("HPU_BT_EX"); //$NON-NLS-1$
				INZDataConstant.HPU_BT_SC = labelProps.getString("HPU_BT_SC"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_SC = Integer.parseInt(labelProps.getString("HPU_MNEMO_SC")); //$NON-NLS-1$
				INZDataConstant.HPU_BT_CA = labelProps.getString("HPU_BT_CA"); //$NON-NLS-1$
				// Every button label is a plain string that is used as read. Only the HPU_MNEMO_*
				// entries go through parsing.
				INZDataConstant.HPU_BT_HE = labelProps.getString("HPU_BT_HE"); //$NON-NLS-1$
				// MU
				INZDataConstant.HPU_BT_MU = labelProps.getString("HPU_BT_MU"); //$NON-NLS-1$
				// MU, MD, RE, AD and CH each read two mnemonic integers, _1 and _2, next to their
				// label. All of them must be present and numeric for loading to continue.
				INZDataConstant.HPU_MNEMO_MU_1 = Integer.parseInt(labelProps.getString("HPU_MNEMO_MU_1")); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_MU_2 = Integer.parseInt(labelProps.getString("HPU_MNEMO_MU_2")); //$NON-NLS-1$
				// MD
				INZDataConstant.HPU_BT_MD = labelProps.getString("HPU_BT_MD"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_MD_1 = Integer.parseInt(labelProps.getString("HPU_MNEMO_MD_1")); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_MD_2 = Integer.parseInt(labelProps.getString("HPU_MNEMO_MD_2")); //$NON-NLS-1$
				// RE
				INZDataConstant.HPU_BT_RE = labelProps.getString("HPU_BT_RE"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_RE_1 = Integer.parseInt(labelProps.getString("HPU_MNEMO_RE_1")); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_RE_2 = Integer.parseInt(labelProps.getString("HPU_MNEMO_RE_2")); //$NON-NLS-1$
				//ADD PARTITION
				INZDataConstant.HPU_BT_AD = labelProps.getString("HPU_BT_AD"); //$NON-NLS-1$
				// AD, CH and SA also carry a second label string under the _1 suffix. SA has only
				// one mnemonic, HPU_MNEMO_SA.
				INZDataConstant.HPU_BT_AD_1 = labelProps.getString("HPU_BT_AD_1"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_AD_1 = Integer.parseInt(labelProps.getString("HPU_MNEMO_AD_1")); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_AD_2 = Integer.parseInt(labelProps.getString("HPU_MNEMO_AD_2")); //$NON-NLS-1$
				// CHANGE PARTITION
				INZDataConstant.HPU_BT_CH = labelProps.getString("HPU_BT_CH"); //$NON-NLS-1$
				INZDataConstant.HPU_BT_CH_1 = labelProps.getString("HPU_BT_CH_1"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_CH_1 = Integer.parseInt(labelProps.getString("HPU_MNEMO_CH_1")); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_CH_2 = Integer.parseInt(labelProps.getString("HPU_MNEMO_CH_2")); //$NON-NLS-1$
				// OP
				INZDataConstant.HPU_BT_OP = labelProps.getString("HPU_BT_OP"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_OP = Integer.parseInt(labelProps.getString("HPU_MNEMO_OP")); //$NON-NLS-1$
				//DO
				INZDataConstant.HPU_BT_DO = labelProps.getString("HPU_BT_DO"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_DO = Integer.parseInt(labelProps.getString("HPU_MNEMO_DO")); //$NON-NLS-1$
				// SA
				INZDataConstant.HPU_BT_SA = labelProps.getString("HPU_BT_SA"); //$NON-NLS-1$
				INZDataConstant.HPU_BT_SA_1 = labelProps.getString("HPU_BT_SA_1"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_SA = Integer.parseInt(labelProps.getString("HPU_MNEMO_SA")); //$NON-NLS-1$
				// LO :
				INZDataConstant.HPU_BT_LO = labelProps.getString("HPU_BT_LO"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_LO = Integer.parseInt(labelProps.getString("HPU_MNEMO_LO")); //$NON-NLS-1$
				// YE :
				INZDataConstant.HPU_BT_YE = labelProps.getString("HPU_BT_YE"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_YE = Integer.parseInt(labelProps.getString("HPU_MNEMO_YE")); //$NON-NLS-1$
				// NO :
				INZDataConstant.HPU_BT_NO = labelProps.getString("HPU_BT_NO"); //$NON-NLS-1$
				INZDataConstant.HPU_MNEMO_NO = Integer.parseInt(labelProps.getString("HPU_MNEMO_NO")); //$NON-NLS-1$
				// CL :
				INZDataConstant.HPU_BT_CL = labelProps.getString("HPU_BT_CL"); //$NON-NLS-1$
				// CL is the last mnemonic read. The platform clearing further down covers this one
				// and each of the earlier mnemonic fields.
				INZDataConstant.HPU_MNEMO_CL = Integer.parseInt(labelProps.getString("HPU_MNEMO_CL")); //$NON-NLS-1$
				
				/** 
				 * Internationalization String
				 */
				INZIhmConstant.HPU_DATABASE_LEVEL_LABEL		= labelProps.getString("HPU_DATABASE_LEVEL_LABEL"); //$NON-NLS-1$
				INZIhmConstant.HPU_TABLESPACES_FOLDER_LEVEL_LABEL	= labelProps.getString("HPU_TABLESPACES_FOLDER_LEVEL_LABEL"); //$NON-NLS-1$
				INZIhmConstant.HPU_TABLES_FOLDER_LABEL			= labelProps.getString("HPU_TABLES_FOLDER_LABEL"); //$NON-NLS-1$
				INZIhmConstant.HPU_TABLESPACE_LEVEL_LABEL		= labelProps.getString("HPU_TABLESPACE_LEVEL_LABEL"); //$NON-NLS-1$
				INZIhmConstant.HPU_TABLE_LEVEL_LABEL			= labelProps.getString("HPU_TABLE_LEVEL_LABEL"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT_PARTITIONS			= labelProps.getString("HPU_SELECT_PARTITIONS"); //$NON-NLS-1$ 
				INZIhmConstant.HPU_NULL_INDICATOR_OPTIONS		= labelProps.getString("HPU_NULL_INDICATOR_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_ADD_LOB_PATH				= labelProps.getString("HPU_ADD_LOB_PATH"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHANGE_LOB_PATH			= labelProps.getString("HPU_CHANGE_LOB_PATH"); //$NON-NLS-1$
				INZIhmConstant.HPU_ADD_LOB_FILE_NAME			= labelProps.getString("HPU_ADD_LOB_FILE_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHANGE_LOB_FILE_NAME		= labelProps.getString("HPU_CHANGE_LOB_FILE_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_ADD_SELECT_BLOCK			= labelProps.getString("HPU_ADD_SELECT_BLOCK"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHANGE_SELECT_BLOCK			= labelProps.getString("HPU_CHANGE_SELECT_BLOCK"); //$NON-NLS-1$
				INZIhmConstant.HPU_ADD_COLUMN_FORMAT			= labelProps.getString("HPU_ADD_COLUMN_FORMAT"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHANGE_COLUMN_FORMAT		= labelProps.getString("HPU_CHANGE_COLUMN_FORMAT"); //$NON-NLS-1$
				INZIhmConstant.HPU_ADD_OUTPUT_FILE			= labelProps.getString("HPU_ADD_OUTPUT_FILE"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHANGE_OUTPUT_FILE			= labelProps.getString("HPU_CHANGE_OUTPUT_FILE"); //$NON-NLS-1$
				INZIhmConstant.HPU_FORMAT_OPTIONS			= labelProps.getString("HPU_FORMAT_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_DELIMITER_OPTIONS		    	= labelProps.getString("HPU_DELIMITER_OPTIONS"); //$NON-NLS-1$
				// Connection, save/load, message and unload labels. Like the labels above, each is
				// assigned directly from the bundle with no default if its key is absent.
				INZIhmConstant.HPU_CONNECT                          	= labelProps.getString("HPU_CONNECT"); //$NON-NLS-1$
				INZIhmConstant.HPU_SHOW_COMMAND                     	= labelProps.getString("HPU_SHOW_COMMAND"); //$NON-NLS-1$
				INZIhmConstant.HPU_SAVE                             	= labelProps.getString("HPU_SAVE"); //$NON-NLS-1$
				INZIhmConstant.HPU_LOAD                             	= labelProps.getString("HPU_LOAD"); //$NON-NLS-1$
				INZIhmConstant.HPU_DB2_MESSAGE                      	= labelProps.getString("HPU_DB2_MESSAGE"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT                           	= labelProps.getString("HPU_SELECT"); //$NON-NLS-1$
				INZIhmConstant.HPU_UNLOAD                           	= labelProps.getString("HPU_UNLOAD"); //$NON-NLS-1$
				INZIhmConstant.HPU_PROCESS_OPTIONS                  	= labelProps.getString("HPU_PROCESS_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_OUTPUT_OPTIONS                   	= labelProps.getString("HPU_OUTPUT_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_LOB                              	= labelProps.getString("HPU_LOB"); //$NON-NLS-1$
				INZIhmConstant.HPU_PARTITIONS                       	= labelProps.getString("HPU_PARTITIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_FOR_PARTITIONS                   	= labelProps.getString("HPU_FOR_PARTITIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_PATH_NAME                        	= labelProps.getString("HPU_PATH_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_NAME                        	= labelProps.getString("HPU_FILE_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_FORMAT                           	= labelProps.getString("HPU_FORMAT"); //$NON-NLS-1$
				INZIhmConstant.HPU_USER                             	= labelProps.getString("HPU_USER"); //$NON-NLS-1$
				INZIhmConstant.HPU_PASSWORD                         	= labelProps.getString("HPU_PASSWORD"); //$NON-NLS-1$
				INZIhmConstant.HPU_NULL_VALUES                      	= labelProps.getString("HPU_NULL_VALUES"); //$NON-NLS-1$
				INZIhmConstant.HPU_NULL_DEFAULT                     	= labelProps.getString("HPU_NULL_DEFAULT"); //$NON-NLS-1$
				INZIhmConstant.HPU_NULL_SPECIFY                     	= labelProps.getString("HPU_NULL_SPECIFY"); //$NON-NLS-1$
				INZIhmConstant.HPU_NULL_POSITION                    	= labelProps.getString("HPU_NULL_POSITION"); //$NON-NLS-1$
				INZIhmConstant.HPU_BEFORE_DATA                      	= labelProps.getString("HPU_BEFORE_DATA"); //$NON-NLS-1$
				INZIhmConstant.HPU_AFTER_DATA                       	= labelProps.getString("HPU_AFTER_DATA"); //$NON-NLS-1$
				INZIhmConstant.HPU_WHEN_NULL                        	= labelProps.getString("HPU_WHEN_NULL"); //$NON-NLS-1$
				INZIhmConstant.HPU_WHEN_NOT_NULL                    	= labelProps.getString("HPU_WHEN_NOT_NULL"); //$NON-NLS-1$
				// An absent key anywhere in this run throws MissingResourceException, and the
				// remaining assignments are skipped.
				INZIhmConstant.HPU_UNLOAD_COMMANDS                  	= labelProps.getString("HPU_UNLOAD_COMMANDS"); //$NON-NLS-1$
				INZIhmConstant.HPU_SAVE_FILE                        	= labelProps.getString("HPU_SAVE_FILE"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT_PARTITION                 	= labelProps.getString("HPU_SELECT_PARTITION"); //$NON-NLS-1$
				INZIhmConstant.HPU_HOST_NAME                        	= labelProps.getString("HPU_HOST_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_PORT_NUMBER                      	= labelProps.getString("HPU_PORT_NUMBER"); //$NON-NLS-1$
				INZIhmConstant.HPU_SWITCH_NAME                      	= labelProps.getString("HPU_SWITCH_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT_HOSTNAME                  	= labelProps.getString("HPU_SELECT_HOSTNAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_ONE_HOSTNAME_LIST                	= labelProps.getString("HPU_ONE_HOSTNAME_LIST"); //$NON-NLS-1$
				INZIhmConstant.HPU_MESSAGE_FILE                     	= labelProps.getString("HPU_MESSAGE_FILE"); //$NON-NLS-1$
				INZIhmConstant.HPU_CONFIGURATION_FILE               	= labelProps.getString("HPU_CONFIGURATION_FILE"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT_BLOCK_LIST                           	= labelProps.getString("HPU_SELECT_BLOCK_LIST"); //$NON-NLS-1$
				INZIhmConstant.HPU_BLOCK                            	= labelProps.getString("HPU_BLOCK"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT_CLAUSE                    	= labelProps.getString("HPU_SELECT_CLAUSE"); //$NON-NLS-1$
				// The ALLOW_DB2 label and its YES, NO and FORCE choices are read as four separate
				// keys, each required.
				INZIhmConstant.HPU_ALLOW_DB2                        	= labelProps.getString("HPU_ALLOW_DB2"); //$NON-NLS-1$
				INZIhmConstant.HPU_ALLOW_DB2_YES                    	= labelProps.getString("HPU_ALLOW_DB2_YES"); //$NON-NLS-1$
				INZIhmConstant.HPU_ALLOW_DB2_NO                     	= labelProps.getString("HPU_ALLOW_DB2_NO"); //$NON-NLS-1$
				INZIhmConstant.HPU_ALLOW_DB2_FORCE                  	= labelProps.getString("HPU_ALLOW_DB2_FORCE"); //$NON-NLS-1$
				INZIhmConstant.HPU_PARTITION_PROCESS                	= labelProps.getString("HPU_PARTITION_PROCESS"); //$NON-NLS-1$
				INZIhmConstant.HPU_ALL                              	= labelProps.getString("HPU_ALL"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECTED_PARTITIONS              	= labelProps.getString("HPU_SELECTED_PARTITIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_LOCK                             	= labelProps.getString("HPU_LOCK"); //$NON-NLS-1$
				INZIhmConstant.HPU_QUIESCE_TABLE                    	= labelProps.getString("HPU_QUIESCE_TABLE"); //$NON-NLS-1$
				INZIhmConstant.HPU_QUIESCE_CATALOG                  	= labelProps.getString("HPU_QUIESCE_CATALOG"); //$NON-NLS-1$
				INZIhmConstant.HPU_MAX_TASK                         	= labelProps.getString("HPU_MAX_TASK"); //$NON-NLS-1$
				INZIhmConstant.HPU_STOP_UNLOAD                      	= labelProps.getString("HPU_STOP_UNLOAD"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMN_OPTIONS                   	= labelProps.getString("HPU_COLUMN_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_LINES_OPTIONS                    	= labelProps.getString("HPU_LINES_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_NUMBER_OPTIONS                   	= labelProps.getString("HPU_NUMBER_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_DATE_OPTIONS                     	= labelProps.getString("HPU_DATE_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_OUTPUT_LENGTH                    	= labelProps.getString("HPU_OUTPUT_LENGTH"); //$NON-NLS-1$
				INZIhmConstant.HPU_SPECIFY_NULL_OPTIONS             	= labelProps.getString("HPU_SPECIFY_NULL_OPTIONS"); //$NON-NLS-1$
				// The MAX, SKIP and INTERVAL line labels are kept as text only. Nothing here
				// converts them to numbers.
				INZIhmConstant.HPU_LINES_MAX                        	= labelProps.getString("HPU_LINES_MAX"); //$NON-NLS-1$
				INZIhmConstant.HPU_LINES_SKIP                       	= labelProps.getString("HPU_LINES_SKIP"); //$NON-NLS-1$
				INZIhmConstant.HPU_LINES_INTERVAL                   	= labelProps.getString("HPU_LINES_INTERVAL"); //$NON-NLS-1$
				INZIhmConstant.HPU_DECIMAL_NUMBER                   	= labelProps.getString("HPU_DECIMAL_NUMBER"); //$NON-NLS-1$
				INZIhmConstant.HPU_DECIMAL_SEPARATOR                	= labelProps.getString("HPU_DECIMAL_SEPARATOR"); //$NON-NLS-1$
				INZIhmConstant.HPU_EDITION_MASK                      	= labelProps.getString("HPU_EDITION_MASK"); //$NON-NLS-1$
				INZIhmConstant.HPU_SIGN                             	= labelProps.getString("HPU_SIGN"); //$NON-NLS-1$
				INZIhmConstant.HPU_VALUE                            	= labelProps.getString("HPU_VALUE"); //$NON-NLS-1$
				INZIhmConstant.HPU_POSITION                         	= labelProps.getString("HPU_POSITION"); //$NON-NLS-1$
				INZIhmConstant.HPU_AFTER_NUMBER                     	= labelProps.getString("HPU_AFTER_NUMBER"); //$NON-NLS-1$
				INZIhmConstant.HPU_BEFORE_NUMBER                    	= labelProps.getString("HPU_BEFORE_NUMBER"); //$NON-NLS-1$
				INZIhmConstant.HPU_DATE                             	= labelProps.getString("HPU_DATE"); //$NON-NLS-1$
				INZIhmConstant.HPU_TIME                             	= labelProps.getString("HPU_TIME"); //$NON-NLS-1$
				INZIhmConstant.HPU_TIMESTAMP                        	= labelProps.getString("HPU_TIMESTAMP"); //$NON-NLS-1$
				INZIhmConstant.HPU_DATE_SEPARATOR                   	= labelProps.getString("HPU_DATE_SEPARATOR"); //$NON-NLS-1$
				INZIhmConstant.HPU_TIME_SEPARATOR                   	= labelProps.getString("HPU_TIME_SEPARATOR"); //$NON-NLS-1$
				INZIhmConstant.HPU_LOB_STORE                        	= labelProps.getString("HPU_LOB_STORE"); //$NON-NLS-1$
				INZIhmConstant.HPU_LOB_PATH                         	= labelProps.getString("HPU_LOB_PATH"); //$NON-NLS-1$
				INZIhmConstant.HPU_LOB_FILE_NAME                    	= labelProps.getString("HPU_LOB_FILE_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_OUT_EXITS                        	= labelProps.getString("HPU_OUT_EXITS"); //$NON-NLS-1$
				INZIhmConstant.HPU_OUT_PRE_EXISTS                   	= labelProps.getString("HPU_OUT_PRE_EXISTS"); //$NON-NLS-1$
				INZIhmConstant.HPU_OUT_POST_EXISTS                  	= labelProps.getString("HPU_OUT_POST_EXISTS"); //$NON-NLS-1$
				INZIhmConstant.HPU_TO_LOB_PATH                      	= labelProps.getString("HPU_TO_LOB_PATH"); //$NON-NLS-1$
				INZIhmConstant.HPU_TO_LOB_FILE_NAME                 	= labelProps.getString("HPU_TO_LOB_FILE_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_PARTITIONS_OPTIONS               	= labelProps.getString("HPU_PARTITIONS_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_STORE_FILES      	            	= labelProps.getString("HPU_STORE_FILES"); //$NON-NLS-1$
				INZIhmConstant.HPU_STORAGE_OPTIONS                  	= labelProps.getString("HPU_STORAGE_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_ON_CURRENT_HOST                  	= labelProps.getString("HPU_ON_CURRENT_HOST"); //$NON-NLS-1$
				INZIhmConstant.HPU_ON_REMOTE_HOST                   	= labelProps.getString("HPU_ON_REMOTE_HOST"); //$NON-NLS-1$
				INZIhmConstant.HPU_ON_HOST                          	= labelProps.getString("HPU_ON_HOST"); //$NON-NLS-1$ 
				// Delimiter and character-set labels. HPU_CCSID, like the others, is read as a
				// label string, not as a number.
				INZIhmConstant.HPU_DELIMITERS_DEFAULT               	= labelProps.getString("HPU_DELIMITERS_DEFAULT"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMN_DELIMITER                 	= labelProps.getString("HPU_COLUMN_DELIMITER"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMN_SEPARATOR                 	= labelProps.getString("HPU_COLUMN_SEPARATOR"); //$NON-NLS-1$
				INZIhmConstant.HPU_DELIMITED_NULL                   	= labelProps.getString("HPU_DELIMITED_NULL"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHARACTERS_OPTIONS               	= labelProps.getString("HPU_CHARACTERS_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_CHARACTERS_SET                  	= labelProps.getString("HPU_CHARACTERS_SET"); //$NON-NLS-1$
				INZIhmConstant.HPU_CCSID                    	= labelProps.getString("HPU_CCSID"); //$NON-NLS-1$
				INZIhmConstant.HPU_DELIMITED                        	= labelProps.getString("HPU_DELIMITED"); //$NON-NLS-1$
				INZIhmConstant.HPU_IXF                              	= labelProps.getString("HPU_IXF"); //$NON-NLS-1$ 
				INZIhmConstant.HPU_USER_FORMAT                      	= labelProps.getString("HPU_USER_FORMAT"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMNS_LIST                     	= labelProps.getString("HPU_COLUMNS_LIST"); //$NON-NLS-1$
				// HPU_FILE_CHOOSER is read again further down from the same key. Both reads return
				// the same bundle value, so the later assignment leaves the field unchanged.
				INZIhmConstant.HPU_FILE_CHOOSER                     	= labelProps.getString("HPU_FILE_CHOOSER"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMN_NAME                      	= labelProps.getString("HPU_COLUMN_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMN_TYPE                      	= labelProps.getString("HPU_COLUMN_TYPE"); //$NON-NLS-1$
				INZIhmConstant.HPU_DELIMITER                        	= labelProps.getString("HPU_DELIMITER"); //$NON-NLS-1$
				INZIhmConstant.HPU_PADDING_CHARACTER                	= labelProps.getString("HPU_PADDING_CHARACTER"); //$NON-NLS-1$
				INZIhmConstant.HPU_JUSTIFIED                        	= labelProps.getString("HPU_JUSTIFIED"); //$NON-NLS-1$
				INZIhmConstant.HPU_LEFT                             	= labelProps.getString("HPU_LEFT"); //$NON-NLS-1$
				INZIhmConstant.HPU_RIGHT                            	= labelProps.getString("HPU_RIGHT"); //$NON-NLS-1$
				INZIhmConstant.HPU_COLUMN_OUTPUT                    	= labelProps.getString("HPU_COLUMN_OUTPUT"); //$NON-NLS-1$
				INZIhmConstant.HPU_SELECT_STATEMENT                 	= labelProps.getString("HPU_SELECT_STATEMENT"); //$NON-NLS-1$
				INZIhmConstant.HPU_REPLACE_FILES                    	= labelProps.getString("HPU_REPLACE_FILES"); //$NON-NLS-1$
				INZIhmConstant.HPU_APPEND_FILES                     	= labelProps.getString("HPU_APPEND_FILES"); //$NON-NLS-1$
				INZIhmConstant.HPU_MAXIMUM_FILE_SIZE                	= labelProps.getString("HPU_MAXIMUM_FILE_SIZE"); //$NON-NLS-1$
				INZIhmConstant.HPU_SPECIFY_FORMAT_OPTIONS           	= labelProps.getString("HPU_SPECIFY_FORMAT_OPTIONS"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILES_LIST                       	= labelProps.getString("HPU_FILES_LIST"); //$NON-NLS-1$
				INZIhmConstant.HPU_OUTPUT_FILES                     	= labelProps.getString("HPU_OUTPUT_FILES"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_CHOOSER                     	= labelProps.getString("HPU_FILE_CHOOSER"); //$NON-NLS-1$
				// The remaining file chooser labels cover the open, cancel and save buttons and
				// the file type, file name and look-in captions. All come from the same bundle and
				// locale as the rest.
				INZIhmConstant.HPU_FILE_CHOOSER_OPEN                	= labelProps.getString("HPU_FILE_CHOOSER_OPEN"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_CHOOSER_CANCEL              	= labelProps.getString("HPU_FILE_CHOOSER_CANCEL"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_CHOOSER_SAVE                	= labelProps.getString("HPU_FILE_CHOOSER_SAVE"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_CHOOSER_FILE_TYPE           	= labelProps.getString("HPU_FILE_CHOOSER_FILE_TYPE"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_CHOOSER_FILE_NAME           	= labelProps.getString("HPU_FILE_CHOOSER_FILE_NAME"); //$NON-NLS-1$
				INZIhmConstant.HPU_FILE_CHOOSER_LOOK_IN             	= labelProps.getString("HPU_FILE_CHOOSER_LOOK_IN"); //$NON-NLS-1$
				
				// mnemonics are only kept on Windows
				if ( indexTemp == 0 ) {
					// This clearing runs only after every key above has been read. On a platform
					// other than Windows, each of the 19 mnemonic fields parsed earlier is
					// overwritten with 0, so a file value such as 79 for HPU_MNEMO_OK ends up as 0
					// on Linux. If loading fails before this point, no clearing happens.
					INZDataConstant.HPU_MNEMO_OK = 0;
					INZDataConstant.HPU_MNEMO_SC = 0;
					INZDataConstant.HPU_MNEMO_MU_1 = 0;
					INZDataConstant.HPU_MNEMO_MU_2 = 0;
					INZDataConstant.HPU_MNEMO_MD_1 = 0;
					INZDataConstant.HPU_MNEMO_MD_2 = 0;
					INZDataConstant.HPU_MNEMO_RE_1 = 0;
					INZDataConstant.HPU_MNEMO_RE_2 = 0;
					INZDataConstant.HPU_MNEMO_AD_1 = 0;
					INZDataConstant.HPU_MNEMO_AD_2 = 0;
					INZDataConstant.HPU_MNEMO_CH_1 = 0;
					INZDataConstant.HPU_MNEMO_CH_2 = 0;
					INZDataConstant.HPU_MNEMO_OP = 0;
					INZDataConstant.HPU_MNEMO_DO = 0;
					INZDataConstant.HPU_MNEMO_SA = 0;
					INZDataConstant.HPU_MNEMO_LO = 0;
					INZDataConstant.HPU_MNEMO_YE = 0;
					INZDataConstant.HPU_MNEMO_NO = 0;
					INZDataConstant.HPU_MNEMO_CL = 0;
				}
				
				/**
				 * END MANAGE UI LABEL
				 */
				
				INZIhmConstant.HPU_EXECUTION_REPORT		= labelProps.getString("HPU_EXECUTION_REPORT"); //$NON-NLS-1$
				
			} catch(MissingResourceException except2) {
				// getString throws this for any absent key, including HPU_EXECUTION_REPORT. That
				// key is read after the clearing above, so when it alone is missing, the mnemonics
				// have already been zeroed on non-Windows platforms before the error is raised.
				// The key name is not passed into the INZStandardError.
				throw new INZStandardError("INZG411E"); //$NON-NLS-1$
			} catch(NullPointerException except2) {
				// The message goes to standard output, and the same INZG411E code follows, so
				// callers cannot tell this case apart from a missing key.
				System.out.println("erreur NullPointerException"); //$NON-NLS-1$
				throw new INZStandardError("INZG411E"); //$NON-NLS-1$
			}
		}
		catch(FileNotFoundException except2) {
			// A missing label file is reported with the same INZG411E code, before any label or
			// mnemonic is changed. There is no retry with an en_US file when the file for the
			// user's locale does not exist.
			throw new INZStandardError("INZG411E"); //$NON-NLS-1$
		}
		catch(IOException except2) {
			// Any other read failure is reported the same way.
			throw new INZStandardError("INZG411E"); //$NON-NLS-1$
		}
		finally {
			// Runs after a normal load and after any of the INZG411E throws. When the
			// FileInputStream constructor failed, the null check skips the close.
			if (stream != null) {
				try {
					// The bundle no longer needs the stream, because it was fully read when the
					// bundle was built.
					stream.close();
				} catch (IOException except3) {
					// A close failure is stored in a local variable and not rethrown. An exception
					// thrown from finally would replace the one already in flight, so this keeps
					// INZG411E visible and does not fail a load that has already completed.
					except = except3;
				}
			}
		}
	}
	
        /**
         * get label file path depending on user current language
         * @return String : label file path
         */
        private String _getLabelFilePath() {
                // These initial values are always replaced by one of the two branches below before
                // they are used.
                String language = new String(); 
                String country = new String();
                                
                // With no locale set in Plugin, the language and country fall back to en and US.
                if (Plugin.getLocalFormat() == null) {
                    language = "en"; //$NON-NLS-1$
                    country = "US"; //$NON-NLS-1$
                }
                else {
                    // getLocalFormat is called once for the language and again for the country.
                    // Both values are taken as they are and placed in the file name with no
                    // checking.
                    language = Plugin.getLocalFormat().getLanguage();
                    country = Plugin.getLocalFormat().getCountry();
                }
                
                // The user's language and country are used only when the install directory is
                // known. Otherwise the default install path is combined with a fixed en_US,
                // whatever locale Plugin reports.
                if (PluginParameter.getPluginInstallDirectory() != null) {
                        // The result is the directory, the prefix, then "_" + language + "_" +
                        // country + ".properties". For example, with language "fr" and country
                        // "FR" the name ends in "_fr_FR.properties". No separator is added between
                        // the directory and the prefix here.
                        labelFilePath = new StringBuffer(String.valueOf(PluginParameter.getPluginInstallDirectory())).append(INZExceptionConstant.HPU_FILE_LABEL_PRE).append("_").append(language).append("_").append(country).append(".properties").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$	
                } else {
                        // in order to keep English sentences 
                        labelFilePath = new StringBuffer(String.valueOf(INZExceptionConstant.HPU_INSTALL_PATH_DEFAULT)).append(INZExceptionConstant.HPU_FILE_LABEL_PRE).append("_").append("en").append("_").append("US").append(".properties").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$	
                }		
                
                // The returned path is also kept in labelFilePath, which each call overwrites. The
                // constructor uses the return value directly.
                return labelFilePath;
        }	
        
}
