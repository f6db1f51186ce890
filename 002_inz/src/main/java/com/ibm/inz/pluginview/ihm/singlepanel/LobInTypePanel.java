/*
 * Edits a LobInType option as a list of two-string rows, a filename and a part list, inside a
 * ListComponentPanel. initializeUI copies the option's LobInRecordType records into String[2]
 * rows, wires a LobInTypePanelDialog and a ListComponentPanelListener to the panel, and shows the
 * list. setValue reloads the rows from another option, and getValue or refreshOptionType writes
 * the rows back as fresh records. These methods share lobInType and listComponentList, so
 * initializeUI must have run before setValue, getValue or refreshOptionType. main opens a
 * standalone test window.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.LobInRecordType;
import com.ibm.inz.plugintypes.LobInType;
import com.ibm.inz.plugintypes.OneStringType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ListComponentPanelListener;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JFrame;


public class LobInTypePanel extends SinglePanel {

  /**
   * The option being edited. initializeUI sets it from optionType and setValue replaces it.
   */
  private LobInType lobInType;
  private ListComponentLobInList listComponentList;
  /**
   * Passed to the dialog when initializeUI builds it, so it must be set beforehand for that dialog
   * to receive a controller.
   */
  private PluginControllerFront pluginControllerFront = null;
  
  public LobInType getLobInType() {
    return lobInType;
  }
    
  /**
   * The rows are written back first, so the returned option reflects the list's current edits.
   */
  public OptionType getValue() {
    refreshOptionType();
    return lobInType;
  }
  
  protected void initializeUI() {

    // optionType is cast to LobInType, so any other option type fails here with
    // ClassCastException.
    lobInType = (LobInType)optionType;
    
    ArrayList lobInArray = lobInType.getRecords();
    ArrayList listComponentDataArray = new ArrayList();
    // Each record becomes {filename, part list}, the same row shape that refreshOptionType reads
    // and the dialog's getValue returns.
    for (int i=0; i<lobInArray.size(); i++) {
      String[] listComponentData = new String[2];
      listComponentData[0] = ((LobInRecordType)lobInArray.get(i)).getFilename().getValue();
      listComponentData[1] = ((LobInRecordType)lobInArray.get(i)).getPartList().getValue();
      listComponentDataArray.add(listComponentData);
    }

    ListComponentPanel listComponentPanel = new ListComponentPanel();
    
    // The dialog gets a localized title, an empty initial value, and whatever controller
    // pluginControllerFront holds at this moment.
    ListComponentDialog listComponentDialog = new LobInTypePanelDialog(LabelResolver.getLabel("HPU_LOBINTYPEPANEL_TI_LOBINTYPEDIALOG"),
    								       "",
    								       FilesListTypePanelDialog.DIRECTORIES_ONLY,
                                                                       pluginControllerFront);

    ListComponentPanelListener listComponentPanelListener =
      new ListComponentPanelListener(listComponentDialog, listComponentPanel);

    listComponentList = new ListComponentLobInList(listComponentDataArray);
      
    // The listener, the list and the dialog are all installed on one ListComponentPanel, which
    // then fills this panel's center.
    listComponentPanel.setListDialogListener(listComponentPanelListener);
    listComponentPanel.setComponentList(listComponentList);
    listComponentPanel.setComponentDialog(listComponentDialog);
  
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, listComponentPanel);
  }

  
  /**
   * Test harness that builds a LobInType with four records, attaches it to a new panel and shows
   * it in a 470x300 frame. Closing the window exits the JVM, and any Throwable is printed instead
   * of being thrown.
   */
  public static void main(String[] args) {
    try {
      SinglePanel sampleTabbedPanePanel = new LobInTypePanel();
      ArrayList recs = new ArrayList();

      LobInRecordType rec = new LobInRecordType("lob in 1", "lobIn1","PIC",true,true,false,false);
      rec.setFilename(new OneStringType("filename 1","desc","","toto1",true,true,false,false));
      rec.setPartList(new OneStringType("partList 1","desc","","1,2,3",true,true,false,false));

      LobInRecordType rec2 = new LobInRecordType("lob in 2", "lobIn2","PIC",true,true,false,false);
      rec2.setFilename(new OneStringType("filename 2","desc","","toto2",true,true,false,false));
      rec2.setPartList(new OneStringType("partList 2","desc","","1,2,3",true,true,false,false));

      LobInRecordType rec3 = new LobInRecordType("lob in 3", "lobIn3","PIC",true,true,false,false);
      rec3.setFilename(new OneStringType("filename 3","desc","","toto3",true,true,false,false));
      rec3.setPartList(new OneStringType("partList 3","desc","","1,2,3",true,true,false,false));

      LobInRecordType rec4 = new LobInRecordType("lob in 4", "lobIn4","PIC",true,true,false,false);
      rec4.setFilename(new OneStringType("filename 4","desc","","toto4",true,true,false,false));
      rec4.setPartList(new OneStringType("partList 4","desc","","1,2,3",true,true,false,false));

      recs.add(rec);
      recs.add(rec2);
      recs.add(rec3);
      recs.add(rec4);
      
      LobInType prop1 = new LobInType("Current symbol","toto","PIC",true,true,false,false); 

      prop1.setRecords(recs);
    
      sampleTabbedPanePanel.attachOptionType(prop1);
      
      
      javax.swing.JFrame frame = new JFrame();

      frame.setContentPane(sampleTabbedPanePanel);
      
      frame.addWindowListener(new
              WindowAdapter() {
        public void windowClosing(WindowEvent e) {System.exit(0);}
      });
      
      frame.setTitle("Fenêtre de test du LobInTypePanel");
      
      int width = 470;
      int height = 300;
      
      frame.setSize(width,height);
      
      frame.setVisible(true);

      
    } catch (Throwable e) {
      System.err.println("Exception occurred in main() of javax.swing.JPanel");
      e.printStackTrace(System.out);
    }
  }


  /**
   * Rebuilds every record from the list rows: row i {filename, partList} becomes a new
   * LobInRecordType holding two new OneStringType values. The record list on lobInType is
   * replaced, not merged, so rows removed from the list disappear and other data on the old
   * records is not carried over.
   */
  public void refreshOptionType() {
    
    ArrayList listComponentDataArray = listComponentList.getList();
    ArrayList lobInRecordArray = new ArrayList();
    LobInRecordType lobInRecord;
    OneStringType fileName;
    OneStringType partList;

    String[] listComponentData;
    listComponentData = new String[2];
    lobInRecord = null;
    
    for (int i=0; i<listComponentDataArray.size(); i++) {
	
      lobInRecord = new LobInRecordType("","","PIC",true,true,false,false);
      
      listComponentData = (String[]) listComponentDataArray.get(i);	
      fileName = new OneStringType("","desc","",listComponentData[0],true,true,false,false); 
      partList = new OneStringType("","desc","",listComponentData[1],true,true,false,false);

      lobInRecord.setFilename(fileName);
      lobInRecord.setPartList(partList);

      lobInRecordArray.add(lobInRecord);
    } 

    // On an empty list this sets an empty record list.
    lobInType.setRecords(lobInRecordArray);
  }

  public void setPluginControllerFront(PluginControllerFront pluginControllerFront){
    this.pluginControllerFront = pluginControllerFront;
  }

  
  /**
   * Loads the rows from optType the same way initializeUI does. It then hands them to the existing
   * list with setList and calls fireModelChanged; the list object itself is not recreated. A
   * non-LobInType argument fails the cast.
   */
  public void setValue(OptionType optType) {

    lobInType = (LobInType)optType;
    
    ArrayList lobInArray = lobInType.getRecords();
    ArrayList listComponentDataArray = new ArrayList();
    for (int i=0; i<lobInArray.size(); i++) {
      String[] listComponentData = new String[2];
      listComponentData[0] = ((LobInRecordType)lobInArray.get(i)).getFilename().getValue();
      listComponentData[1] = ((LobInRecordType)lobInArray.get(i)).getPartList().getValue();
      listComponentDataArray.add(listComponentData);
    }
    
    listComponentList.setList(listComponentDataArray);
    listComponentList.fireModelChanged();
    
  }
 
}
