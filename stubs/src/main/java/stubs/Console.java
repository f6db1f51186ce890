// Stand-in for the host console's part in starting the plug-in: it loads the plug-in's extension,
// takes the node type given and fires that node's menu action with the node's context string, as
// the console does when its user picks the action on a node. A user and password given are
// registered first as the console's logged-in system. Each line typed on the standard input fires
// the action again. The program ends when no window of the plug-in is left open.
package stubs;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.ibm.db2.tools.cc.navigator.CCExtension;
import com.ibm.db2.tools.cc.navigator.CCObject;
import com.ibm.inz.pluginruntime.FastUnloadInit;

import db2_udb.DB2System;

public class Console {

	/** Arguments: [node type [context string [user password]]]. */
	public static void main(String[] args) throws Exception {
		int type = args.length > 0 ? Integer.parseInt(args[0]) : CCObject.UDB_TABLE;
		String context = args.length > 1 ? args[1] : "HOSTA - DB2INST1 - SAMPLE - DB2INST1.EMPLOYEE";
		if (args.length > 3) {
			DB2System.register(new DB2System(context.split(" ")[0], args[2], args[3]));
		}
		CCExtension extension = new FastUnloadInit();
		for (CCObject node : extension.getObjects()) {
			if (node.getType() == type) {
				Thread again = new Thread(() -> {
					try {
						BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
						while (in.readLine() != null) {
							fire(node, context);
						}
					} catch (IOException e) {
						// no more input
					}
				});
				again.setDaemon(true);
				again.start();
				fire(node, context);
			}
		}
		while (isAWindowOpen()) {
			Thread.sleep(500);
		}
		System.exit(0);
	}

	private static void fire(CCObject node, String context) {
		node.getMenuActions()[0].actionPerformed(new ActionEvent(node, ActionEvent.ACTION_PERFORMED, context));
	}

	private static boolean isAWindowOpen() {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing()) {
				return true;
			}
		}
		return false;
	}
}
