package com.ibm.inz.pluginutils.dao;

import java.util.HashMap;

/**
 * Process-wide in-memory cache of credentials per nodeId. Each entry is a two-element array: [0]
 * is the login, [1] the password.
 */
public class UserIdDialogReaderStorehouse {
    private HashMap userPasswordStore;
    private static UserIdDialogReaderStorehouse storeHouse = null;

    private UserIdDialogReaderStorehouse() {
        super();
        userPasswordStore = new HashMap();
    }

    /**
     * Created on first call; every dialog shares this one instance.
     */
    public static UserIdDialogReaderStorehouse getUserIdReaderStorehouse() {
        if (storeHouse == null)
            storeHouse = new UserIdDialogReaderStorehouse();
        return storeHouse;
    }
    /**
* @return java.lang.String
* @param nodeId java.lang.String
*/
    public String getUserLogin(String nodeId) {
        // Null for an unknown nodeId; a reset node returns "".
        String userLogin = null;
        String[] loginPassword = (String[]) userPasswordStore.get(nodeId);
        if (loginPassword != null)
            userLogin = loginPassword[0];
        return userLogin;
    }
    /**
* @return java.lang.String
* @param nodeId java.lang.String
*/
    public String getUserPassword(String nodeId) {
        String userPassword = null;
        String[] loginPassword = (String[]) userPasswordStore.get(nodeId);
        if (loginPassword != null)
            userPassword = loginPassword[1];
        return userPassword;
    }
    /**
* @return boolean
* @param nodeId java.lang.String
*/
    public boolean hasTheSystemAlreadyBeenRegistered(String nodeId) {

        // A node holding real credentials gives false. Only the empty pair written by a reset
        // gives true.
        boolean hasAlreadyBeenRegistered = false;
        if (userPasswordStore.get(nodeId) != null) {
            //if the system has an empty user and an empty password, then returns true, otherwise returns false
            if (((String[]) userPasswordStore.get(nodeId))[0].equals("")
                && ((String[]) userPasswordStore.get(nodeId))[1].equals("")) {
                hasAlreadyBeenRegistered = true;
            }
        }

        return hasAlreadyBeenRegistered;

    }
    /**
* @param nodeId java.lang.String
*/
    public void resetCurrentSystemUserPasswordInfos(String nodeId) {
        // After a reset, getUserLogin returns "" rather than null. getUserIdPassword then treats
        // the node as stored and tests the empty pair.
        setUserAndPassword(nodeId, "", "");
    }
    /**
* @param nodeId java.lang.String
* @param userLogin java.lang.String
* @param userPassword java.lang.String
*/
    public void setUserAndPassword(String nodeId, String userLogin, String userPassword) {
        // A new array on every call replaces any earlier pair for nodeId.
        String loginPassword[] = new String[2];
        loginPassword[0] = userLogin;
        loginPassword[1] = userPassword;
        userPasswordStore.put(nodeId, loginPassword);
    }
}
