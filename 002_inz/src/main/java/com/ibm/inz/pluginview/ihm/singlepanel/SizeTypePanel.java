package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.SizeType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.SizePanelListener;
import com.ibm.inz.pluginview.utils.WholeNumberDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel that edits a SizeType as a number plus a unit. The unit combo is disabled, so the unit
 * only changes through setValue().
 */
public class SizeTypePanel extends SinglePanel
{

	/* ------------------------------------------------- */
	/* ----------------- Attributes -------------------- */
	/* ------------------------------------------------- */

	//Objet metier modifie par ce panneau
	private SizeType sizeType;

	/*
	 * Components objects
	 */
	//Etiquette contenant le titre du panneau (titre de la bordure)
	private JLabel titleLabel;

	//Liste droulante contenant la liste des valeurs possibles pour l'option
	//Choix entre K,M,Bytes
	private JComboBox optionValues;
	
	// texte
	private JTextField textValues;
	
	//Objets utiliss pour le formatage des lments d'un layout
	private GridBagConstraints gridConstraint;
	private GridBagLayout gridLayout;

	private JLabel valueJLabel;

	/* ------------------------------------------------- */
	/* ----------------- Accessors --------------------- */
	/* ------------------------------------------------- */

	/**
	 * @return the optionValues
	 */
	public JComboBox getOptionValues() 
	{
		return optionValues;
	}

	/**
	 * @return the textValues
	 */
	public JTextField getTextValues() 
	{
		return textValues;
	}

	/* ------------------------------------------------- */
	/* ------------------------------------------------- */
	/* --------------- Public methods ------------------ */
	/* ------------------------------------------------- */
	/* ------------------------------------------------- */

	/**
	 * retrieve options type
	 * 
	 * @return
	 */
	public OptionType getValue() 
	{
		return sizeType;
	}

	/* ------------------------------------------------- */
	/* ------------------ UI Methods ------------------- */
	/* ------------------------------------------------- */

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel#initializeUI()
	 */
	protected void initializeUI()
	{

		sizeType = (SizeType) optionType;

		// On cre l'objet contenant la liste des valeurs possibles de l'option
		optionValues = new JComboBox(sizeType.getUnityValue().getValueList().toArray());

		// On cree le champ de saisie de la taille
		textValues = new JTextField(15);
		// The document is replaced before any text is set, so text from setValue() goes through it
		// too.
		textValues.setDocument(new WholeNumberDocument());
		
		valueJLabel = new JLabel(LabelResolver.getLabel("HPU_SIZETYPEPANEL_LB_VALUE"));
		/*
		 * panel to stay all panels on the bottom (south on flow layout) This is to avoid panels to scale when only a few options are availabled
		 */
		JPanel bottomStay = new JPanel();

		/*
		 * panel to stay all panels on the top (north on flow layout). This is to avoid panels to scale when only a few options are availabled
		 */
		JPanel topStay = new JPanel();

		// L'utilisateur ne doit pas pouvoir modifier l'unite
		optionValues.setEnabled(false);

		gridLayout = new GridBagLayout();
		gridConstraint = new GridBagConstraints();
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.insets = new Insets(5, 5, 0, 5);
		titleLabel = new JLabel(optionType.getOptionName());

		setLayout(gridLayout);

		// Position du titre du panneau
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 0;
		gridConstraint.gridwidth = 4;
		gridConstraint.anchor = GridBagConstraints.WEST;
		// setConstraints stores a clone, so gridConstraint can be changed for the next component
		// without affecting this one.
		gridLayout.setConstraints(titleLabel, gridConstraint);

		//Position du libell de la zone de texte
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		gridLayout.setConstraints(valueJLabel, gridConstraint);
		
		// Position de la zone de texte
		
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 1;
		gridLayout.setConstraints(textValues, gridConstraint);
		
		// Position des options disponibles
		gridConstraint.gridx = 2;
		gridConstraint.gridy = 1;
		// Only the combo and topStay take extra width. The label and the text field keep their
		// preferred size.
		gridConstraint.weightx = 1;
		gridConstraint.anchor = GridBagConstraints.WEST;		
		gridLayout.setConstraints(optionValues, gridConstraint);
		

		//Position du panneau pour avoir les autre composants en haut de la liste
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 1;
		gridConstraint.weightx = 1;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		// topStay fills the remainder of row 1 to the right of the combo.
		gridLayout.setConstraints(topStay, gridConstraint);

		//Position du panneau pour avoir les autre composants en bas de la liste
		gridConstraint.anchor = GridBagConstraints.NORTH;
		// bottomStay, with weighty 1 in row 2, takes all extra height and keeps the rows at the
		// top.
		gridConstraint.weighty = 1;
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth = 3;
		gridLayout.setConstraints(bottomStay, gridConstraint);

		add(titleLabel);
		add(valueJLabel);
		add(textValues);
		add(optionValues);
		add(topStay);
		add(bottomStay);

		/* ------------------------------------------------- */
        /* --------------- Listeners Gestion --------------- */
        /* ------------------------------------------------- */
		textValues.addKeyListener(new SizePanelListener(this));
	}

	/**
	 * Test method for single panel
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		// Standalone test frame; closing the window exits the JVM.
		try
		{
			SizeTypePanel singlePanel = new SizeTypePanel();
			String[] listElements = { "toto", "tata", "titi" };
			SizeType SIZEMAX = new SizeType("Current symbol", "desc", "PIC", true, 0, true, false, false);
			singlePanel.attachOptionType(SIZEMAX);
			SIZEMAX.getSizeValue().setValue(235);
			SIZEMAX.getUnityValue().setValue("M");
			singlePanel.setValue(SIZEMAX);

			JFrame myFrame = new JFrame();
			myFrame.setContentPane(singlePanel);
			myFrame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			});
			myFrame.setTitle("Fen\u00eatre de test du OneCharFromNTypePanel");
			myFrame.setSize(470, 435);
			myFrame.setVisible(true);
		} 
		catch (Throwable t)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			t.printStackTrace(System.out);
		}
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel#refreshOptionType()
	 */
	public void refreshOptionType()
	{

		// Cas objet vide provoquant une erreur de lancement de parseInt
		if (textValues.getText().equals(""))
		{
			// An empty field falls back to the default value, because parseInt("") would throw.
			sizeType.getSizeValue().setValue(sizeType.getSizeValue().getDefaultValue());
		} 
		else
		{
			// Text above 2147483647, such as 3000000000, still makes parseInt throw
			// NumberFormatException.
			sizeType.getSizeValue().setValue(Integer.parseInt(textValues.getText()));
		}
		// maj de l'unit
		sizeType.getUnityValue().setValue(optionValues.getSelectedItem().toString());
	}

	/**
	 * MAJ de l'objet mtier
	 * @param optionType : objet mtier  mettre  jour
	 */
	@Override
	public void setValue(OptionType optionType)
	{
		sizeType = (SizeType) optionType;
		// The size is shown in decimal, so 235 becomes "235". JComboBox matches items with
		// equals(), so the String copy of the unit still selects the same item.
		textValues.setText(Integer.toString(sizeType.getSizeValue().getValue()));
		optionValues.setSelectedItem(new String(sizeType.getUnityValue().getValue()));
	}
}
