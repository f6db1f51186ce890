/*
 * Serves as the base for unload statements on a database or a tablespace. Each instance takes a
 * sequence number from a class-wide counter and starts with an empty OutputBlock. It gets a
 * BackupBlock only after createBackupBlock is called. Subclasses fill optionTypeList and render
 * the statement in getFormated.
 */
package com.ibm.inz.plugindatamodel;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class UnloadBlock implements Serializable {
  protected int identifier;
  /**
   * Kept separate from SelectBlock's counter, so both kinds of block count from 0 independently.
   */
  private static int staticId = 0;

  protected String name;
  protected ArrayList optionTypeList;
  protected String typeOfCurrentObject = "";
  protected OutputBlock outputBlockForUnload;
  protected BackupBlock backupBlock = null;

  public static final String IS_TABLESPACE_BLOCK = "TABLESPACE_BLOCK";
  public static final String IS_DATABASE_BLOCK = "DATABASE_BLOCK";
  
  public UnloadBlock(String name) {
    this.name = name;
    setAutoIncrId();
   
    outputBlockForUnload = new OutputBlock();
  }

  /**
   * Replaces any backup block that already exists.
   */
  public void createBackupBlock(String filename) {
    backupBlock = new BackupBlock(filename, BackupBlock.BACKUP_BLOCK);
  }

  public BackupBlock getBackupBlock() {
    return backupBlock;
  }

  public abstract String getFormated();

  public static String getIS_DATABASE_BLOCK() {
    return IS_DATABASE_BLOCK;
  }

  public static String getIS_TABLESPACE_BLOCK() {
    return IS_TABLESPACE_BLOCK;
  }

  public int getIdentifier() {
    return identifier;
  }

  public String getName() {
    return name;
  }

  public ArrayList getOptionTypeList() {
    return optionTypeList;
  }

  public OutputBlock getOutputBlockForUnload() {
    return outputBlockForUnload;
  }

  public static int getStaticId() {
    return UnloadBlock.staticId;
  }

  public abstract String getTypeOfCurrentObject();

  /**
   * Returns true from the time createBackupBlock runs until removeBackupBlock clears it.
   */
  public boolean haveAnBackupBlock() {
    boolean foundBackupBlock = true;
    if (backupBlock == null) {
      foundBackupBlock = false;

    }
    return foundBackupBlock;
  }

  public void removeBackupBlock() {
    this.backupBlock = null;
  }

  /**
   * Later blocks restart at identifier 0 and can repeat numbers that existing blocks already hold.
   */
  public static void resetStaticId() {
    UnloadBlock.staticId = 0;
  }

  public void setAutoIncrId() {
    identifier = staticId;
    staticId++;
  }

  public void setIdentifier(int identifier) {
    this.identifier = identifier;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOutputBlockForUnload(OutputBlock outputBlockForUnload) {
    this.outputBlockForUnload = outputBlockForUnload;
  }
}
