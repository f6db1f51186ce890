/*
 * Holds the view's shared constants and a little shared mutable state: file extensions, block
 * names, template class names, window sizes and image paths. Each image path is built once, at
 * class load, as separator, "images", separator and file name, and becomes a full path only when
 * appended to the install path, as PluginView does for the logo. The install path and the selected
 * control file id are public statics with getters and setters, so every reader sees one value that
 * any code can change.
 */
package com.ibm.inz.pluginview;

import java.io.File;

public class PluginViewConstant {

	/**
	 * The id of the control file selected in the tree view
	 */
	public static int selectedControlFileID = 0;
	
	

	/**
	 * File extensions
	 */
	public final static  String BINARY_FILE_EXTENSION = "cbh";
	/**
	 * Extensions are stored without a leading dot.
	 */
	public final static  String CTL_FILE_EXTENSION = "ctl";
	public final static  String TXT_FILE_EXTENSION = "txt";

	
	/**
	 * Block names; each value equals its constant name except GLOBALBLOCK, whose value is GLOBAL.
	 */
	public static final String GLOBALBLOCK = "GLOBAL";
	public static final String UTBSB= "UTBSB";
	public static final String UDTB= "UDTB";
	public static final String SB = "SB";
	public static final String OB = "OB";
	public static final String BACKB = "BACKB";
	public static final String OUTPUT = "OUTPUT";
	public static final String BACKUP = "BACKUP";
	public static final String EXTERNAL = "EXTERNAL";
	
	/**
	 * Template classes are held as fully qualified name strings rather than class references.
	 */
	public static final String BLOCKMODEL = "com.ibm.inz.pluginview.template.MyBlockModel";
	public static final String OUTPUTMODEL = "com.ibm.inz.pluginview.template.MyOutputModel";
	
	/**
	 * Main window size in pixels, applied by PluginView through setSize; width is listed before
	 * height here.
	 */
	public static final int WINDOWWIDTH = 1024;
	public static final int WINDOWHEIGHT = 768;
	
	/**
	 * File.separator makes this \images\tb_hpu_options.gif on Windows and
	 * /images/tb_hpu_options.gif on Unix, a relative piece with no install path in front.
	 */
	public static final String OPTIONIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tb_hpu_options.gif").toString();
	public static final String SHOWIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tb_hpu_show.gif").toString();
	public static final String REDOIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("redo.gif").toString();
	public static final String UNDOIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("undo.gif").toString();
	public static final String ADDIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("add8.gif").toString();
	public static final String REMOVEIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("remove4.gif").toString();
	public static final String SAVEIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tb_hpu_save.gif").toString();
	public static final String RUNIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tb_hpu_run.gif").toString();
	public static final String HELPIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tbhelp16.gif").toString();
	public static final String OPENIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("nvf2wfilt.gif").toString();
	public static final String LOGOIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tib_hpu.gif").toString();
	
	
	/**
	 * Same separator, images, separator, name pattern as the group above; each value is joined
	 * after the install path.
	 */
	public static final String OPENEDIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("nvf2.gif").toString();
	public static final String CLOSEDIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("nvf1.gif").toString();
	public static final String NOCHILDIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("wc_source_table.gif").toString();
	public static final String NEWIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tbnew.gif").toString();
	public static final String OUTPUTIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tb_hpu_output.gif").toString();
	
	
	public static final String DATABASEIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tv_hpu_ul_db.gif").toString();
	public static final String GLOBALIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tv_hpu_cntlfile.gif").toString();
	public static final String SELECTIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tv_hpu_ul_tbl.gif").toString();
	public static final String TABLESPACEIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tv_hpu_ul_tblspc.gif").toString();
	
	
	public static final String BACKUPIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tv_hpu_bu_tblspc.gif").toString();
	public static final String BACKUPCATALOGIMAGE = new StringBuffer(File.separator).append("images").append(File.separator).append("tv_hpu_bu_catalog.gif").toString();
	
	
	public static final String HPU_BLANK_FILE = "HPU_BLANK_FILE";
	public static final String ALL = "ALL";
	/**
	 * This is two characters, a backslash and an n, not a newline, because the backslash itself is
	 * escaped.
	 */
	public static final String LINE_RETURN_STR = "\\n";
	
	/**
	 * Returns the shared static value, which stays empty until setHpuInstallPath runs.
	 */
	public static String getHpuInstallPath() {
		return hpuInstallPath;
	}

	public static int getSelectedControlFileID() {
		return selectedControlFileID;
	}

	/**
	 * Every image path lookup reads this one value; nothing checks it, so a path ending in a
	 * separator, such as /opt/x/, joined to /images/tib_hpu.gif gives /opt/x//images/tib_hpu.gif.
	 */
	public static void setHpuInstallPath(String hpuInstallPath) {
		PluginViewConstant.hpuInstallPath = hpuInstallPath;
	}

	/**
	 * The field is public, so code can also write it directly without going through this setter.
	 */
	public static void setSelectedControlFileID(int selectedControlFileID) {
		PluginViewConstant.selectedControlFileID = selectedControlFileID;
	}
	
	/**
	 * Declared after its accessors, which Java allows; the image constants never read it, so its
	 * place in the static initialization order does not affect them.
	 */
	public static String hpuInstallPath = "";
	
	
	
	/**
	 * Layout
	 */
	public static final int TEXTFIELDLENGHT = 15;
	/**
	 * The window sizes below come in pairs listed height first, unlike WINDOWWIDTH and
	 * WINDOWHEIGHT above.
	 */
	public static final int REQUESTFIELDLENGHT = 35;
	public static final int TEXTSHORTFIELDLENGHT = 5;
	public static final int UNLOAD_REP_WIN_HEIGHT = 500;
	public static final int UNLOAD_REP_WIN_WIDTH = 700;
	public static final int PATHLIST_WIN_HEIGHT = 400;
	public static final int PATHLIST_WIN_WIDTH = 500;
	public static final int PREPSTA_REP_WIN_HEIGHT = 200;
	public static final int PREPSTA_REP_WIN_WIDTH = 400;
	public static final int PREV_WIN_HEIGHT = 460;
	public static final int PREV_WIN_WIDTH = 570;
	/**
	 * The only X and Y location pair in this group.
	 */
	public static final int PREV_WIN_LOC_X = 50;
	public static final int PREV_WIN_LOC_Y = 50;
	public static final int OPTION_ADD_WIN_HEIGHT = 440;
	public static final int OPTION_ADD_WIN_WIDTH = 460;
	public static final int PARTITION_WIN_HEIGHT = 440;
	public static final int PARTITION_WIN_WIDTH = 460;
	public static final int BLOCK_ADD_WIN_HEIGHT = 455;
	public static final int BLOCK_ADD_WIN_WIDTH = 460;
	public static final int FILES_LIST_WIN_HEIGHT = 100;
	public static final int FILES_LIST_WIN_WIDTH = 400;
	public static final int REMOTE_FILES_LIST_WIN_HEIGHT = 150;
	public static final int REMOTE_FILES_LIST_WIN_WIDTH = 400;
	public static final int OUTPUT_WIN_HEIGHT = 250;
	public static final int OUTPUT_WIN_WIDTH = 370;
	public static final int LOB_IN_WIN_HEIGHT = 150;
	public static final int LOB_IN_WIN_WIDTH = 400 ;
	
	/**
	 * Only a width is given for this window; this class has no matching height constant.
	 */
	public static final int PRODUCT_INFO_WIN_WIDTH = 600;
	
	/**
	 * Trace
	 */
	public static boolean DEBUG = false;
	
}
