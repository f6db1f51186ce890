package com.ibm.inz.plugindatamodel;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.DaemonException;
import com.ibm.inz.pluginexception.JNIException;
import com.ibm.inz.pluginexception.SqlException;
import com.ibm.inz.plugintypes.OptionType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Les deux constructeurs possible : - constructeur vide - constructeur et
 * reception de l'instance de PluginDataModel existante
 * 
 */
public class PluginDataModelFront 
{
	/**
	 * The model every method reads and writes through; all methods except the constructors
	 * dereference it.
	 */
	private PluginDataModel pluginDataModel;
	
	/**
	 * Leaves the model reference null, so the other methods can only run on an instance built with
	 * the second constructor.
	 */
	public PluginDataModelFront()
	{
	}
	public PluginDataModelFront(PluginDataModel pluginDataModel)
	{
		this.pluginDataModel = pluginDataModel;
	}
	
	/**
	 * cette methode verifie la disponibilite des options du control file.
	 * @param ctrlFileId
	 * @return table des disponibilites des options
	 */
	public HashMap checkOptionsAvailability(int ctrlFileId)
	{
		// Looks up the control file by id and returns the availability table it computes itself.
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).checkOptionsAvailability();
	}
	/**
	 * <p>
	 * cette methode appelle la methode qui cree un nouveau bloc de backup
	 * pour un control file.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 */

	public void createNewBackupBlock(int ctrlFileId)
	{
		// The backup block is created at control file level, in the global block, not in an unload
		// block.
		pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().createBackupBlock("");
	}

	/**
	 * <p>
	 * cette methode appelle la methode qui cree un nouveau bloc de backup
	 * pour un UnloadBlock
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @param id du unloadBlock
	 */
	
	public void createNewBackupBlock(int ctrlFileId,int unloadBlockId)
	{
		// Same as the control file variant, but the backup block goes into the unload block with
		// the given id.
		pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId).createBackupBlock("");
	}

	
	/**
	 * The id must name a tablespace block, otherwise the cast throws ClassCastException.
	 */
	public void createNewSelectBlockForTablespaceBlock(int ctrlFileId,int unloadBlockId,String tableName)
	{
		UnloadTablespaceBlock tablespaceBlock =  
			(UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId);
		ArrayList selectBlockList = tablespaceBlock.getSelectBlock();	
		// The new select block reaches the model only if getSelectBlock hands back the block's own
		// list.
		selectBlockList.add(new SelectBlock(tableName)); 
	}
	
	/**
	 * <p>
	 * cette methode appelle la methode qui cree un nouvel unload tablespace block
	 * </p>
	 */
	public void createNewUnloadTablespaceBlock(int ctrlFileId,String name,String databaseName)
	{
		ArrayList unloadBlockLocalList = null;
		// Appends at the end of the list; several readers inspect only element 0 to decide the
		// kind of every block, so the first block sets that kind.
		unloadBlockLocalList = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		UnloadTablespaceBlock unloadTablespaceBlock =null;
		unloadTablespaceBlock=new UnloadTablespaceBlock(name,databaseName);
		unloadBlockLocalList.add(unloadTablespaceBlock);
	}
	
	/**
	 * Same as the three-argument variant, with the creator also passed to the new block.
	 */
	public void createNewUnloadTablespaceBlock(int ctrlFileId,String name,String databaseName,String creator)
	{
		ArrayList unloadBlockLocalList = null;
		unloadBlockLocalList = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		UnloadTablespaceBlock unloadTablespaceBlock =null;
		unloadTablespaceBlock=new UnloadTablespaceBlock(name,databaseName,creator);
		unloadBlockLocalList.add(unloadTablespaceBlock);
	}
	
	/**
	 * Cette methode appelle la methode du datamanager pour supprimer un bloc de backup d'un ctrl file
	 * @param ctrlFileId
	 */
	public void eraseBackupBlock(int ctrlFileId)
	{
		// Removes the backup block held by the global block of the control file.
		pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().removeBackupBlock();
	}

	/**
	 * Cette methode appelle la methode du datamanager pour supprimer un bloc de backup d'un unloadTablespaceBlock pour une ctrl file
	 * @param ctrlFileId
	 */
	public void eraseBackupBlock(int ctrlFileId,int unloadBlockId)
	{
		// Removes the backup block of the given unload block instead of the global one.
		pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId).removeBackupBlock();		
	}
	/**
	 * Cette methode supprime un select block d'un unloadTablespaceBlock
	 */
	public void eraseSelectBlock(int ctrlFileId,int unloadBlockId,int selectBlockId)
	{	
		UnloadBlock unloadBlock = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId);
		String ubType = unloadBlock.getTypeOfCurrentObject();
		// Only tablespace blocks hold select blocks; for any other kind the call changes nothing.
		if (ubType.equals(UnloadBlock.getIS_TABLESPACE_BLOCK()))
		{
			
			ArrayList selectBlockList = ((UnloadTablespaceBlock)unloadBlock).getSelectBlock();
			for (int i=0;i < selectBlockList.size();i++)
			{
				// Only the first select block with a matching id is removed; an unknown id leaves
				// the list as it was.
				if (((SelectBlock)selectBlockList.get(i)).getId()==selectBlockId)
				{
					selectBlockList.remove(i);
					if (PluginDataModelConstant.DEBUG)
					{
						System.out.println("Control file ID # "+ctrlFileId+" UB # "+unloadBlockId+"select # "+selectBlockId+"supressed");
					}
					// Returning right after remove keeps the loop from reading indexes shifted by
					// the removal.
					return;
				}
			}
			
		}
	}
	
	/**
	 * Cette methode s'occupe d'enlever de la liste des unload block un unloadBlock d'un controle file.
	 * @param ctrlFileId
	 * @param unloadBlockId
	 */
	public void eraseUnloadTablespaceBlock(int ctrlFileId,int unloadBlockId)
	{
		ArrayList unloadBlockLocalList =  pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		// The last remaining unload block is never removed, the same threshold
		// isUnloadTablespaceBlockErasable reports.
		if(unloadBlockLocalList.size() == 1)
		{
			return;
		}
		/**
		 *Boucler sur les id pour voir si il correspond et enlever l'occurrence le cas échéant
		 */
		for (int i = 0; i < unloadBlockLocalList.size(); i++)
		{
			// Matches on identifier, not on list position; an unknown id removes nothing.
			if (((UnloadBlock)unloadBlockLocalList.get(i)).getIdentifier() == unloadBlockId )
			{
				unloadBlockLocalList.remove(i);
				if (PluginDataModelConstant.DEBUG)
				{
					System.out.println("Control file ID # "+ctrlFileId+"UB # "+unloadBlockId+"supressed");
				}
				// Leaves right after remove, so no index shifted by the removal is read.
				return;
			}
		}
	}
	
	/**
	 * <p>
	 * cette methode recupere le nom de la base de donnees, pour la backup hors ligne,
	 *  de la control file courante.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return le nom de la base de donnee.
	 */
	
	
	public String getBackupDatabaseName(int ctrlFileId)
	{
		String backupDatabaseName = "";
		// Reads through the global block's backup block; hasABackupBlock(ctrlFileId) tells whether
		// one is present.
		backupDatabaseName = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().getBackupBlock().getDatabaseRealName();
		 
		return backupDatabaseName;
	}

	/**
	 * <p>
	 * cette methode recupere le nom de la base de donnees, pour la backup hors ligne,
	 *  de la control file courante.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return le nom de la base de donnee.
	 */
	
	public String getBackupDatabaseName(int ctrlFileId,int unloadBlockId)
	{
		String backupDatabaseName = "";
		// Reads through the backup block of the given unload block; see
		// hasABackupBlock(ctrlFileId, unloadBlockId).
		backupDatabaseName = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId).getBackupBlock().getDatabaseRealName();
		 
		return backupDatabaseName;
	}

	/**
	 * <p>
	 * cette methode recupere les options de backup. 
	 * La methode renvoie la liste des type d'option associee a cette option.
	 *  
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return liste d'objet option type.
	 * @see OptionType.java
	 */
	public ArrayList getBackupOptionList(int ctrlFileId)
	{
		ArrayList result = null;
		result = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().getBackupBlock().getBackupBlockOptionsList();
		
		return result;
	}

	
	public ArrayList getBackupOptionList(int ctrlFileId,int unloadBlockId) 
	{
		ArrayList result = null;		
		
		
		result = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId).getBackupBlock().getBackupBlockOptionsList();
		
		return result;
	}

		/**
	 * 	<p>
	 *	cette methode permet de retourner l'objet binaire.
	 * Interface
	 * </p>
	 * @return objet binaire de type object
	 */
		public Object getBinaryObjectToSave() 
		{
			// Object handed out for saving; loadBinaryObject is the matching way back into the
			// model.
			return pluginDataModel.getBinaryObjectToSave();
		}
	
	public String getCommandLine(int ctrlFileId)
	{
		// The command line is asked from the datastorage by control file id, without going through
		// the control file content.
		return pluginDataModel.getDatastorage().getCommandLine(ctrlFileId);
	}
		/**
	 * <p>
	 * cette methode recupere le nom de Alias de la base de donnees de la instance courante.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return le nom d'alias de la base de donnee.
	 */
	public String getContextDatabaseAliasName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getDatabaseAliasName();
	}
	/**
	 * <p>
	 * cette methode recupere le nom de la base de donnees de la instance courante.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return le nom de la base de donnee.
	 */
	public String getContextDatabaseName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getDatabaseName();
	}
	
	/**
	 * <p>
	 * cette methode recupere le nom de la machine hebergant la database.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return le nom de la machine.
	 */
	public String getContextHostName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getHostName();
	}
	
	/**
	 * <p>
	 * cette methode recupere les ids de toutes les control files contenues
	 *  dans le Datamanager.
	 * Interface
	 * </p>
	 * @return tableau d'entier (id des control files.)
	 */
	public int [] getControlFileIds()
	{
		// One slot per control file content, filled in list order; contents with ids 4, 7 and 9
		// give {4, 7, 9}.
		int an_array[] = new int[pluginDataModel.getDatastorage().getFilesControlContent().size()];
		for (int i=0;i<pluginDataModel.getDatastorage().getFilesControlContent().size();i++)
		{
			an_array[i] = ((FileControlContent)pluginDataModel.getDatastorage().getFilesControlContent().get(i)).getFileControlContentId();
		}
		return an_array;
	}
	
	/**
	 * 	cette methode recupere la liste des nom d'alias des databases
	 * 
	 * @param l'Id du controle file.
	 * @return la liste des noms d'alias de la base de donnee
	 */
	public ArrayList getDatabaseAliasNames(int ctrlFileid)
	{
		ArrayList aliasNameList = new ArrayList();
		// Despite its name, hostName holds the context's database name, which is the key passed to
		// getDatabases.
		String hostName = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileid).getControlCenterContext().getDatabaseName();
		Instance instance = pluginDataModel.getDatastorage().getInstance(ctrlFileid);
		ArrayList databaseList =  instance.getDatabases(hostName); 
		for (int i = 0; i < databaseList.size();i++)
		{
			// One alias per database, in the order getDatabases returns them; no database gives an
			// empty list.
			aliasNameList.add(((Database)databaseList.get(i)).getAlias());
		}
		return aliasNameList;
	}
	/**
	 * Cette methode retourne le datastorage du modele.
	 * @return datastorage
	 */
	public Datastorage getDatastorage()
	{
		return pluginDataModel.getDatastorage();
	}
	/**
	 * getFormated
	 * 
	 * cette methode recupere la valeur du formated du control file choisi.
	 *  
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return valeur du formated de type String.
	 */
	public String getFormated(int ctrlFileId)
	{
		String result = null;
		result = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getFormated();
		return result;
	}
	/**
	 * <p>
	 * cette methode recupere les options de databases. 
	 * La methode renvoie la liste des type d'option associee a l'option
	 *  Global databases.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return liste d'objet option type.
	 * @see OptionType.java
	 */
	public ArrayList getGlobalOptionBlock(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().getOptionTypeList();
	}
	/**
	 * <p>
	 * cette methode recupere le numero du port HPU. 
	 *  
	 * Interface
	 * </p>
	 * @return port number.
	 */
	public int getHpuPortNumber()
	{
		// The port is kept as a String and parsed here; "5000" gives 5000, while an unset or
		// non-numeric value throws NumberFormatException.
		return Integer.parseInt(pluginDataModel.getDatastorage().getPluginParameter().getHpuPortNumber());
	}
	/**
	 * <p>
	 * cette methode recupere le nom de la InstanceName. 
	 *  
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return instanceName.
	 */
	public String getInstanceName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getInstanceName();
	}
	
	/**
	 * Cette méthode permet de retourner le nom d'alias du contexte
	 * ou a defaut de retourner un nom de database de la liste des database pour l'instance donnee
	 * afin de pouvoir se connecter.
	 * @param ctrlFileId
	 * @return nom de la database pour la connexion
	 */
	public String getLocalDatabaseNameForJdbc(int ctrlFileId)
	{
		String result = "";
		// Only a null alias triggers the fallback; an empty alias string is returned as it is.
		if (getContextDatabaseAliasName(ctrlFileId) != null)
		{
			result = getContextDatabaseAliasName(ctrlFileId);

		}
		else
		{
			//il faut recuperer un nom dans la liste des databases.
			result = ((Database)pluginDataModel.getDatastorage().getInstance(ctrlFileId).getDatabases(pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getDatabaseName()).get(0)).getAlias(); 
		}
		return result;
	}
	
	 /**
	  * 	cette methode recupere le nom local de l'instance
	  * 
	 	* @param l'Id du controle file.
	  * @return nom de l'instance.
	  */	
	 public String getLocalInstanceName(int ctrlFileId)
	 {
	 	return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getLocalInstanceName();
	 }
	 /**
		  * 	cette methode recupere les options d'output du premier unload database block,
		  * 	ou du unload tablespace block donne.
		  * 
		 	* @param l'Id du controle file.
		 	* @param l'Id du unload tablespace block
		  * @return liste des options d'output, null si aucun bloc ne correspond.
		  */	
	public ArrayList getOutputOptionList(int ctrlFileId,int unloadTablespaceBlockId)
		 {
			 ArrayList result = null;
			 ArrayList unloadBlock = new ArrayList();
			 OutputBlock _outputBlock = null;

			 unloadBlock=pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
			 for (int i = 0 ; i < unloadBlock.size(); i++)
			 {
				// A database block is checked before the id test, so the first database block wins
				// whatever id was asked for, even over a matching tablespace block placed later.
				if (((UnloadBlock)unloadBlock.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_DATABASE_BLOCK()))
				{
					_outputBlock = ((UnloadBlock)unloadBlock.get(i)).getOutputBlockForUnload();
					result=_outputBlock.getOutputTypeList();
					return result;
				}
				else if (((UnloadBlock)unloadBlock.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_TABLESPACE_BLOCK()) && ((UnloadBlock)unloadBlock.get(i)).getIdentifier()==unloadTablespaceBlockId)
				{
						_outputBlock = ((UnloadBlock)unloadBlock.get(i)).getOutputBlockForUnload();
						result=_outputBlock.getOutputTypeList();					 
						break;
				}
			 }
			 // Stays null when the list holds neither a database block nor a tablespace block with
			 // that id.
			 return result; 
		 }
	
	 public ArrayList getOutputOptionList(int ctrlFileId,int unloadTablespaceBlockId,int selectBlockId)
	 {
		 ArrayList result = null;
		 ArrayList unloadBlock = new ArrayList();
		 OutputBlock outputTypeFromSelect = null; 
		 
		 unloadBlock=pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		 for (int i = 0 ; i < unloadBlock.size(); i++)
		 {
			// Only tablespace blocks are searched; the result stays null when no identifier
			// matches.
			if (((UnloadBlock)unloadBlock.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_TABLESPACE_BLOCK()) && ((UnloadBlock)unloadBlock.get(i)).getIdentifier()==unloadTablespaceBlockId)
			{
				 // The select block found by id is dereferenced directly, so the id must exist in
				 // that tablespace block.
				 outputTypeFromSelect = ((UnloadTablespaceBlock)unloadBlock.get(i)).getSelectBlockFromId(selectBlockId).getOutputTypeFromSelect();
				 result = outputTypeFromSelect.getOutputTypeList();
				 break;
			}
		 }
		 return result; 
	 }
	 
	 
	 /**
	 * cette methode recupere les informations de partionnement. 
	 * 
	 * @param id de la instance.
	 * @return liste de descriptions de partition
	 * @see Instance.java
	 */
	public ArrayList getPartitionDescription(int instanceId)
	{
		ArrayList partitionDescriptionList = new ArrayList();
		ArrayList partitionList =  pluginDataModel.getDatastorage().getInstance(instanceId).getPartition();
		String partitionDescription[] = null;
		for (int i = 0;i < partitionList.size(); i++)
		{
			/**
			 * partitionDescription[0] = la valeur du noeud
			 * partitionDescription[1] = le logical host de partitionneNode
			 * partitionDescription[2] = le numero de partition sur le host
			 * partitionDescription[3] = le switch name
			 */
			partitionDescription = new String[4];
			// The partition number becomes element 0; partition 2 on host part 0 gives {"2", host
			// name, "0", switch name}.
			partitionDescription[0] = Integer.toString(((Partition)partitionList.get(i)).getPartitionNumber());
			partitionDescription[1] = ((Partition)partitionList.get(i)).getHostName();
			partitionDescription[2] = Integer.toString(((Partition)partitionList.get(i)).getHostPartNumber());
			partitionDescription[3] = ((Partition)partitionList.get(i)).getSwitchName();
			// Every entry is a fresh four-string array, so entries do not share storage.
			partitionDescriptionList.add(partitionDescription);
		}
		return partitionDescriptionList;
	}
	/**
	 *  cette methode recupere le nom reel de la machine hebergeant la instance
	 * 
	 * @param l'Id de l'instance.
	 * @return nom de la machine.
	 */
	public String getRealHostName(int instanceId)
	{
		return pluginDataModel.getDatastorage().getInstance(instanceId).getRealHostName();
	}
	
	 /**
		  * 	cette methode recupere le nom de la schema
		  * 
		 	* @param l'Id du controle file.
		  * @return nom de la schema.
		  */	
	public String getSchemaName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getSchemaName();
	}
	
	public ArrayList getSelectBlockIdList(int ctrlFileId,int unloadBlockTablespaceId)
	{
		/**
		 * On construit l'object a retourner
		 */
		ArrayList result = new ArrayList();
		
		/**
		 * on declare les variables que l'on aura besoin ici
		 */
		UnloadTablespaceBlock unloadTablespaceBlock;
		
		
		// An empty unload block list gives an empty result rather than an error.
		if (pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().isEmpty())
			return result;
		// The kind of element 0 decides for the whole list: a list starting with a database block
		// gives an empty result.
		if (((UnloadBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().get(0)).getTypeOfCurrentObject().equals("TABLESPACE_BLOCK"))
		{
			unloadTablespaceBlock = (UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockTablespaceId);
				
			for (int i = 0; i < unloadTablespaceBlock.getSelectBlock().size();i++)
			{
				// Ids are returned as strings, so select block 3 is given as "3".
				result.add(Integer.toString(((SelectBlock)unloadTablespaceBlock.getSelectBlock().get(i)).getId()));
			}
			return result;
		}
		else
		{
			return result;
		}
	}
	
	

	/**
	 * cette methode retourne les options concernant le select de l'output du select block
	 *  
	 * @param l'index du control file blockDatabase options interesse
	 * @param l'index du unload tablespace block
	 * @param l'index du select block
	 * @return    ArrayList optionTypeList, null si aucun bloc ne correspond
	 */
	public ArrayList getSelectOptionBlock(int ctrlFileId,int unloadTablespaceBlockId, int selectBlockId)
	{
		ArrayList result = null;
		ArrayList unloadBlock = new ArrayList(); 

		unloadBlock = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		
		
		
		 for (int i = 0 ; i < unloadBlock.size(); i++)
		 {
			// Only a tablespace block with the requested identifier is used; otherwise the result
			// is null.
			if (((UnloadBlock)unloadBlock.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_TABLESPACE_BLOCK()) && ((UnloadBlock)unloadBlock.get(i)).getIdentifier()==unloadTablespaceBlockId)
			{
				 // The select block id must exist in that tablespace block, its result being
				 // dereferenced directly.
				 result = ((UnloadTablespaceBlock)unloadBlock.get(i)).getSelectBlockFromId(selectBlockId).getOptionSelectBlockList();
				 break;
			}
		 }
		return result;
	
	}	
	
	public String getSelectTableName(int ctrlFileId, int unloadTablespaceBlockId, int selectBlockId) {
		/**
		 * On construit l'object a retourner
		 * On declare les variables que l'on aura besoin ici
		 */
		String result = "";

		UnloadTablespaceBlock unloadTablespaceBlock;
		
		
		
		// An empty list or a first block that is not a tablespace block gives "" instead of a
		// table name.
		if (pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().isEmpty())
			return result;
		if (((UnloadBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().get(0)).getTypeOfCurrentObject().equals("TABLESPACE_BLOCK"))
		{
			unloadTablespaceBlock = (UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadTablespaceBlockId);
				
			// The select block id must exist; its table name is returned as held.
			return unloadTablespaceBlock.getSelectBlockFromId(selectBlockId).getTableName();
		}
		else
		{
			return result;
		}
	
	}	
	
	/**
	 * La fonction ci-dessous permet d'obtenir la liste des Id's des UnloadBlocks définis pour un contrôle
	 * file donné.
	 * @param ctrlFileId
	 * @return arrayList contenant les Id's, les index des UnloadBlocks (sous forme de String) du control file
	 */
	public ArrayList getUnloadTablespaceBlockIdList(int ctrlFileId)
	{
		/**
		 * On construit l'object a retourner
		 */
		ArrayList result = new ArrayList();
		
		
		
		// An empty list gives an empty result.
		if (pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().isEmpty())
			return result;
		// Ids are listed only when element 0 is a tablespace block; the same literal is returned
		// by isAnUnloadTablespaceBlock.
		if (((UnloadBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().get(0)).getTypeOfCurrentObject().equals("TABLESPACE_BLOCK"))
		{
			for (int i = 0; i < pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().size();i++)
			{
				// Every block's identifier is added as a string, in list order, so identifiers 0
				// and 1 give "0" and "1".
				result.add(Integer.toString(((UnloadBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().get(i)).getIdentifier()));
			}
			return result;
		}
		else
		{
			return result;
		}
	}
		
	public String getSystemName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getSystemName();
	}
	
	public String getTableLongName(int ctrlFileId)
	{
		return  pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getTableLongName();
	}
	
	/**
	 * <p>
	 * cette methode recupere le nom de la table ( la description) de context.
	 *  
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return nom de la table.
	 */
	
	public String getTableName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getTableName();
	}
	
	/**
	 * <p>
	 * cette methode recupere le nom de la tablespace ( la description) de context.
	 *  
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return tablespace name
	 */
	
	public String getTablespaceName(int ctrlFileId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getControlCenterContext().getTableSpaceName();
	}
	
	public String getTypeOfCurrentBlock(int controlFileId,int ubId)
	{
		// The block with this id must exist, its type being read without a check.
		UnloadBlock unloadBlock= pluginDataModel.getDatastorage().getFileControlContent(controlFileId).getUnloadBlockFromId(ubId);
		return unloadBlock.getTypeOfCurrentObject();
	}
	
	/**
	 * <p>
	 * cette methode recupere les options de databases. 
	 * La methode renvoie la liste des type d'option associee a l'option
	 *  UnloadBlock databases.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return liste d'objet option type, null si aucun unload database block.
	 * @see OptionType.java
	 */
	public ArrayList getUnloadDatabaseOptionBlock(int ctrlFileId)
	{
		ArrayList result = null;
		ArrayList unloadBlock = new ArrayList();

		unloadBlock=pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		for (int i = 0 ; i < unloadBlock.size() ; i++)
		{
			// The first database block in the list supplies the options; the result stays null
			// when there is none.
			if (((UnloadBlock)unloadBlock.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_DATABASE_BLOCK()))
			{
				result = ((UnloadBlock)unloadBlock.get(i)).getOptionTypeList();	
				break;
			}
		}
		
		
		return result;
	}

	
	
	 /**
		  * 	cette methode recupere le nom du unload tablespace block donne
		  * 
		 	* @param l'Id du controle file.
		 	* @param l'Id du unload tablespace block
		  * @return nom du unload tablespace block.
		  */	
		 public String getUnloadTablespaceName(int ctrlFileId,int unloadTablespaceBlockId)
		 {
			 String result = ""; 
			 // "" only when the list is empty; otherwise the block is looked up by id whatever its
			 // kind.
			 if(!pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().isEmpty())
			 {
				 result = pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadTablespaceBlockId).getName(); 
			 }
			 return result;
		}
	/**
	 * <p>
	 * cette methode recupere les options du unload tablespace blocks. 
	 * La methode renvoie la liste des type d'option associee a l'option
	 *  UnloadTablespace.
	 * Interface
	 * </p>
	 * @param id de la control file.
	 * @return liste d'objet option type.
	 * @see OptionType.java
	 */
	public ArrayList getUnloadTablespaceOptionBlock(int ctrlFileId,int unloadTablespaceBlockId)
	{
		// Starts as an empty list, so unlike the other option getters a missing block gives an
		// empty list, not null.
		ArrayList result = new ArrayList();
		ArrayList unloadBlock = new ArrayList();

		unloadBlock=pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList();
		for (int i = 0 ; i < unloadBlock.size() ; i++)
		{
			if (((UnloadBlock)unloadBlock.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_TABLESPACE_BLOCK()) && ((UnloadBlock)unloadBlock.get(i)).getIdentifier()==unloadTablespaceBlockId)
			{
				result = ((UnloadBlock)unloadBlock.get(i)).getOptionTypeList();	
				break;
			}
		}
		
		
		return result;
	}
	/**
	 * L'id de l'instance courante
	 * @param id de l'instance 
	 * @return variable utilisateur instance
	 */
	public String getUserId(int instanceId)
	{
		// Credentials are kept on the Instance and looked up by instance id.
		return pluginDataModel.getDatastorage().getInstance(instanceId).getInstanceUserLogin();
	}
	/**
	 * L'id de l'instance courante
	 * @param id de l'instance 
	 * @return variable userPassword instance
	 */
	public String getUserPassword(int instanceId)
	{
		return pluginDataModel.getDatastorage().getInstance(instanceId).getInstanceUserPassword();
	}
	

	
	public boolean hasABackupBlock(int ctrlFileId)
	{
		// Asks the global block of the control file; the two-argument variant asks an unload
		// block.
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().haveAnBackupBlock();
	}
	
	
	public boolean hasABackupBlock(int ctrlFileId,int unloadBlockId)
	{
		return pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId).haveAnBackupBlock();
	}
	
	/**
	 * Cette methode permet de verifier que le premier element de la liste contient un UnloadBlock
	 * unloadDatabaseBlock.
	 * @param ctrlFileId de la liste
	 * @return vrai si le controle file a un unload database block
	 * 	       faux sinon.
	 */
	public boolean hasAnUnloadDatabaseBlock(int ctrlFileId)
	{
		boolean result = false;
		
		// Only element 0 is inspected; a database block placed later is not seen.
		if (!pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().isEmpty())
		{
			result = (((UnloadBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockList().get(0))
					.getTypeOfCurrentObject()).equals("DATABASE_BLOCK")? true : false;
		}
		return result;
	}
	
	public String isAnUnloadTablespaceBlock()
	{
		String result = "";

		// Always returns this literal, the same one the id list getters compare element 0 against.
		return result="TABLESPACE_BLOCK";
		
	}


	public boolean isUnloadTablespaceBlockErasable(int controlFileId,int unloadTablespaceBlockId)
	{
		ArrayList unloadBlockLocalList = pluginDataModel.getDatastorage().getFileControlContent(controlFileId).getUnloadBlockList();
		// Depends only on the list size, not on the id; an empty list gives true, since only a
		// size of 1 is refused.
		if(unloadBlockLocalList.size() == 1)
		{
			return false;
		}
		return true;
	}
	/**
	 * 	<p>
	 *	cette methode appelle le methode d'injection d'un objet binaire dans le modele.
	 * Interface
	 * </p>
	 * @param objet binaire de type object
	 * @return id du controle file cree, -1 sinon.
	 */
	public int loadBinaryObject(Object object) throws ClassCastException , 	
	  												  ConfigFileReadingException,	
	  												  JNIException,	
	  												  DaemonException, 
	  												  SqlException
	{	
		// Returns the id of the new control file, or -1 when none is created; the declared
		// exceptions pass through to the caller.
		return pluginDataModel.loadBinaryObject(object);
	}
	
	/**
	 * Manual run of the model; everything it prints depends on PluginDataModelConstant.DEBUG.
	 */
	public static void main(String[] args) 
	{
		ArrayList blockList = new ArrayList();
		ArrayList optionList  = new ArrayList();
		Datastorage datastorage = null;
		FileControlContent fileControlContent = null; 
		PluginDataModelFront modelFront = null;
		String tampon = "";
		ArrayList unloadTablespaceOptions = new ArrayList();
		datastorage = new Datastorage();
		/**
		 * SECTION DE TEST
		 */
		if (PluginDataModelConstant.DEBUG)
		{
			System.out.println("UDB_TABLE :"+PluginDataModelConstant.UDB_TABLE);
			System.out.println("UDB_TABLESPACE :"+PluginDataModelConstant.UDB_TABLESPACE);
		}
		// The returned id is the key used for every later lookup in this run.
		int test = datastorage.addFileControlContent(9,new String []{"DBTEST","TABLESPACETEST","TABLE"});
		modelFront = new PluginDataModelFront(null);
		ArrayList alistTest = modelFront.getGlobalOptionBlock(test);
		unloadTablespaceOptions = modelFront.getUnloadTablespaceOptionBlock(test,0);
		
		tampon= datastorage.getFileControlContent(test).getGlobalBlock().getFormated();
		if (PluginDataModelConstant.DEBUG)
		{
			System.out.println(" Global block format?"+tampon);
		}
		tampon=" ";
		blockList = new ArrayList();
		blockList = datastorage.getFileControlContent(test).getUnloadBlockList();
		
		for (int i = 0;i < blockList.size();i++)
		{
			// The loop does not stop at a match, so the last database block's format is the one
			// printed.
			if (((UnloadBlock)blockList.get(i)).getTypeOfCurrentObject().equals(UnloadBlock.getIS_DATABASE_BLOCK()))
				tampon = ((UnloadDatabaseBlock)blockList.get(i)).getFormated();
			
		}
		
		if (PluginDataModelConstant.DEBUG)
		{
			System.out.println(" Database block format?"+tampon);
		}
		
		for (int i = 0;i < alistTest.size();i++)
		{
			OptionType optionType = (OptionType)alistTest.get(i);
			if (PluginDataModelConstant.DEBUG)
			{
				System.out.println(" Liste OptionType  "+i+" : "+optionType);
			}
		}
	}
	
	public void setBackupDatabaseName(int ctrlFileId,int unloadBlockId,String databaseName)
	{
		
		// Sets the name on the backup block of the given unload block, not on the global one.
		pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId).getBackupBlock().setDatabaseRealName(databaseName);
	}
	public void setBackupDatabaseName(int ctrlFileId,String databaseName)
	{
		// Sets the name on the global block's backup block.
		pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getGlobalBlock().getBackupBlock().setDatabaseRealName(databaseName);
	}

	
	/**
	 * The cast requires the id to name a tablespace block, otherwise ClassCastException is thrown.
	 */
	public void setDatabaseName(int ctrlFileId,int unloadBlockId,String databaseName)
	{
		((UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(unloadBlockId)).setDatabaseName(databaseName);
	}
	
	/**
	 * @param id de l'instance 
	 * @param userLogin de l'utilisateur de l'instance a modifier dans le model
	 * @param password de l'utilisateur de l'instance a modifier dans le model
	 */
	public void setNewUserLoginPasswordValues(int instanceId, String userLogin , String userPassword)
	{
		// Login and password are set one after the other on the same Instance, looked up by
		// instance id each time.
		pluginDataModel.getDatastorage().getInstance(instanceId).setInstanceUserLogin(userLogin);
		pluginDataModel.getDatastorage().getInstance(instanceId).setInstanceUserPassword(userPassword);
	}

	
	/**
	 * La fonction setRequestBlock initialise le paramètre Request block d'un select block donne
	 * @param ctrlFileId
	 * @param ubId
	 * @param sbId
	 * @param requestBlock
	 */
	public void setRequestBlock(int ctrlFileId,int ubId,int sbId,String requestBlock)
	{
	((UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(ubId)).getSelectBlockFromId(sbId).setRequestBlock(requestBlock);
	
	}
	/*
	 * La fonction setTableLongName est utilisée pour saisir le nom du paramètre TABLELONGNAME dans le select block donné
	 * */

	public void setTableLongName(int ctrlFileId,int ubId,int sbId,String tableLongName) {
		((UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(ubId)).getSelectBlockFromId(sbId).setTableLongName(tableLongName);
	}

	
	/**
	 * Cette méthode définit le nom du tablespace associé à un "Unload tablespace block" donné.
	 * @param ctrlFileId
	 * @param ubId
	 * @param tablespaceName
	 */
	public void setTablespaceName(int ctrlFileId,int ubId,String tablespaceName)
	{
	((UnloadTablespaceBlock)pluginDataModel.getDatastorage().getFileControlContent(ctrlFileId).getUnloadBlockFromId(ubId)).setName(tablespaceName);
	
	}

}
