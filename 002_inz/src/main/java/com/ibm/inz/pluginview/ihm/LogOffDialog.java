/*
 * Shows a modal yes/no dialog asking to log off the user of the selected control file and reports
 * the answer. The constructor builds and centers the whole layout once. showDialog then blocks on
 * the modal show and returns the choice field. Only the yes button changes that field to
 * HAS_BEEN_VALIDATED, so the no button and the window close both leave the canceled value.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.LabelResolvingException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** this is the log off capacity dialog box.
 */
public
class LogOffDialog extends JDialog  {

  /** the button panel */
  private JPanel buttonPanel;
  private JPanel cancelButtonPanel;
  private JPanel okButtonPanel;
  private JPanel mainLabelPanel ;
  private JPanel mainPanel ;

  private JLabel   logOffUserLabel ;
  private JButton  noButton ;
  private JButton  yesButton ;

  private BoxLayout horizontalBoxLayout ;
  private BoxLayout verticalCancelBoxLayout ;
  private BoxLayout verticalOkBoxLayout ;
  private BoxLayout mainPanelLabelBoxLayout ;
  private BoxLayout mainPanelBoxLayout ;
  private BorderLayout mainWindowBorderLayout ;

  /**
   * These spacing values are static but not final, so changing one affects every dialog built
   * after the change.
   */
  protected static int VGAP = 10;
  protected static int HGAP = 10;
  protected static int BORDERS_SIZE = 20;
  protected static int BUTTONS_GAP  = 10 ;
  protected static int BT_WIDTH = 75;

  /**
   * Starts at 0, which equals HAS_BEEN_CANCELED, so any way of closing except yes reports
   * canceled.
   */
  private int    choice=0 ;

  private PluginControllerFront pluginControllerFront;
  // states definition
  public static final int HAS_BEEN_CANCELED = 0 ;
  public static final int HAS_BEEN_VALIDATED = 1 ;

  /**
   * Default class constructor to allow GUI resizing
   * @param frame the parent frame
   */
  public LogOffDialog( Frame frame, PluginControllerFront pf ) {
  super(frame);
  this.pluginControllerFront = pf;
  intializeUI() ;

  }

