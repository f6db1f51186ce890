/*
 * Edits a FilesListType's file paths by wrapping a generic ListComponentPanel. The option's
 * OneStringType entries are reduced to their string values and shown through a
 * ListComponentFilesList. A FilesListTypePanelDialog limited to files, with a
 * ListComponentPanelListener, handles entry. refreshOptionType rebuilds the option's file list
 * from the shown strings, and getValue calls it first, so the returned option reflects the list at
 * that moment.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.FilesListType;
import com.ibm.inz.plugintypes.OneStringType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ListComponentPanelListener;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JFrame;

public class FilesListTypePanel extends SinglePanel {
	
	// Nouvelle liste des fichiers associes a l'optiontype.
	private ListComponentFilesList listComponentList;
	
	// Liste des fichiers associee a l'optiontype.
	private FilesListType filesListType;

	public OptionType getValue(){
		refreshOptionType();
		return filesListType;
	}

	protected void initializeUI() {
		filesListType= (FilesListType)optionType;
		
		// Only each entry's value reaches the display; entry names and descriptions are not shown.
		ArrayList oneStringTypes = filesListType.getFileList();
		ArrayList stringArrayList = new ArrayList();
		for (int i=0; i<oneStringTypes.size(); i++) {
			stringArrayList.add(((OneStringType)oneStringTypes.get(i)).getValue());
			
		}
		
		ListComponentPanel listComponentPanel= new ListComponentPanel();
		
		// Boite de dialogue de saisie, limitee aux fichiers.
		FilesListTypePanelDialog filesListTypePanelDialog= new FilesListTypePanelDialog(LabelResolver.getLabel("HPU_FILESLISTTYPEPANEL_TI_FILELISTTDIALOG"), LabelResolver.getLabel("HPU_FILESLISTTYPEPANEL_LB_FILEPATH"), LabelResolver.getLabel("HPU_FILESLISTTYPEPANEL_TI_FILELISTTDIALOG"), "", FilesListTypePanelDialog.FILES_ONLY);
		// The listener is tied to both the dialog and the panel, and replaces the panel's own
		// listener below.
		ListComponentPanelListener listener= new ListComponentPanelListener(filesListTypePanelDialog, listComponentPanel);
		listComponentList= new ListComponentFilesList(stringArrayList, LabelResolver.getLabel("HPU_FILESLISTTYPEPANEL_CO_FILEPATH"));
		
		// Modification du listener du ListComponentPanel. Le plugin definit alors sa propre facon de reagir.
		listComponentPanel.setListDialogListener(listener);
		
		// Definit le modele de donnees.
		listComponentPanel.setComponentList(listComponentList);
		
		// Change the dialog
		listComponentPanel.setComponentDialog(filesListTypePanelDialog);

		// With BorderLayout and the panel in the centre, the list takes all available space.
		setLayout(new BorderLayout());
		// Affichage au centre de la fenetre du panneau.
		add("Center", listComponentPanel);
		
	}
	
	
	/**
	 * Standalone harness with three sample entries. The repeated name "filename 1" does not
	 * matter, because only values are displayed.
	 */
	public static void main(String[] args) {
		try {
			FilesListTypePanel mtp = new FilesListTypePanel();
			
			ArrayList fileList = new ArrayList();
			fileList.add(new OneStringType("filename 1", "desc", "", "toto", true, true, false, false));
			fileList.add(new OneStringType("filename 2", "desc", "", "tata", true, true, false, false));
			fileList.add(new OneStringType("filename 1", "desc", "", "titi", true, true, false, false));
			FilesListType filesListType = new FilesListType("Current symbol", "desc", "PIC", true, true, false, false);
			filesListType.setFileList(fileList);
			mtp.attachOptionType(filesListType);

			JFrame frame = new JFrame();
			frame.setContentPane(mtp);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setTitle("Fenêtre de test du FilesListTypePanel");
			frame.setSize(470, 172);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}


	/**
	 * Each shown string becomes a new OneStringType with the fixed name "filename" and description
	 * "desc". For example, the list ["toto","tata"] yields two entries named "filename" with those
	 * values. Names and flags of the previous entries are replaced.
	 */
	public void refreshOptionType() {
		
		ArrayList optionTypes = listComponentList.getList();
		ArrayList fileList = new ArrayList();
		for (int i=0; i<optionTypes.size(); i++) {
			fileList.add(new OneStringType("filename", "desc", "", (String)optionTypes.get(i), true, true, false, false));
		}
		filesListType.setFileList(fileList);
	}
	
	/**
	 * Replaces the held option and reloads the display model. fireModelChanged lets the view pick
	 * up the new list.
	 */
	public void setValue(OptionType optType) {
		filesListType = (FilesListType)optType;
		ArrayList oneStringTypes = filesListType.getFileList();
		ArrayList stringArrayList = new ArrayList();
		for (int i=0; i<oneStringTypes.size(); i++) {
			stringArrayList.add(((OneStringType)oneStringTypes.get(i)).getValue());
			
		}
		listComponentList.setList(stringArrayList);
		listComponentList.fireModelChanged();
	}

}
