package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.TargetType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.SelectFromJTabPanel;
import com.ibm.inz.pluginview.listener.ForPartsListener;
import com.ibm.inz.pluginexception.MainJFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * This class creates a panel on which the target option can be customized as
 * the user wants. This panel is divided into two modes (the two modes allow to
 * choose subsets of records in a table). For mode one the options are :
 * Database name, Table name; for mode 2 the options are : Keys, and the parts.
 */
public class TargetTypePanel extends SinglePanel {

	// the target type
	private TargetType targetType;

	// Controls the way components are layout out in Containers
	private GridBagConstraints gridConstraint; // Specifies constraints for
	// components in a GridBagLayout.
	private GridBagLayout gridLayout; // The layout manager for this panel

	// components used for this panel
	private JButton dbButton; // button to choose a database alias name
	private JButton tableButton; // button used to choose a table name
	private JButton forPartsButton; // button used to select the scope of the
	// optional parts
	private JPanel dbButtonPanel; // the database button panel
	private JPanel tableButtonPanel; // the table button panel
	private JPanel forPartsButtonPanel; // the for parts button panel
	private JRadioButton rbTable; // the radio button chosen to identify a table
	private JRadioButton rbKeys; // the radio button chosen to identify a table
	// by its keys
	private ButtonGroup buttonGroup; // a buttongroup for the 2 radiobuttons (one
	// choice only)
	private JLabel titleLabel; // the description of the OptionType
	private JLabel databaseLabel; // the database label
	private JLabel tableLabel; // the table label
	private JLabel forParts; // the for parts tables label
	private JLabel keysList; // the key list label
	private JTextField dbAliasNameField; // the database alias name
	private JTextField tableNameField; // the tablename
	private JTextField keysField; // the keys list
	private JTextField forPartsField; // the list of optional parts
	private JPanel buttonPanel; // is not used
	private JPanel north; // the empty filler panel at the bottom of the grid
	private FlowLayout buttonLayout; // is not used
	private BoxLayout boxlayout; // the boxlayout created for the north panel
	// (not applied to it)

	// Some constants
	protected static int BT_WIDTH = 30; // The button width
	protected int TEXTFIELDLENGHT = 35; // The text field lenght
	public static String ENTER_PRESSED_ACTION_COMMAND = "ENTER"; // the action
	// command use
	// when pressing
	// ENTER
	public char VK_BACK_SPACE = KeyEvent.VK_BACK_SPACE; // the backspace touch
	// tracked in the
	// keys field

	// the table mode is initially true (rb table is selected)
	private boolean tableMode = true;

	// the front controller, set through the setPluginControllerFront method
	private PluginControllerFront pluginControllerFront;

	// the alias of the current database, used when no alias is entered
	private String currentDatabaseAliasName;

	/**
	 * set the modes valid for the keys fields
	 * 
	 */
	public void activeKeyField()

	{
		// The focus request comes before the buttons are switched, so the keys field gets focus
		// when this mode is chosen.
		editableKeysField();
		keysField.requestFocus();
		editableForPartsField();

		disableTableButton();
		disableDbButton();
		enableForPartsButton();
	}

	/**
	 * set the modes valid for the tables fields
	 * 
	 */
	public void activeTableField()

	{
		// Only buttons and the keys and parts fields change here. Text already typed in keys or
		// parts stays and is still copied by refreshOptionType.
		enableTableButton();
		enableDbButton();
		dbButton.requestFocus();
		disableForPartsButton();
		notEditableKeysField();
		notEditableForPartsField();
	}

	/**
	 * sets the db button disable
	 * 
	 */
	public void disableDbButton() {
		dbButton.setEnabled(false);
	}

	/**
	 * disable the forparts field button
	 * 
	 */
	public void disableForPartsButton() {
		forPartsButton.setEnabled(false);
	}

	/**
	 * disable the table field button
	 * 
	 */
	public void disableTableButton() {
		tableButton.setEnabled(false);
	}

	/**
	 * This function is used for displaying an error message in a dialog box
	 */

