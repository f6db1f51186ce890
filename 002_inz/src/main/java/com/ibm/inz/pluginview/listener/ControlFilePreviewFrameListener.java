/*
 * Handles the Close, Save and Run buttons of a control-file preview frame by comparing the event's
 * action command with the commands the frame reports. Close clears the frame's togglable-list flag
 * and disposes it. Save asks for a path in a file-list dialog and passes the frame's text to the
 * controller, with the selected control-file ID only for a remote save. Run checks the output
 * blocks under the tree selection, may ask for confirmation, then sends the text to the
 * controller's runUnload and shows the returned lines in a new preview frame.
 */
package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.ControlFilePreviewFrame;
import com.ibm.inz.pluginview.ihm.RemoteFilesListTypePanelDialog;
import com.ibm.inz.pluginview.ihm.singlepanel.FilesListTypePanelDialog;
import com.ibm.inz.pluginview.utils.NodesFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class ControlFilePreviewFrameListener implements ActionListener {

	private ControlFilePreviewFrame	controlFilePreviewFrame;
	private PluginControllerFront	pluginControllerFront;
	/**
	 * Set only through setTheTree; while it is null or has no selection, the Run button does
	 * nothing.
	 */
	private JTree					myJTree;

	/**
	 * Constructor
	 */
	public ControlFilePreviewFrameListener(ControlFilePreviewFrame controlFilePreviewFrame, PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
		this.controlFilePreviewFrame = controlFilePreviewFrame;
	}

	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		// Filled only on the Run path, with one controller result per line.
		StringBuffer unloadReport = new StringBuffer("");

		if(actionCommand.equals(this.controlFilePreviewFrame.getCloseButtonActionCommand())) {
			if(PluginViewConstant.DEBUG) {
				System.out.println("Close");
			}
			this.controlFilePreviewFrame.setTogglableListSelected(false);
			this.controlFilePreviewFrame.dispose();
		} else if(actionCommand.equals(this.controlFilePreviewFrame.getSaveButtonActionCommand())) {
			RemoteFilesListTypePanelDialog fileSelectionDialog = new RemoteFilesListTypePanelDialog(LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWLISTENER_TI_FILELISTTDIALOG"), LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWLISTENER_LB_FILEPATH"), LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWLISTENER_TI_FILELISTTDIALOG"), "", FilesListTypePanelDialog.FILES_ONLY, this.controlFilePreviewFrame.getExtension());

			int result;
			result = fileSelectionDialog.showDialog();
			// Any other dialog result saves nothing.
			if(result == FilesListTypePanelDialog.HAS_BEEN_VALIDATED) {
				// An unchecked "save locally" box means a remote save, which also passes the
				// control-file ID taken from PluginViewConstant at click time.
				if(fileSelectionDialog.isSaveLocallyCheckboxSelected() == false) {
					//If remoteFolder Checkbox is selected :
					this.pluginControllerFront.saveControlFile((String) fileSelectionDialog.getValue(), this.controlFilePreviewFrame.getMessageText(), PluginViewConstant.getSelectedControlFileID());
				} else {
					//if localFolder Checkbox is selected :
					this.pluginControllerFront.saveControlFile((String) fileSelectionDialog.getValue(), this.controlFilePreviewFrame.getMessageText());
				}
			}
		} else if(actionCommand.equals(this.controlFilePreviewFrame.getRunButtonActionCommand())) {

			if(this.myJTree != null && !this.myJTree.isSelectionEmpty()) {

				// Path element 1 is the root's child on the selection path, so the whole top-level
				// branch holding the selection is scanned, however deep the selected node is.
				ArrayList nodeList = NodesFunctions.getDefaultMutableTreeNodeList((DefaultMutableTreeNode) this.myJTree.getSelectionPath().getPath()[1]);
				int userChoice = JOptionPane.YES_OPTION;
				int resultOf = 0;
				int errorResultOf = 0;

				try {

					// Output blocks and empty output blocks are counted separately so the two
					// totals can be compared below.
					for(int i = 0; i < nodeList.size(); i++) {
						if(NodesFunctions.isAnOutputBlock((DefaultMutableTreeNode) nodeList.get(i))) {
							resultOf = resultOf + 1;
						}

						if(NodesFunctions.isOutputBlockEmpty((DefaultMutableTreeNode) nodeList.get(i))) {

							errorResultOf = errorResultOf + 1;

						}

					}

					// Equal totals trigger a "run anyway" prompt: 2 blocks and 2 empty ones
					// prompt, and so do 0 and 0 when the branch has no output blocks; 3 blocks
					// with 1 empty run without asking.
					if(resultOf == errorResultOf) {
						userChoice = JOptionPane.showConfirmDialog(null, LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWLISTENER_DI_RUNANYWAY"), LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWLISTENER_TI_RUNANYWAY"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
					}

					// userChoice starts as YES_OPTION, so without a prompt the run goes ahead; No
					// or closing the prompt cancels the run.
					if(userChoice == JOptionPane.YES_OPTION) {

						ArrayList unload = this.pluginControllerFront.runUnload(this.controlFilePreviewFrame.getMessageText());

						for(int i = 0; i < unload.size(); i++) {
							unloadReport.append((String) unload.get(i)).append("\n");
						}

						// The report opens in a fresh frame built with SAVE_CLOSE and the "txt"
						// extension, so it can be saved like any preview.
						ControlFilePreviewFrame frame = new ControlFilePreviewFrame(LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWLISTENER_TI_UNLOADREPTITLE"), ControlFilePreviewFrame.SAVE_CLOSE, true, this.pluginControllerFront, "txt");
						frame.setContentText(unloadReport.toString());
						frame.show();

					}

				} catch(PluginException pluginException) {
					pluginException.displayException();
				}
			}
		}
	}

	/**
	 * Must be called before Run can do anything.
	 */
	public void setTheTree(JTree tree) {
		this.myJTree = tree;
	}
}
