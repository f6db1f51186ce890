/*
 * Holds the constants shared by the plugin code: relative paths built with the platform
 * File.separator, message codes paired with English fallback texts, integer codes for requests and
 * replies, and key names for context attributes. Path constants start with a separator so they can
 * be appended straight to a base directory. StandardFileManager throws FileManagerException with
 * these message codes and, when a message lookup comes back empty, builds its text from the
 * fallback parts.
 */
package com.ibm.inz.pluginutils.dao;

import java.io.File;

/**
 * Defines all constant used by HPU plugins.
 * <p>
 * These internal constant are not to be modified or used by the HPU Plugins
 * users. All constants beginning with HPU are used internally.
 * <p>
 * 
 */

public class PluginUtilsConstant
{
	public static final String	HPU_CFG_FILE_PATH				= "db2hpu.path";
	/**
	 * The leading separator lets a base directory be concatenated directly: on Unix a base of
	 * /opt/x gives /opt/x/cfg/db2hpu.cfg.
	 */
	public static final String	HPU_CFG_FILE_NAME				= File.separator + "cfg" + File.separator + "db2hpu.cfg";
	public static final String	HPU_OPTIONS_DEF_FILE_NAME		= File.separator + "cfg" + File.separator + "HPUOptionDef.properties";
	public static final String	HPU_OPTION_HINT_FILE_NAME		= File.separator + "cfg" + File.separator + "HPUOptionHint.properties";
	/**
	 * This is a bare file name, and HPU_HELP_DIR_NAME has no trailing separator, so plain
	 * concatenation of the two does not produce a path.
	 */
	public static final String	HPU_HELP_FILE_NAME				= "buildcf_helptfrm.htm";
	public static final String	HPU_HELP_DIR_NAME				= File.separator + "help";
	public static final String	HPU_HINT_DIR_NAME				= File.separator + "hint";
	/**
	 * These bare names go after HPU_LABELS_AND_MESSAGES_DIR_NAME, which ends in a separator,
	 * giving /msg/HPUMessage.properties on Unix.
	 */
	public static final String	HPU_MESSAGES_FILE_NAME			= "HPUMessage.properties";
	public static final String	HPU_LABELS_FILE_NAME			= "HPULabel.properties";
	public static final String	HPU_LABELS_AND_MESSAGES_DIR_NAME = File.separator	+ "msg" + File.separator;
	/**
	 * There is one Windows library and there are 32-bit and 64-bit Unix variants; the caller picks
	 * which one to use.
	 */
	public static final String	HPU_DLL_WIN_PATH				= File.separator + "lib" + File.separator + "libHPUJni32.dll";
	public static final String	HPU_DLL_UNIX_PATH				= File.separator + "lib" + File.separator + "libHPUJni32.so";
	public static final String	HPU_DLL_UNIX_PATH_64			= File.separator + "lib" + File.separator + "libHPUJni64.so";
	/**
	 * Both commands end in a space so the target can be appended as the argument; the Unix form is
	 * a path under bin that is prefixed with a base directory.
	 */
	public static final String	HPU_UNIX_HELP_FILE_SHELL		= File.separator + "bin" + File.separator + "hpuhelp -u ";
	public static final String	HPU_WIN_HELP_FILE_SHELL			= "rundll32 url.dll,FileProtocolHandler ";

	/**
	 * Fully qualified name of ProductInformationsDynamicImpl, whose getPluginVersion returns its
	 * own fixed string rather than HPU_PRODUCT_INFO_VERSION.
	 */
	public static final String	HPU_PRODUCT_INFO_CLASSNAME		= "com.ibm.inz.pluginutils.dao.ProductInformationsDynamicImpl";
	public static final String	HPU_PRODUCT_INFO_VERSION		= "02.02.000(DEV BUILD)";
	public static final String	HPU_DEFAULT_COUNTRY_CODE		= "US";
	public static final String	HPU_DEFAULT_LANGUAGE_CODE		= "en";

	/**
	 * Each *_MES_COD is paired with an English default text, which is used when
	 * ExceptionResolver.getMsg returns an empty string for that code.
	 */
	public static final String	HPU_DPNF_DEFAULT_MES_COD		= "INZG315E";
	public static final String	HPU_DPNF_DEFAULT_MES			= "Directory path get from the db2hpu.path file does not match an existing directory.";



