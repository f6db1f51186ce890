/*
 * Builds a Swing form that edits a HeaderType option: a combo chooses the header value, and a
 * filename field with a browse button supplies a file. The field and button are enabled only while
 * the combo shows "EXTERNAL". An empty field gets a red border, recomputed on each combo action
 * and each document change. initializeUI casts the inherited optionType to HeaderType, so the
 * attached option must be one. Edits stay in the widgets until refreshOptionType copies them in;
 * setValue loads the widgets from another HeaderType.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.HeaderType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicBorders;

public class HeaderTypePanel extends SinglePanel {

	/**
	 * Same object as optionType once initializeUI runs, and replaced by setValue; it sees widget
	 * edits only after refreshOptionType.
	 */
	private HeaderType headerType;
	private JLabel titleLabel;
	private GridBagConstraints gridConstraint;
	private GridBagLayout grid;
	private JLabel headerLabel;
	private JLabel filenameLabel;
	private JTextField filenameField;
	private JComboBox headerCombo;
	private JButton fileButton;

	@Override
	public OptionType getValue() {
		return headerType;
	}

	@Override
	protected void initializeUI() {
		// A non-HeaderType option throws ClassCastException here.
		headerType = (HeaderType) optionType;
		JPanel fillPan = new JPanel();
		JPanel titlePan = new JPanel();

		grid = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		// One constraints object is reused for every component; setConstraints stores a copy, but
		// weightx, fill and anchor carry over to each later component until reassigned.
		gridConstraint.fill = GridBagConstraints.NONE;
		// marges haut, gauche, bas, droite
		gridConstraint.insets = new Insets(5, 5, 0, 5);
		setLayout(grid);

		headerLabel = new JLabel();
		headerLabel.setText(headerType.getOptionName());
		filenameLabel = new JLabel();
		filenameLabel.setText(LabelResolver
				.getLabel("HPU_HEADERTYPEPANEL_LB_FILENAME"));
		filenameField = new JTextField();
		// Starts from the filename's default value, not its current value; setValue overwrites it.
		filenameField.setText(headerType.getFilename().getDefaultValue());
		// Items come from the header's value list; a non-empty combo starts on the first item.
		headerCombo = new JComboBox(headerType.getHeader().getValueList()
				.toArray());
		titleLabel = new JLabel();
		titleLabel.setText(optionType.getOptionName());
		fileButton = new JButton();
		fileButton.setText(LabelResolver
				.getLabel("HPU_HEADERTYPEPANEL_BT_NEXTSCREEN"));

		// Row 0 holds the title across columns 0-3; row 1 holds the header label, combo, filename
		// label, the field across columns 3-5, the button at 6 and an empty panel at 7.
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 4;
		gridConstraint.anchor = GridBagConstraints.WEST;
		grid.setConstraints(titleLabel, gridConstraint);
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		grid.setConstraints(headerLabel, gridConstraint);
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		grid.setConstraints(headerCombo, gridConstraint);
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		grid.setConstraints(filenameLabel, gridConstraint);
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 3;
		// Weight 1 here against 0.1 for the button sends most spare width to the field; the 0.1
		// also carries over to both panels added after it.
		gridConstraint.weightx = 1;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		grid.setConstraints(filenameField, gridConstraint);
		gridConstraint.gridx = 6;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.weightx = 0.1;
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.anchor = GridBagConstraints.WEST;
		grid.setConstraints(fileButton, gridConstraint);
		gridConstraint.gridx = 7;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		grid.setConstraints(titlePan, gridConstraint);

		// fillPan is the only component with weighty 1, so it takes all spare height and keeps
		// rows 0 and 1 at the top.
		gridConstraint.anchor = GridBagConstraints.NORTH;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.weighty = 1;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 7;
		grid.setConstraints(fillPan, gridConstraint);

		add(titleLabel);
		add(headerLabel);
		add(headerCombo);
		add(filenameLabel);
		add(filenameField);
		add(fileButton);
		add(titlePan);
		add(fillPan);

		// Disabled at start whatever the combo first shows; only a combo action event turns them
		// on.
		filenameField.setEditable(false);
		filenameField.setEnabled(false);
		fileButton.setEnabled(false);

		headerCombo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JComboBox selectCombo = (JComboBox) e.getSource();
				String selectedType = (String) selectCombo.getSelectedItem();
				// Exact, case-sensitive match; any other item disables the field and button and
				// restores the plain border.
				if (selectedType.equals("EXTERNAL")) {
					if (filenameField.getText().toString().length() == 0) {
						filenameField.setBorder(new BasicBorders.FieldBorder(Color.black,
								Color.red, Color.red, Color.black));
					} else {
						filenameField.setBorder(new BasicBorders.FieldBorder(Color.gray,
								Color.black, Color.lightGray, Color.white));

					}
					filenameField.setEditable(true);
					filenameField.setEnabled(true);
					fileButton.setEnabled(true);
					filenameField.requestFocus();
				} else {
					filenameField.setBorder(new BasicBorders.FieldBorder(Color.gray,
							Color.black, Color.lightGray, Color.white));
					filenameField.setEditable(false);
					filenameField.setEnabled(false);
					fileButton.setEnabled(false);

				}
			}

		});

		// Fires for typing and for setText calls from setValue and the browse button, so the
		// border follows the text even while the field is disabled.
		filenameField.getDocument().addDocumentListener(new DocumentListener() {

			public void changedUpdate(DocumentEvent e) {
				setJTextBorderColor();
			}

			public void insertUpdate(DocumentEvent e) {
				setJTextBorderColor();
			}

			public void removeUpdate(DocumentEvent e) {
				setJTextBorderColor();
			}

			private void setJTextBorderColor() {
				// Same rule as the combo handler: empty text gets the red border, anything else
				// the plain gray one.
				if (filenameField.getText().toString().length() == 0) {
					filenameField.setBorder(new BasicBorders.FieldBorder(Color.black,
							Color.red, Color.red, Color.black));
				} else {
					filenameField.setBorder(new BasicBorders.FieldBorder(Color.gray,
							Color.black, Color.lightGray, Color.white));
				}
			}

		});

		fileButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				String dialogTitle = LabelResolver
						.getLabel("HPU_HEADERTYPEPANEL_TI_SAVEBROWSER");
				// Cancelling leaves the field unchanged; an approved choice sets its text, and the
				// document listener then clears any red border.
				PluginFileBrowser browser = PluginFileBrowser
						.createFileBrowser(PluginFileBrowser.ADD_BROWSER, null,
								"", dialogTitle);
				int returnVal = browser.showOpenDialog(fileButton);

				if (returnVal == PluginFileBrowser.APPROVE_OPTION) {

					// Uses the absolute path of the selected file, e.g. "/data/h.txt".
					filenameField.setText(browser.getSelectedFile()
							.getAbsolutePath());
				}
			}

		});

	}

	/**
	 * Standalone test harness that attaches a sample HeaderType, shows the panel in a frame and
	 * exits the JVM when the window closes.
	 */
	public static void main(String[] args) {
		try {
			SinglePanel inst = new HeaderTypePanel();
			OptionType t = (OptionType) new HeaderType("HeaderPanel",
					"Header Panel", "HEADER", true, true, false, false);
			inst.attachOptionType(t);

			JFrame f = new JFrame();
			f.setContentPane(inst);
			f.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			f.setTitle("Fen\u00eatre de test du Header Panel");
			f.setSize(470, 435);
			f.setVisible(true);

		} catch (Throwable e) {
			// Any failure prints a message on standard error and the stack trace on standard
			// output.
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			e.printStackTrace(System.out);
		}
	}

	@Override
	public void refreshOptionType() {
		// Must run before getValue for edits to reach the HeaderType; the filename is stored even
		// when the combo is not on EXTERNAL.
		headerType.getFilename().setValue(filenameField.getText());
		headerType.getHeader().setValue(headerCombo.getSelectedItem().toString());

	}

	@Override
	public void setValue(OptionType data) {
		headerType = (HeaderType) data;
		// setText triggers the document listener and setSelectedItem fires the combo's action
		// event, so the border and enabled state follow the loaded values; a value absent from the
		// list leaves the selection unchanged.
		filenameField.setText(headerType.getFilename().getValue());
		headerCombo.setSelectedItem(headerType.getHeader().getValue());

	}

}
