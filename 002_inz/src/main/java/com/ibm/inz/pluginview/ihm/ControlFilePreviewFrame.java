/*
 * Resizable window that shows the formatted text of the selected control file in an editable,
 * word-wrapping text area. Up to three equal-sized buttons (Run, Save, Close) sit below it, chosen
 * by typeOfReportPanel. Every button reports to one ControlFilePreviewFrameListener and is told
 * apart by its action command, which the getters expose. refreshPreviewContent pulls text from the
 * controller and replaces the area only when that text changed, flagging the project as changed
 * through the optional MenuBarListener. Closing the window hides it and unselects every button
 * registered through addTogglableComponent.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.listener.ControlFilePreviewFrameListener;
import com.ibm.inz.pluginview.listener.MenuBarListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;

public class ControlFilePreviewFrame extends JFrame {
	
	private String title;

	/**
	 * Text last fetched from the controller. It is compared against the next fetch to detect a
	 * real change.
	 */
	private String oldContent;
	private int oldCaretPosition;

	/**
	 * Decides which buttons initializeUI builds; zero or less builds none.
	 */
	private int typeOfReportPanel = 0;

	private ArrayList togglableButtonList;
	
	private BorderLayout borderLayout;
	private BoxLayout boxLayout;
	private BoxLayout mainBoxLayout;

	private JTextArea content;
	private JScrollPane scrollPane;
	private JPanel buttonPanel;
	private JPanel mainButtonPanel;
	
	private JButton closeButton = null;
	private JButton runButton = null;
    private JButton saveButton = null;
    
    private JTree myJTree;

    private ControlFilePreviewFrameListener listener;
    private PluginControllerFront pluginControllerFront;
    
    private String extension = "";
    
    /**
     * Values intended for typeOfReportPanel; the demo main passes RUN_SAVE_CLOSE.
     */
    public static int RUN_SAVE_CLOSE = 3;
    public static int SAVE_CLOSE = 2;
    public static int CLOSE = 1;

    private MenuBarListener menuBarListener;

    /**
     * initializeUI reads title, pluginControllerFront and typeOfReportPanel, so they are assigned
     * first. The toggle list is created afterwards; it is used only when the window closes.
     * extension defaults to "ctl" here and is overridden by the longer constructors.
     */
    public ControlFilePreviewFrame(String title, int typeOfReportPanel, boolean trueEnableCtlDisplay,
    							   PluginControllerFront pluginController) {
		super();

		setIconImage(new ImageIcon(new StringBuffer(String.valueOf(PluginViewConstant.getHpuInstallPath())).append(PluginViewConstant.LOGOIMAGE).toString()).getImage());

		this.title = title;
        this.pluginControllerFront = pluginController;
        this.typeOfReportPanel = typeOfReportPanel;

        this.oldContent = "";

        initializeUI();

        oldCaretPosition = 0;

        togglableButtonList = new ArrayList();

        extension = "ctl";
        
        menuBarListener = null;
	}

    public ControlFilePreviewFrame(String title, int typeOfReportPanel, boolean trueEnableCtlDisplay,
    								PluginControllerFront pluginController, String extension) {
    	this(title, typeOfReportPanel, trueEnableCtlDisplay, pluginController);
    	this.extension = extension;
    }

    public ControlFilePreviewFrame(String title, int typeOfReportPanel, boolean trueEnableCtlDisplay,
    								PluginControllerFront pluginController, String extension,
    								MenuBarListener menuBarListener) {
        this(title, typeOfReportPanel, trueEnableCtlDisplay, pluginController, extension);
        this.menuBarListener = menuBarListener;
    }

    public void addTogglableComponent(AbstractButton abstractButton) {
    	this.togglableButtonList.add(abstractButton);
    }

    /**
     * Returns an empty string when the button was never built, so comparing an event's command
     * against it matches no real button.
     */
    public String getCloseButtonActionCommand() {
    	String actionCommand = "";

    	if (this.closeButton != null) {
    		actionCommand =  this.closeButton.getActionCommand();
    	}

    	return actionCommand;
    }

    public String getExtension() {
		return this.extension;
	}
    
    /**
     * Returns the largest element, or 0 for an empty array or all non-positive values. For
     * example, {80, 0, 65} gives 80, and zero slots for buttons that were not built do not lower
     * the result.
     */
    private int getMax(int[] table) {
    	int max = 0;

    	for (int loop = 0; loop < table.length; loop++) {
    		if (table[loop] > max) {
    			max = table[loop];
    		}
    	}

    	return max;
    }

    public String getMessageText() {
        return content.getText();
    }

    public String getRunButtonActionCommand() {
    	String actionCommand = "";

    	if (this.runButton != null) {
    		actionCommand =  this.runButton.getActionCommand();
    	}

    	return actionCommand;
    }

    public String getSaveButtonActionCommand() {
    	String actionCommand = "";

    	if (this.saveButton != null) {
    		actionCommand =  this.saveButton.getActionCommand();
    	}

    	return actionCommand;
    }

	/**
	 * Each built button's preferred size is recorded in its own slot (0 Run, 1 Save, 2 Close).
	 * Every button is then fixed to the largest width and largest height; for example, widths 60,
	 * 72 and 58 make all three 72 wide. Left glue pushes the buttons to the right, with 10-pixel
	 * gaps between them and 5-pixel struts above and below.
	 */
	protected void initializeUI() {
		setTitle(this.title);

		borderLayout = new BorderLayout();
		getContentPane().setLayout(borderLayout);

		content = new JTextArea("");

		content.setFont(new Font("dialog", Font.PLAIN, 12));
        content.setLineWrap(true);
        content.setWrapStyleWord(true);
        content.setRows(1);
        content.setEditable(true);	

        scrollPane = new JScrollPane(content);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(content);
        scrollPane.setBorder(new EtchedBorder());

        mainButtonPanel = new JPanel();
        mainBoxLayout = new BoxLayout(mainButtonPanel, BoxLayout.Y_AXIS);
        mainButtonPanel.setLayout(mainBoxLayout);

        buttonPanel = new JPanel();
        boxLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
        buttonPanel.setLayout(boxLayout);

        listener = new ControlFilePreviewFrameListener(this, pluginControllerFront);

		// Slots for buttons that are not built stay zero, which getMax ignores.
		int[] xTable = new int[3];
		int[] yTable = new int[3];

		for (int loop = 0; loop < xTable.length; loop++) {
			xTable[loop] = 0;
		}

		for (int loop = 0; loop < yTable.length; loop++) {
			yTable[loop] = 0;
		}

		// The thresholds come from ReportPanel and are nested. Close needs a value above 0, Save a
		// value above ReportPanel.CLOSE, and Run a value above ReportPanel.SAVE_CLOSE, so a higher
		// type keeps the buttons of the lower ones.
		if(typeOfReportPanel > ReportPanel.SAVE_CLOSE) {
			runButton = new JButton(LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWFRAME_BT_RUN"));
			int h = new Double(runButton.getPreferredSize().getHeight()).intValue();

			runButton.setEnabled(true);
			runButton.addActionListener(listener);
			runButton.setActionCommand("ControlFilePreviewFrameRunButton");

			xTable[0] = new Double(runButton.getPreferredSize().getWidth()).intValue();
			yTable[0] = new Double(runButton.getPreferredSize().getHeight()).intValue();
		}

		if(typeOfReportPanel > ReportPanel.CLOSE) {
			saveButton = new JButton(LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWFRAME_BT_SAVE"));
			int h = new Double(saveButton.getPreferredSize().getHeight()).intValue();

			saveButton.setEnabled(true);
			saveButton.addActionListener(listener);
			saveButton.setActionCommand("ControlFilePreviewFrameSaveButton");

			xTable[1] = new Double(saveButton.getPreferredSize().getWidth()).intValue();
			yTable[1] = new Double(saveButton.getPreferredSize().getHeight()).intValue();
		}

		if(typeOfReportPanel > 0) {
			closeButton = new JButton(LabelResolver.getLabel("HPU_CONTROLFILEPREVIEWFRAME_BT_CLOSE"));
			int h = new Double(closeButton.getPreferredSize().getHeight()).intValue();

			closeButton.setEnabled(true);
			closeButton.addActionListener(listener);
			closeButton.setActionCommand("ControlFilePreviewFrameCloseButton");

			xTable[2] = new Double(closeButton.getPreferredSize().getWidth()).intValue();
			yTable[2] = new Double(closeButton.getPreferredSize().getHeight()).intValue();
		}

		int maxX = getMax(xTable);
		int maxY = getMax(yTable);

        buttonPanel.add(Box.createGlue());
        
        if(this.runButton != null) {
        	this.runButton.setPreferredSize(new Dimension(maxX, maxY));
        	this.runButton.setMaximumSize(new Dimension(maxX, maxY));
        	this.runButton.setMinimumSize(new Dimension(maxX, maxY));
        	buttonPanel.add(runButton);
        	buttonPanel.add(Box.createHorizontalStrut (10));
        }

        if(this.saveButton != null) {
        	this.saveButton.setPreferredSize(new Dimension(maxX, maxY));
        	this.saveButton.setMaximumSize(new Dimension(maxX, maxY));
        	this.saveButton.setMinimumSize(new Dimension(maxX, maxY));
        	buttonPanel.add(saveButton);
        	buttonPanel.add(Box.createHorizontalStrut (10));
        }

        if(this.closeButton != null) {
        	this.closeButton.setPreferredSize(new Dimension(maxX, maxY));
        	this.closeButton.setMaximumSize(new Dimension(maxX, maxY));
        	this.closeButton.setMinimumSize(new Dimension(maxX, maxY));
        	buttonPanel.add(closeButton);
        }
        
        mainButtonPanel.add(Box.createVerticalStrut (5));
        mainButtonPanel.add(buttonPanel);
        mainButtonPanel.add(Box.createVerticalStrut (5));
        
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(mainButtonPanel, BorderLayout.SOUTH);

		// Closing only hides the frame and unselects the registered toggles, so the same instance
		// can be shown again.
		addWindowListener  (new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				hide();
				setTogglableListSelected(false);
			}
		});

        setResizable(true);
        setSize(570, 460);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        int screenHeight = screenSize.height;

        // The 570x460 window is centred by subtracting half its size from the screen centre. For
        // example, a 1920x1080 screen gives x 675 and y 310.
        int x = screenSize.width / 2 - 285;
        int y = screenHeight / 2 - 230;

		setLocation(x, y);
	}

	/**
	 * Demo run with no controller, showing all buttons for RUN_SAVE_CLOSE.
	 */
	public static void main(String arg[]) {
		ControlFilePreviewFrame controlFilePreviewFrame = new ControlFilePreviewFrame("title", ControlFilePreviewFrame.RUN_SAVE_CLOSE, true, null);
		controlFilePreviewFrame.show();
	}

	/**
	 * The controller is asked for the control file named by the shared
	 * PluginViewConstant.selectedControlFileID. Text is replaced and the project flagged as
	 * changed only when the result differs from the previous fetch, so repeated refreshes do not
	 * mark the project as modified.
	 */
	public void refreshPreviewContent() {
		this.oldCaretPosition = this.content.getCaretPosition();

		String newContent =  this.pluginControllerFront.getFormated(PluginViewConstant.selectedControlFileID);

		if (!newContent.equals(oldContent)) {
			this.content.setText(newContent);

			if (this.menuBarListener != null) {
				this.menuBarListener.setCurrentProjectChanged(true);
			}
		}

		// Stored even when unchanged, so the next call compares against the latest fetch.
		this.oldContent = newContent;

		try {
			this.content.setCaretPosition(this.oldCaretPosition);
		}
		catch(IllegalArgumentException e) {
			// previous caret position may no longer be valid for the new text
		}
	}

	/**
	 * Does not update oldContent. The next refresh overwrites this message only if the
	 * controller's text differs from what it returned last time.
	 */
	public void setContentText(String message) {
		this.content.setText(message);
	}

    public void setMenuBarListener(MenuBarListener menuBarListener) {
		this.menuBarListener = menuBarListener;
	}

	/**
	 * The tree is also handed to the listener, which keeps its own reference.
	 */
	public void setTheTree(JTree newTree){
        this.myJTree = newTree;
        listener.setTheTree(myJTree);
    }

	/**
	 * Applies the same selected state to every registered button; the close handler passes false.
	 */
	public void setTogglableListSelected(boolean isSelected) {
		for (int loop = 0; loop < togglableButtonList.size(); loop++) {
			((AbstractButton)this.togglableButtonList.get(loop)).setSelected(isSelected);
		}
	}
}
