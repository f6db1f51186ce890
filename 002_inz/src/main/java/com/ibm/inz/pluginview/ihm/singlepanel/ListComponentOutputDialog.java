/*
 * Modal Swing dialog that edits one output definition: a target chosen from a combo, a file access
 * mode, a file name, a parenthesised list of quoted paths and a part list. showDialog fills the
 * widgets from an OutputType and adds partition names that the controller gives for the selected
 * control file. It then blocks on show() until OK, Cancel or the window close hides the dialog.
 * The OK listener records the validated outcome in a shared field that showDialog reads and then
 * resets. getValue reads the widgets back into a fresh OutputType, and the path and file name
 * buttons open secondary choosers whose results are written into the text fields.
 */
package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OutputType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.PluginViewConstant;
import com.ibm.inz.pluginview.ihm.PluginFileBrowser;
import com.ibm.inz.pluginview.listener.ForPartsListener;
import com.ibm.inz.pluginview.utils.MandatoryFieldDocumentListener;
import com.ibm.inz.pluginexception.MainJFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicBorders;

/**
 * getValue reads whatever the widgets hold, so its result reflects the user's entry after a
 * showDialog call that returned HAS_BEEN_VALIDATED; the same widgets are reused across showings
 * and each showDialog call overwrites them.
 */
