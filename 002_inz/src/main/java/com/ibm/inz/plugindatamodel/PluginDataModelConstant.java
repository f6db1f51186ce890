/*
 * Collects shared constants: navigator node codes that choose the starting unload block,
 * dash-prefixed argument strings, and the keywords the block writers put into control-file text.
 */
package com.ibm.inz.plugindatamodel;

public class PluginDataModelConstant {
	/**
	 * Node types of the console's navigator, which become the unload level of a control file.
	 */
	public static final int UDB_DATABASE = 5;
	/**
	 * Compared with the blockType passed to the FileControlContent constructor; UDB_TABLE and
	 * UDB_TABLESPACE both lead to a tablespace unload block.
	 */
	public static final int UDB_TABLE = 7;
	public static final int UDB_TABLESPACE = 9;

	public static final String HPU_INSTANCE = "-instance";
	public static final String HPU_DATABASE = "-database";
	public static final String HPU_USER = "-user";
	public static final String HPU_PASSWORD = "-password";
	public static final String HPU_IDENTITY = "--identity";
	public static final String HPU_PLUGIN = "--plugin";
	public static final String HPU_NOEXECUTE = "-noexecute";
	
	/**
	 * GLOBAL and OUTPUT are also keys to BlockElementsFactory.getBlockelements, so changing them
	 * changes which element lists the blocks receive, not only the written text.
	 */
	public static final String HPU_KEYWORD_GLOBAL = "GLOBAL";
	public static final String HPU_KEYWORD_DATABASE = "DATABASE";
	public static final String HPU_KEYWORD_TABLESPACE = "TABLESPACE";
	public static final String HPU_KEYWORD_TABLE = "TABLE";
	public static final String HPU_KEYWORD_OUTPUT = "OUTPUT";
	
	public static final String HPU_KEYWORD_BACKUP = "BACKUP";
	public static final String HPU_KEYWORD_DATABASE_BLOCK = "DATABASE_BLOCK";
	public static final String HPU_KEYWORD_TABLESPACE_BLOCK = "TABLESPACE_BLOCK";
	public static final String HPU_KEYWORD_REQUEST_BLOCK = "REQUESTBLOCK";

	// keywords for NB BUFFERS
	public static final String HPU_KEYWORD_NBBUFFERS_BLOCK = "NB BUFFERS";
	public static final String HPU_KEYWORD_NBBUFFERS_BLOCK_PRE = "WITH ";
	public static final String HPU_KEYWORD_NBBUFFERS_BLOCK_POST = " BUFFERS ";
	
	public static final String HPU_KEYWORD_BACK_CATALOG_BLOCK = "USING BACKUP CATALOG ";
	public static final String HPU_KEYWORD_BACK_DATABASE_BLOCK = "USING BACKUP DATABASE ";
	
	public static final String HPU_KEYWORD_CONNECT_TO = "CONNECT TO";
	public static final String HPU_KEYWORD_UNLOAD = "UNLOAD";
	
	public static final String HPU_KEYWORD_OPTIONS_OPTION = "OPTIONS";
	
	/**
	 * Not final, so any code may switch it at run time.
	 */
	public static boolean DEBUG = false;
}