	public static final String	HPU_IO_DEFAULT_MES_COD			= "INZG308E";
	public static final String	HPU_IO_DEFAULT_MES				= "I/O Error on file ";

	/**
	 * The fallback text is built as PART1 + file name + PART2, for example "File a.cfg does not
	 * exist " with a trailing space.
	 */
	public static final String	HPU_FNF_DEFAULT_MES_COD			= "INZG407E";
	public static final String	HPU_FNF_DEFAULT_MES_PART1		= "File ";
	public static final String	HPU_FNF_DEFAULT_MES_PART2		= " does not exist ";

	public static final String	HPU_UPF_DEFAULT_MES_COD			= "INZG318W";
	public static final String	HPU_UPF_DEFAULT_MES_PART1		= "Not a valid properties file ";
	public static final String	HPU_UPF_DEFAULT_MES_PART2		= " on line ";
	public static final String	HPU_UPF_DEFAULT_MES_PART3		= ".";

	public static final String	HPU_JNI_DEFAULT_MES_COD			= "INZG303E";

	public static final String HPU_DAEMON_DEFAULT_ERR_COD		= "INZ0666F";

	// Communication constants
	public static final int		HPU_DEFAULT_NUMPORT				= 54001;
	public static final int		HPU_VERSION						= 210;
	public static final int		HPU_KERNEL_REQ_END				= 501;
	public static final int		HPU_KERNEL_REQ_OTH				= 500;
	public static final int		HPU_KERNEL_REQ_ERR				= 666;
	/**
	 * The header length below is derived from this width: 8 + 4 = 12.
	 */
	public static final int		HPU_CODE_MESS_LEN				= 8;

	// Messages constants
	public static final int		HPU_HEADER_MESSAGE_LENGHT		= HPU_CODE_MESS_LEN	+ 4;
	// Request types
	public static final int		HPU_REQUEST_VERSION				= 1;

	/**
	 * Request numbers are not consecutive (14 and 15 sit beside 2 to 4), so refer to them by name.
	 */
	public static final int		HPU_REQUEST_NODE_FILE			= 2;
	public static final int		HPU_REQUEST_HPU_CFG				= 14;

	public static final int		HPU_REQUEST_SAVE_FILE			= 3;

	public static final int		HPU_REQUEST_EXECUTE_FILE		= 4;
	public static final int		HPU_REQUEST_FILE_PATH			= 15;

	public static final int		HPU_REQUEST_END					= 999;

	/**
	 * Two-digit zero-padded strings of equal length sort in the same order as their numeric
	 * values.
	 */
	public static final String HPU_DATABASE_MIN_VERSION = "05";
	public static final String HPU_DATABASE_MIN_RELEASE = "02";
	
	public static final String LOGOIMAGE = File.separator + "images" + File.separator + "tib_hpu.gif";

	public static final String PROPERTIES_FILES_TERMINATION = ".properties";
	// Context decoder attributes
	public static final String  HPU_CONTEXT_DECODER_SYSTEMNAME = "SystemName";
	/**
	 * Instance and database names each have a separate local key alongside the plain one.
	 */
	public static final String  HPU_CONTEXT_DECODER_LOCALINSTANCENAME = "LocalInstanceName";
	public static final String  HPU_CONTEXT_DECODER_INSTANCENAME = "InstanceName";
	
	public static final String  HPU_CONTEXT_DECODER_DATABASENAME = "DatabaseName";
	public static final String  HPU_CONTEXT_DECODER_LOCALDATABASENAME = "LocalDatabaseName";
	
	public static final String  HPU_CONTEXT_DECODER_TABLESPACENAME = "TablespaceName";
	public static final String  HPU_CONTEXT_DECODER_TABLELONGNAME = "TableLongName";
	public static final String  HPU_CONTEXT_DECODER_SCHEMANAME = "SchemaName";
	public static final String  HPU_CONTEXT_DECODER_TABLENAME = "TableName";
	
	/**
	 * DEBUG value : set to true if you want to obtain plugin debug trace logs.
	 */
	public static boolean DEBUG=false;
}