  /**
   * initialize
   */
  private void intializeUI(){

    buttonPanel      = new JPanel();
    cancelButtonPanel      = new JPanel();
    okButtonPanel      = new JPanel();
    mainLabelPanel   = new JPanel();
    mainPanel = new JPanel();

  // get the userId
  String[] arg = new String[1] ;
  // With no controller, as in main, the label argument becomes an empty string instead of a user
  // id lookup.
  arg[0] = pluginControllerFront == null ? "" : pluginControllerFront.getUserId(PluginViewConstant.getSelectedControlFileID()) ;
  logOffUserLabel  = new JLabel( LabelResolver.getLabelWithArgs("HPU_LOGOFFDIALOG_LB_LOGOFFUSER", arg) );

  noButton       = new JButton( LabelResolver.getLabel("HPU_LOGOFFDIALOG_BT_NO") );
  yesButton       = new JButton( LabelResolver.getLabel("HPU_LOGOFFDIALOG_BT_YES") );

  // update buttons dimensions
  int locHeight = new Double( noButton.getPreferredSize().getHeight() ).intValue();
  int locWidth  = this.BT_WIDTH ;
  noButton.setPreferredSize(new Dimension(locWidth, locHeight));
  noButton.setMaximumSize(new Dimension(locWidth, locHeight));
  noButton.setMinimumSize(new Dimension(locWidth, locHeight));

  // The height is read again from the no button, which is already resized, so the yes button gets
  // exactly the same height and both buttons match.
  locHeight = new Double( noButton.getPreferredSize().getHeight() ).intValue();
  locWidth  = this.BT_WIDTH ;
  yesButton.setPreferredSize(new Dimension(locWidth, locHeight));
  yesButton.setMaximumSize(new Dimension(locWidth, locHeight));
  yesButton.setMinimumSize(new Dimension(locWidth, locHeight));

  // Each button sits in its own vertical box with a rigid area of BUTTONS_GAP height below it,
  // which leaves a gap under the buttons at the bottom edge.
  verticalCancelBoxLayout     = new BoxLayout(cancelButtonPanel, BoxLayout.Y_AXIS) ;
  cancelButtonPanel.setLayout( verticalCancelBoxLayout );

  verticalOkBoxLayout     = new BoxLayout(okButtonPanel, BoxLayout.Y_AXIS) ;
  okButtonPanel.setLayout( verticalOkBoxLayout );

  horizontalBoxLayout     = new BoxLayout(buttonPanel, BoxLayout.X_AXIS) ;
  buttonPanel.setLayout( horizontalBoxLayout );

  mainPanelLabelBoxLayout     = new BoxLayout(mainLabelPanel, BoxLayout.X_AXIS) ;
  mainLabelPanel.setLayout( mainPanelLabelBoxLayout );

  mainWindowBorderLayout = new BorderLayout(this.HGAP, this.VGAP) ;
  this.getContentPane().setLayout(mainWindowBorderLayout);

  mainPanelBoxLayout     = new BoxLayout(mainPanel, BoxLayout.Y_AXIS) ;
  mainPanel.setLayout( mainPanelBoxLayout );

  cancelButtonPanel.add(noButton) ;
  cancelButtonPanel.add(Box.createRigidArea(new Dimension(1,this.BUTTONS_GAP))) ;

  okButtonPanel.add(yesButton) ;
  okButtonPanel.add(Box.createRigidArea(new Dimension(1,this.BUTTONS_GAP))) ;

  // build the button panel
  buttonPanel.add(Box.createGlue()) ;
  buttonPanel.add(okButtonPanel) ;
  buttonPanel.add(Box.createGlue()) ;
  buttonPanel.add(cancelButtonPanel) ;
  buttonPanel.add(Box.createGlue()) ;

  mainLabelPanel.add(Box.createGlue()) ;
  mainLabelPanel.add(logOffUserLabel) ;
  mainLabelPanel.add(Box.createGlue()) ;

  mainPanel.add(Box.createGlue()) ;
  mainPanel.add(mainLabelPanel) ;
  mainPanel.add(Box.createGlue()) ;

// Struts BORDERS_SIZE wide on west and east pad the sides of the label area, and the south region
// holds the buttons.
this.getContentPane().add(Box.createHorizontalStrut(this.BORDERS_SIZE), BorderLayout.WEST);
this.getContentPane().add(Box.createHorizontalStrut(this.BORDERS_SIZE), BorderLayout.EAST);
this.getContentPane().add(Box.createHorizontalStrut(this.BORDERS_SIZE), BorderLayout.NORTH);
this.getContentPane().add(mainPanel, BorderLayout.CENTER);
this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

  // add action to en when button is pressed
  noButton.addActionListener( new ActionListener() {
    // Only disposes and leaves choice unchanged, so the caller sees HAS_BEEN_CANCELED.
    public void actionPerformed( ActionEvent e ) {
      dispose();
    }
  });

  yesButton.addActionListener( new ActionListener() {
    public void actionPerformed( ActionEvent e ) {
      // set the status to valid and quit
      choice = HAS_BEEN_VALIDATED ;
      dispose();
    }
  });

  setName("LogOffDialog");
  // Modal, so show in showDialog blocks until a button or the window close disposes the dialog.
  // DISPOSE_ON_CLOSE makes the close box end the dialog the same way as no.
  setModal( true );
  setDefaultCloseOperation( DISPOSE_ON_CLOSE );
  setTitle  ( LabelResolver.getLabel("HPU_LOGOFFDIALOG_TI_LOGOFF"));

  // center the dialog on the screen
   Dimension  dim = Toolkit.getDefaultToolkit().getScreenSize();
   int dimY = dim.height ;
   int dimX = dim.width ;

   pack() ;

   int sizeY = new Double( getPreferredSize().getHeight() ).intValue();
   int sizeX = new Double( getPreferredSize().getWidth() ).intValue();

    setSize(sizeX,sizeY);
    setLocation( dimX/2 - sizeX/2 , dimY/2 - sizeY/2);
  }

  /**
   * test entry point: shows the dialog and prints the choice
   */
  public static void main( String[] arg) {
  // Label loading failures are only printed, and execution goes on to build the dialog.
  try {
    LabelResolver.initialize("en", "US");
  } catch(PropertiesFileParsingException ex) {
    ex.printStackTrace();
  } catch(FileManagerException ex) {
    ex.printStackTrace();
  } catch(LabelResolvingException ex) {
    ex.printStackTrace();
  } catch( ConfigFileReadingException ex ) {
    ex.printStackTrace();
  }

  // A null parent frame and a null controller are passed, so the label shows no user id. The
  // printed value is 0 or 1.
  LogOffDialog md = new LogOffDialog(null, null) ;
  System .out.println( md.showDialog());
  }

  /**
   * shows the modal dialog
   * @return the STATE definition chosen by the user
   */
  public int showDialog() {
    // show returns only after the modal dialog is disposed, so choice already holds the final
    // answer when it is returned.
    this.show() ;
    return this.choice ;
  }
}
