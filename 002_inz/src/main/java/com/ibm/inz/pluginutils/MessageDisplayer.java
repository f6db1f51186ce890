package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginutils.dao.DaoMessageDisplayer;
import com.ibm.inz.pluginutils.dao.DialogMessageDisplayer;

/**
 * Create dialog display, with option specifying what kind of message to print out
 */
public class MessageDisplayer {
	private DaoMessageDisplayer daoMessageDisplayer;
    /**
     * Static, and 0 until the first constructor copies them from DialogMessageDisplayer. Compare
     * getAnswer results only after building a displayer.
     */
    public static int ACCEPT;
    public static int DECLINE;

    /**
     * @param phrase
     * @param type
     */
    public MessageDisplayer(String phrase, String type) {
        daoMessageDisplayer = new DialogMessageDisplayer(phrase, type);
        ACCEPT = DialogMessageDisplayer.ACCEPT;
		DECLINE = DialogMessageDisplayer.DECLINE;
    }
    
    /**
     * @return reponse de l'utilisateur
     */
    public int getAnswer() {
        // The answer comes straight from the dialog displayer, to be compared with ACCEPT or
        // DECLINE.
        return daoMessageDisplayer.getAnswer();
    }
}