public class ListComponentOutputDialog extends JDialog implements
		ListComponentDialog {

	private JButton okButton;
	private JButton cancelButton;
	private JButton forPartsButton;
	private JButton fileNameButton;
	private JButton pathButton;
	private JLabel on;
	private JLabel fileName;
	private JLabel operation;
	private JLabel forParts;
	private JLabel pathList;
	private JComboBox onCombo;
	private JComboBox operationCombo;
	private JTextField fileNameTextField;
	private JTextField pathListTextField;
	private JTextField forPartsTextField;
	private JPanel forPartsPanel;
	private JPanel pathPanel;
	private JPanel fileNamePanel;
	private JPanel buttonPanel;
	private JPanel mainPanel;
	private BoxLayout forPartsLayout;
	private BoxLayout pathLayout;
	private BoxLayout fileNameLayout;
	private BoxLayout buttonLayout;
	private GridBagConstraints gridConstraint;
	private GridBagLayout gridLayout;

	/**
	 * Holds the outcome of the current showing: it stays CANCEL_OPTION unless the OK listener sets
	 * HAS_BEEN_VALIDATED, and showDialog resets it after reading so each showing starts as
	 * cancelled.
	 */
	private int choice = JOptionPane.CANCEL_OPTION;
	/**
	 * Minimum width in pixels for the OK and Cancel buttons; a narrower preferred width is raised
	 * to this value.
	 */
	protected static int BT_WIDTH = 80;
	/**
	 * May be null, as in main; then no partitions are offered and the part-list button gets no
	 * listener.
	 */
	private PluginControllerFront pluginControllerFront;
	
	/**
	 * @param pluginControllerFront
	 */
	public ListComponentOutputDialog(PluginControllerFront pluginControllerFront) {
		// Building the whole UI here means every widget exists before showDialog or getValue
		// touches it.
		super();
		this.pluginControllerFront=pluginControllerFront;
		this.initializeUI();
	}	
	/**
	 * This method takes a list as input to delete the duplicate values and
	 * returns the same list without the duplicated values.
	 * 
	 * @param list
	 * @return The same ArrayList received as input but without the duplicate
	 *         values
	 */
	private ArrayList deleteDuplicatedValues(ArrayList list) {
		// Keeps the first occurrence of each element in its original order, comparing with equals;
		// for example [A, B, A, C, B] gives [A, B, C]. Each contains check scans the growing
		// result, so the cost grows quadratically with the list size.
		ArrayList ret = new ArrayList();
		for (int i = 0; i < list.size(); i++)
			if (!ret.contains(list.get(i)))
				ret.add(list.get(i));
		return ret;
	}
	/**
	 * returns the content of the panel wrapped into a object.
	 * 
	 * @return returns the object containing all the information of the panel.
	 */
	public Object getValue() {
		// A new OutputType is built on each call from the current widget contents; the object
		// passed to showDialog is only read, never written back.
		OutputType target = new OutputType("Output", "HPU_OPTION_OUTPUT",
				"OUTPUT", true, true, false);
		// Selected items are stored through toString, so a partition entry keeps the double quotes
		// that showDialog added around it.
		target.getTarget().setValue(onCombo.getSelectedItem().toString());
		target.getFileAccessMode().setValue(
				operationCombo.getSelectedItem().toString());
		target.getFileName().setValue(fileNameTextField.getText().toString());
		target.getPartList().setValue(forPartsTextField.getText().toString());
		target.getPathList().setValue(pathListTextField.getText().toString());
		return target;
	}
	/**
	 * creates the panel's component and organize theme.
	 * 
	 */
	protected void initializeUI() {
		// Every visible string is looked up through LabelResolver by key, so texts change in the
		// label resources rather than here.
		this.setTitle(LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_TI_OUTPUT"));
		String forPartsLabel = LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_NEXTSCREEN1");
		LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_ADD");
		LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_REMOVE");
		String okLabel = LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_OK");
		String cancelLabel = LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_CANCEL");
		String pathLabel = LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_NEXTSCREEN2");
		String fileNameLabel = LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_BT_NEXTSCREEN3");

		this.on = new JLabel(LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_LB_ON"));
		this.fileName = new JLabel(LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_LB_FILENAME"));
		this.operation = new JLabel(LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_LB_FILEACCESS"));
		this.forParts = new JLabel(LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_LB_PARTLIST"));
		this.pathList = new JLabel(LabelResolver
				.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_LB_PATHLIST"));
		onCombo = new JComboBox();
		fileNameTextField = new JTextField(15);
		fileNameTextField
				.setActionCommand(OutputTypePanel.ENTER_PRESSED_ACTION_COMMAND);
		fileNameTextField.setBorder(new BasicBorders.FieldBorder(Color.black,
				Color.red, Color.red, Color.black));

		// Setting preferred, maximum and minimum to the same natural size stops the BoxLayout rows
		// from stretching or shrinking the field; the same pinning is repeated for each field and
		// browse button below.
		int height = new Double(fileNameTextField.getPreferredSize().getHeight())
				.intValue();
		int width = new Double(fileNameTextField.getPreferredSize().getWidth())
				.intValue();
		fileNameTextField.setPreferredSize(new Dimension(width, height));
		fileNameTextField.setMaximumSize(new Dimension(width, height));
		fileNameTextField.setMinimumSize(new Dimension(width, height));

		this.fileNameButton = new JButton(fileNameLabel);
		this.fileNameButton
				.setActionCommand("OutputTypePanelFileNameButton");
		height = new Double(fileNameButton.getPreferredSize().getHeight())
				.intValue();
		width = new Double(fileNameButton.getPreferredSize().getWidth())
				.intValue();
		this.fileNameButton.setPreferredSize(new Dimension(width, height));
		this.fileNameButton.setMaximumSize(new Dimension(width, height));
		this.fileNameButton.setMinimumSize(new Dimension(width, height));

		pathListTextField = new JTextField(15);
		pathListTextField
				.setActionCommand(OutputTypePanel.ENTER_PRESSED_ACTION_COMMAND);
		height = new Double(pathListTextField.getPreferredSize().getHeight())
				.intValue();
		width = new Double(pathListTextField.getPreferredSize().getWidth())
				.intValue();
		pathListTextField.setPreferredSize(new Dimension(width, height));
		pathListTextField.setMaximumSize(new Dimension(width, height));
		pathListTextField.setMinimumSize(new Dimension(width, height));

		this.pathButton = new JButton(pathLabel);
		this.pathButton
				.setActionCommand("OutputTypePanelPathButton");
		height = new Double(pathButton.getPreferredSize().getHeight())
				.intValue();
		width = new Double(pathButton.getPreferredSize().getWidth()).intValue();
		this.pathButton.setPreferredSize(new Dimension(width, height));
		this.pathButton.setMaximumSize(new Dimension(width, height));
		this.pathButton.setMinimumSize(new Dimension(width, height));

		operationCombo = new JComboBox();

		forPartsTextField = new JTextField(15);
		height = new Double(forPartsTextField.getPreferredSize().getHeight())
				.intValue();
		width = new Double(forPartsTextField.getPreferredSize().getWidth())
				.intValue();
		forPartsTextField.setPreferredSize(new Dimension(width, height));
		forPartsTextField.setMaximumSize(new Dimension(width, height));
		forPartsTextField.setMinimumSize(new Dimension(width, height));

		this.forPartsButton = new JButton(forPartsLabel);
		this.forPartsButton
				.setActionCommand("OutputTypePanelForPartsButton");
		height = new Double(forPartsButton.getPreferredSize().getHeight())
				.intValue();
		width = new Double(forPartsButton.getPreferredSize().getWidth())
				.intValue();
		this.forPartsButton.setPreferredSize(new Dimension(width, height));
		this.forPartsButton.setMaximumSize(new Dimension(width, height));
		this.forPartsButton.setMinimumSize(new Dimension(width, height));

		this.okButton = new JButton(okLabel);
		this.cancelButton = new JButton(cancelLabel);
		// calculus for the width and the height
		int wb = new Double(this.okButton.getPreferredSize().getWidth())
				.intValue();
		int hb = new Double(this.okButton.getPreferredSize().getHeight())
				.intValue();
		int wc = new Double(this.cancelButton.getPreferredSize().getWidth())
				.intValue();
		hb = Math.max(hb, (new Double(this.cancelButton.getPreferredSize()
				.getHeight()).intValue()));

		// Both buttons share the taller of the two heights, and each width is raised to at least
		// BT_WIDTH; for example OK at 40x25 and Cancel at 65x27 become 80x27 and 80x27.
		wb = Math.max(wb, BT_WIDTH);
		this.okButton.setPreferredSize(new Dimension(wb, hb));
		this.okButton.setMaximumSize(new Dimension(wb, hb));
		this.okButton.setMinimumSize(new Dimension(wb, hb));

		wc = Math.max(wc, BT_WIDTH);
		this.cancelButton.setPreferredSize(new Dimension(wc, hb));
		this.cancelButton.setMaximumSize(new Dimension(wc, hb));
		this.cancelButton.setMinimumSize(new Dimension(wc, hb));

		// The OK button is handed to the document listener of the file name field, tying that
		// button to the content of this mandatory field.
		Component[] buttons = { okButton };
		fileNameTextField.getDocument().addDocumentListener(
				new MandatoryFieldDocumentListener(fileNameTextField, buttons));

		// The part and path fields are read-only, so their text changes only through their
		// buttons' dialogs or through showDialog.
		forPartsTextField.setEditable(false);
		pathListTextField.setEditable(false);

		// builds the panels holding each field with its button
		this.forPartsPanel = new JPanel();
		this.forPartsLayout = new BoxLayout(forPartsPanel, BoxLayout.X_AXIS);
		this.forPartsPanel.setLayout(forPartsLayout);
		this.forPartsPanel.add(forPartsTextField);
		this.forPartsPanel.add(forPartsButton);
		this.pathPanel = new JPanel();
		this.pathLayout = new BoxLayout(pathPanel, BoxLayout.X_AXIS);
		this.pathPanel.setLayout(pathLayout);
		this.pathPanel.add(pathListTextField);
		this.pathPanel.add(pathButton);
		this.fileNamePanel = new JPanel();
		this.fileNameLayout = new BoxLayout(fileNamePanel, BoxLayout.X_AXIS);
		this.fileNamePanel.setLayout(fileNameLayout);
		this.fileNamePanel.add(fileNameTextField);
		this.fileNamePanel.add(fileNameButton);

		this.buttonPanel = new JPanel();
		this.buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

		Component rigidArea1 = Box.createRigidArea(new Dimension(10, 1));
		Box.createRigidArea(new Dimension(10, 1));
		Box.createRigidArea(new Dimension(10, 1));
		buttonPanel.add(this.okButton);
		buttonPanel.add(rigidArea1);
		buttonPanel.add(this.cancelButton);
		// definition of the Layout for the main Panel
		this.mainPanel = new JPanel();
		this.gridLayout = new GridBagLayout();
		this.gridConstraint = new GridBagConstraints();
		// One constraints object is reused for every cell; GridBagLayout.setConstraints stores a
		// copy, so changing gridx and gridy afterwards leaves cells already set untouched. Rows
		// run from 1 to 6, with labels in column 0 and editors in column 1.
		this.gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		this.gridConstraint.anchor = GridBagConstraints.WEST;
		this.gridConstraint.insets = new Insets(5, 5, 5, 5);
		this.mainPanel.setLayout(gridLayout);

		
		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 1;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(on, gridConstraint);

		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 1;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(onCombo, gridConstraint);

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 2;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(fileName, gridConstraint);

		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 2;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(fileNamePanel, gridConstraint);

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 3;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(pathList, gridConstraint);

		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 3;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(pathPanel, gridConstraint);

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 4;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(operation, gridConstraint);

		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 4;
		this.gridConstraint.gridwidth = 2;
		this.gridLayout.setConstraints(operationCombo, gridConstraint);

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 5;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(forParts, gridConstraint);

		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 5;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(forPartsPanel, gridConstraint);

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 6;
		this.gridConstraint.gridwidth = 4;
		this.gridLayout.setConstraints(buttonPanel, gridConstraint);

		

		// The order of these add calls does not decide placement, since each component's grid cell
		// was fixed above.
		this.mainPanel.add(fileNamePanel);
		this.mainPanel.add(operation);
		this.mainPanel.add(fileName);
		this.mainPanel.add(on);
		this.mainPanel.add(forParts);
		this.mainPanel.add(operationCombo);
		this.mainPanel.add(onCombo);
		this.mainPanel.add(forPartsPanel);
		this.mainPanel.add(pathList);
		this.mainPanel.add(pathPanel);
		
		// Stacks the grid panel and the button row vertically, with rigid gaps of 5 and 10 pixels
		// below them.
		this.getContentPane()
				.setLayout(
						new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));
		// adds all the components to the dialog
		this.getContentPane().add(mainPanel);
		this.getContentPane().add(Box.createRigidArea(new Dimension(1, 5)));
		this.getContentPane().add(buttonPanel);
		this.getContentPane().add(Box.createRigidArea(new Dimension(1, 10)));

		// The part-list button acts only when a controller is present, since its listener is built
		// around that controller.
		if (this.pluginControllerFront!= null) {
			this.forPartsButton.addActionListener(new ForPartsListener(
					forPartsTextField,pluginControllerFront));
		}

		// Cancel hides the dialog without touching choice, which unblocks show() in showDialog and
		// makes it return CANCEL_OPTION.
		this.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				ListComponentOutputDialog.this.hide();
			}
		});

		this.okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// choice must be set before hide(), because hiding returns control to showDialog,
				// which reads the field right after show().
				ListComponentOutputDialog.this.choice = HAS_BEEN_VALIDATED;
				ListComponentOutputDialog.this.hide();
			}
		});
		// adds listeners to the dialogue component
		// ---PathButton
		this.pathButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String title = LabelResolver
						.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_CO_PATHLIST");
				ArrayList alist = new ArrayList();
				// Parses the field's own display format back into bare paths; for example ("/a",
				// "/b") becomes "/a", "/b" once the outer parentheses are cut, then tokens "/a"
				// and "/b" after trimming and dropping each token's first and last character. An
				// empty field gives an empty list.
				String value = pathListTextField.getText();
				if (!value.equals("")) {
					// strips the surrounding parentheses and the quotes of each path
					value = value.substring(1, value.length() - 1);
					StringTokenizer st = new StringTokenizer(value, ",");
					while (st.hasMoreTokens()) {
						String temp = (st.nextToken()).trim();
						temp = temp.substring(1, temp.length() - 1);
						alist.add(temp);
					}
				}
				PathListDialog dialog = new PathListDialog(
						title,
						alist,
						LabelResolver
								.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_TI_PATHLIST"),
						LabelResolver
								.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_LB_PATHLISTDIALOG"),
						LabelResolver
								.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_TI_PATHLISTDIALOG"),
						"", PathListDialog.DIRECTORIES_ONLY,
						LabelResolver
								.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_CO_PATHLIST"));
				// Only OK in the path dialog changes the field; any other outcome leaves the
				// previous text in place.
				int choice = dialog.showDialog();
				if (choice == PathListDialog.OK_CLICK) {
					ArrayList values = dialog.getValues();
					if (values.size() > 0) {
						// Rebuilds the display form, so [/a, /b] gives ("/a","/b"), the format the
						// parser above expects on the next click; an empty selection clears the
						// field.
						String toShow = "(\"" + values.get(0) + "\"";
						for (int i = 1; i < values.size(); i++)
							toShow = toShow + "," + "\"" + values.get(i)
									+ "\"";
						toShow = toShow + ")";
						pathListTextField.setText(toShow);
					} else
						pathListTextField.setText("");
				}
			}
		});
		// ---FileNameButton
		this.fileNameButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String title = LabelResolver
						.getLabel("HPU_LISTCOMPONENTOUTPUTDIALOG_TI_FILELISTTDIALOG");
				final String home = "";

				int selection = PluginFileBrowser.FILES_AND_DIRECTORIES;
				final int files = PluginFileBrowser.FILES_ONLY;

				PluginFileBrowser pfb = PluginFileBrowser
						.createFileBrowser(PluginFileBrowser.ADD_BROWSER, null,
								home, title);
				// The browser is limited to files and is opened over the main application frame.
				pfb.setFileSelectionMode(files);
				if (pfb.showOpenDialog(MainJFrame.getMainJFrame()) == PluginFileBrowser.APPROVE_OPTION) {

					// The stored path is the absolute path of the selected file.
					fileNameTextField.setText(pfb.getSelectedFile().getAbsolutePath());
				}
			}
		});
		// Modality makes show() in showDialog block until a button or the window close hides the
		// dialog; closing hides rather than disposes, so the same instance can be shown again.
		this.setModal(true);
		this.setName("ListComponentOutputDialog");
		this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		this.setResizable(false);

		// centers the dialog on the screen
		Dimension sizeScreen = Toolkit.getDefaultToolkit().getScreenSize();
		int heightScreen = sizeScreen.height;
		int widthScreen = sizeScreen.width;
		// Calculus of the size of the Dialog
		pack();
		height = new Double(getPreferredSize().getHeight()).intValue();

		width = 370;
		setSize(width, height);
		setLocation(widthScreen / 2 - width / 2, heightScreen / 2 - height / 2);

	}

	/**
	 * Opens the dialog with no controller and a default output, so only the layout and the file
	 * browser can be exercised.
	 */
	public static void main(String[] args) {
		new ListComponentOutputDialog(null).showDialog();
	}

	public int showDialog() {
		// Shows the dialog for a new default output, so every field starts from that object's
		// values.
		return showDialog(new OutputType("Output", "HPU_OPTION_OUTPUT",
				"OUTPUT", true, true, false));
	}

	/**
	 * Fills the dialog with the given OutputType, shows it modally and returns
	 * the button choice.
	 */
	public int showDialog(Object type) {

		// The argument must be an OutputType; any other type fails at this cast.
		OutputType target = (OutputType) type;
		int value = JOptionPane.CANCEL_OPTION;
		int i;
		// sets the onCombo field
		onCombo.removeAllItems();
		// The target combo is cleared and refilled on each showing so items from an earlier call
		// do not pile up.
		for (i = 0; i < target.getTarget().getValueList().toArray().length; i++) {
			onCombo.addItem(target.getTarget().getValueList().toArray()[i]);
		}
		// gets the selected control file ID
		int selecetdControlFileId=(PluginViewConstant.getSelectedControlFileID());
		
		// With no controller, no partitions are added. Each entry is a String array whose element 1
		// is the partition name. Names are deduplicated and wrapped in double quotes before being added.
		ArrayList partitions = pluginControllerFront == null ? new ArrayList() : pluginControllerFront
		.getPartitionDescription(selecetdControlFileId);
		
		if (partitions.size()>0) {
			ArrayList toAddList=new ArrayList();
			for (int j = 0; j < partitions.size(); j++) {
	            String[] aPartElement=(String[])partitions.get(j);				 
	            
				toAddList.add(aPartElement[1]);
			}
			// Deduplication runs before quoting, so two descriptions naming the same partition
			// yield a single combo item.
			toAddList = deleteDuplicatedValues(toAddList);
			for (int j = 0; j < toAddList.size(); j++) {
				onCombo.addItem("\"" +toAddList.get(j) + "\"");
			}
			
		}		

		// sets the operationCombo field
		operationCombo.removeAllItems();
		for (i = 0; i < target.getFileAccessMode().getValueList().toArray().length; i++) {
			operationCombo.addItem(target.getFileAccessMode().getValueList()
					.toArray()[i]);
		}

		fileNameTextField.setText(((OutputType) type).getFileName().getValue());

		pathListTextField.setText(((OutputType) type).getPathList().getValue());

		forPartsTextField.setText((((OutputType) type).getPartList().getValue()));

		// The stored target and access mode are selected by equal value; if a non-editable combo
		// holds no equal item, the selection stays where refilling left it.
		onCombo.setSelectedItem(new String(((OutputType) type).getTarget().getValue()));

		operationCombo.setSelectedItem(new String(((OutputType) type).getFileAccessMode()
				.getValue()));

		// Blocks here until the dialog is hidden, because it is modal.
		this.show();

		value = this.choice;

		// Resetting after reading means the next showing returns CANCEL_OPTION unless OK is
		// pressed again.
		this.choice = JOptionPane.CANCEL_OPTION;

		return value;
	}
}
