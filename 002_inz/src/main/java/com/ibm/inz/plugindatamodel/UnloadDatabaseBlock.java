/*
 * Renders an UNLOAD DATABASE statement. It writes the header with the name as given and then any
 * backup text. It follows with the activated and available plain entries on one line and the
 * option entries after OPTIONS, then adds the output clause and closes with ";".
 */
package com.ibm.inz.plugindatamodel;

import com.ibm.inz.plugintypes.OptionType;

import java.util.ArrayList;

public class UnloadDatabaseBlock extends UnloadBlock {

  public UnloadDatabaseBlock(String name) {
    super(name);
    // The option list comes from the factory's "DATABASE" set, and only activated and available
    // entries are written.
    optionTypeList = BlockElementsFactory.getBlockelements("DATABASE");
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
    sbOutPut.append("DATABASE");
    sbOutPut.append(" ");
    // The database name is not quoted here, unlike the tablespace name.
    sbOutPut.append(getName());
    // Manage Backup block
    if (this.haveAnBackupBlock()) {
      // The backup text follows the name directly, before the options; the tablespace statement
      // places it after them.
      sbOutPut.append(backupBlock.getFormated());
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

    // OPTIONS is written only when at least one option entry produced text.
    if (sbTemp2.length() > 0) {
      sbOutPut.append("\n");
      sbOutPut.append("OPTIONS");
      sbOutPut.append(" ");
      sbOutPut.append(sbTemp2.toString());
    }

    if (getOutputBlockForUnload() != null) {
      sbOutPut.append(getOutputBlockForUnload().getFormated());
    }
    sbOutPut.append(";");
    return sbOutPut.toString();
  }

  public String getTypeOfCurrentObject() {
    return IS_DATABASE_BLOCK;
  }
}
