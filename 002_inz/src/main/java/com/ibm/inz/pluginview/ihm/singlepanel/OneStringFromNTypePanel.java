package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OneStringFromNType;
import com.ibm.inz.plugintypes.OneStringType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Classe permettant de manipuler un OneStringFromNType.<BR>
 * Cette classe fournit des
 * méthodes permettant de gérer la valeur de l'OneStringFromNType<BR>
 * 
 */

public class OneStringFromNTypePanel extends SinglePanel {
	/** Le OptionType associé à ce panel. */
	private OneStringFromNType stringType;
	/** Contraintes pour la grille de position */
	private GridBagConstraints gridConstraint;
	/** Grillle de position */
	private GridBagLayout grid;
	/** Liste des valeurs possibles pour l'OneStringFromNType associé à ce panel.*/
	protected String valueList[];
	/** Liste des alias possibles pour l'OneStringFromNType associé à ce panel.
	 *  C'est cette liste qui est affichée */
	protected String aliasList[];
	/** Label représentant la valeur possible de la chaîne */
	private JLabel valueLabel;
	/** JComboBox permettant de choisir la valeur/l'alias de la chaîne parmi les valeurs possibles */
	private JComboBox valueCombo;
	/** Label représentant le nom de l'OneStringFromNType */
	private JLabel titleLabel;

	public OptionType getValue() {
		return this.stringType;
	}

	@Override
	public void initializeUI() {
		// On récupère l'OptionType
		this.stringType = (OneStringFromNType) optionType;
		// On définit les listes de valeurs et d'alias
			this.setValuesList();
			// Both lists read stringType, so it must be assigned first. They must also be filled
			// before the combo is built below.
			this.setAliasList();
		// Création des panels de remplissage
		JPanel bottomFiller, rightFiller;
		bottomFiller = new JPanel();
		rightFiller = new JPanel();
		this.grid = new GridBagLayout();
		this.gridConstraint = new GridBagConstraints();
		this.gridConstraint.fill = GridBagConstraints.NONE;
		this.gridConstraint.insets = new Insets(5, 5, 0, 5);

		this.setLayout(this.grid);
		//Création de la JComboBox avec les valeurs et alias
		this.valueLabel = new JLabel(LabelResolver.getLabel("HPU_ONESTRINGFROMNTYPEPANEL_LB_VALUE"));
		// When aliases exist the combo shows them, and their positions match the value list.
		// Otherwise it shows the raw values.
		if (this.aliasList.length > 0) {
			this.valueCombo = new JComboBox(this.aliasList);
		} else {
			this.valueCombo = new JComboBox(this.valueList);
		}
		this.titleLabel = new JLabel(optionType.getOptionName());

		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 0;
		this.gridConstraint.gridwidth = 3;
		this.gridConstraint.anchor = GridBagConstraints.WEST;

		this.grid.setConstraints(titleLabel, this.gridConstraint);
		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 1;
		this.gridConstraint.gridwidth = 1;
		this.grid.setConstraints(valueLabel, this.gridConstraint);
		this.gridConstraint.gridx = 1;
		this.gridConstraint.gridy = 1;
		this.grid.setConstraints(valueCombo, this.gridConstraint);
		this.gridConstraint.gridx = 2;
		this.gridConstraint.gridy = 1;
		this.gridConstraint.weightx = 1.0;
		this.gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		this.grid.setConstraints(rightFiller, this.gridConstraint);
		// The bottom filler inherits weightx 1.0, horizontal fill and the WEST anchor from the
		// steps above.
		this.gridConstraint.weighty = 1.0;
		this.gridConstraint.gridx = 0;
		this.gridConstraint.gridy = 2;
		this.gridConstraint.gridwidth = 3;
		this.grid.setConstraints(bottomFiller, this.gridConstraint);
		this.add(titleLabel);
		this.add(valueLabel);
		this.add(valueCombo);
		this.add(rightFiller);
		this.add(bottomFiller);
	}

	/**
	 * Méthode main pour les tests de l'émulation graphique.
	 */
	public static void main(String[] args) {
		try {
			// Création IHM
			OneStringFromNTypePanel panel = new OneStringFromNTypePanel();

			String valueList[] = { "toto", "tata", "titi" };
			OneStringType val = new OneStringFromNType("Current symbol", "desc",
					"PIC", "tata", true, true, new ArrayList<String>(Arrays
							.asList(valueList)), new ArrayList<String>(), false, false);
			panel.attachOptionType(val);
			val.setValue("titi");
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

		// This branch tests the option type's current alias list, not the aliasList array built in
		// initializeUI.
		if (stringType.getAliasList().size() > 0) {
		    // Si l'on a des alias, on a besoin de récupèrer la valeur correspondant au bon alias
			if(this.valueCombo.getSelectedIndex()!=-1) {
		    // Combo index i is mapped to value i, so the alias list and the value list must stay
		    // in the same order. An alias list longer than the value list makes get throw
		    // IndexOutOfBoundsException.
		    stringType.setValue((String) stringType.getValueList().get(this.valueCombo.getSelectedIndex()));
			}
		} else {
			stringType.setValue(this.valueCombo.getSelectedItem().toString());
		}
	}

	protected void setAliasList() {
		Object[] homemade = this.stringType.getAliasList().toArray();
		this.aliasList = new String[homemade.length];
		for (int i = 0; i < homemade.length; i++) {
			// String.valueOf turns a null element into the text "null".
			this.aliasList[i] = String.valueOf(homemade[i]);
		}
	}

	public void setValue(OptionType val) {
		this.stringType = (OneStringFromNType) val;
		if (stringType.getAliasList().size() > 0) {
			// lastIndexOf picks the last match when a value appears twice. A value missing from
			// the list gives -1, which clears the selection.
			this.valueCombo.setSelectedIndex(stringType.getValueList().lastIndexOf(stringType.getValue()));
		} else {
			// For a non-editable combo, a value that is not in the list leaves the current
			// selection unchanged.
			this.valueCombo.setSelectedItem(new String(this.stringType
					.getValue()));
		}

	}

	protected void setValuesList() {
		Object[] homemade = this.stringType.getValueList().toArray();
		this.valueList = new String[homemade.length];
		for (int i = 0; i < homemade.length; i++) {
			this.valueList[i] = String.valueOf(homemade[i]);
		}
	}
}
