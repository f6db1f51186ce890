/*
 * Opens an HTML help page in an external viewer: it builds the page path under the plugin install
 * directory, checks that the file exists, then starts either a Windows URL handler or a shell
 * helper. Failures are shown through INZStandardError dialogs rather than passed to the caller.
 */
package com.ibm.inz.ihm;

import com.ibm.inz.data.INZDataConstant;
import com.ibm.inz.data.config.PluginParameter;
import com.ibm.inz.exception.INZExceptionConstant;
import com.ibm.inz.exception.INZStandardError;

import java.io.File;
import java.io.IOException;

public class HelpFinder {

/**
 * Opens the given help file with the system viewer.
 */
public static void findHelp(String htmlfile) {
	String help_file=new String(""),file_path=new String(""),command=new String("");
	String messageVar[]=new String[5];
	int isWindows=0;
	String os_name;

	// Gets the os_name
	os_name = System.getProperty("os.name");

	// Use the index page when no help file is given.
	if(htmlfile == null || htmlfile.length() == 0) {
		htmlfile="index.htm";
	}

	// Determine the OS-dependant variable.
	if (os_name.substring(0,3).equals("Win")) {
		isWindows=1;
	} 

	try
	{
		if(isWindows!=0)
		{
			// On Windows a null install directory falls back to the default install path.
			if(PluginParameter.getPluginInstallDirectory()!=null)
				file_path = PluginParameter.getPluginInstallDirectory()+INZDataConstant.HPU_HELP_FILE_PATH+htmlfile;
			else
				file_path = INZExceptionConstant.HPU_INSTALL_PATH_DEFAULT+INZDataConstant.HPU_HELP_FILE_PATH+htmlfile;
			command=new String ("rundll32 url.dll,FileProtocolHandler "+file_path);
		}
		else
		{
			help_file=PluginParameter.getPluginInstallDirectory()+INZDataConstant.HPU_HELP_FILE_SHELL;
			file_path = PluginParameter.getPluginInstallDirectory()+INZDataConstant.HPU_HELP_FILE_PATH+htmlfile;
			command = help_file+file_path;
		}

		File helpFile = new File(file_path);
		if (!helpFile.exists()) {
			messageVar[0]=file_path;
			throw new INZStandardError("INZG407E",messageVar);
		}
		else {
		Runtime r = Runtime.getRuntime();
		// Off Windows, the helper string must contain " -u ": the part before its last occurrence
		// is the program, which is passed with "-u" and the page path as separate arguments.
		Process p = (isWindows!=0) ? r.exec(command) : r.exec(new String[]{help_file.substring(0, help_file.lastIndexOf(" -u ")), "-u", file_path});
		// exitValue throws IllegalThreadStateException while the viewer is still running, and that
		// exception is caught and ignored, so INZG308E is reported only when the viewer has
		// already ended with a nonzero status.
		if (p.exitValue()!=0) {
			messageVar[0]=command;
			throw new INZStandardError("INZG308E",messageVar);
		}
		}
	}
	catch(IllegalThreadStateException EE)
	{
		;
	}
	catch (IOException E)
	{
		messageVar[0]=command;
		INZStandardError err=new INZStandardError("INZG308E",messageVar);
		err.show(err.getDialogMess());
	}
	catch(INZStandardError S)
	{
	S.show(S.getDialogMess());
	}
}
}
