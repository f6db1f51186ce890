package com.ibm.inz.pluginview.listener;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.JNIException;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginutils.UserIdReader;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.AddBlockPanel;
import com.ibm.inz.pluginview.ihm.AddOptionPanel;
import com.ibm.inz.pluginview.ihm.ControlFilePreviewFrame;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;
import com.ibm.inz.pluginview.ihm.PluginIconPanel;
import com.ibm.inz.pluginview.ihm.PluginJFrame;
import com.ibm.inz.pluginview.ihm.PluginJSplitPanel;
import com.ibm.inz.pluginview.ihm.PluginMenuBar;
import com.ibm.inz.pluginview.ihm.ProductInformationsDialog;
import com.ibm.inz.pluginview.ihm.TabPopupMenuItem;
import com.ibm.inz.pluginview.ihm.TreePopupMenuItem;
import com.ibm.inz.pluginview.template.MyAddOptionModel;
import com.ibm.inz.pluginview.template.MyBlockModel;
import com.ibm.inz.pluginview.template.MyControlFileTree;
import com.ibm.inz.pluginview.template.MyTreeNodeObject;
import com.ibm.inz.pluginview.utils.NodesFunctions;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.OptionalDataException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A single listener for the menu bar, toolbar, tree popup and option-table popup. actionPerformed
 * routes on the action command, and itemStateChanged keeps the preview menu item and the toolbar
 * toggle in step. It also holds the save state of the open project in hasBeenSaved,
 * hasProjectChanged and workFileName.
 */
public class MenuBarListener implements ActionListener, ItemListener {
	private PluginJSplitPanel pluginJSplitPanel;
	private PluginMenuBar pluginMenuBar;
	private PluginIconPanel pluginIconPanel;
	private TreePopupMenuItem treePopupMenuItem;
	private TabPopupMenuItem tabPopupMenuItem;
	private PluginControllerFront pluginControllerFront;
	private PluginJFrame pluginJFrame;
	private ControlFilePreviewFrame controlFilePreviewFrame;
	/**
	 * True once the project has a file to save to; a plain save then writes without a dialog.
	 */
	private boolean hasBeenSaved;
	/**
	 * Starts true so a project that was never saved counts as unsaved.
	 */
	private boolean hasProjectChanged;
	/**
	 * Full path of the project file. An empty string means there is none yet, and the file chooser
	 * then gets no preselected file.
	 */
	private String workFileName;
	
	
	/**
	 * Keeps references to components built elsewhere; the listener does not create them.
	 */
	public MenuBarListener(PluginJFrame pluginJFrame, PluginJSplitPanel pluginJSplitPanel, PluginMenuBar pluginMenuBar,
			PluginIconPanel pluginIconPanel, TreePopupMenuItem treePopupMenuItem, TabPopupMenuItem tabPopupMenuItem,
			ControlFilePreviewFrame controlFilePreviewFrame, PluginControllerFront pluginControllerFront) {
		
		//Objets graphiques représentants les éléments
		this.pluginJSplitPanel = pluginJSplitPanel;
		this.pluginMenuBar = pluginMenuBar;
		this.pluginIconPanel = pluginIconPanel;
		this.treePopupMenuItem = treePopupMenuItem;
		this.tabPopupMenuItem = tabPopupMenuItem;
		
		//Contrôleur du plugin
		this.pluginControllerFront = pluginControllerFront;
		
		//JFrame
		this.pluginJFrame = pluginJFrame;
		
		//Prévisualisation du fichier de contrôle
		this.controlFilePreviewFrame = controlFilePreviewFrame;
		
		//Le projet n'a pas encore été sauvegardé
		this.hasBeenSaved = false;
		
		//Le projet en cours a changé mais n'a pas encore été sauvegardé
		this.hasProjectChanged = true;
		
		//Le nom du projet en cours est ""
		this.workFileName = "";
	}
	
