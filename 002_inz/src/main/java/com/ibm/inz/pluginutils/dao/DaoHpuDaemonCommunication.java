/*
 * Contract for talking to the HPU daemon through a connection that can be opened and closed. It
 * sends requests and command lines, saves remote files locally, fetches DB2 nodes and the remote
 * configuration, runs unloads and checks versions. Every call can fail with DaemonException.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.DaemonException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class proposes to communicate with a deamon supposed to be listening on a given port
 *
 */
public interface DaoHpuDaemonCommunication {

    public void openConnection() throws DaemonException;
    public void closeConnection() throws DaemonException;
    public ArrayList sendRequest(HpuNetMessage request)  throws DaemonException;
    public void saveRemoteFile(String remoteFilePath, String localFilePath) throws DaemonException;
public ArrayList execCommandLine( String commandLine ) throws DaemonException;
    public void checkVersion() throws DaemonException;
    public HashMap getDb2nodes( String _instance )throws DaemonException;
    public ArrayList runUnload( String unloadOptionsContent ) throws DaemonException;
    public HashMap getRemoteDb2hpuCfg() throws DaemonException;

}
