/*
 * Builds the OUTPUT clause of a generated command from five sub-options, each held as its own
 * option object: a target choice, a file name, a file access mode, a partition list and a path
 * list. The constructor creates each sub-option with its fixed list of choices or its starting
 * text. Callers read or replace the sub-options through the getters and setters, and getFormated
 * assembles the clause from their current values. Nothing is emitted unless the file name is
 * non-empty. Otherwise the parts follow a fixed order: target, path list, quoted file name, access
 * mode, partition list.
 */
package com.ibm.inz.plugintypes;

import java.util.ArrayList;

/**
 * Option type: Output
 **/
public class OutputType extends OptionType 
{
	
  /**
   * Chosen from "", REMOTE and CURRENT; an empty value drops the ON ... HOST part from the clause.
   */
  private OneStringFromNType target         = null;
  /**
   * getFormated writes its value between double quotes, and an empty value suppresses the whole
   * clause.
   */
  private OneStringType      fileName       = null;
  private OneStringFromNType fileAccessMode = null;
  /**
   * Compared with "ALL": any other value, including an empty one, adds a FOR PARTS(...) part.
   */
  private OneStringType      partList       = null;
  private OneStringType      pathList       = null;

  public OutputType( String  myOptionName,
                     String  myOptionDescription,
                     String  myOptionKeyword,
                     boolean myOptionDefaultInitialized,
                     boolean defaultMandatory,
                     boolean defaultVisible)
  {
   // The last argument is fixed at false here, whereas the sibling option types forward a
   // caller-supplied enabled flag in that position.
   super(myOptionName, myOptionDescription, myOptionKeyword, myOptionDefaultInitialized, defaultMandatory, defaultVisible, false);

	// Target
   ArrayList myMSList1       = new ArrayList();
   // Second list handed to the choice sub-option; nothing is added to it.
   ArrayList myMSList2       = new ArrayList();
   // The leading empty entry lets the target stay unset, which getFormated treats as "no target".
   String[]  mySettableValues1 = { "" , "REMOTE" , "CURRENT" };
   for(int i = 0 ; i < mySettableValues1.length ; i++)
   {
     myMSList1.add(mySettableValues1[i]);
   }
   this.target = new OneStringFromNType( "Target",
                                         "HPU_OUTPUTOPTION_ON",
                                         PluginTypeConstant.HPU_KEYWORD_OUTPUT,
                                         "", 
                                         true,  /* defaultVisible */
                                         false, /* defaultEnabled */
                                         myMSList1, 
                                         myMSList2,
                                         false, /* defaultUpperCase */
                                         false  /* defaultFormated */ );

   // The starting text already contains double quotes, and getFormated adds another pair around
   // whatever the value is.
   this.fileName = new OneStringType( "File name",
                                      "HPU_OUTPUTOPTION_FILENAME",
                                      PluginTypeConstant.HPU_KEYWORD_OUTPUT,
                                      "\"toto.txt\"",
                                      false, /* defaultVisible */
                                      false, /* defaultEnabled */
                                      false, /* defaultUpperCase */
                                      false  /* defaultPositiveValue */ );
   // FileAccessMode
   ArrayList myMSList21       = new ArrayList();
   ArrayList myMSList22       = new ArrayList();
   // The empty entry again means no access mode; APPEND or REPLACE is appended after the file name
   // when chosen.
   String[]  mySettableValues2 = { "" , "APPEND" , "REPLACE" };
   for(int i = 0 ; i < mySettableValues2.length ; i++)
   {
     myMSList21.add(mySettableValues2[i]);
   }
   this.fileAccessMode = new OneStringFromNType( "File access",
                                                 "HPU_OUTPUTOPTION_FILEACCESS",
                                                 PluginTypeConstant.HPU_KEYWORD_OUTPUT,
                                                 "", 
                                                 true,  /* defaultVisible */
                                                 false, /* defaultEnabled */
                                                 myMSList21, 
                                                 myMSList22,
                                                 false, /* defaultUpperCase */
                                                 false  /* defaultFormated */ );

   // getFormated treats "ALL" as every partition, so with this starting text no FOR PARTS part is
   // written.
   this.partList = new OneStringType("Partitions list",
                                     "HPU_OUTPUTOPTION_PARTLIST",
                                     PluginTypeConstant.HPU_KEYWORD_OUTPUT,
                                     "ALL",
                                     true,  /* defaultVisible */
                                     false,  /* defaultEnabled */
                                     false, /* defaultUpperCase */
                                     false  /* defaultPositiveValue */);

   this.pathList = new OneStringType("Path list",
                                     "HPU_OUTPUTOPTION_PATHLIST",
                                     PluginTypeConstant.HPU_KEYWORD_OUTPUT,
                                     "",
                                     true,  /* defaultVisible */
                                     false, /* defaultEnabled */
                                     false, /* defaultUpperCase */
                                     false  /* defaultPositiveValue */ );

  }

