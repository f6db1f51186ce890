package com.ibm.inz.pluginview.listener;

import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.singlepanel.BackupSourceTypePanel;
import com.ibm.inz.pluginview.ihm.singlepanel.FilesListTypePanelDialog;
import com.ibm.inz.pluginview.ihm.singlepanel.PathListDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The command for the BackupOptionType
 * This class is the listener for the BackupSourceTypePanel
 * @see BackupSourceTypePanel
 */
public class BackupSourceTypePanelListener
  implements ActionListener {
  /**
   * The BackupSourceTypePanel of which this class is the listener.
   */
  private BackupSourceTypePanel backupSourceTypePanel;

  /**
   * Constructor of BackupSourceTypePanelListener.
   * 
   * @param backupSourceTypePanel The BackupSourceTypePanel to listen
   */
  public BackupSourceTypePanelListener(BackupSourceTypePanel backupSourceTypePanel) {
    this.backupSourceTypePanel = backupSourceTypePanel;
  }

  /** 
   * Invoked when an action occurs.
   * This invoke /whentheusesourcemodepushbuttonisactionned)
   * This invoke /whentheloadpushbuttonisactionned)
   * This invoke /whentheloadmodepushbuttonisactionned)
   * This invoke /whentheopensessionpushbuttonisactionned)
   * This permits to select which type of input source will be chosen.
   *
   *@param e   action performed 
   */
  public void actionPerformed(ActionEvent e) {

    String command = e.getActionCommand();

    // Exactly one of the use, load and from modes is left true. Open session stays enabled for use
    // and load but is disabled for from.
    if (command.equals(backupSourceTypePanel.getUseRadioLabel())) {
      // the two radioButton which are not selected has to disabled 
      // by default, the basic way to send the information is management with the property switch
      backupSourceTypePanel.setUseValueMode(true);
      backupSourceTypePanel.setLoadValueMode(false);
      backupSourceTypePanel.setFromValueMode(false);

      backupSourceTypePanel.setOpenSessionValueMode(true);

    }
    else if (command.equals(backupSourceTypePanel.getLoadRadioLabel())) {
      // the two radioButton which are not selected has to disabled 
      backupSourceTypePanel.setUseValueMode(false);
      backupSourceTypePanel.setFromValueMode(false);
      backupSourceTypePanel.setLoadValueMode(true);

      backupSourceTypePanel.setOpenSessionValueMode(true);

    }
    else if (command.equals(backupSourceTypePanel.getFromRadioLabel())) {
      // the two radioButton which are not selected has to disabled 
      backupSourceTypePanel.setUseValueMode(false);
      backupSourceTypePanel.setFromValueMode(true);
      backupSourceTypePanel.setLoadValueMode(false);

      backupSourceTypePanel.setOpenSessionValueMode(false);

    }
    else if (command.equals(backupSourceTypePanel.getFromButtonAction())) {
      // when an entry is selected and when select pattern button is fired up

      String title = LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_TI_DIRPATHLIST");
      ArrayList tableList = new ArrayList();

      String text = backupSourceTypePanel.getFromText().getText();
      // The field holds comma-separated quoted paths. "\"/a\", \"/b\"" gives /a and /b: each token
      // is trimmed and its surrounding double quotes dropped. Blank tokens are skipped, and a path
      // containing a comma is split.
      if (!text.equals("")) { // the previous entries have to be transfered 
        StringTokenizer tst = new StringTokenizer(text, ",");
        // eliminate the double quote signs
        while (tst.hasMoreTokens()) {
          String based = (tst.nextToken()).trim();
          if (based.length() >= 2 && based.startsWith("\"") && based.endsWith("\"")) {
            based = based.substring(1, based.length() - 1);
          }
          if (!based.equals("")) {
            tableList.add(based);
          }
        }
      }
      PathListDialog dirPathListDialog = new PathListDialog(
        // window title 
        title,
        // value list
        tableList,
        // window title
        LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_TI_DIRPATHLIST"),
        LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_LB_DIRPATH"),
        LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_TI_DIRCHOICE"),
        "",
        PathListDialog.DIRECTORIES_ONLY,
        LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_CO_DIRPATHLIST"));
      int result;
      result = dirPathListDialog.showDialog();
      // the result is put in a String separated by comma
      if (result == PathListDialog.OK_CLICK) {

        ArrayList pathList = dirPathListDialog.getValues();
        // OK with an empty list clears the field. Any other result leaves the field as it was.
        if (pathList.size() > 0) {
          // <PARMDD>filepath1,filepath2, ... ,filepathn<\PARMDD>
          // add the double quote signs
          String msg = new StringBuffer("\"").append(pathList.get(0)).append("\"").toString();
          for (int i = 1; i < pathList.size(); i++) {
            msg = msg + new StringBuffer(",").append("\"").append(pathList.get(i)).append("\"").toString();
          }

          // the resulting string is displayed 
          backupSourceTypePanel.getFromText().setText(msg);
        }
        else {

          backupSourceTypePanel.getFromText().setText("");
        }
      }

    }
    else if (command.equals(backupSourceTypePanel.getLoadButtonAction())) {
      // when an entry is given and when Load pattern button is fired up  
      // first, restore the previous entried value first

      String title = LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_TI_FILELISTTDIALOG");
      FilesListTypePanelDialog fileListDialog = new FilesListTypePanelDialog(
        // window title 
        title,
        LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_LB_FILEPATH"),
        LabelResolver.getLabel("HPU_BACKUPSOURCETYPEPANELLISTENER_TI_FILELISTTDIALOG"),
        "",
        FilesListTypePanelDialog.FILES_ONLY);
      String text = backupSourceTypePanel.getLoadText().getText();
      int result;
      // The previous value is passed to the dialog unchanged, surrounding quotes included.
      if (!text.equals("")) { // the previous value has to be restored 
        result = fileListDialog.showDialog(text);
      }
      else {
        result = fileListDialog.showDialog();
      }
      // Only a result of 1 updates the field, and the chosen file is wrapped in double quotes.
      if (result == FilesListTypePanelDialog.HAS_BEEN_VALIDATED) {
        // <PARMDD>filepath<\PARMDD>
        // add the double quote signs 
        String msg = new StringBuffer("\"").append((String) fileListDialog.getValue()).append("\"").toString();
        // the resulting string is displayed 
        backupSourceTypePanel.getLoadText().setText(msg);
      }
    }
  }
}