	public void displayErrorDialogBox(String errorMessage, String title) {
		// a simple dialog box allows to inform the user about an error
		JOptionPane.showMessageDialog(MainJFrame.getMainJFrame(),
				errorMessage, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * sets the forparts field to editable
	 * 
	 */
	public void editableForPartsField() {
		forPartsField.setEditable(true);
	}

	/**
	 * set the KeyfField to editable
	 * 
	 */
	public void editableKeysField() {
		keysField.setEditable(true);
	}

	/**
	 * Sets the db button enabled
	 * 
	 */
	public void enableDbButton() {
		dbButton.setEnabled(true);
	}

	/**
	 * sets the forparts button enabled
	 * 
	 */
	public void enableForPartsButton() {
		forPartsButton.setEnabled(true);
	}

	/**
	 * enables the table button
	 * 
	 */
	public void enableTableButton() {
		tableButton.setEnabled(true);
	}

	/**
	 * @return the database alias name field
	 */
	public JTextField getDbNameField() {
		return dbAliasNameField;
	}

	/**
	 * @return the table name field
	 */
	public JTextField getTableNameField() {
		return tableNameField;
	}

	/**
	 * @see TargetType,OptionType
	 * @return the value of this panel
	 */
	public OptionType getValue() {
		// Returns the same object the panel edits. Its fields reflect the text fields only after
		// refreshOptionType.
		return targetType;
	}

	/**
	 * General initialize function
	 * 
	 * @see SinglePanel#initializeUI() Initialize OptionType
	 */

	protected void initializeUI() {
		// the labels definition
		final String BT_OK = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_BT_NEXTSCREEN");
		final String BT_FW = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_BT_NEXTSCREEN");
		final String BT_TCBN = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_BT_NEXTSCREEN");
		final String BT_PARTS = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_BT_NEXTSCREEN");
		final String TT_OK = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_OK");
		final String TT_CANCEL = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_CANCEL");
		final String RD_TABLE = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_RD_TABLE");
		final String RD_KEYS = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_RD_KEYS");

		// ===================================================================================
		targetType = (TargetType) optionType;
		titleLabel = new JLabel(optionType.getOptionName());
		databaseLabel = new JLabel(LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_LB_DBNAME"));
		tableLabel = new JLabel(LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_LB_TBNAME"));
		forParts = new JLabel(LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_LB_FORPARTS"));
		keysList = new JLabel(LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_LB_KEYSLIST"));
		forParts.setToolTipText(LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_TT_FORPARTS"));

		dbAliasNameField = new JTextField(TEXTFIELDLENGHT);
		dbAliasNameField.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);
		// The alias and table fields are never made editable in this class, so they are filled
		// only through the two selection buttons or setValue.
		dbAliasNameField.setEditable(false);
		tableNameField = new JTextField(TEXTFIELDLENGHT);
		tableNameField.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);
		tableNameField.setEditable(false);
		keysField = new JTextField(TEXTFIELDLENGHT);
		keysField.setActionCommand(ENTER_PRESSED_ACTION_COMMAND);

		forPartsField = new JTextField(TEXTFIELDLENGHT);
		dbButton = new JButton(BT_OK);

		// Keeps the natural height, truncated to an int (25.7 gives 25), and fixes the width at
		// BT_WIDTH. Preferred, minimum and maximum are all set so the BoxLayout cannot stretch the
		// button. The glue added to its panel takes the spare width.
		int sizeH = new Double(dbButton.getPreferredSize().getHeight())
				.intValue();
		int sizeW = BT_WIDTH;
		dbButton.setPreferredSize(new Dimension(sizeW, sizeH));
		dbButton.setMaximumSize(new Dimension(sizeW, sizeH));
		dbButton.setMinimumSize(new Dimension(sizeW, sizeH));

		forPartsButton = new JButton(BT_PARTS);

		sizeH = new Double(forPartsButton.getPreferredSize().getHeight())
				.intValue();
		sizeW = BT_WIDTH;
		forPartsButton.setPreferredSize(new Dimension(sizeW, sizeH));
		forPartsButton.setMaximumSize(new Dimension(sizeW, sizeH));
		forPartsButton.setMinimumSize(new Dimension(sizeW, sizeH));

		tableButton = new JButton(BT_OK);

		sizeH = new Double(tableButton.getPreferredSize().getHeight())
				.intValue();
		sizeW = BT_WIDTH;
		tableButton.setPreferredSize(new Dimension(sizeW, sizeH));
		tableButton.setMaximumSize(new Dimension(sizeW, sizeH));
		tableButton.setMinimumSize(new Dimension(sizeW, sizeH));

		north = new JPanel();
		boxlayout = new BoxLayout(north, BoxLayout.X_AXIS);

		rbTable = new JRadioButton(RD_TABLE);
		rbKeys = new JRadioButton(RD_KEYS);
		// ajouter les radiobuttons à la buttongroup
		buttonGroup = new ButtonGroup();
		buttonGroup.add(rbTable);
		buttonGroup.add(rbKeys);

		dbButtonPanel = new JPanel();
		dbButtonPanel.setLayout(new BoxLayout(dbButtonPanel, BoxLayout.X_AXIS));
		dbButtonPanel.add(dbButton);
		dbButtonPanel.add(Box.createGlue());
		tableButtonPanel = new JPanel();
		tableButtonPanel.setLayout(new BoxLayout(tableButtonPanel,
				BoxLayout.X_AXIS));
		tableButtonPanel.add(tableButton);
		tableButtonPanel.add(Box.createGlue());
		forPartsButtonPanel = new JPanel();
		forPartsButtonPanel.setLayout(new BoxLayout(forPartsButtonPanel,
				BoxLayout.X_AXIS));
		forPartsButtonPanel.add(forPartsButton);
		forPartsButtonPanel.add(Box.createGlue());

		// -------------------- LAYOUT APPLICATION
		// -------------------------------------
		gridLayout = new GridBagLayout();
		setLayout(gridLayout);
		gridConstraint = new GridBagConstraints();
		// gridConstraint is reused for every component. GridBagLayout.setConstraints stores a
		// copy, so later changes do not affect components already set, but every field not reset
		// carries over to the next one.
		gridConstraint.weightx = 1; // un coefficient non nul doit etre placé
		// sur chacun des composant redimensionable (peu
		// importe si l'autre est nul aussi)
		gridConstraint.fill = GridBagConstraints.HORIZONTAL; // le comportement
		// lors du
		// redimensionnement
		gridConstraint.anchor = java.awt.GridBagConstraints.WEST;

		gridConstraint.insets = new Insets(5, 5, 0, 5);
		// alignement des composants
		// ligne 1 colonne 1
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 4;
		gridLayout.setConstraints(titleLabel, gridConstraint);

		// ligne 2 colonne 1
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		// gridheight stays 1 for all the following components.
		gridConstraint.gridheight = 1;
		gridConstraint.gridwidth = 2;
		gridLayout.setConstraints(rbTable, gridConstraint);

		// ligne 3 colonne 1
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(databaseLabel, gridConstraint);
		// ligne 3 colonne 2
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(dbAliasNameField, gridConstraint);
		// ligne 3 colonne 3
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(dbButtonPanel, gridConstraint);

		// ligne 4 colonne 1
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(tableLabel, gridConstraint);
		// ligne 4 colonne 2
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(tableNameField, gridConstraint);
		// ligne 4 colonne 3
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(tableButtonPanel, gridConstraint);
		// ligne 5 colonne 1
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 4;
		gridConstraint.gridwidth = 2;
		gridLayout.setConstraints(rbKeys, gridConstraint);
		// ligne 6 colonne 1
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 5;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(keysList, gridConstraint);
		// ligne 6 colonne 2
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 5;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(keysField, gridConstraint);
		// ligne 7 colonne 1
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 6;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(forParts, gridConstraint);
		// ligne 7 colonne 2
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 6;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(forPartsField, gridConstraint);
		// ligne 7 colonne 3
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 6;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(forPartsButtonPanel, gridConstraint);
		// ligne 8 colonne 1
		gridConstraint.anchor = java.awt.GridBagConstraints.NORTH;
		// Only the filler row has a vertical weight, so it takes all the extra height and keeps
		// the other rows at the top. Its gridwidth is still 1, carried over from the previous
		// component.
		gridConstraint.weighty = 1;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 7;
		gridConstraint.insets = new Insets(5, 5, 0, 5);
		gridLayout.setConstraints(north, gridConstraint);

		// setSelected does not fire action listeners, and none are attached yet, so the table mode
		// is applied explicitly. This matches the initial tableMode value of true.
		rbTable.setSelected(true);
		activeTableField();

		// ================================[ JPanel Area ]=============================================================
		this.add(titleLabel);
		this.add(rbTable);
		this.add(databaseLabel);
		this.add(dbAliasNameField);
		this.add(dbButtonPanel);
		this.add(tableLabel);
		this.add(tableNameField);
		this.add(tableButtonPanel);
		this.add(rbKeys);
		this.add(keysList);
		this.add(keysField);
		this.add(forPartsButtonPanel);
		this.add(forParts);
		this.add(forPartsField);
		this.add(north);
		// ================================================================================

		// ================[ ForParts listener ]======================
		if (pluginControllerFront != null) {
			forPartsButton.addActionListener(new ForPartsListener(
					forPartsField, pluginControllerFront));
		}
		// ===========================================================
		// listener for the rbTable radiobutton
		rbTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// activate the tableMode
				activeTableField();
				// tableMode is what setTestTargetTypeMode reads, so it must follow the radio
				// button selection.
				tableMode = true;
			}
		});

		// listener for the rbKeys mode
		rbKeys.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// activate the keyMode
				activeKeyField();
				tableMode = false;
			}
		});