  /**
   * Always empty; the clause text comes only from getFormated.
   */
  public String toString()
  {
    StringBuffer myStringBuffer = new StringBuffer("");

    return myStringBuffer.toString();
  }

  public String getFormated()
  {
	StringBuffer myStringBuffer   = new StringBuffer("");
	// The OUTPUT segment is only generated when a file name is known

    if ( !(fileName.getValue().equals("")) )
    {
      // The target part expands to ON, the target, then HOST; for example, target REMOTE gives "ON
      // REMOTE HOST".
      if (!target.getValue().equals("")) 
      {
          myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_OUTPUTTYPE_ON);
          myStringBuffer.append(" ");
          myStringBuffer.append(target.getValue());
          myStringBuffer.append(" ");
          myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_OUTPUTTYPE_HOST);
      }
      // The path list text goes in verbatim after the target, preceded by a space.
      if (!pathList.getValue().equals("")) {
    	  myStringBuffer.append(" ");
          myStringBuffer.append(pathList.getValue());
      }
      // The file name always follows. With no target and no path list the result therefore starts
      // with a space: file name a.txt alone gives a space followed by "a.txt" in quotes.
      myStringBuffer.append(" ");
      myStringBuffer.append("\"" + fileName.getValue() + "\"");

      if (!fileAccessMode.getValue().equals("")) {
        myStringBuffer.append(" ");
        myStringBuffer.append(fileAccessMode.getValue());
      }
      // Trace with target REMOTE, an empty path list, file name out.txt, access APPEND and
      // partitions 1,2: the result is ON REMOTE HOST "out.txt" APPEND FOR PARTS(1,2), with no
      // space before the opening parenthesis.
      if (!(partList.getValue().equals("ALL"))) {        
        myStringBuffer.append(" ");
        myStringBuffer.append(PluginTypeConstant.HPU_KEYWORD_PARTITION_OPTION); // "FOR PARTS"
        myStringBuffer.append("(");
        myStringBuffer.append(partList.getValue());
        myStringBuffer.append(")");
      }
    }

    return myStringBuffer.toString();
  }  
  /**
   * This option has no single default text of its own, and the setter ignores its argument.
   */
  public String      getStringDefaultValue()   { return "";          }
  public void        setStringDefaultValue(String myStringDefaultValue) {  }

  public OneStringFromNType getTarget()       { return target;       }
  public OneStringType      getFileName()     { return fileName;     }  
  public OneStringFromNType getFileAccessMode() { return fileAccessMode; }
  public OneStringType      getPartList()        { return partList;        }
  public OneStringType      getPathList()        { return pathList;        }

  /**
   * Setters replace the sub-option object itself, so later getFormated calls read the new
   * instance.
   */
  public void setTarget( OneStringFromNType target )               { this.target = target; }
  public void setFileName( OneStringType fileName )               { this.fileName = fileName; }
  public void setFileAccessMode( OneStringFromNType fileAccessMode ) { this.fileAccessMode = fileAccessMode; }
  public void setPartList( OneStringType partList )                   { this.partList = partList; }
  public void setPathList( OneStringType pathList )                   { this.pathList = pathList; }

  /**
   * Delegates the reset to the target, access mode, partition list and path list sub-options, in
   * that order.
   */
  public void restoreOptionToDefault()
  {
	target.restoreOptionToDefault(); 
    fileAccessMode.restoreOptionToDefault(); 
    partList.restoreOptionToDefault(); 
    pathList.restoreOptionToDefault();
  }

}
