/*
 * Reads and writes local text files as lists of lines, and sends a local file to a remote host
 * through HpuDaemonCommunication. getObject reads the whole file, decodes it as UTF-8 and returns
 * an ArrayList of Strings cut by split; the two-argument saveObject splits a String on newlines
 * and prints each piece with println. Error texts come from ExceptionResolver.getMsg and fall back
 * to the PluginUtilsConstant default texts when the lookup returns an empty string.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginutils.ExceptionResolver;
import com.ibm.inz.pluginutils.HpuDaemonCommunication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

/**
 * Standard file consultation and persistance management.
 * <p>
 * 
 */

public class StandardFileManager implements DaoFileManager
{
	public Object getObject(Object filePath) throws FileManagerException
	{
		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		ArrayList results = null;
		String filePathName = (String) filePath;
		String[] inserts = new String[1];
		File file = new File(filePathName);

		try
		{
			fileInputStream = new FileInputStream(file);
			dataInputStream = new DataInputStream(fileInputStream);
			results = new ArrayList();

		}
		catch (FileNotFoundException e)
		{
			inserts[0] = filePathName;
			String message = ExceptionResolver.getMsg(PluginUtilsConstant.HPU_FNF_DEFAULT_MES_COD, inserts);
			// An empty lookup result means no localized text exists; the fallback then reads, for
			// example, "File x.txt does not exist ".
			if (message.equals(""))
			{
				message = PluginUtilsConstant.HPU_FNF_DEFAULT_MES_PART1 + inserts[0] + PluginUtilsConstant.HPU_FNF_DEFAULT_MES_PART2;
			}
			throw new FileManagerException(PluginUtilsConstant.HPU_FNF_DEFAULT_MES_COD, message);
		}
		try
			{

				// The buffer size is file.length() truncated to int, and one read call is asked to
				// fill it; for a 1200-byte file, one read of 1200 bytes is requested.
				byte[] buffer = new byte[new Long(file.length()).intValue()];
				dataInputStream.read(buffer, 0, new Long(file.length()).intValue());
				// Lines are cut only at \n, so a \r that precedes a \n stays at the end of its
				// line.
				results = split(new String(buffer,"UTF-8"), "\n");
				dataInputStream.close();
			}

		catch (IOException e)
		{
			try
			{
				// A failure while closing is dropped so that the I/O error reported below is the
				// one that surfaces.
				dataInputStream.close();
			}
			catch (IOException closeError)
			{
			}
			inserts[0] = filePathName;
			String message = ExceptionResolver.getMsg(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, inserts);
			if (message.equals(""))
			{
				message = PluginUtilsConstant.HPU_IO_DEFAULT_MES + filePathName;
			}
			throw new FileManagerException(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, message);
		}

		return results;

	}
	
	/**
	 * Stand-alone run that writes the one-line string toto to a fixed Windows path through
	 * saveObject.
	 */
	public static void main(String[] args)
	{
		StandardFileManager sfm = new StandardFileManager();
		ArrayList test = new ArrayList();
		test.add("Test d'écriture dans un fichier UTF8");
		test.add("ligne 2");
		test.add("ligne 3");
		try
		{
			sfm.saveObject("c:\\temp.txt", "toto");

		}
		catch (FileManagerException e1)
		{
			e1.printStackTrace();
		}
		System.out.println("fini\r tototo");

	}

	public void saveObject(Object filePath, Object objectToSave) throws FileManagerException
	{

		FileOutputStream fileOutputStream = null;
		File file;
		PrintStream printStream;
		ArrayList data = new ArrayList();

		String filePathName = (String) filePath;
		String endLine = "\n";
		// Only text containing \n is split; any other String, even an empty one, becomes a single
		// line, so empty input still writes one line separator.
		if (((String) objectToSave).length() > 0 && ((String) objectToSave).indexOf("\n") != -1)
		{
			data = split((String) objectToSave, endLine);
		}
		else
		{
			data.add(objectToSave);
		}
		String[] inserts = new String[1];

		try
		{
			file = new File(filePathName);
			fileOutputStream = new FileOutputStream(file);
			printStream = new PrintStream(fileOutputStream);
			for (int i = 0; i < data.size(); i++)
			{
				// println appends the platform line separator, so on Windows lines end in \r\n
				// even though the input used \n.
				printStream.println((String) data.get(i));
			}
			printStream.close();
		}
		catch (FileNotFoundException e)
		{
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, inserts);
		}
	}

	/**
	 * Returns the pieces between delimiters and keeps empty ones: a\nb\n gives a, b and a final
	 * empty piece. The step pos = fin + 1 skips one character, so delim must be a single
	 * character; both callers pass \n.
	 */
	private ArrayList split(String content, String delim)
	{
		ArrayList result = new ArrayList();
		int i = 0;
		int pos = 0;
		int fin = content.indexOf(delim);
		// Content without any delimiter is a single line
		if (fin == -1)
		{
			result.add(content);
			return result;
		}
		boolean lastLine = false;
		while (!lastLine)
		{
			String line = content.substring(pos, fin);
			result.add(line);
			pos = fin + 1;
			fin = content.indexOf(delim, pos);
			if (fin == -1)
			{
				// When no delimiter is left, the rest of the string, possibly empty, becomes the
				// last element and ends the loop.
				fin = content.length();
				line = content.substring(pos, fin);
				result.add(line);
				lastLine = true;
			}
		}
		return result;
	}

	public void saveObject(Object filePathLocal, Object filePathHost, Object target) throws DaemonException 
	{
		String localFileNamePath = (String) filePathLocal;
		String hostFileNamePath =  (String) filePathHost;
		// target is a String array with the host name at index 0 and the port text at index 1; a
		// port that is not numeric throws NumberFormatException.
		String hostname = ((String[]) target)[0];
		int port = Integer.parseInt(((String[]) target)[1]);
		HpuDaemonCommunication hipers = new HpuDaemonCommunication(hostname, port);
		// saveRemoteFile takes the host path first and the local path second, the reverse of this
		// method's parameter order.
		hipers.saveRemoteFile(hostFileNamePath, localFileNamePath);
	}
}
