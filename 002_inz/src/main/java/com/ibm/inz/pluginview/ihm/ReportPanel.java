package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ReportPanelListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;

/**
 * @description 
 * 		This class handles the display of the report.
 * 		
 */
public class ReportPanel extends JDialog
{
	
	protected JTree myJtree;
	
	// Layout elements
	protected GridBagLayout gridLayout;
	protected GridBagConstraints gridConstraint;
	protected BoxLayout boxLayout;

	protected JTextArea message;
	
	protected JPanel buttonPanel;
	
	protected JButton closeButton = null;
	protected JButton runButton = null;
	protected JButton saveButton = null;
	
	protected JScrollPane scrollPane;

	protected int typeOfReportPanel = 0;
	
	protected ReportPanelListener reportPanelListener;
	
	protected static int BT_WIDTH = 70;
	protected static int BT_HEIGHT = 25;
	
	/**
	 * These constants are values for typeOfReportPanel. 3 shows run, save and close, 2 shows save
	 * and close, and 1 shows close only. The checks use ">", so values above 3 act like 3, and
	 * values of 0 or below show no buttons.
	 */
	public static int RUN_SAVE_CLOSE = 3;
	public static int SAVE_CLOSE = 2;
	public static int CLOSE = 1;
	
	private PluginControllerFront pluginControllerFront;