	/**
	 * Menu items are matched by their own action command. The run and save toolbar buttons are
	 * matched by the literals "runIconButton" and "saveIconButton". Only the first matching branch
	 * runs. Most branches act only when the tree has a selection, and element 1 of the selection
	 * path is taken as the control file node.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		//Nom de l'action effectuée
		String actionName = actionEvent.getActionCommand();
		
		//Identifiants divers intervenant dans les différents traitement
		int controlFileId = 0;
		// Stays 0 when no listed tablespace block matches the selected UTBSB node, and no select
		// block is then created.
		int unloadBlockId = 0;
		int selectBlockId = 0;
		
		//Corps des messages textes produit après les traitements
		StringBuffer message = new StringBuffer("");
		
		//Liste de nom
		ArrayList nameList = new ArrayList();
		String schemaName = "";
		
		//Liste d'options
		ArrayList optionTypeList = new ArrayList();
		
		//Liste de couples ou d'alias
		ArrayList couples = null;
		
		//Identifiants des blocs
		int[] tablespaceNodeIds = null;
		
		//Réponse de l'utilisateur lors des différentes boites de dialogues de confirmation
		int dialogAnswer = JOptionPane.YES_OPTION;
		
		
		//Lancement de la requête unload
		if (actionName.equals(pluginMenuBar.getRunItem().getActionCommand()) || actionName.equals("runIconButton")) {		
			//Nettoyage des panneaux de l'OptionPanel
			pluginJSplitPanel.getBlockPanel().getOptionPanel().getDetailPanel().clearPendingOutputCreation();
			
			//Si la sélection du tree dans le panel de gauche n'est pas vide
			if (!pluginJSplitPanel.getMyTreePanel().getMyJTree().isSelectionEmpty()) {			
				//Récupération et stockage dans une ArrayList de tous les éléments selectionnés sous la forme de DefaultMutableTreeNode
				ArrayList defaultMutableTreeNodeList = NodesFunctions.getDefaultMutableTreeNodeList((DefaultMutableTreeNode)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1]));
				
				//Nombre de fichiers OUTPUT
				int outputCount = 0;
				
				//Nombre de fichiers OUTPUT vides
				int emptyOutputCount = 0;
				
				// getPath()[1] is the control file node, so the counts cover every block of that
				// control file, not just the selected node. When no block is an output, both
				// counters stay 0 and the run-anyway confirmation is still shown.
				try {
					//Parcours de tous les éléments selectionnés sous la forme de DefaultMutableTreeNode 
					for (int i = 0; i < defaultMutableTreeNodeList.size(); i++) {
						//Si le node est un fichier de sortie
						if (NodesFunctions.isAnOutputBlock((DefaultMutableTreeNode)(defaultMutableTreeNodeList.get(i)))) {
							//Incrémentation du compteur de fichiers de sortie
							outputCount++;
						}
						
						//Si le node est un fichier de sortie vide
						if (NodesFunctions.isOutputBlockEmpty((DefaultMutableTreeNode)(defaultMutableTreeNodeList.get(i)))) {						
							//Incrémentation du compteur de fichiers de sortie vide
							emptyOutputCount++;
						}
					}
					
					//Si tous les fichiers de sortie sont vide
					if (outputCount == emptyOutputCount) {
						//La réponse de l'utilisateur à la boite de dialogue de confirmation est enregistrée
						dialogAnswer = JOptionPane.showConfirmDialog(pluginJFrame, LabelResolver.getLabel("HPU_MENUBARLISTENER_DI_RUNANYWAY"), LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_RUNANYWAY"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);					
					}
					
					//Si l'utilisateur semble vouloir lancer le traitement
					if (dialogAnswer == JOptionPane.YES_OPTION) {
						//Identifiant du Control File sélectionné dans le JTree
						controlFileId = ((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).getControlFileId();
						
						//Liste de résultats à afficher dans une fenêtre
						ArrayList resultList = pluginControllerFront.runUnload(controlFileId);
						
						//Les traitements sont terminés, c'est à dire que tout les composants d'affichages du texte peuvent récupérer leur contenu
						for (int i = 0; i < resultList.size(); i++) {
							// Each result entry becomes one line of the report, and an empty
							// result list gives an empty report frame.
							message.append((String)resultList.get(i)).append("\n");
						}
						
						//Création d'un frame qui va afficher le compte rendu des traitements
						ControlFilePreviewFrame controlFileReport = new ControlFilePreviewFrame(LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_UNLOADREPTITLE"), ControlFilePreviewFrame.SAVE_CLOSE, true, pluginControllerFront, "txt");
						
						//On place le contenu précédemment créé dans le frame
						controlFileReport.setContentText(message.toString());
						
						//On l'affiche
						controlFileReport.show();
					}
					
				} catch (PluginException pluginException) {
					// On failure no report frame is opened, and the dialog from displayException
					// is the only feedback.
					pluginException.displayException();
				}
			}												
			
		//Ajout d'un bloc de type UNLOAD DATABASE, UNLOAD TABLESPACE ou UNLOAD DATATABLE
		} else if (actionName.equals(pluginMenuBar.getAddUnloadItem().getActionCommand()) || actionName.equals(treePopupMenuItem.getAddUnloadItem().getActionCommand())) {
			//Si la sélection du tree dans le panel de gauche n'est pas vide
			if (!pluginJSplitPanel.getMyTreePanel().getMyJTree().isSelectionEmpty()) {						
				//On récuppère l'identifiant du ControlFile contenant le blocTablespace sous la forme d'un entier
				controlFileId = ((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).getControlFileId();
				
				//On récupère le DefaultMutableTreeNode selectionné
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)pluginJSplitPanel.getMyTreePanel().getMyJTree().getLastSelectedPathComponent();	

				//Si le noeud selectionné n'est pas null et qu'il est bien une instance de MyTreeNodeObject
				if (currentNode != null && currentNode.getUserObject() instanceof MyTreeNodeObject) {								
					//On récupère l'userobject contenu dans le nœud selectionné sous la forme d'un MyTreeNodeObject
					MyTreeNodeObject treeNodeObject = (MyTreeNodeObject)currentNode.getUserObject();
					
					// The id of a newly created tablespace block is read as the last entry of
					// getUnloadTablespaceBlockIdList. The id of a newly created select block is
					// read as the last entry of getSelectBlockIdList. Both steps therefore rely on
					// new ids being appended at the end. Ids come back as strings and go through
					// Integer.parseInt. For a GLOBAL node, nothing is created when
					// hasAnUnloadDatabaseBlock already returns true.
					if (PluginViewConstant.DEBUG) {
						System.out.println("noeud type = " + treeNodeObject.getBlocType());
						System.out.println("noeud name = " + treeNodeObject.getBlocName());
					}
					
					//Pour une base de données (le nœud sélectionné est une base de données et est de type GLOBAL)
					if (treeNodeObject.getBlocType() == "GLOBAL") {
						//On vérifie que la base n'a pas déjà un bloc tablespace ou datatable
						if (!pluginControllerFront.hasAnUnloadDatabaseBlock(controlFileId)) {
							//On crée un nouveau block UNLOAD TABLESPACE du controlfile courant
							pluginControllerFront.createNewUnloadTablespaceBlock(controlFileId, new String(""), new String(""));
							
							//On récupère la liste des Tablespaces sous la forme d'une ArrayList
							ArrayList tablespaceList = pluginControllerFront.getTablespaceListFromJdbc(pluginControllerFront.getUserId(controlFileId), pluginControllerFront.getUserPassword(controlFileId), pluginControllerFront.getLocalDatabaseNameFromJdbc(controlFileId));
														
							//Liste contenant les noms de tablespaces d'une base sous forme d'une ArrayList de premier niveau
							nameList = new ArrayList();
							
							//Parcours tout les éléments de tablespaceList
							for (int i = 0; i < tablespaceList.size(); i++) {
								// The first column of each row from getTablespaceListFromJdbc is
								// taken as the tablespace name, and nameList keeps the row order.
								nameList.add(i, (String)((ArrayList)tablespaceList.get(i)).get(0));
							}
							
							//Identifiants des zone selects correspondant au nœud
							tablespaceNodeIds = new int[1];
							
							//On stocke le dernier identifiant de bloc utbsb ajouté sous forme d'un entier
							tablespaceNodeIds[0] = Integer.parseInt((String)pluginControllerFront.getUnloadTablespaceBlockIdList(controlFileId).get(pluginControllerFront.getUnloadTablespaceBlockIdList(controlFileId).size() - 1));
							
							//Liste contenant les options du bloc
							optionTypeList = pluginControllerFront.getUnloadTablespaceOptionBlock(controlFileId, tablespaceNodeIds[0]);						
							
							//On construit et on effectue le rendu de la fenêtre d'ajout de bloc
							new AddBlockPanel(controlFileId, nameList, optionTypeList, tablespaceNodeIds, AddBlockPanel.UNLOAD, pluginControllerFront, this.pluginJSplitPanel, this.pluginJFrame).show();
							
							//Affiche un rapport à propos des disponibilités des options au sein de la base
							showAvailabilityReportDialog(checkOptionAvailability(currentNode));
							
							//Rafraichissement de la fenêtre
							controlFilePreviewFrame.refreshPreviewContent();
						}

					}
					
					//Pour les noeuds de type BlocTablespace
					if (treeNodeObject.getBlocType() == "UTBSB") {
						//Récupération de la liste des identifiants de blocs tablespace
						for (int i = 0; i < pluginControllerFront.getUnloadTablespaceBlockIdList(controlFileId).size(); i++) {
							//Identifiant du bloc à traiter
							selectBlockId = Integer.parseInt((String)pluginControllerFront.getUnloadTablespaceBlockIdList(controlFileId).get(i));
							
							//Si le bloc est de type tablespace et l'id du bloc est le bon
							if (pluginControllerFront.getTypeOfCurrentBlock(controlFileId, selectBlockId).equals(pluginControllerFront.getTablespaceBlockTypeConstantValue()) && (selectBlockId == treeNodeObject.getUnloadBlockId())) {
								//On stocke l'id du Unload Block en cours
								unloadBlockId = selectBlockId;
								
								//On crée une zone select correspondant
								pluginControllerFront.createNewSelectBlock(controlFileId, unloadBlockId, new String(""));
							}
						}
						
						//Liste de couples [schéma, nom de table]
						couples = pluginControllerFront.getSchemaTableNameListFromJdbc(pluginControllerFront.getUserId(controlFileId), pluginControllerFront.getUserPassword(controlFileId), pluginControllerFront.getLocalDatabaseNameFromJdbc(controlFileId), treeNodeObject.getBlocName());
						
						//Liste de chaines de caractères contenant des noms de table sous la forme SCHEMA.TABLENAME
						nameList = new ArrayList();
						
						//Parcours tout les éléments de couples
						for (int i = 0; i < couples.size(); i++) {
							// Each couple is a list holding the schema first and the table name
							// second.
							schemaName = (String)((ArrayList)couples.get(i)).get(0);
							// Only the schema is trimmed: "SALES   " and "ORDERS" give
							// "SALES.ORDERS", while spaces inside the table part would be kept.
							nameList.add(i, schemaName.trim() + "." + (String)((ArrayList)couples.get(i)).get(1));
						}
						
						//On instancie l'identifiant du bloc et des sous blocs
						int[] ids = {0, 0};
						
						//On stocke l'identifiant du bloc unload en cours
						ids[0] = unloadBlockId;
						
						//On récupère la liste des SelectBlockIds
						ArrayList selectBlockIdList = pluginControllerFront.getSelectBlockIdList(controlFileId, ids[0]);
						
						//On récupère le dernier id de la liste en le convertissant en entier
						ids[1] = Integer.parseInt((String)selectBlockIdList.get(selectBlockIdList.size() - 1));
						
						//On récupère les options attenant à la table
						optionTypeList = pluginControllerFront.getSelectOptionBlock(controlFileId, ids[0], ids[1]);
						
						//On construit et on effectue le rendu de la fenêtre d'ajout de bloc
						new AddBlockPanel(controlFileId, nameList, optionTypeList, ids, AddBlockPanel.UNLOAD, pluginControllerFront, this.pluginJSplitPanel, this.pluginJFrame).show();
						
						//Affiche un rapport à propos des disponibilités des options au sein de la base
						showAvailabilityReportDialog(checkOptionAvailability(currentNode));
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}			
				}
			}
			
		//Ajout d'un bloc de type BACKUP DATABASE
		} else if (actionName.equals(pluginMenuBar.getAddBackupItem().getActionCommand()) || actionName.equals(treePopupMenuItem.getAddBackupItem().getActionCommand())) {
			//Si la sélection du tree dans le panel de gauche n'est pas vide
			if (!pluginJSplitPanel.getMyTreePanel().getMyJTree().isSelectionEmpty()) {						
				//On récuppère l'identifiant du ControlFile sous la forme d'un entier
				controlFileId = ((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).getControlFileId();
				
				//On récupère le DefaultMutableTreeNode selectionné
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)pluginJSplitPanel.getMyTreePanel().getMyJTree().getLastSelectedPathComponent();	
				
				//Si le noeud selectionné n'est pas null et qu'il est bien une instance de MyTreeNodeObject
				if (currentNode != null && currentNode.getUserObject() instanceof MyTreeNodeObject) {								
					//On récupère l'userobject contenu dans le nœud selectionné sous la forme d'un MyTreeNodeObject
					MyTreeNodeObject treeNodeObject = (MyTreeNodeObject)currentNode.getUserObject();
					
					// A GLOBAL node gets a database-wide backup block and an empty id array. A
					// UDTB or UTBSB node gets a backup block under its own unload block, whose id
					// becomes the single entry of tablespaceNodeIds. Both variants offer the alias
					// list read through JNI.
					if (PluginViewConstant.DEBUG) {
						System.out.println("noeud type = " + treeNodeObject.getBlocType());
						System.out.println("noeud name = " + treeNodeObject.getBlocName());
					}
					
					//Pour une base de données
					if (treeNodeObject.getBlocType() == "GLOBAL") {
						//Liste des alias de bases de données obtenue via JNI
						couples = pluginControllerFront.getDatabaseAliasArrayFromJni(pluginControllerFront.getSystemName(controlFileId), pluginControllerFront.getInstanceName(controlFileId));
						
						//On crée un nouveau bloc backup database
						pluginControllerFront.createNewBackupBlock(controlFileId);
						
						//On instancie un tableau d'id des blocs unload data à creer ou à modifier
						tablespaceNodeIds = new int[0];
						
						//On récupère la liste d'options de sauvegarde
						optionTypeList = pluginControllerFront.getBackupOptionList(controlFileId);
						
						//On construit et on effectue le rendu de la fenêtre d'ajout de bloc
						new AddBlockPanel(controlFileId, couples, optionTypeList, tablespaceNodeIds, AddBlockPanel.BACKUP, pluginControllerFront, this.pluginJSplitPanel, this.pluginJFrame).show();
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}
					
					//Pour les noeuds de blocs unload
					if (treeNodeObject.getBlocType() == "UDTB" || treeNodeObject.getBlocType() == "UTBSB") {
						//Liste des alias de bases de données obtenue via JNI
						couples = pluginControllerFront.getDatabaseAliasArrayFromJni(pluginControllerFront.getSystemName(controlFileId), pluginControllerFront.getInstanceName(controlFileId));
						
						//On stocke l'id du block unload data en cours à partir du MyTreeNodeObject du DefaultMutableTreeNode selectionné
						unloadBlockId = treeNodeObject.getUnloadBlockId();
						
						//On instancie un tableau d'id des blocs unload data à creer ou à modifier
						tablespaceNodeIds = new int[1];
						
						//On stocke l'identifiant du bloc unload data dont on veut modifier au créer les sous blocs backup data sous la forme d'un entier
						tablespaceNodeIds[0] = unloadBlockId;
						
						//On crée un nouveau bloc de sauvegarde à partir du bloc parent
						pluginControllerFront.createNewBackupBlock(controlFileId, unloadBlockId);
						
						//On récupère la liste d'options de sauvegarde pour ce block unload
						optionTypeList = pluginControllerFront.getBackupOptionList(controlFileId, unloadBlockId);
						
						//On construit et on effectue le rendu de la fenêtre d'ajout de bloc
						new AddBlockPanel(controlFileId, couples, optionTypeList, tablespaceNodeIds, AddBlockPanel.BACKUP, pluginControllerFront, this.pluginJSplitPanel, this.pluginJFrame).show();
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}
				}
			}
			
		
		//Suppression d'un bloc UNLOAD ,BACKUP ou SELECT
		} else if (actionName.equals(pluginMenuBar.getRemoveItem().getActionCommand()) || actionName.equals(treePopupMenuItem.getRemoveItem().getActionCommand())) {
			//Si la sélection du tree dans le panel de gauche n'est pas vide
			if (!pluginJSplitPanel.getMyTreePanel().getMyJTree().isSelectionEmpty()) {					
				//On récuppère l'identifiant du ControlFile sous la forme d'un entier
				controlFileId = ((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).getControlFileId();
				
				//On récupère le DefaultMutableTreeNode selectionné
				DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)pluginJSplitPanel.getMyTreePanel().getMyJTree().getLastSelectedPathComponent();
				
				//On récupère la référence TreeNode du parent du nœud selectionné
				TreeNode parentNode = currentNode.getParent();
				
				//Si le noeud selectionné n'est pas null et qu'il est bien une instance de MyTreeNodeObject
				if (currentNode != null && currentNode.getUserObject() instanceof MyTreeNodeObject) {								
					//On récupère l'userobject contenu dans le nœud selectionné sous la forme d'un MyTreeNodeObject
					MyTreeNodeObject treeNodeObject = (MyTreeNodeObject)currentNode.getUserObject();
					
					//Identifiant du bloc unload en cours à partir du MyTreeNodeObject du DefaultMutableTreeNode selectionné
					unloadBlockId = treeNodeObject.getUnloadBlockId();
					
					//Identifiant du bloc select en cours à partir du MyTreeNodeObject du DefaultMutableTreeNode selectionné
					selectBlockId = treeNodeObject.getSelectBlockId();		
					
					//Si le noeud selectionné est un bloc utbsb et que l'utilisateur confirme
					if (treeNodeObject.getBlocType() == "UTBSB" && 
						JOptionPane.showConfirmDialog(pluginJFrame, LabelResolver.getLabel("HPU_MENUBARLISTENER_DI_REMOVE"), LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_REMOVE"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
						
						//Suppression du block
						pluginControllerFront.eraseUnloadTablespaceBlock(controlFileId, unloadBlockId);
						
						//On met à jour l'arbre affichant la liste des blocs du controlfile courant
						((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).updateTheControlFileTree();	
						
						//Affiche un rapport à propos des disponibilités des options au sein de la base
						showAvailabilityReportDialog(checkOptionAvailability(parentNode));
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}
					
					//Si le noeud selectionné est un bloc de type SB et que l'utilisateur confirme
					if (treeNodeObject.getBlocType() == "SB" &&
						JOptionPane.showConfirmDialog(pluginJFrame, LabelResolver.getLabel("HPU_MENUBARLISTENER_DI_REMOVE"), LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_REMOVE"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
						
						//Suppression du block
						pluginControllerFront.eraseSelectBlock(controlFileId, unloadBlockId, selectBlockId);
						
						//On met à jour l'arbre affichant la liste des blocs du controlfile courant
						((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).updateTheControlFileTree();
						
						//Affiche un rapport à propos des disponibilités des options au sein de la base
						showAvailabilityReportDialog(checkOptionAvailability(parentNode));
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}
					
					//Si le noeud selectionné est un bloc de type BACKB et que l'utilisateur confirme
					if (treeNodeObject.getBlocType() == "BACKB" &&
						JOptionPane.showConfirmDialog(pluginJFrame, LabelResolver.getLabel("HPU_MENUBARLISTENER_DI_REMOVE"), LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_REMOVE"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
						//Si l'ID du bloc UNLOAD DATA vaut -1, cela signifie que l'on est sur un noeud correspondant à un bloc BACKUP
						//DATABASE de la base entière.
						if (unloadBlockId == -1) {
							//Suppression du bloc backup database
							pluginControllerFront.eraseBackupBlock(controlFileId);
						} else {
							//Suppression du bloc backup data
							pluginControllerFront.eraseBackupBlock(controlFileId, unloadBlockId);
						} 
						
						//On met à jour l'arbre affichant la liste des blocs du controlfile courant
						((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).updateTheControlFileTree();						
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}    
				}
			}			
			
		//Suppression d'une option du block
		} else if (actionName.equals(tabPopupMenuItem.getRemoveOptionItem().getActionCommand())) {
			//Si la sélection du tableau d'options n'est pas vide
			if (!pluginJSplitPanel.getBlockPanel().getOptionPanel().getTabPanel().getTab().getSelectionModel().isSelectionEmpty()) {			
				//Identifiant de l'option sur laquelle un clic droit à déclenché l'action
				int optionId = pluginJSplitPanel.getBlockPanel().getOptionPanel().getTabPanel().getTab().getSelectionModel().getMinSelectionIndex();		
				
				//On récupère un objet permettant de déterminer la liste des options affichable ainsi que certaine propriété à travers le TableModel
				TableModel tableModel = pluginJSplitPanel.getBlockPanel().getOptionPanel().getTabPanel().getTab().getModel();
				
				//Si le modèle de l'objet est bien une instance de MyBlockModel
				if (tableModel instanceof MyBlockModel) {
					//On l'utilise pour désactiver l'option
					MyBlockModel myBlockModel = (MyBlockModel)tableModel;
					
					//Désactive l'option correspondante
					((OptionType)myBlockModel.getActivatedOptionTypeTable().get(optionId)).setActivated(false);					
					
					//Ce refresh initie un refresh au niveau du tableau des options gérant directement l'affichage des options
					myBlockModel.fireTableDataChanged();
					
					//Rafraichissement de la fenêtre
					controlFilePreviewFrame.refreshPreviewContent();
				}
			}
			
		
		//Ouverture d'un projet binaire et graphique .cbh désigné grâce à un JFileChooser
		} else if (actionName.equals(pluginMenuBar.getOpenItem().getActionCommand())) {
			//On affiche la boite de dialogue de sauvegarde
			pluginJFrame.confirmSave(LabelResolver.getLabel("HPU_PLUGINMENUBAR_TI_SAVEFILE"), LabelResolver.getLabel("HPU_PLUGINMENUBAR_DI_SAVEFILE"));
			
			//Titre du sélecteur de fichier
			String title = LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_LOADPRJFILE");
			
			//Description de l'objet à afficher dans le JComboBox retenant les différents formats de fichiers
			String description = LabelResolver.getLabel("HPU_MENUBARLISTENER_LB_PROJECTFILES1") + " (*." + "cbh" + ")";
			
			//On intancie un nouveau JFileChooser
			PluginFileBrowser pluginFileBrowser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.OPEN_BROWSER, "cbh", description, title);
			
			//Si un fichier est déja ouvert, par défaut le JFileChooser se positionne sur celui ci
			if (!this.workFileName.equals("")) {
				//On place par défaut ce nom de fichier
				pluginFileBrowser.setSelectedFile(new File(this.workFileName));
			}
			
			//On affiche le JFileChooser, la valeur de retour correspond a PluginFileBrowser.APPROVE_OPTION
			if (pluginFileBrowser.showOpenDialog(pluginJSplitPanel) == PluginFileBrowser.APPROVE_OPTION) {
				//On récupère le chemin absolu du fichier avec son nom
				String temp = new StringBuffer().append(pluginFileBrowser.getCurrentDirectory().getAbsolutePath()).append(File.separator).append(pluginFileBrowser.getSelectedFile().getName()).toString();
				
				// The tree is rebuilt, reloaded and expanded whatever error code comes back, so
				// the left panel shows what the controller now holds. Only a code of 0 marks the
				// project as saved, adopts the new file name and selects row 0. Any other code
				// keeps the previous workFileName and hasBeenSaved.
				try {					
					//On charge le fichier controlfile et on stocke le code erreur
					int errorCode = pluginControllerFront.loadBinaryFile(temp);					
										
					//On reconstruit l'arbre pour le panel de gauche en fonction du nombre de controlfile
					pluginJSplitPanel.getMyTreePanel().getTreeModel().reConstructTheTree();
					
					//On indique que la structure arborescente s'est modifiée
					pluginJSplitPanel.getMyTreePanel().getTreeModel().reload();
					
					//On déplie tout l'arbre
					pluginJSplitPanel.getMyTreePanel().expandTheWholeTree();
					
					//Le chargement s'est déroulé sans problème
					if (errorCode == 0) {	
						//On réaffiche le nom du fichier pour le mettre jour le titre de la fenêtre
						pluginJFrame.updateTitleFileName(pluginFileBrowser.getSelectedFile().getName());
						
						//On précise que le projet en cours vient d'être sauvegardé
						this.hasBeenSaved = true;
						
						//On modifie le nom du fichier utilisé lors des sauvegardes
						this.workFileName = temp;
						
						//La ligne d'index zero est sélectionnée par défaut
						pluginJSplitPanel.getMyTreePanel().getMyJTree().setSelectionRow(0);
						
						//Rafraichissement de la fenêtre de preview
						pluginJFrame.getControlFilePreviewFrame().refreshPreviewContent();						
						
						//On spécifie que le projet en cours a été sauvegardé
						this.setCurrentProjectChanged(false);
					}
				} catch (OptionalDataException e) {
					// This and the other printStackTrace branches report only on the console, and
					// the user gets no dialog. The plugin exceptions below use displayException
					// instead.
					e.printStackTrace();
				} catch (ClassCastException e) {
					e.printStackTrace();
				} catch (ConfigFileReadingException e) {
					e.displayException();
				} catch (JNIException e) {
					e.displayException();
				} catch (DaemonException e) {
					e.displayException();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (FileManagerException e) {
					e.displayException();
				} catch (SqlException e) {
					e.printStackTrace();
				}
			}			

		//Sauvegarde du projet binaire et grahique
		} else if (actionName.equals(pluginMenuBar.getSaveBinItem().getActionCommand()) || actionName.equals(pluginMenuBar.getSaveAsItem().getActionCommand()) || actionName.equals("saveIconButton")) {			
			//Si l'élément choisi est un Enregistrer sous
			if (actionName.equals(pluginMenuBar.getSaveAsItem().getActionCommand())) {
				//Sauvegarde en mode "enregistrer sous"
				savePerformed(true);
				
			} else {
				//Sauvegarde en mode enregistrer
				savePerformed(false);
			}
			
		} else if (actionName.equals(pluginMenuBar.getExitItem().getActionCommand())) {
			//On détruit la fenêtre
			pluginJFrame.dispose();
			
		} else if (actionName.equals(pluginMenuBar.getGeneralIndexItem().getActionCommand())) {			
			//On renvoi l'utilisateur sur l'index de l'aide en ligne
			try {
				pluginControllerFront.callHelp();
			} catch (PluginException pluginException) {
				pluginException.displayException();
			}
			
		 //L'utilisateur veut accéder à la liste des options au sein d'un bloc donné
		} else if (actionName.equals(pluginMenuBar.getOptionsItem().getActionCommand()) ||
				   actionName.equals(treePopupMenuItem.getOptionItem().getActionCommand()) ||
				   actionName.equals(pluginIconPanel.getOptionButton().getActionCommand()) ||
				   actionName.equals(tabPopupMenuItem.getShowOptionItem().getActionCommand()) ||
				   actionName.equals(pluginJSplitPanel.getBlockPanel().getOptionPanel().getShowAllOptionButton().getActionCommand())) {								
			
			//On récupère le DefaultMutableTreeNode selectionné sous la forme d'un DefaultMutableTreeNode
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)pluginJSplitPanel.getMyTreePanel().getMyJTree().getLastSelectedPathComponent();						
			
			// Only Class.forName can raise the checked exception caught below. The model's class
			// must be exactly MyBlockModel, so a subclass does not match.
			try {	
				//Si le noeud selectionné n'est pas null et qu'il est bien une instance de MyTreeNodeObject
				if (currentNode != null && currentNode.getUserObject() instanceof MyTreeNodeObject) {					
					//On récupère l'userobject contenu dans le nœud selectionné sous la forme d'un MyTreeNodeObject
					MyTreeNodeObject treeNodeObject = (MyTreeNodeObject)currentNode.getUserObject();
	
					//Si le modèle contenu dans l'userobject est bien de type MyBlockModel
					if (treeNodeObject.getModel().getClass() == Class.forName("com.ibm.inz.pluginview.template.MyBlockModel")) {
						//Profondeur du bloc selectionné dans le JTree
						int kindOfBlock = pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath().length;
						
						// Path length counts from the root. A length of 3 compares the block's
						// options with its parent's table, and 4 compares them with both its
						// grandparent's and parent's tables. Any other length uses the block's own
						// table alone. At those depths the parent nodes must hold MyTreeNodeObject
						// user objects with MyBlockModel models, or the casts fail.
						if (PluginViewConstant.DEBUG) {
							System.out.println("kindOfBlock = " + kindOfBlock);
						}
						
						//Liste des options activées ou non dans le bloc sélectionné
						MyAddOptionModel addOptionTableModel = new MyAddOptionModel(((MyBlockModel)treeNodeObject.getModel()).getOptionTable());
						
						//Pour les blocs de premier niveau rien a faire de spécial
						
						//Pour les blocs de second niveau
						if (kindOfBlock == 3) {
							//On utilise un modèle permettant de comparer les deux listes d'option entre le bloc supérieur et ses sous blocs
							addOptionTableModel = new MyAddOptionModel(((MyBlockModel)treeNodeObject.getModel()).getOptionTable(), 
																	   ((MyBlockModel)((MyTreeNodeObject)(((DefaultMutableTreeNode)currentNode.getParent())).getUserObject()).getModel()).getOptionTable());
						}
						
						//Pour les blocs de troisième niveau
						if (kindOfBlock == 4) {																
							//On utilise un modèle permettant de comparer les deux listes d'option entre le bloc supérieur et ses sous blocs
							addOptionTableModel = new MyAddOptionModel(((MyBlockModel)treeNodeObject.getModel()).getOptionTable(), 
																	   ((MyBlockModel)((MyTreeNodeObject)(((DefaultMutableTreeNode)currentNode.getParent().getParent())).getUserObject()).getModel()).getOptionTable(),
																	   ((MyBlockModel)((MyTreeNodeObject)(((DefaultMutableTreeNode)currentNode.getParent())).getUserObject()).getModel()).getOptionTable());
	
						}
						
						//On instancie la fenêtre d'ajout d'option avec le modèle permetant d'activer ou non une option, comparer l'option de se bloc avec les options de ses sous blocs et le Frame parent
						new AddOptionPanel(addOptionTableModel, this.pluginJFrame).show();													
						
						//Ce refresh initie un refresh au niveau du tableau des options gérant directement l'affichage des options
						treeNodeObject.getModel().fireTableDataChanged();
						
						//Rafraichissement de la fenêtre
						controlFilePreviewFrame.refreshPreviewContent();
					}
				}
			} catch (ClassNotFoundException e) {
				// Reached only if MyBlockModel cannot be loaded, and the option dialog is then
				// skipped.
				e.printStackTrace();
			}
			
										
		//Affichage des informations sur le produit
		} else if (actionName.equals(pluginMenuBar.getProductInfoItem().getActionCommand())) {
			//On crée une nouvelle fenêtre affichant des informations a propos du produit
			new ProductInformationsDialog(this.pluginJFrame).show();
			
		//Changement de l'ID User
		} else if (actionName.equals(pluginMenuBar.getChangeUserItem().getActionCommand())) {
			//Identifiant du Control File par défaut
			controlFileId = 0;
			
			//Si une sélection a bien été effectuée, on récupère le Control File sélectionné
			if (!pluginJSplitPanel.getMyTreePanel().getMyJTree().isSelectionEmpty()) {
				//On récupère l'objet MyControlFileTree
				controlFileId = ((MyControlFileTree)(pluginJSplitPanel.getMyTreePanel().getMyJTree().getSelectionPath().getPath()[1])).getControlFileId();
			}
			
			//Alias de la base par défaut
			String alias = "";
			
			//Liste d'alias
			ArrayList aliases = pluginControllerFront.getDatabaseAliasNames(controlFileId);
			
			//Si la liste d'alias n'est pas vide
			if (aliases.size() > 0) {
				//Récupération du premier alias de la liste
				alias = (String)aliases.get(0);
			}
			
			//Nom du system
			String systemName = pluginControllerFront.getSystemName(controlFileId);
			
			//Nom de l'instance
			String instanceName = pluginControllerFront.getInstanceName(controlFileId);
			
			//Saisie de l'identifiant et du mot de passe par l'utilisateur
			UserIdReader userIdReader = new UserIdReader(alias, systemName + instanceName, LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_CHANGEUSER"), false, false);
			
			//Si les valeurs ont été saisies
			if (userIdReader.getUserId() != null && userIdReader.getPasswordId() != null) {
				//On stocke les nouvelles valeurs sous la forme de deux chaines de caractères
				pluginControllerFront.setNewUserLoginPasswordValues(controlFileId, userIdReader.getUserId(), userIdReader.getPasswordId());
			}
			
			// The project is marked changed even when no new credentials were stored, because this
			// runs outside the test above.
			this.setCurrentProjectChanged(true);						
			pluginJFrame.refreshTitle();
			pluginJFrame.refreshTitle();
		}		
	}

	
	/**
	 * Asks the controller which options are disabled in the control file holding treeNode, and
	 * returns that table. It is keyed by lists whose first two entries are strings and maps them
	 * to lists of option names, as showAvailabilityReportDialog reads it. Returns null when
	 * treeNode is null or not a DefaultMutableTreeNode. The node must sit at least one level below
	 * the root, since element 1 of its path is taken as the MyControlFileTree. Every
	 * MyTreeNodeObject on the path from the root down to the node gets fireTableDataChanged, so
	 * the option tables along that path redraw.
	 */
	public HashMap checkOptionAvailability(TreeNode treeNode) {
		//Table retenant des options sous la forme d'une ArrayList et auxquelles sont associées des liste d'autres options qu'elles désactivent
		HashMap optionTypeTable = null;
		
		//Si le TreeNode est bien une instance de DefaultMutableTreeNode
		if (treeNode != null && treeNode instanceof DefaultMutableTreeNode) {
			//On utilise ce DefaultMutableTreeNode
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)treeNode;
			
			//Identifiant du Control File
			int controlFileId;			
			
			//Identifiant du Control File contenant le nœud
			controlFileId = ((MyControlFileTree)currentNode.getPath()[1]).getControlFileId();
			
			//On vérifie la compatibilité des options pour chaque nœud
			optionTypeTable = pluginControllerFront.checkOptionsAvailability(controlFileId);
			
			//Mise a jour du tableau d'options pour le panel d'options
			Object [] nodes = currentNode.getUserObjectPath();
			
			//Rafraichissement des panels
			for (int i = 0; i < nodes.length; i++) {
				//Si l'objet est bien une instance de MyTreeNodeObject
				if (nodes[i] != null && nodes[i] instanceof MyTreeNodeObject) {
					((MyTreeNodeObject)nodes[i]).getModel().fireTableDataChanged();
				}
			}
			
			//On retourne la table des options désactivées
			return optionTypeTable;
		}
		
