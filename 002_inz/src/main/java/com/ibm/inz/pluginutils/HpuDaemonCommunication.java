package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginutils.dao.DaoHpuDaemonCommunication;
import com.ibm.inz.pluginutils.dao.HpuDSocketCommunication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Initialise la communication avec le demon
 *
 */
public class HpuDaemonCommunication {
    /**
     * One host/port per instance. Each public method opens and closes its own connection.
     */
    private DaoHpuDaemonCommunication hpuDSocketCommunication;
    
    
    
    /**
     * @param hostName
     * @param portNumber
     */
    public HpuDaemonCommunication(String hostName, int portNumber) {
        
        // The constructor does not connect. Connections are opened per call.
        hpuDSocketCommunication = new HpuDSocketCommunication(hostName, portNumber);
    }
    
    /**
     * Verifie la compatibilite de version entre le demon et le plugin
	 * @throws DaemonException
     */
    public void checkVersion () throws DaemonException {
        // If a step throws DaemonException, the connection is still closed in the finally block.
        hpuDSocketCommunication.openConnection();
        try {
            hpuDSocketCommunication.checkVersion();
        } finally {
            hpuDSocketCommunication.closeConnection();
        }
    }
    
    /**
     * @param dbAlias
     * @return noeuds db2 de la base
     * @throws DaemonException
     */
    public HashMap getDb2nodes(String dbAlias) throws DaemonException {
        HashMap result = null;
        hpuDSocketCommunication.openConnection();
        try {
            result = hpuDSocketCommunication.getDb2nodes(dbAlias);
        } finally {
            hpuDSocketCommunication.closeConnection();
        }
        return result;
    }
    
    /**
     * @return configuration db2hpu distante
     * @throws DaemonException
     */
    public HashMap getRemoteDb2hpuCfg() throws DaemonException {
        HashMap result = null;
        hpuDSocketCommunication.openConnection();
        try {
            result = hpuDSocketCommunication.getRemoteDb2hpuCfg();
        } finally {
            hpuDSocketCommunication.closeConnection();
        }
        return result;
    }
    
    /**
     * 
     * @param commandLine
     * @param fileName
     * @return resultat de l'execution de la ligne de commande
     * @throws DaemonException
     */
    public ArrayList runUnload(String commandLine, String fileName) throws DaemonException {
        ArrayList result = null;
        hpuDSocketCommunication.openConnection();
        // The file name is sent before the command line on the same open connection. Both calls
        // need it open.
        try {
            hpuDSocketCommunication.runUnload(fileName);
            result = hpuDSocketCommunication.execCommandLine(commandLine);
        } finally {
            hpuDSocketCommunication.closeConnection();
        }
        return result;
    }
    
    /**
     * 
     * @param fileName
     * @param fileLocation
     * @throws DaemonException
     */
    public void saveRemoteFile(String fileName, String fileLocation) throws DaemonException {
        hpuDSocketCommunication.openConnection();
        try {
            hpuDSocketCommunication.saveRemoteFile(fileName, fileLocation);
        } finally {
            hpuDSocketCommunication.closeConnection();
        }
    }
}