	/**
	 * Public constructor
	 */
	public ReportPanel(String message, String title, int typeOfReportPanel, PluginControllerFront pluginControllerFront, JTree myJtree)
	{
		// The fields must be stored before initializeUI, because the listener is built from the
		// controller and the tree.
		this.typeOfReportPanel = typeOfReportPanel;
		this.pluginControllerFront = pluginControllerFront;
		this.myJtree = myJtree;
		initializeUI(message, title);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable 
	{
		gridLayout = null;
		gridConstraint = null;
		message = null;
		closeButton = null;
		runButton = null;
		saveButton = null;
		scrollPane = null;
	}
	
	/**
	 * Get the text of the close button
	 * 
	 * @returns the close button text, or an empty
	 * string if there is no close button
	 */
	public String getCloseButtonText()
	{
		String answer = "";
		if (closeButton != null)
			answer = closeButton.getText();
		return answer;
	}
   
	/**
	 * @param mesList
	 * The list of values to compare
	 * @return
	 * The greatest value, or 0 if none is positive
	 */
	private int getMax(int[] mesList)
	{
		// Starting at 0 means an empty array, or one with only negative values, yields 0.
		int max = 0;
		int i;
		
		for (i=0; i<mesList.length; i++)
		{
			if (mesList[i] > max) 
				max = mesList[i];
		}
		return max;
	}

	
	/**Get the placed message
	 * @return
	 * The message
	 */
	public String getMessageText()
	{
		return message.getText();
	}
	
	/**
	 * Get the text of the run button
	 * 
	 * @returns the run button text, or an empty
	 * string if there is no run button
	 */
	public String getRunButtonText()
	{
		String answer = "";
		if (runButton != null)
		{
			answer = runButton.getText();
		}
		return answer;
	}

	/**
	 * Get the text of the save button
	 * 
	 * @returns the save button text, or an empty
	 * string if there is no save button
	 */
	public String getSaveButtonText()
	{
		String answer = "";
		if (saveButton != null)
			answer = saveButton.getText();
		return answer;
	}


	/**
	 * @param message
	 * The message
	 * @param title
	 * The title displayed on the report panel
	 */
	protected void initializeUI(String message, String title)
	{
		gridLayout = new GridBagLayout();		
		gridConstraint = new GridBagConstraints();
		
		this.message = new JTextArea(message);
		this.message.setFont(new Font("dialog", Font.PLAIN, 12));
		
		scrollPane = new JScrollPane(this.message);
		buttonPanel = new JPanel();
		boxLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
		
		buttonPanel.setLayout(boxLayout);
		
		int i;
		// Slot 0 is run, slot 1 is save and slot 2 is close. Absent buttons leave 0, so they never
		// win in getMax.
		int[] buttonSize = new int[3];
		
		for (i=0; i<buttonSize.length; i++)
		{
			buttonSize[i] = 0;
		}
		
		// One listener instance serves every button. The controller and the tree are passed as
		// given and may be null, as main passes.
		reportPanelListener = new ReportPanelListener(this, pluginControllerFront, myJtree);
						
		// Buttons are added left to right in the order run, save, close, with a 10 px strut after
		// each one except close.
		if (typeOfReportPanel > SAVE_CLOSE)
		{
			// Add the button run if it is needed
			runButton = new JButton(LabelResolver.getLabel("HPU_REPORTPANEL_BT_RUN"));
			this.buttonPanel.add(runButton);
			this.runButton.setEnabled(true);
			this.buttonPanel.add(Box.createHorizontalStrut(10));
			
			runButton.addActionListener(reportPanelListener);
			
			buttonSize[0] = new Double(runButton.getPreferredSize().getWidth()).intValue();
		}
		
		if (typeOfReportPanel > CLOSE)
		{
			// Add the button SAVE if it is needed
			saveButton = new JButton(LabelResolver.getLabel("HPU_REPORTPANEL_BT_SAVE"));
			this.buttonPanel.add(saveButton);
			this.saveButton.setEnabled(true);
			this.buttonPanel.add(Box.createHorizontalStrut(10));
			
			saveButton.addActionListener(reportPanelListener);
			
			buttonSize[1] = new Double(saveButton.getPreferredSize().getWidth()).intValue();
		}
		
		if (typeOfReportPanel > 0)
		{
			// Add the button close if it is needed
			closeButton = new JButton(LabelResolver.getLabel("HPU_REPORTPANEL_BT_CLOSE"));
			this.buttonPanel.add(closeButton);
			closeButton.setEnabled(true);

			closeButton.addActionListener(reportPanelListener);
			
			buttonSize[2] = new Double(closeButton.getPreferredSize().getWidth()).intValue();
		}

		// Every button gets the widest preferred width so they line up evenly. For example, widths
		// of 60, 72 and 55 give 72 for all.
		int buttonWidth = getMax(buttonSize);
	
		// We force the preferred, maximum and minimum size of the buttons
		if (runButton != null)
		{
			runButton.setPreferredSize(new Dimension(buttonWidth, BT_HEIGHT));
			runButton.setMaximumSize(new Dimension(buttonWidth, BT_HEIGHT));
			runButton.setMinimumSize(new Dimension(buttonWidth, BT_HEIGHT));
		}

		if (saveButton != null)
		{
			saveButton.setPreferredSize(new Dimension(buttonWidth, BT_HEIGHT));
			saveButton.setMaximumSize(new Dimension(buttonWidth, BT_HEIGHT));
			saveButton.setMinimumSize(new Dimension(buttonWidth, BT_HEIGHT));
		}

		if (closeButton != null)
		{
			closeButton.setPreferredSize(new Dimension(buttonWidth, BT_HEIGHT));
			closeButton.setMaximumSize(new Dimension(buttonWidth, BT_HEIGHT));
			closeButton.setMinimumSize(new Dimension(buttonWidth, BT_HEIGHT));
		}
			
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setViewportView(this.message);
		
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.insets = new Insets(5, 5, 5, 5);

		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		// On prend trois cases en hauteur
		gridConstraint.gridheight = 3;
		// Et dix en largeur
		gridConstraint.gridwidth = 10;
		gridConstraint.weightx = 0;
		gridConstraint.weighty = 0.9;
		gridConstraint.fill = GridBagConstraints.BOTH;
		gridConstraint.anchor = GridBagConstraints.CENTER;
		// GridBagLayout copies the constraints here, so the same object can be changed and reused
		// for the button panel.
		gridLayout.setConstraints(scrollPane, gridConstraint);
	
		// Configuration du boutonPanel
		this.gridConstraint.gridx = 7;
		this.gridConstraint.gridy = 3;
		this.gridConstraint.gridheight = 1;
		this.gridConstraint.gridwidth = 1;
		this.gridConstraint.weightx = 0.3;
		this.gridConstraint.weighty = 0.1;
		this.gridConstraint.fill = GridBagConstraints.VERTICAL;
		this.gridConstraint.anchor = GridBagConstraints.EAST;
		this.gridLayout.setConstraints(this.buttonPanel, this.gridConstraint);
		
		this.message.setEditable(true);
		this.message.setLineWrap(true);
		this.message.setWrapStyleWord(true);

		this.setModal(true);
		this.setName("UnloadReportPanel");
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(true);
		this.setTitle(title);
		
		// Get the screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidht = screenSize.width;
		
		// The fixed 700x500 size is centred using its halves, 350 and 250. For example, a
		// 1920x1080 screen gives (610, 290).
		setSize(700, 500);

		// Optimize size and position
		this.setLocation(screenWidht/2 - 350, screenHeight/2 - 250);
				
		// The constraints were registered on the layout beforehand, so plain add calls are enough
		// here.
		this.getContentPane().removeAll();
		this.getContentPane().setLayout(gridLayout);
		this.getContentPane().add(this.scrollPane);
		this.getContentPane().add(buttonPanel);
		this.setModal(true);				

	}

	
	/**
	 * @param args
	 */
	public static void main(String[] args)
	{
		ReportPanel test = new ReportPanel("Test", "Unload report", ReportPanel.SAVE_CLOSE, null, null);
		test.initializeUI("test de message gkljfrzerzerzerzruzoieuroizeoirzeoiurozeuoruzoeruzoeiruozerizeuriozeuroizeuroiuzoeiuroizeuoiruzoieruzeuroiuzeoiruoizeuriuzeoiuroizeuiruozeiuroizeuriuzoeiruizeuoiuzeoiruzeuroiuzoeuoizeuoiruoizeuroizeuoiruzeoiufdsfsdfsdfsdmlfksldmfkmlsdkmfksdmkfmldskmfkmsldfdmkmldskflmfkslmdkflmsdkfmlsdkfmlsdkfmlskdlmfksmdksdfmroizeuroizueodlgjlfdjglkjdflgkjfdljglkdfjlgkjdflgkjdflgjdfljgldjfglkjfd", "toto");
		test.show();
	}

}
