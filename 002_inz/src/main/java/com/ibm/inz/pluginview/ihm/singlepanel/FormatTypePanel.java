/*
 * Builds a Swing panel that lets the user pick one of five export formats held in a FormatType
 * option and edit the extra values some of those formats need. initializeUI reads the option and
 * creates radio buttons from the format's value list. It places every widget on one GridBagLayout
 * through a single shared constraints object, then registers FormatListener instances on the
 * radios and the two load-file buttons. The enable and disable methods switch the per-format
 * sections on and off. setValue pushes a FormatType into the widgets, refreshOptionType copies the
 * widgets back into the held formatType, and both depend on the radio texts matching the format's
 * value strings exactly.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.FormatType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.listener.FormatListener;
import com.ibm.inz.pluginview.utils.OneCharacterDocument;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Keeps the FormatType it edits in formatType; initializeUI and setValue replace it and
 * refreshOptionType writes into it, with the ASC and DSNTIAUL sections sharing that object's
 * single table name and load file values.
 */
public class FormatTypePanel extends SinglePanel {

	// data section

	private FormatType formatType;

	// graphical variables

	private JLabel titleLabel;

	/**
	 * Shared constraints object that is mutated before each setConstraints call; GridBagLayout
	 * stores a copy per component, so later changes do not move widgets already placed, but any
	 * field left unchanged carries over to the next widget.
	 */
	private GridBagConstraints gridConstraint;

	/**
	 * Layout installed on this panel in initializeUI; every child is positioned through it.
	 */
	private GridBagLayout grid;

	/**
	 * The five format choices, all in radioGroup; their texts come from the format value list and
	 * are the strings compared and stored as the format value.
	 */
	private JRadioButton ixfRadio;
	private JRadioButton delRadio;
	private JRadioButton dsntiaulRadio;
	private JRadioButton delimitedRadio;
	private JRadioButton ascRadio;

	/**
	 * Button beside the ASC load file field; initializeUI gives it the action command LOADFILE_ASC
	 * so its events can be told apart from the DSNTIAUL button's.
	 */
	private JButton loadFileNameButtonAsc;

	private JButton loadFileNameButtonDsntiaul;

	/**
	 * Null-delimiter flag, read only when the delimited format is selected.
	 */
	private JCheckBox nullDelimCheckBox;

	/**
	 * Declared as Component because initializeUI fills it with a BT_WIDTH by BT_HEIGHT rigid area
	 * that occupies column 7 of the ASC table name row; it takes space but shows nothing.
	 */
	private Component tableNameButtonAsc;

	private Component tableNameButtonDsntiaul;

	/**
	 * Makes the five radios mutually exclusive, so selecting one deselects the previous one.
	 */
	private ButtonGroup radioGroup;

	private JLabel delimLabel;

	private JLabel sepLabel;

	private JLabel loadFileLabelAsc;

	private JLabel loadFileLabelDsntiaul;

	private JLabel tableNameLabelAsc;

	private JLabel tableNameLabelDsntiaul;

	private JLabel nullDelimLabel;

	/**
	 * disableSpecifyValue only makes these fields read-only, so they stay enabled and keep their
	 * text while their section is off.
	 */
	private JTextField delimField;
	private JTextField sepField;
	private JTextField loadFileFieldDsntiaul;
	private JTextField loadFileFieldAsc;
	private JTextField tableNameFieldAsc;
	private JTextField tableNameFieldDsntiaul;

	// static variable for initialisation of graphical components
	protected static int BT_WIDTH = 25;

	/**
	 * Together with BT_WIDTH, gives the 25 by 25 pixel size of the two table-name placeholders.
	 */
	protected static int BT_HEIGHT = 25;

	/**
	 * Column count passed to setColumns for the four ASC and DSNTIAUL text fields, which sets
	 * their preferred width.
	 */
	protected static int ASCDSNTIAUL_FIELDS_COL = 5;

	/**
	 * Column count for the delimiter and separator fields, giving them a narrow preferred width.
	 */
	protected static int SEPDELIM_FIELDS_CIL = 2;

