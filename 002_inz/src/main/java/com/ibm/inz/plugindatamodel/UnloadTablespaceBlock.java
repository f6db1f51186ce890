/*
 * Renders an UNLOAD TABLESPACE statement in one of two shapes, decided by whether any SelectBlock
 * is held. Without select blocks, the text holds the quoted tablespace name, the plain entries,
 * OPTIONS, the output clause, then the backup. With select blocks, the name and this block's
 * output clause are left out, and each SelectBlock's text follows on its own line. One ";" closes
 * the statement in both cases. The databaseName field is stored but not used in formatting.
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OptionType;

import java.util.ArrayList;

public class UnloadTablespaceBlock extends UnloadBlock {
  private String databaseName;
  private ArrayList selectBlock;

  public UnloadTablespaceBlock(String databaseName, String name) {
    super(name);
    this.databaseName = databaseName;
    optionTypeList = BlockElementsFactory.getBlockelements("TABLESPACE");
    selectBlock = new ArrayList();
  }

  /**
   * Seeding one SelectBlock from the given table name makes getFormated use the select shape.
   */
  public UnloadTablespaceBlock(String databaseName, String name, String defaultSelectBlock) {
    super(name);
    this.databaseName = databaseName;
    optionTypeList = BlockElementsFactory.getBlockelements("TABLESPACE");
    selectBlock = new ArrayList();
    selectBlock.add(new SelectBlock(defaultSelectBlock));
  }

  /**
   * Select blocks are written in the order they are added.
   */
  public void addSelectBlock(SelectBlock selectBlock) {
    this.selectBlock.add(selectBlock);
  }

  public String getDatabaseName() {
    return databaseName;
  }

  public String getFormated() {
    StringBuffer sbOutPut = new StringBuffer("");
    StringBuffer sbTemp = new StringBuffer("");
    StringBuffer sbTemp2 = new StringBuffer("");
    OptionType optionType = null;
    ArrayList optionList = new ArrayList();

    ArrayList plainList = new ArrayList();
    for (int i = 0; i < this.optionTypeList.size(); i++) {
      optionType = (OptionType) optionTypeList.get(i);
      if (optionType.isActivated() && optionType.isAvailable()) {
        if (optionType.isAnOption()) {
          optionList.add(optionType);
        } else {
          plainList.add(optionType);
        }

      }
    }
    sbOutPut.append("\n");
    sbOutPut.append("UNLOAD");
    sbOutPut.append(" ");
    sbOutPut.append("TABLESPACE");
    // If there is no Select block we are using UNLOAD TABLESPACE <TSname>
    if (selectBlock.size() == 0) { // TSName
      sbOutPut.append(" ");
      // A quote is added only at an end that lacks one, so TS1 gives "TS1". An empty name makes
      // substring throw.
      if (!(getName().substring(0, 1).equals("\""))) {
        sbOutPut.append("\"");
      }
      sbOutPut.append(getName());
      if (!(getName().substring(getName().length() - 1, getName().length()).equals("\""))) {
        sbOutPut.append("\"");
      }

    }
    for (int i = 0; i < plainList.size(); i++) {
      optionType = (OptionType) plainList.get(i);
      sbTemp.append(optionType.getFormated());
    }

    if (sbTemp.length() > 0) {
      sbOutPut.append("\n");
      sbOutPut.append(sbTemp.toString().trim());
      sbOutPut.append(" ");

    }
    for (int i = 0; i < optionList.size(); i++) {
      optionType = (OptionType) optionList.get(i);
      sbTemp2.append(optionType.getFormated());
    }

    if (sbTemp2.length() > 0) {
      sbOutPut.append("\n");
      sbOutPut.append("OPTIONS");
      sbOutPut.append(" ");
      sbOutPut.append(sbTemp2.toString());
    }
    // Without select blocks the output clause is placed after the OPTIONS clause.
    if ((getOutputBlockForUnload() != null) && (selectBlock.size() == 0)) {
      sbOutPut.append(getOutputBlockForUnload().getFormated());
    }
    // If we have a backup block created we are adding this one after the
    // options
    if (haveAnBackupBlock()) {
      // The backup text follows the options and output, and is ended with a newline.
      sbOutPut.append(backupBlock.getFormated());
      sbOutPut.append("\n");
    }

    if (selectBlock.size() > 0) {
      sbOutPut.append("\n");
      for (int i = 0; i < selectBlock.size(); i++) {
        sbOutPut.append(((SelectBlock) selectBlock.get(i)).getFormated());
        sbOutPut.append("\n");
      }
    }

    // SelectBlock text ends without a terminator, so this ";" closes the whole statement.
    sbOutPut.append(";");

    return sbOutPut.toString();
  }

  public ArrayList getSelectBlock() {
    return selectBlock;
  }

  /**
   * Searches the list in order and returns the first block with the id, or null when none matches.
   * Ids can repeat after resetStaticId or setId, and the earliest such block is then returned.
   */
  public SelectBlock getSelectBlockFromId(int id) {
    SelectBlock resultSelectBlock = null;
    for (int i = 0; i < selectBlock.size(); i++) {
      if (((SelectBlock) selectBlock.get(i)).getId() == id) {
        resultSelectBlock = ((SelectBlock) selectBlock.get(i));
        break;
      }
    }
    return resultSelectBlock;
  }

  public String getTypeOfCurrentObject() {
    return IS_TABLESPACE_BLOCK;
  }

  public void setDatabaseName(String databaseName) {
    this.databaseName = databaseName;
  }

  public void setSelectBlock(ArrayList selectBlock) {
    this.selectBlock = selectBlock;
  }

}