		//On retourne null
		return optionTypeTable;
	}

	/**
	 * Looks up a class by name and turns the checked ClassNotFoundException into the unchecked
	 * NoClassDefFoundError, so the call can sit inside an expression without a try block.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
	
	public boolean hasProjectChanged() {
		return this.hasProjectChanged;
	}

	//Classes mises en cache pour identifier la source des événements
	static Class jCheckBoxMenuItemClass;
	/**
	 * Both fields start null and are filled by the first item event that needs them. Being static,
	 * the cached values are shared by every listener instance.
	 */
	static Class jToggleButtonClass;
	
	/**
	 * Sources are matched by exact class, so a subclass of JCheckBoxMenuItem or JToggleButton
	 * falls through both branches and is ignored. The preview menu item and the preview toolbar
	 * toggle mirror each other. The log-off check item only sets a flag on the frame.
	 */
	public void itemStateChanged(ItemEvent e) {
		//On récupère la source de l'événement
		ItemSelectable itemSelectable = e.getItemSelectable();
		
		//Si l'objet permettant la sélection est de type JCheckBoxMenuItem
		if (itemSelectable.getClass().equals(jCheckBoxMenuItemClass != null ? jCheckBoxMenuItemClass : (jCheckBoxMenuItemClass = class$("javax.swing.JCheckBoxMenuItem")))) {
			//On caste de façon explicite en direction de la classe JCheckBoxMenuItem
			JCheckBoxMenuItem jCheckBoxMenuItem = (JCheckBoxMenuItem)itemSelectable;				
			
			//Élément d'affichage du fichier de contrôle
			if (jCheckBoxMenuItem.getActionCommand().equals(pluginMenuBar.getShowControlFileItem().getActionCommand())) {
				//L'élément vient d'être coché
				if (e.getStateChange() == ItemEvent.SELECTED && !pluginIconPanel.getShowControlFileButton().isSelected()) {
					// Shown only while the toolbar button is not yet pressed. Pressing it next
					// sends an item event from the toggle button back into this listener. That
					// event finds the menu item already checked and changes nothing, so the two
					// controls do not echo each other or show the frame twice.
					this.controlFilePreviewFrame.show();
					pluginIconPanel.getShowControlFileButton().setSelected(true);
					
				//L'élément vient d'être décoché
				} else if (e.getStateChange() == ItemEvent.DESELECTED && pluginIconPanel.getShowControlFileButton().isSelected()) {
					// Same guard when unchecking: the frame is hidden only while the button is
					// still pressed. Releasing the button afterwards finds the menu item already
					// cleared and stops there.
					this.controlFilePreviewFrame.hide();
					pluginIconPanel.getShowControlFileButton().setSelected(false);
				}
			}
			
			//On vérifie si l'on a à faire à un LogOffItem
			if (jCheckBoxMenuItem.getActionCommand().equals(pluginMenuBar.getLogOffItem().getActionCommand())) {
				//L'élément du menu a été selectionné
				if (e.getStateChange() == ItemEvent.SELECTED) {
					//Déconnexion demandée avant la fermeture
					this.pluginJFrame.setLogOffBeforeClosing(true);
					
				} else {
					//Pas de déconnexion avant la fermeture
					this.pluginJFrame.setLogOffBeforeClosing(false);
				}
			}
		
		//Si il s'agit d'un bouton bascule de la barre d'outils
		} else if (itemSelectable.getClass().equals(jToggleButtonClass != null ? jToggleButtonClass : (jToggleButtonClass = class$("javax.swing.JToggleButton")))) {
			//On caste de façon explicite en direction de la classe JToggleButton
			JToggleButton jToggleButton = (JToggleButton)itemSelectable;				
			
			//Bouton d'affichage du fichier de contrôle
			if (jToggleButton.getActionCommand().equals(pluginIconPanel.getShowControlFileButton().getActionCommand())) {
				//Le bouton vient d'être enfoncé
				if (e.getStateChange() == ItemEvent.SELECTED && !pluginMenuBar.getShowControlFileItem().isSelected()) {
					// Mirror of the menu-item case: the menu item is checked afterwards. The event
					// it raises stops at the guard because the button is already pressed.
					this.controlFilePreviewFrame.show();
					pluginMenuBar.getShowControlFileItem().setSelected(true);
					
				//Le bouton vient d'être relâché
				} else if (e.getStateChange() == ItemEvent.DESELECTED && pluginMenuBar.getShowControlFileItem().isSelected()) {
					// Mirror of the menu-item case for release: the menu item is cleared
					// afterwards, and its event finds the button already up.
					this.controlFilePreviewFrame.hide();
					pluginMenuBar.getShowControlFileItem().setSelected(false);
				}
			}
		}
		
	}

	/**
	 * Saves the project file. A plain save with hasBeenSaved true writes straight to workFileName
	 * without a dialog. A save-as, or any save before the first one, goes through the file
	 * chooser. The .cbh extension is appended when the chosen name does not end with it, and the
	 * test is case sensitive: "proj" becomes "proj.cbh", while "proj.CBH" becomes "proj.CBH.cbh".
	 * Cancelling the chooser leaves every field unchanged.
	 */
	public void savePerformed(boolean saveAs) {
		//Nettoyage des panneaux de l'OptionPanel
		pluginJSplitPanel.getBlockPanel().getOptionPanel().getDetailPanel().clearPendingOutputCreation();
		
		//Titre du sélecteur de fichier
		String title = LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_SAVEPRJFILEAS");
		
		//Description de l'objet à afficher dans le JComboBox retenant les différents formats de fichiers
		String description = LabelResolver.getLabel("HPU_MENUBARLISTENER_LB_PROJECTFILES1") + " (*." + "cbh" + ")";			
			
		 //Si le projet a déjà été sauvegardé et qu'il ne s'agit pas d'un "enregistrer sous"
		if (this.hasBeenSaved && !saveAs) {
			// Quick save to the file last opened or saved. The changed flag is cleared only when
			// the write returns without a FileManagerException.
			try {
				//On envoit une requête de sauvegarde sur le fichier de travail
				pluginControllerFront.saveBinaryFile(this.workFileName);
				
				//On indique que le projet venant d'être sauvegardé n'a pas changé
				setCurrentProjectChanged(false);
				
			} catch (FileManagerException pluginException) {
				pluginException.displayException();
			}

		} else {
			//On intancie un nouveau JFileChooser
			PluginFileBrowser pluginFileBrowser = PluginFileBrowser.createFileBrowser(PluginFileBrowser.SAVE_BROWSER, "cbh", description, title);
			
			//Si un fichier est déja ouvert, par défaut le JFileChooser se positionne sur celui ci
			if (!this.workFileName.equals("")) {
				//On place par défaut ce nom de fichier
				pluginFileBrowser.setSelectedFile(new File(this.workFileName));
			}
			
			//On affiche le JFileChooser, la valeur de retour correspond a PluginFileBrowser.APPROVE_OPTION
			if (pluginFileBrowser.showOpenDialog(pluginJSplitPanel) == PluginFileBrowser.APPROVE_OPTION) {
				//On récupère le nom de fichier
				String fileName = pluginFileBrowser.getSelectedFile().getName();
				
				//On récupère le path du fichier
				String filePath = pluginFileBrowser.getSelectedFile().getAbsoluteFile().getParent();
				
				//Si le nom du fichier ne contient pas l'extension
				if (!fileName.endsWith("." + "cbh")) {
					//On le rajoute
					fileName = fileName + "." + "cbh";							
				}
				
				//Chemin du fichier de travail à utiliser
				String temp = new StringBuffer().append(filePath).append(File.separator).append(fileName).toString();
				
				//Sauvegarde du fichier binaire
				try {
					//On envoit une requête de sauvegarde sur le fichier
					pluginControllerFront.saveBinaryFile(temp);
					//On réaffiche le nom du fichier pour le mettre jour le titre de la fenêtre
					pluginJFrame.updateTitleFileName(fileName);
					
					//On indique que le projet venant d'être sauvegardé n'a pas changé
					this.setCurrentProjectChanged(false);
					
					//On précise que le projet en cours vient d'être sauvegardé
					this.hasBeenSaved = true;
					
					//On modifie le nom du fichier utilisé lors des sauvegardes
					this.workFileName = temp;								
					
				} catch (FileManagerException pluginException) {
					// On a failed write, hasBeenSaved and workFileName keep their previous values,
					// because both are assigned only after saveBinaryFile returns.
					pluginException.displayException();
				}
				
			}
		}
	}
	
	/**
	 * Each change of the flag also refreshes the frame title, so the title follows the save state.
	 */
	public void setCurrentProjectChanged(boolean hasProjectChanged) {
		this.hasProjectChanged = hasProjectChanged;
		pluginJFrame.refreshTitle();
	}
	
	/**
	 * Affiche un message d'avertissement listant les options désactivées.
	 */
	private void showAvailabilityReportDialog(HashMap optionTypeTable) {
		//Message à afficher lors du problème
		String message = "";
		
		//Retour à la ligne
		String newLine = "\n";
		
		//Clés de la table
		Object [] objects = optionTypeTable.keySet().toArray();
		
		//Parcours de tout les objets
		for (int i = 0; i < objects.length; i++) {
			//Si la valeur associée à l'objet n'est pas null
			if (optionTypeTable.get(objects[i]) != null) {
				//Récupération de la liste des options associées à l'objet
				ArrayList options = (ArrayList)optionTypeTable.get(objects[i]);
				
				//Nettoyage des options à afficher
				String optionsText = newLine;
				
				//Parcours de la liste d'options
				for (int j = 0; j < options.size(); j++) {
					//Enregistrement de l'option
					optionsText += (String)options.get(j);
					
					//Ajout du retour à la ligne
					optionsText += newLine;
				}
				
				//Le nom de l'option associé à l'objet
				String name = (String)((ArrayList)objects[i]).get(0) + "(" + (String)((ArrayList)objects[i]).get(1) + ")";
				
				//Message d'incompatibilité des options associées à l'objet
				message += LabelResolver.getLabelWithArgs("HPU_MENUBARLISTENER_DI_OPTIONDISABLED", new String[]{name, optionsText}) + newLine;
			}
		}
		
		//Si le message n'est pas vide on l'affiche
		if (!message.equals("")) {

			//On affiche la boite de message d'avertissement
			JOptionPane.showMessageDialog(this.pluginJFrame, message, LabelResolver.getLabel("HPU_MENUBARLISTENER_TI_OPTIONDISABLED"), JOptionPane.WARNING_MESSAGE);
		}
	}
}