		// listener for the databaseButton
		dbButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				final String TI_DBDCHOICE = LabelResolver
						.getLabel("HPU_TARGETTYPEPANEL_TI_DBCHOICE");
				final String LB_SELDB = LabelResolver
						.getLabel("HPU_TARGETTYPEPANEL_LB_SELDB");
				final String CO_DBCOLUMNNAME = LabelResolver
						.getLabel("HPU_TARGETTYPEPANEL_CO_DBCOLUMNNAME");
				String databaseVar = "";
				// Needs pluginControllerFront to be set by the time of the click.
				String systemNameVar = pluginControllerFront
						.getSystemName(PluginViewConstant.selectedControlFileID);
				String instanceNameVar = pluginControllerFront
						.getInstanceName(PluginViewConstant.selectedControlFileID);
				ArrayList alisListVar = new ArrayList();
				alisListVar = pluginControllerFront
						.getDatabaseAliasArrayFromJni(systemNameVar,
								instanceNameVar);

				SelectFromJTabPanel selectPanelVar = new SelectFromJTabPanel(
						MainJFrame.getMainJFrame(), alisListVar,
						TI_DBDCHOICE, LB_SELDB, CO_DBCOLUMNNAME,
						SelectFromJTabPanel.SINGLE_SELECTION);
				databaseVar = selectPanelVar.getShowDialog();
				// An empty result leaves both fields unchanged. A new database clears the table
				// name, since that table was chosen from the previous database.
				if (!databaseVar.equals("")) {
					dbAliasNameField.setText(databaseVar);
					tableNameField.setText("");
				}
				// pour eviter des manip incoherente on remet a
				// jour ici le tableName meme s'il n'est pas affiché
				// le tablename est automatiquement vidé quand on change
				// de base
			}
		});

		// listener for the tableButton
		tableButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				final String TI_TB_ARRAY_TAB = LabelResolver
						.getLabel("HPU_ADDBLOCKPANEL_TI_TBCHOICE");
				final String LB_SELTB = LabelResolver
						.getLabel("HPU_TARGETTYPEPANEL_LB_SELTB");
				final String CO_TBCOLUMNNAME = LabelResolver
						.getLabel("HPU_TARGETTYPEPANEL_CO_TBCOLUMNNAME");
				String tableVar = "";
				String userVar = pluginControllerFront
						.getUserId(PluginViewConstant.selectedControlFileID);
				String passVar = pluginControllerFront
						.getUserPassword(PluginViewConstant.selectedControlFileID);
				String aliasVar = "";
				// An empty field means the current (main) database, whose alias comes from
				// setCurrentDatabaseName.
				if (dbAliasNameField.getText().equals("")) {
					aliasVar = currentDatabaseAliasName; // current database
					// (main database)
				} else {
					aliasVar = dbAliasNameField.getText(); // the choosen
					// database
				}
				ArrayList publicTabsVar = new ArrayList();
				ArrayList jdbcPublicTabsVar = new ArrayList();
				publicTabsVar = pluginControllerFront
						.getTablesListFromDatabaseWthJdbc(userVar, passVar,
								aliasVar);

				// keep only the first column (the table name) of each row
				int i;
				// Each row is a list whose first element is the table name, and only that is
				// offered in the selection dialog.
				for (i = 0; i < publicTabsVar.size(); i++) {
					jdbcPublicTabsVar.add(i,
							(String) ((ArrayList) publicTabsVar.get(i)).get(0));
				}
				SelectFromJTabPanel selectPanelVar = new SelectFromJTabPanel(
						MainJFrame.getMainJFrame(),
						jdbcPublicTabsVar, TI_TB_ARRAY_TAB, LB_SELTB,
						CO_TBCOLUMNNAME, SelectFromJTabPanel.SINGLE_SELECTION);
				tableVar = selectPanelVar.getShowDialog();
				if (!tableVar.equals("")) {
					tableNameField.setText(tableVar);
				}
			}
		});

		// creates a listener for the keyField on the keyTyped event
		keysField.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent ke) {
			}

			public void keyReleased(KeyEvent ke) {
			}

			public void keyTyped(KeyEvent ke) {
				// checks the field content as it will be once the typed
				// key is added (see isKeysFieldCorrect() about the tokens)
				if (ke.getKeyChar() != VK_BACK_SPACE) {
					// append the typed character to the current keys field
					// text
					StringBuffer tempKeys = new StringBuffer("");
					tempKeys.append(keysField.getText());
					tempKeys.append(ke.getKeyChar());
					isKeysFieldCorrect(tempKeys.toString());
				}
			}

		});

	}

	/**
	 * check the the keys Field is valid or not
	 * 
	 * @param keys
	 */
	public void isKeysFieldCorrect(String keys) {
		final String ERROR1 = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_DI_ERROR1");
		final String ERROR2 = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_DI_ERROR2");
		final String ERROR3 = LabelResolver
				.getLabel("HPU_TARGETTYPEPANEL_DI_ERROR3");
		String[] errorText = new String[3];
		errorText[0] = ERROR1; // parsing error message
		errorText[1] = ERROR2; // dialog title
		errorText[2] = ERROR3; // non positive key message
		if (!(keys.length() == 1))// case when there is more than 1 character
		// or an empty string
		{
			// Tokens are split on commas and trimmed, and empty tokens are skipped, so "1,,2" and
			// "3," raise no dialog and an empty string raises none at all. Each bad token shows
			// its own dialog: "0,x" shows the non-positive message and then the parsing message.
			StringTokenizer tokens = new StringTokenizer(keys, ",");
			while (tokens.hasMoreTokens()) {
				String cuttedKeys = tokens.nextToken().trim();
				if (cuttedKeys.length() > 0) {
					try { // try to convert the string keys field in an int
						// Integer.parseInt accepts a leading sign, so "+5" passes and "-1" reaches
						// this test. A number above Integer.MAX_VALUE throws and gets the parsing
						// message rather than this one.
						if (Integer.parseInt(cuttedKeys) <= 0) {
							displayErrorDialogBox(errorText[2], errorText[1]);
						}
					} catch (NumberFormatException nfe) {
						// display an parsing error
						displayErrorDialogBox(errorText[0], errorText[1]);
					}
				}
			}
		} else
		// case when there is a single character
		{
			// A single character is parsed whole. "0" gives the non-positive message, while "," or
			// "+" gives the parsing message, because Integer.parseInt rejects a lone sign.
			try { // try to convert the string keys field in an int
				if (Integer.parseInt(keys) <= 0) {
					displayErrorDialogBox(errorText[2], errorText[1]);
				}
			} catch (NumberFormatException nfe) {
				// display an parsing error
				displayErrorDialogBox(errorText[0], errorText[1]);

			}
		}
	}

	public static void main(String[] args) {
		// test
		try {

			// Labels must be initialized before any LabelResolver lookup made when the panel is
			// built.
			LabelResolver.initialize("en", "US");
			TargetTypePanel testPanel = new TargetTypePanel();
			TargetType testTargetType = new TargetType("TargetPanel",
					"Target Panel", "TARGET", true, true, false, false);
			// No controller is set in this test, so the ForParts button gets no listener.
			testPanel.attachOptionType(testTargetType);
			testTargetType.getDatabaseName().setValue("");
			testTargetType.getPartList().setValue("");
			testTargetType.getTableName().setValue("");
			testTargetType.getTableName().setValue("");
			testPanel.setValue(testTargetType);
			JFrame frame = new JFrame();
			frame.setContentPane(testPanel);

			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			frame.setTitle("Fenêtre de test du TargetPanel");
			frame.setSize(470, 435);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * sets the forParts field not editable
	 * 
	 */
	public void notEditableForPartsField() {
		forPartsField.setEditable(false);
	}

	/**
	 * sets the keys field not editable
	 * 
	 */
	public void notEditableKeysField() {
		keysField.setEditable(false);
	}

	public void refreshOptionType() {
		// transfers the information set in the text fields into the
		// corresponding targetType
		// fields
		targetType.getDatabaseAliasName().setValue(
				dbAliasNameField.getText().toString());
		targetType.getTableName().setValue(tableNameField.getText().toString());
		targetType.getKeys().setValue(keysField.getText().toString());
		targetType.getPartList().setValue(forPartsField.getText().toString());

		// Runs after the text transfer, and decides the modes from the same field contents.
		setTestTargetTypeMode();
		setDatabaseAliasName();

	}

	/**
	 * @param currentDb
	 *            the current database name
	 */
	public void setCurrentDatabaseName(String currentDb) {
		String currentDbAlias = "";
		String valueVar = "";
		String systemNameVar = pluginControllerFront
				.getSystemName(PluginViewConstant.getSelectedControlFileID());
		String instanceNameVar = pluginControllerFront
				.getInstanceName(PluginViewConstant.getSelectedControlFileID());
		HashMap databaseVar = pluginControllerFront
				.getDatabaseHashMapFromJni(systemNameVar, instanceNameVar);
		Object keysVar[] = databaseVar.keySet().toArray();
		int i;
		// The map goes from alias to database name. If no entry matches, or the map is empty,
		// the alias is left as "". HashMap order is unspecified, so which
		// alias is kept when several share a database name depends on iteration order.
		for (i = 0; i < keysVar.length; i++) {
			currentDbAlias = (String) keysVar[i];
			valueVar = (String) databaseVar.get(currentDbAlias);
			if (valueVar.equals(currentDb)) {
				break;
			}
		}
		if (i == keysVar.length) {
			currentDbAlias = "";
		}
		// The table button falls back to this alias when the database field is empty. It stays
		// null until this method has run.
		currentDatabaseAliasName = currentDbAlias;
	}

	/**
	 * sets the database name of the targetType from the alias entered in the
	 * database field
	 * 
	 */
	public void setDatabaseAliasName() {
		// Resolves the alias currently in the database field, for the system and instance of the
		// selected control file.
		String systemNameVar = pluginControllerFront
				.getSystemName(PluginViewConstant.selectedControlFileID);
		String instanceNameVar = pluginControllerFront
				.getInstanceName(PluginViewConstant.selectedControlFileID);
		targetType.getDatabaseName().setValue(
				pluginControllerFront.getDatabaseFromAlias(systemNameVar,
						instanceNameVar, getDbNameField().getText()));
	}

	/**
	 * @param pluginControllerFront
	 *            the pluginControllerFront to set
	 */
	public void setPluginControllerFront(
			PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
	}

	/**
	 * sets the table and keys modes of the targetType from the selected mode
	 * and the filled fields
	 */
	public void setTestTargetTypeMode() {
		// A mode is only flagged when its own field has text. With the selected field empty both
		// flags end false, and the other mode's field is ignored whatever it holds.
		if (tableMode) {
			if ((!tableNameField.getText().equals(""))) {
				targetType.setTableMode(true);
				targetType.setKeysMode(false);
			} else {
				targetType
				.setTableMode(false);
				targetType.setKeysMode(false);
			}
		} else {
			if ((!keysField.getText().equals(""))) {
				targetType.setTableMode(false);
				targetType.setKeysMode(true);

			} else {
				targetType.setTableMode(false);
				targetType.setKeysMode(false);
			}
		}
	}

	/**
	 * @see TargetType,OptionType
	 * @param optionType
	 */
	public void setValue(OptionType optionType) {
		// The text fields are created in initializeUI, so this must only be called after it.
		targetType = (TargetType) optionType;
		dbAliasNameField.setText(targetType.getDatabaseAliasName().getValue());
		keysField.setText(targetType.getKeys().getValue());
		tableNameField.setText(new String(targetType.getTableName().getValue()));
		forPartsField.setText(targetType.getPartList().getValue());
	}

}
