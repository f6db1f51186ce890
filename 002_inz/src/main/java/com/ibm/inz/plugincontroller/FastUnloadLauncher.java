package com.ibm.inz.plugincontroller;

import com.ibm.inz.plugindatamodel.PluginDataModelFront;
import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginutils.HpuDaemonCommunication;

import java.util.ArrayList;

/**
 * This class will receive the environment datas and send these as an array and the fastunload
 * options as a string to the demon for the FUL execution.
 * The string is either retrieve from parameters and is the formated input of an Binary fast unload file
 * or is the view of the internal structure.
 *
 */
public class FastUnloadLauncher {
	/**
	 * This constructor is simplified to access the PluginDataModelFront methods.
	 * @param pluginDataModelFront - the class to call to access their methods
	 */
	public FastUnloadLauncher(PluginDataModelFront pluginDataModelFront) {
		super();
		this.pluginDataModelFront = pluginDataModelFront;
	}
	/**
	 * This method will run the UNLOAD command to the hpu demon after sending the formated options held by the data model.
	 * @param index - use to get the information from the plugin data model
	 * @return ArrayList - arraylist containing the result of the UNLOAD execution, or the error if any occured
	 * @see com.ibm.inz.plugindatamodel.PluginDataModelFront
	 * @see com.ibm.inz.pluginutils.HpuDaemonCommunication
	 */
	public ArrayList runUnload(int index) throws DaemonException {
		ArrayList arrayListSuccessOrError = new ArrayList();
		
		int port = 0;
		String hostName = null;
		String threadId = null;
		String fastUnloadDataBlock = null;
		
		// The port comes from the model as a whole, while the host, thread id and options below
		// all depend on the block index.
		port = pluginDataModelFront.getHpuPortNumber();
		hostName = pluginDataModelFront.getRealHostName(index);
		// The block's command line is what gets sent as the thread id argument of the daemon's
		// runUnload.
		threadId = pluginDataModelFront.getCommandLine(index);
		// The options text is the formatted control-file content of the same index, so the host
		// and the options always refer to one block.
		fastUnloadDataBlock = pluginDataModelFront.getDatastorage().getFileControlContent(index).getFormated();
		
		HpuDaemonCommunication hpuCommunicationConnector = new HpuDaemonCommunication(hostName, port);
		// A DaemonException is not caught here and reaches the caller, unlike in the String
		// overload below.
		arrayListSuccessOrError = hpuCommunicationConnector.runUnload(threadId, fastUnloadDataBlock);
		
		return arrayListSuccessOrError;
	}
	/**
	 * This method will run the UNLOAD command to the hpu demon after sending the given options content
	 * @param unloadOptionsContent - string containing the formated data to send to the hpu daemon
	 * @return ArrayList - returns the result of the unload execution
	 * @see com.ibm.inz.plugindatamodel.PluginDataModelFront
	 * @see com.ibm.inz.pluginutils.HpuDaemonCommunication
	 */
	public ArrayList runUnload(String unloadOptionsContent){
		ArrayList arrayListSuccessOrError = new ArrayList();
		
		int port = 0;
		String hostName = null;
		String threadId = null;
		String fastUnloadDataBlock = null;

		port = pluginDataModelFront.getHpuPortNumber();
		// No block index is given, so block 0 supplies the host and thread id; the options text
		// comes from the caller and may describe a different block.
		hostName = pluginDataModelFront.getRealHostName(0);
		threadId = pluginDataModelFront.getCommandLine(0);
		fastUnloadDataBlock = unloadOptionsContent; //Get the real formatted content
		
		HpuDaemonCommunication hpuCommunicationConnector = new HpuDaemonCommunication(hostName, port);
		// A DaemonException is shown to the user and then swallowed. The caller gets the empty
		// list created above, so an empty result can mean the daemon call failed.
		try {
			arrayListSuccessOrError = hpuCommunicationConnector.runUnload(threadId, fastUnloadDataBlock);
		} catch (DaemonException e) {
			e.displayException();
		}
		
		return arrayListSuccessOrError;		
	}

	private PluginDataModelFront pluginDataModelFront = null;	
}
