/*
 * Writes a single Java-serialized object to a local file given as a String path, and reads it
 * back. Failures are rethrown as FileManagerException carrying the not-found or I/O message code,
 * with the path as the only insert. Streams are closed in finally blocks through closeQuietly, so
 * a failing close never replaces the result or the exception already thrown.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.FileManagerException;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

/**
 * Standard binary file consultation and persistance management.
 * <p>
 * 
 */

public class StandardBinaryFileManager implements DaoFileManager
{
	public Object getObject(Object filePath) throws FileManagerException
	{
		FileInputStream fileInputStream = null;
		ObjectInputStream objectInputStream = null;
		Object object = null;
		String filePathName = (String) filePath;
		String[] inserts = new String[1];

		try
		{
			fileInputStream = new FileInputStream(filePathName);
			objectInputStream = new ObjectInputStream(fileInputStream);
			// Only one object is read; any bytes after it in the file are left unread.
			object = objectInputStream.readObject();
		}
		catch (FileNotFoundException e)
		{
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_FNF_DEFAULT_MES_COD, inserts);
		}
		catch (OptionalDataException e)
		{
			// OptionalDataException and FileNotFoundException are IOException subclasses, so their
			// catch blocks must stay above the general IOException one.
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, inserts);
		}
		catch (ClassNotFoundException e)
		{
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, inserts);
		}
		catch (IOException e)
		{
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, inserts);
		}
		finally
		{
			// The object stream is closed first because it wraps the file stream; closing the file
			// stream again afterwards has no further effect.
			closeQuietly(objectInputStream);
			closeQuietly(fileInputStream);
		}

		return object;

	}

	public void saveObject(Object filePath, Object objectToSave) throws FileManagerException
	{

		FileOutputStream fileOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		String filePathName = (String) filePath;
		String[] inserts = new String[1];

		try
		{
			fileOutputStream = new FileOutputStream(filePathName);
			objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(objectToSave);
			// Closing here flushes the serialized bytes, and a failure during flush or close lands
			// in the IOException branch.
			objectOutputStream.close();
		}

		catch (FileNotFoundException e)
		{
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_FNF_DEFAULT_MES_COD, inserts);
		}
		catch (IOException e)
		{
			inserts[0] = filePathName;
			throw new FileManagerException(PluginUtilsConstant.HPU_IO_DEFAULT_MES_COD, inserts);
		}
		finally
		{
			// This covers the case where ObjectOutputStream construction or writeObject threw
			// before close, which would otherwise leave the file stream open.
			closeQuietly(fileOutputStream);
		}

	}

	private static void closeQuietly(Closeable closeable)
	{
		// The null check skips streams that were never opened because an earlier constructor
		// threw.
		if (closeable != null)
		{
			try
			{
				closeable.close();
			}
			catch (IOException e)
			{
				// nothing more can be done with a stream that fails to close
			}
		}
	}

	public void saveObject(Object filePathLocal, Object filePathHost,
			Object target) throws DaemonException {
		
	}
}
