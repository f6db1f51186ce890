/*
 * Dispatches the buttons of a report panel by comparing the action command with the panel's button
 * texts. Close disposes the panel. Save writes the panel's message text to a control file picked
 * in a file browser. Run passes that same text to the controller's unload run and shows the
 * returned lines in a new report panel. The Run branch reads the JTree's current selection and
 * uses the second element of its path, so a path of at least two components must be selected.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;
import com.ibm.inz.pluginview.ihm.ReportPanel;
import com.ibm.inz.pluginview.utils.NodesFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Listener for the report panel of Plugin Unload.
 *
 */
public class ReportPanelListener implements ActionListener {

	private ReportPanel reportPanel;
	private PluginControllerFront pluginControllerFront;
	private JTree myJtree;

	public ReportPanelListener(ReportPanel reportPanel, PluginControllerFront pluginControllerFront, JTree myJtree) {
		this.pluginControllerFront = pluginControllerFront;
		this.reportPanel = reportPanel;
		this.myJtree = myJtree;
	}

	public void actionPerformed(ActionEvent e) {
		String label = e.getActionCommand();
		// Collects the lines returned by the unload run, each followed by a newline; only the Run
		// branch uses it.
		StringBuffer tmp = new StringBuffer("");

		if(label.equals(reportPanel.getCloseButtonText())) {
			if(PluginViewConstant.DEBUG) {
				System.out.println("Close");
			}
			reportPanel.dispose();
			return;
		}

		if(label.equals(reportPanel.getSaveButtonText())) {

			PluginFileBrowser fileBrowser;
			String titleBox = LabelResolver.getLabel("HPU_PLUGINFILEBROWSER_TI_SAVECLT");
			String fileFilterDescription = new StringBuffer(String.valueOf(LabelResolver.getLabel("HPU_REPORTPANELLISTENER_LB_CTLFILES"))).append(" (*." + "ctl" + ")").toString();
			String defaultPath = "";
			fileBrowser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.SAVE_BROWSER, "ctl", fileFilterDescription, titleBox);		

			int fileBrowserReturn = fileBrowser.showOpenDialog(reportPanel);
			if(fileBrowserReturn == PluginFileBrowser.APPROVE_OPTION) {
				String fileName = fileBrowser.getSelectedFile().getName();
				// The extension is appended only when the chosen name lacks it, checked
				// case-insensitively: "report" becomes ".../report.ctl", while "DATA.CTL" is kept
				// as is.
				String savePath = new StringBuffer(fileBrowser.getSelectedFile().getAbsolutePath())
					.append(fileName.toLowerCase().endsWith(".ctl") ? "" : ".ctl").toString();
				pluginControllerFront.saveControlFile(savePath, reportPanel.getMessageText());
			}

			return;
		}

		if(label.equals(reportPanel.getRunButtonText())) {
			TreePath selectedPath = myJtree.getSelectionPath();
			// Index 1 of the selection path is the node one level under the tree root;
			// NodesFunctions builds the node list scanned below from it.
			ArrayList nodes = NodesFunctions.getDefaultMutableTreeNodeList((DefaultMutableTreeNode)selectedPath.getPath()[1]);
			// Starts at 0, which equals JOptionPane.YES_OPTION, so the run goes ahead without
			// asking unless the confirmation dialog below returns another answer.
			int answer=0;
			int nbBlock=0, nbEmpty=0;
			try {
				for(int i=0; i < nodes.size(); i++) {
					if(NodesFunctions.isAnOutputBlock((DefaultMutableTreeNode)nodes.get(i))) {
						nbBlock++;
					}
					if(NodesFunctions.isOutputBlockEmpty((DefaultMutableTreeNode)nodes.get(i))) {
						nbEmpty++;
					}
				}

				// Equal counts are taken to mean that every output block is empty. With no output
				// blocks and no empty ones, both counts are 0 and the question is asked as well.
				if(nbBlock == nbEmpty) {
					answer = JOptionPane.showConfirmDialog (null, LabelResolver.getLabel("HPU_REPORTPANELLISTENER_DI_RUNANYWAY"),LabelResolver.getLabel("HPU_REPORTPANELLISTENER_TI_RUNANYWAY"),JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
				}

				if(answer==JOptionPane.YES_OPTION) {
					ArrayList list = pluginControllerFront.runUnload(reportPanel.getMessageText());
					for(int i=0; i<list.size(); i++) {
						tmp.append( (String) list.get(i)).append("\n");
					}
					// The result panel offers only Save and Close and gets the same controller and
					// tree.
					ReportPanel unloadTmpPanel = new ReportPanel(tmp.toString(), LabelResolver.getLabel("HPU_REPORTPANELLISTENER_TI_UNLOADREPTITLE"), ReportPanel.SAVE_CLOSE, pluginControllerFront, myJtree);
					unloadTmpPanel.show();
				}
			}
			catch (PluginException pe) {
				pe.displayException();
			}
			return;
		}
	}


}