	/**
	 * disable all editable section
	 * 
	 */
	public void disableSpecifyValue() {
		// Covers every section at once: labels, checkbox and buttons are disabled, text fields are
		// only made read-only; setValue calls it before enabling at most one section.
		sepField.setEditable(false);
		sepLabel.setEnabled(false);
		delimField.setEditable(false);
		delimLabel.setEnabled(false);
		nullDelimLabel.setEnabled(false);
		nullDelimCheckBox.setEnabled(false);

		loadFileLabelDsntiaul.setEnabled(false);
		loadFileLabelAsc.setEnabled(false);
		tableNameLabelDsntiaul.setEnabled(false);
		tableNameLabelAsc.setEnabled(false);
		loadFileFieldDsntiaul.setEditable(false);
		loadFileFieldAsc.setEditable(false);
		tableNameFieldDsntiaul.setEditable(false);
		tableNameFieldAsc.setEditable(false);
		loadFileNameButtonDsntiaul.setEnabled(false);
		loadFileNameButtonAsc.setEnabled(false);
		tableNameButtonAsc.setEnabled(false);
		tableNameButtonDsntiaul.setEnabled(false);
	}

	/**
	 * enable specify asc value option section
	 * 
	 */
	public void enableSpecifyAscValue() {
		// Turns on only the ASC sub-rows and leaves other sections as they are, which is why
		// setValue runs disableSpecifyValue first.
		loadFileLabelAsc.setEnabled(true);
		loadFileFieldAsc.setEditable(true);
		tableNameFieldAsc.setEditable(true);
		tableNameLabelAsc.setEnabled(true);
		loadFileNameButtonAsc.setEnabled(true);
		tableNameButtonAsc.setEnabled(true);
	}

	/**
	 * enable specify delim value option section
	 * 
	 */
	public void enableSpecifyDelimValue() {
		// Turns on only the delimiter, separator and null-delimiter controls; the other sections
		// are not touched.
		sepField.setEditable(true);
		sepLabel.setEnabled(true);
		delimField.setEditable(true);
		delimLabel.setEnabled(true);
		nullDelimLabel.setEnabled(true);
		nullDelimCheckBox.setEnabled(true);
	}

	/**
	 * enable specify dsntiaul value option section
	 * 
	 */
	public void enableSpecifyDsntiaulValue() {
		// Turns on only the DSNTIAUL sub-rows; other sections keep their current state.
		loadFileLabelDsntiaul.setEnabled(true);
		loadFileFieldDsntiaul.setEditable(true);
		tableNameFieldDsntiaul.setEditable(true);
		tableNameLabelDsntiaul.setEnabled(true);
		loadFileNameButtonDsntiaul.setEnabled(true);
		tableNameButtonDsntiaul.setEnabled(true);
	}

	/**
	 * return ascRadio label
	 * 
	 * @return String
	 */
	public String getAscRadioLabel() {
		// Radio labels are the format value strings, so a caller can compare a stored format value
		// against this text.
		return ascRadio.getText();
	}

	public JTextField getDelimField() {
		return delimField;
	}

	/**
	 * return delimitedRadio label
	 * 
	 * @return String
	 */
	public String getDelimitedRadioLabel() {
		return delimitedRadio.getText();
	}

	/**
	 * return dsntiualRadio label
	 * 
	 * @return String
	 */
	public String getDsntiaulRadioLabel() {
		return dsntiaulRadio.getText();
	}

	/**
	 * @return the formatType object
	 */
	public FormatType getFormatType() {
		return formatType;
	}

	public JTextField getLoadFileFieldAsc() {
		return loadFileFieldAsc;
	}

	public JTextField getLoadFileFieldDsntiaul() {
		return loadFileFieldDsntiaul;
	}

	/**
	 * Returns LOADFILE_ASC, as set in initializeUI.
	 */
	public String getLoadFileNameButtonAscAction() {
		return loadFileNameButtonAsc.getActionCommand();
	}

	/**
	 * return loadFileNameButtonDsntiaul action command
	 * 
	 * @return String
	 */
	public String getLoadFileNameButtonDsnTiaulAction() {
		// Returns LOADFILE_DSNTIAUL, as set in initializeUI.
		return loadFileNameButtonDsntiaul.getActionCommand();
	}

	public JTextField getTableNameFieldAsc() {
		return tableNameFieldAsc;
	}

	public JTextField getTableNameFieldDsntiaul() {
		return tableNameFieldDsntiaul;
	}

