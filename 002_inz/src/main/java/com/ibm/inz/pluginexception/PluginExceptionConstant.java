package com.ibm.inz.pluginexception;

import java.io.File;

/**
 * <B>Class : PluginExceptionConstant </B>
 * This class contains all constants for PluginException
 */
public class PluginExceptionConstant {

    /**
     * The default labels are used by the dialog when LabelResolver returns an empty string for the
     * matching key.
     */
    public static String OK_BUTTON_DEFAULT_LABEL = "Ok";

    public static String SAVE_BUTTON_DEFAULT_LABEL = "Save";

    public static String HELP_BUTTON_DEFAULT_LABEL = "Help";

    public static String TITLE_DEFAULT_LABEL = "Error";
    
    /**
     * This is the text shown by PluginFatalException.
     */
    public static String FATAL_EXCEPTION_MESS ="Fatal error : HPU plug-in must exit";
    
    /** Message's severity */
    public final static int INFORMATION = 1;

    /**
     * Severities start at 1, so StandardException's typeMessage of 0 means none was set, and the
     * dialog then shows no icon.
     */
    public final static int WARNING = 2;

    /**
     * typeFromCode returns this for any code not ending in 'I' or 'W'.
     */
    public final static int ERROR = 3;

    /**
     * This code is shown as an error when an exception has no message text.
     */
    public final static String UNKNOWERROR = "INZG999E";

    // SQL messages

    /** SQL message code lenght */
    public final static int HPU_MESS_SQL_LEN = 8;

    /** Code of hpusql message when a bad user password are given */
    public final static String HPU_MESS_SQL_BAD_USERPASSWD_CODE = "SQL1403N";

    /** INFO image path relative to the HPU install path */
    public static final String INFO_IMAGE = new StringBuffer(String.valueOf(File.separator)).append("images").append(File.separator).append("cminfo.gif").toString();

    /** ERROR image path relative to the HPU install path */
    public static final String ERROR_IMAGE = new StringBuffer(String.valueOf(File.separator)).append("images").append(File.separator).append("cmerror.gif").toString();

    /** WARNING image path relative to the HPU install path */
    public static final String WARNING_IMAGE = new StringBuffer(String.valueOf(File.separator)).append("images").append(File.separator).append("cmwarn.gif").toString();

    /** HPU image icon */
    public static final String MAINICON = new StringBuffer(String.valueOf(File.separator)).append("images").append(File.separator).append("tbcc16.gif").toString();

    /** HPU image logo */
    public static final String LOGOIMAGE = new StringBuffer(String.valueOf(File.separator)).append("images").append(File.separator).append("tib_hpu.gif").toString();

    /**
     * This is the prefix for the image paths above, which already begin with the separator. With
     * '/' as the separator, "<install>" gives "<install>/images/cmerror.gif". It must be set
     * before a dialog picks an icon.
     */
    private static String hpuInstallPath = "";

    /* debug flag */
    public static boolean DEBUG = false;

    public static String getHpuInstallPath() {
        return hpuInstallPath;
    }

    public static void setHpuInstallPath(String hpuInstallPath) {
        PluginExceptionConstant.hpuInstallPath = hpuInstallPath;
    }
}
