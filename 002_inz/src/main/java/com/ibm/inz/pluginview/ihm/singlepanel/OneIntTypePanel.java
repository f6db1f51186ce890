package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OneIntType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.utils.WholeNumberDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Classe permettant de manipuler un OneIntType.<BR>
 * Cette classe fournit des méthodes
 * permettant de gérer la valeur de l'OneIntType<BR>
 * 
 */

public class OneIntTypePanel extends SinglePanel {
	
	/** Le OptionType associé à ce panel. */
	private OneIntType intType;
	/** Label représentant le nom de l'IntType */
	private JLabel titleLabel;
	/** Contraintes pour la grille de position */
	private GridBagConstraints gridConstraint;
	/** Grillle de position */
	private GridBagLayout gridLayout;
	/** Label représentant la valeur de l'OneIntType */
	private JLabel valueJLabel;
	/** Zone de saisie pour remplir la valeur de l'OneIntType */
	private JTextField textValues;

	/**
	 * @return the textValues
	 */
	public JTextField getTextValues() {
		return textValues;
	}

	public OptionType getValue() {
		return intType;
	}

	@Override
	protected void initializeUI() {
		// Throws ClassCastException if the attached option type is not a OneIntType.
		this.intType = (OneIntType) optionType;
		// Création de la zone de saisie pour la valeur
		this.textValues = new JTextField(15);
		// The document is installed before the default value is written, because replacing the
		// document afterwards would drop the text already in the field.
		this.textValues.setDocument(new WholeNumberDocument());
		this.valueJLabel = new JLabel(LabelResolver
				.getLabel("HPU_ONEINTTYPEPANEL_LB_VALUE"));
		// On place au préalable la valeur par défaut
		this.textValues.setText(String.valueOf(intType.getDefaultValue()));
		// Création de panels de remplissage
		JPanel bottomFiller, rightFiller;
		bottomFiller = new JPanel();
		rightFiller = new JPanel();
		this.gridLayout = new GridBagLayout();
		this.gridConstraint = new GridBagConstraints();
		this.gridConstraint.fill = GridBagConstraints.NONE;
		this.gridConstraint.insets = new Insets(5, 5, 0, 5);
		this.titleLabel = new JLabel(optionType.getOptionName());
		// Construction du panel d'édition de la valeur
		// Ajout des composants avec les contraintes
		this.setLayout(this.gridLayout);
		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 0;
		this.gridConstraint.gridwidth = 4;
		this.gridConstraint.anchor = GridBagConstraints.WEST;
		this.gridLayout.setConstraints(this.titleLabel, this.gridConstraint);

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 1;
		this.gridConstraint.gridwidth = 1;
		this.gridLayout.setConstraints(this.valueJLabel, this.gridConstraint);

		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 1;
		this.gridLayout.setConstraints(this.textValues, this.gridConstraint);

		this.gridConstraint.gridx = 2;
		this.gridConstraint.gridy = 1;
		// The right filler takes all extra width, so the label and field stay packed to the left.
		this.gridConstraint.weightx = 1.0;
		this.gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		this.gridLayout.setConstraints(rightFiller, this.gridConstraint);

		// The same constraints object is reused, so weightx and horizontal fill from the step
		// above also apply to the bottom filler. setConstraints stores a copy each time, so
		// earlier components keep their own settings.
		this.gridConstraint.anchor = GridBagConstraints.NORTH;
		// The bottom filler takes all extra height, so the rows stay at the top.
		this.gridConstraint.weighty = 1.0;
		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 2;
		this.gridConstraint.gridwidth = 3;
		this.gridLayout.setConstraints(bottomFiller, this.gridConstraint);

		this.add(this.titleLabel);
		this.add(this.valueJLabel);
		this.add(this.textValues);
		this.add(rightFiller);
		this.add(bottomFiller);
	}

	/**
	 * Méthode main pour les tests de l'émulation graphique.
	 */
	public static void main(String[] args) {
		try {
			// Création IHM
			OneIntTypePanel panel = new OneIntTypePanel();

			OneIntType val = new OneIntType("Current symbol", "desc", "PIC",
					2, true, true, false, false);

			panel.attachOptionType(val);
			val.setValue(3);
			panel.setValue(val);

			JFrame frame = new JFrame();
			frame.setContentPane(panel);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setTitle("Fenêtre de test du OneCharFromNTypePanel");
			frame.setSize(470, 435);
			frame.setVisible(true);

		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void refreshOptionType() {
		int value = 0;
		// An empty field is stored as 0 instead of being parsed.
		if (this.textValues.getText().equals("")) {
			this.intType.setValue(value);
		} else {
			// Integer.parseInt throws NumberFormatException for any text that is not a valid int,
			// such as "2147483648", which is one above Integer.MAX_VALUE.
			value = Integer.parseInt(this.textValues.getText());
			this.intType.setValue(value);
		}
	}

	public void setValue(OptionType val) {
		// textValues is created in initializeUI, so this must not run before it.
		intType = (OneIntType) val;
		this.textValues.setText(String.valueOf(intType.getValue()));
	}

	public void setValue(String input) {
		// Only the first space-separated token is kept, so "12 34" shows "12". Input that is empty
		// or only spaces leaves the field unchanged, and null input throws NullPointerException.
		StringTokenizer tokenizer = new StringTokenizer(input, " ");
		if (tokenizer.countTokens() > 0) {
			this.textValues.setText(tokenizer.nextToken());
		}
	}
}