	/**
	 * Returns the same object as getFormatType, typed as the OptionType base.
	 */
	public OptionType getValue() {
		return formatType;
	}

	/**
	 * Initialize the graphic with GridBag Layout
	 * 
	 */
	protected void initializeUI() {
		// optionType must already hold a FormatType when this runs, otherwise the cast throws
		// ClassCastException.
		formatType = (FormatType) optionType;

		// filler panel and spacers
		JPanel panel = new JPanel();
		@SuppressWarnings("unused")
		JPanel centerPanel = new JPanel();
		// Both spacers are 20 by 20 pixels: ascSpacer indents the ASC sub-rows under the ASC radio
		// and leftSpacer indents the delimited fields under the delimited radio.
		int rigidWidth = 20;
		int rigidHeight = 20;
		Component ascSpacer = Box.createRigidArea(new Dimension(rigidWidth,
				rigidHeight));
		Component leftSpacer = Box.createRigidArea(new Dimension(rigidWidth,
				rigidHeight));
		grid = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		// Starting defaults of no stretching and 5 pixels of left and right inset; insets are
		// never reset, so every widget keeps that spacing.
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.weightx = 1;
		gridConstraint.insets = new Insets( 0 , 5 , 0 , 5 );
		setLayout(grid);

		// LINE 1 Format value
		ixfRadio = new JRadioButton(formatType.getFormat().getValueList()
				.get(1).toString());
		// The value list is read by position, index 1 for IXF, 0 for DEL, 2 for delimited, 3 for
		// DSNTIAUL and 4 for ASC, so it needs at least five entries or get throws
		// IndexOutOfBoundsException.
		delRadio = new JRadioButton(formatType.getFormat().getValueList()
				.get(0).toString());
		delimitedRadio = new JRadioButton(formatType.getFormat()
				.getValueList().get(2).toString());
		dsntiaulRadio = new JRadioButton(formatType.getFormat()
				.getValueList().get(3).toString());
		ascRadio = new JRadioButton(formatType.getFormat().getValueList()
				.get(4).toString());

		// load file buttons and table name placeholders
		loadFileNameButtonAsc = new JButton(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_BT_NEXTSCREEN1"));
		loadFileNameButtonDsntiaul = new JButton(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_BT_NEXTSCREEN2"));

		// Placeholders rather than buttons, so column 7 holds a fixed-size cell in the table name
		// rows just as the load file buttons fill it in the load file rows.
		tableNameButtonAsc = Box
				.createRigidArea(new Dimension(BT_WIDTH, BT_HEIGHT));
		tableNameButtonDsntiaul = Box
				.createRigidArea(new Dimension(BT_WIDTH, BT_HEIGHT));

		// Set size buttons
		// loadFile
		int ascButtonHeight = new Double(loadFileNameButtonAsc
				.getPreferredSize().getHeight()).intValue();
		// Preferred size is read once and pinned as preferred, maximum and minimum; GridBagLayout
		// drops to minimum size when space runs short, so a button measuring 90 by 25 stays 90 by
		// 25 instead of shrinking, and intValue truncates any fractional part.
		int ascButtonWidth = new Double(loadFileNameButtonAsc
				.getPreferredSize().getWidth()).intValue();
		loadFileNameButtonAsc.setPreferredSize(new Dimension(ascButtonWidth,
				ascButtonHeight));
		loadFileNameButtonAsc.setMaximumSize(new Dimension(ascButtonWidth,
				ascButtonHeight));
		loadFileNameButtonAsc.setMinimumSize(new Dimension(ascButtonWidth,
				ascButtonHeight));

		// loadFile Dsntiaul
		int dsntiaulButtonHeight = new Double(loadFileNameButtonDsntiaul
				.getPreferredSize().getHeight()).intValue();
		int dsntiaulButtonWidth = new Double(loadFileNameButtonDsntiaul
				.getPreferredSize().getWidth()).intValue();
		loadFileNameButtonDsntiaul.setPreferredSize(new Dimension(
				dsntiaulButtonWidth, dsntiaulButtonHeight));
		loadFileNameButtonDsntiaul.setMaximumSize(new Dimension(
				dsntiaulButtonWidth, dsntiaulButtonHeight));
		loadFileNameButtonDsntiaul.setMinimumSize(new Dimension(
				dsntiaulButtonWidth, dsntiaulButtonHeight));
		// These commands are what the two action getters return to callers.
		loadFileNameButtonAsc.setActionCommand("LOADFILE_ASC");
		loadFileNameButtonDsntiaul.setActionCommand("LOADFILE_DSNTIAUL");

		// delimiter and separator
		delimLabel = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_DELIMITER"));

		sepLabel = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_SEPARATOR"));

		// Initial text is each value's default from the FormatType.
		delimField = new JTextField(formatType.getColumnDelimitor()
				.getDefaultValue());
		sepField = new JTextField(formatType.getColumnSeparator()
				.getDefaultValue());
		delimField.setColumns(SEPDELIM_FIELDS_CIL);
		sepField.setColumns(SEPDELIM_FIELDS_CIL);
		delimField.setDocument(new OneCharacterDocument());
		sepField.setDocument(new OneCharacterDocument());
		// null delimiter
		nullDelimLabel = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_NULLDELIM"));
		nullDelimCheckBox = new JCheckBox();

		// panel1 wraps the checkbox after a 2-pixel strut, nudging it right inside its grid cell.
		JPanel panel1 = new JPanel();

		BoxLayout boxlayout = new BoxLayout(panel1,
				BoxLayout.X_AXIS);
		panel1.setLayout(boxlayout);
		panel1.add(Box.createHorizontalStrut(2));
		panel1.add(nullDelimCheckBox);

		// ASC fields
		loadFileLabelAsc = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_ASCLOADFILE"));
		tableNameLabelAsc = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_ASCTABLENAME"));
		// ASC and DSNTIAUL fields both start from the same getLoadFile and getTableName defaults,
		// since the FormatType holds only one of each.
		loadFileFieldAsc = new JTextField(formatType.getLoadFile()
				.getDefaultValue());
		tableNameFieldAsc = new JTextField(formatType.getTableName()
				.getDefaultValue());

		loadFileFieldAsc.setColumns(ASCDSNTIAUL_FIELDS_COL);
		tableNameFieldAsc.setColumns(ASCDSNTIAUL_FIELDS_COL);

		// DSNTIAUL fields
		tableNameLabelDsntiaul = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_DSNTIAULTABLENAME"));
		loadFileLabelDsntiaul = new JLabel(LabelResolver
				.getLabel("HPU_FORMATTYPEPANEL_LB_DSNTIAULLOADFILE"));

		loadFileFieldDsntiaul = new JTextField(formatType.getLoadFile()
				.getDefaultValue());
		tableNameFieldDsntiaul = new JTextField(formatType.getTableName()
				.getDefaultValue());

		loadFileFieldDsntiaul.setColumns(ASCDSNTIAUL_FIELDS_COL);
		tableNameFieldDsntiaul.setColumns(ASCDSNTIAUL_FIELDS_COL);
		// Title text is the option's name.
		titleLabel = new JLabel(optionType.getOptionName());

		// label and button group
		radioGroup = new ButtonGroup();
		radioGroup.add(ixfRadio);
		radioGroup.add(ascRadio);
		radioGroup.add(delRadio);
		radioGroup.add(dsntiaulRadio);
		radioGroup.add(delimitedRadio);

		// positioning value graphic element
		gridConstraint.gridx = 0;
		// Title occupies row 0 across columns 0 to 3, anchored WEST; that anchor carries over to
		// the following widgets until it is changed.
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 4;
		gridConstraint.weightx = 1;
		gridConstraint.anchor = GridBagConstraints.WEST;

		// title
		grid.setConstraints(titleLabel, gridConstraint);

		// LINE 1 - IXF - DEL - ASC
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.2;
		grid.setConstraints(ixfRadio, gridConstraint);

		gridConstraint.gridx = 1;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.2;
		grid.setConstraints(delRadio, gridConstraint);

		// ASC starts at column 4 spanning two columns, leaving columns 2 and 3 of row 1 empty so
		// the right-hand formats sit above their indented sub-rows.
		gridConstraint.gridx = 4;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 2;
		gridConstraint.weightx = 0.6;
		grid.setConstraints(ascRadio, gridConstraint);

		// ASC second line
		gridConstraint.gridx = 4;
		// ascSpacer fills column 4, so the ASC table name label lands in column 5, under the ASC
		// radio's second column.
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(ascSpacer, gridConstraint);

		gridConstraint.gridx = 5;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(tableNameLabelAsc, gridConstraint);

		gridConstraint.gridx = 6;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		// Text fields anchor EAST and fill HORIZONTAL to stretch across column 6; fill goes back
		// to NONE before the next widget so column 7 contents keep their own size.
		gridConstraint.anchor = GridBagConstraints.EAST;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.weightx = 0.3;
		grid.setConstraints(tableNameFieldAsc, gridConstraint);

		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 7;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		gridConstraint.anchor = GridBagConstraints.WEST;
		grid.setConstraints(tableNameButtonAsc, gridConstraint);

		// ASC 3 line
		gridConstraint.weightx = 0;
		gridConstraint.gridx = 5;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(loadFileLabelAsc, gridConstraint);

		gridConstraint.gridx = 6;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.EAST;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.weightx = 0.3;
		grid.setConstraints(loadFileFieldAsc, gridConstraint);

		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 7;
		gridConstraint.gridy = 3;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.WEST;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(loadFileNameButtonAsc, gridConstraint);

		// DSNTIAUL radio
		gridConstraint.gridx = 4;
		// DSNTIAUL radio repeats the ASC pattern on row 4, with its sub-rows on rows 5 and 6 in
		// columns 5 to 7.
		gridConstraint.gridy = 4;
		gridConstraint.gridwidth = 2;
		gridConstraint.weightx = 0;
		gridConstraint.weightx = 0.4;
		grid.setConstraints(dsntiaulRadio, gridConstraint);

		// DSNTIAUL fields
		gridConstraint.gridx = 5;
		gridConstraint.gridy = 5;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(tableNameLabelDsntiaul, gridConstraint);

		gridConstraint.gridx = 6;
		gridConstraint.gridy = 5;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.EAST;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.weightx = 0.3;
		grid.setConstraints(tableNameFieldDsntiaul, gridConstraint);

		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 7;
		gridConstraint.gridy = 5;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.WEST;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(tableNameButtonDsntiaul, gridConstraint);

		gridConstraint.gridx = 5;
		gridConstraint.gridy = 6;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(loadFileLabelDsntiaul, gridConstraint);

		gridConstraint.gridx = 6;
		gridConstraint.gridy = 6;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.EAST;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.weightx = 0.3;
		grid.setConstraints(loadFileFieldDsntiaul, gridConstraint);

		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 7;
		gridConstraint.gridy = 6;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		gridConstraint.anchor = GridBagConstraints.WEST;
		grid.setConstraints(loadFileNameButtonDsntiaul, gridConstraint);

		// DELIMITED
		gridConstraint.gridx = 0;
		// Delimited radio shares row 4 with DSNTIAUL on the left side, spanning columns 0 to 2.
		gridConstraint.gridy = 4;
		gridConstraint.gridwidth = 3;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(delimitedRadio, gridConstraint);

		gridConstraint.gridx = 0;
		gridConstraint.gridy = 5;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		grid.setConstraints(leftSpacer, gridConstraint);

		gridConstraint.gridx = 1;
		gridConstraint.gridy = 5;
		// gridwidth 2 is not reset for sepLabel and nullDelimLabel, so all three labels span
		// columns 1 and 2 and their inputs start in column 3.
		gridConstraint.gridwidth = 2;
		gridConstraint.weightx = 0.1;
		gridConstraint.fill = GridBagConstraints.NONE;
		grid.setConstraints(delimLabel, gridConstraint);

		gridConstraint.gridx = 1;
		gridConstraint.gridy = 6;
		gridConstraint.weightx = 0.1;
		gridConstraint.fill = GridBagConstraints.NONE;
		grid.setConstraints(sepLabel, gridConstraint);

		gridConstraint.gridx = 1;
		gridConstraint.gridy = 7;
		gridConstraint.weightx = 0.1;
		gridConstraint.fill = GridBagConstraints.NONE;
		grid.setConstraints(nullDelimLabel, gridConstraint);

		gridConstraint.gridwidth = 1;
		// The CENTER anchor also applies to sepField and panel1 and stays in force until the
		// filler below switches it.
		gridConstraint.anchor = GridBagConstraints.CENTER;
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 5;
		gridConstraint.weightx = 0.2;
		grid.setConstraints(delimField, gridConstraint);

		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 6;
		gridConstraint.weightx = 0.2;
		grid.setConstraints(sepField, gridConstraint);

		gridConstraint.gridwidth = 1;
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 7;
		gridConstraint.weightx = 0.2;
		grid.setConstraints(panel1, gridConstraint);

		gridConstraint.anchor = GridBagConstraints.WEST;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		// The filler panel on row 8 is the only widget with weighty 1, so it absorbs all spare
		// height and rows 0 to 7 stay at the top instead of being centred vertically.
		gridConstraint.weighty = 1;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 8;
		grid.setConstraints(panel, gridConstraint);

		// DEL is selected by default
		delRadio.setSelected(true);

		// DEL is the default and has no option section, so every section starts disabled until a
		// listener or setValue enables one.
		disableSpecifyValue();

		// if it's not table we don't visible some parts
		if (!getFormatType().getDisponibility().equals("TABLE")) {
			loadFileLabelAsc.setVisible(false);
			tableNameLabelAsc.setVisible(false);
			loadFileFieldAsc.setVisible(false);
			tableNameFieldAsc.setVisible(false);
			loadFileNameButtonAsc.setVisible(false);
			tableNameButtonAsc.setVisible(false);
			ascSpacer.setVisible(false);
			tableNameLabelDsntiaul.setVisible(false);
			loadFileLabelDsntiaul.setVisible(false);
			loadFileFieldDsntiaul.setVisible(false);
			tableNameFieldDsntiaul.setVisible(false);
			loadFileNameButtonDsntiaul.setVisible(false);
			tableNameButtonDsntiaul.setVisible(false);
		}
		// Components are added without constraints, so GridBagLayout uses the ones registered
		// above with setConstraints and the add order does not affect placement.
		this.add(titleLabel);
		this.add(ixfRadio);
		this.add(delRadio);
		this.add(ascRadio);
		this.add(tableNameLabelAsc);
		this.add(tableNameFieldAsc);
		this.add(dsntiaulRadio);
		this.add(tableNameFieldDsntiaul);
		this.add(tableNameLabelDsntiaul);
		this.add(tableNameButtonAsc);
		this.add(tableNameButtonDsntiaul);
		this.add(loadFileLabelDsntiaul);
		this.add(loadFileNameButtonDsntiaul);
		this.add(loadFileFieldDsntiaul);
		this.add(loadFileLabelAsc);
		this.add(loadFileNameButtonAsc);
		this.add(loadFileFieldAsc);	

		this.add(delimitedRadio);
		this.add(delimLabel);
		this.add(sepLabel);
		this.add(delimField);
		this.add(sepField);
		this.add(nullDelimLabel);
		this.add(panel1);
		this.add(panel);
		this.add(ascSpacer);
		this.add(leftSpacer);

		// listeners on the format radio buttons and the load file buttons
		ixfRadio.addActionListener(new FormatListener(this));
		delRadio.addActionListener(new FormatListener(this));
		dsntiaulRadio.addActionListener(new FormatListener(this));
		ascRadio.addActionListener(new FormatListener(this));
		delimitedRadio.addActionListener(new FormatListener(this));
		loadFileNameButtonDsntiaul.addActionListener(new FormatListener(this));
		loadFileNameButtonAsc.addActionListener(new FormatListener(this));
	}

	/**
	 * Allows test of the FormatTypePanel component
	 * 
	 * @param args
	 *            : Arguments passed to the method
	 */
	public static void main(String[] args) {
		try {
			LabelResolver.initialize("en", "US");
			SinglePanel singlePanel = new FormatTypePanel();
			// Disponibility TABLE is passed, so the test shows every sub-row.
			singlePanel.attachOptionType(new FormatType("FORMAT",
					"title bleblblabl", "TABLE", false, true, false, false));
			JFrame frame = new JFrame();

			frame.setContentPane(singlePanel);
			// Closing the test frame ends the whole JVM.
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setTitle("Fen\u00eatre de test du Format Panel");
			frame.setSize(470, 435);
			frame.setVisible(true);
		} catch (Throwable exception) {
			// Any Throwable, including Errors, is caught; the message goes to standard error and
			// the stack trace to standard output.
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Refresh the option type
	 * 
	 */
	public void refreshOptionType() {
		// Branch order decides what is written, and the final else handles delimited, so it also
		// runs if no radio happens to be selected.
		if (ixfRadio.isSelected()) {
			formatType.getFormat().setValue(ixfRadio.getText());
		} else if (delRadio.isSelected()) {
			formatType.getFormat().setValue(delRadio.getText());
		} else if (ascRadio.isSelected()) {
			// ASC and DSNTIAUL write to the same table name and load file values, so only the
			// selected format's fields are saved and the other section's text stays in the panel.
			formatType.getFormat().setValue(ascRadio.getText());
			formatType.getTableName().setValue(tableNameFieldAsc.getText());
			formatType.getLoadFile().setValue(loadFileFieldAsc.getText());
		} else if (dsntiaulRadio.isSelected()) {
			formatType.getFormat().setValue(dsntiaulRadio.getText());
			formatType.getTableName().setValue(tableNameFieldDsntiaul.getText());
			formatType.getLoadFile().setValue(loadFileFieldDsntiaul.getText());
		} else {
			// Delimiter, separator and the null-delimiter flag are written only in this branch;
			// the other formats leave whatever formatType already held.
			formatType.getFormat().setValue(delimitedRadio.getText());
			formatType.getColumnDelimitor().setValue(delimField.getText());
			formatType.getColumnSeparator().setValue(sepField.getText());

			// The flag is written both ways, so unchecking clears a previously stored true.
			if (nullDelimCheckBox.isSelected()) {
				formatType.setNullDelim(true);
			} else {
				formatType.setNullDelim(false);
			}
		}
	}

	/**
	 * Replaces the held formatType with optionT, so later refreshOptionType calls write into the
	 * new object; an argument that is not a FormatType throws ClassCastException at the cast.
	 */
	public void setValue(OptionType optionT) {

		if (PluginViewConstant.DEBUG) {
			System.out.println("FormatOptionPanel : setValues");
		}

		this.formatType = (FormatType) optionT;
		disableSpecifyValue();
		// Matching uses exact, case-sensitive equals against the radio texts, and a null format
		// value throws NullPointerException.
		if (this.formatType.getFormat().getValue().equals(ixfRadio.getText())) {
			// setSelected fires no ActionEvent, so the listeners do not run; all sections are
			// disabled first and the selected one is enabled in its branch.
			this.ixfRadio.setSelected(true);
		} else if (this.formatType.getFormat().getValue().equals(
				delRadio.getText())) {
			// DEL, like IXF, leaves every section disabled.
			this.delRadio.setSelected(true);
		} else if (this.formatType.getFormat().getValue().equals(
				dsntiaulRadio.getText())) {
			this.dsntiaulRadio.setSelected(true);
			enableSpecifyDsntiaulValue();
			// String.valueOf renders a null stored value as the text null instead of failing.
			this.loadFileFieldDsntiaul.setText(String.valueOf(this.formatType
					.getLoadFile().getValue()));
			this.tableNameFieldDsntiaul.setText(String
					.valueOf(this.formatType.getTableName().getValue()));
		} else if (this.formatType.getFormat().getValue().equals(
				ascRadio.getText())) {
			this.ascRadio.setSelected(true);
			enableSpecifyAscValue();
			this.loadFileFieldAsc.setText(String
					.valueOf(this.formatType.getLoadFile().getValue()));
			this.tableNameFieldAsc.setText(String.valueOf(this.formatType
					.getTableName().getValue()));

		} else {
			// Any format value that matches none of the four texts above, not only the delimited
			// one, lands here and selects delimited.
			this.delimitedRadio.setSelected(true);
			enableSpecifyDelimValue();
			this.sepField.setText(String.valueOf(this.formatType
					.getColumnSeparator().getValue()));
			this.delimField.setText(String.valueOf(this.formatType
					.getColumnDelimitor().getValue()));
			// Checkbox mirrors the stored flag, so a stored false clears a box left checked
			// earlier.
			nullDelimCheckBox.setSelected(this.formatType.isNullDelim());
		}

	}

}
