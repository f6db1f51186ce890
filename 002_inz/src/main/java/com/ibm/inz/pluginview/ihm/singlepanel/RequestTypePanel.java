package com.ibm.inz.pluginview.ihm.singlepanel;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.plugintypes.OneStringType;
import com.ibm.inz.plugintypes.OptionType;
import com.ibm.inz.plugintypes.RequestType;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.PrepareStatementListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

/**
 * Panel that edits the SQL text of a RequestType in a wrapping four-row text area. A button passes
 * the text to PrepareStatementListener when a controller is set.
 */
public class RequestTypePanel extends SinglePanel
{
	/* ------------------------------------------------- */
	/* ----------------- Attributes -------------------- */
	/* ------------------------------------------------- */
	
    private RequestType stringType;
   
    /*
     * Components objects
     */
	//Etiquette contenant le titre du panneau (titre de la bordure)
    private JLabel titleLabel;

    //Objets utiliss pour le formatage des lments d'un layout
    private GridBagConstraints gridConstraint;
    private GridBagLayout gridLayout;
    
    private JLabel valueJLabel;
    private JScrollPane scrollPane;
    private JTextArea textArea;
    
    //Valeur du titre de la bordure
    protected String borderTitle;
    
	//Valeur par dfaut
	protected String defaultValue;
	
	//bouton pour prparer la requte SQL
	private JButton prepareStatementButton;
	
	//rfrence vers le pluginController MVC
	private PluginControllerFront pluginControllerFront = null;
    
	/* ------------------------------------------------- */
	/* --------------- Public methods ------------------ */
	/* ------------------------------------------------- */
    
    /**
	 * Retourne une rfrence vers l'objet mtier modifi dans cet interface graphique.
	 * @return OptionType option mtier  modifie dans cet interface graphique.
	 */
	public OptionType getValue()
    {
        return stringType;
    }

	/* ------------------------------------------------- */
	/* ------------------ UI Methods ------------------- */
	/* ------------------------------------------------- */
	
    /*
     * (non-Javadoc)
     * @see com.ibm.inz.pluginview.ihm.singlepanel.SinglePanel#initializeUI()
     */
	protected void initializeUI()
    {
		stringType = (RequestType) optionType;
		
		//On cre la zone de texte 
		textArea = new JTextArea("");
		
		//On active la rupture de ligne et on ajoute des scroll bars
		textArea.setLineWrap(true);
		// Lines wrap at word boundaries. Four rows set the preferred height.
		textArea.setWrapStyleWord(true);
		textArea.setEditable(true);
		textArea.setRows(4);
		
	    scrollPane = new JScrollPane(textArea);
        // The vertical bar is always shown, so the viewport width does not change when the text
        // starts to scroll.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(textArea);
        scrollPane.setBorder(new EtchedBorder());
        
		
		//On cree le label contenant le libelle de la requete SQL
		valueJLabel = new JLabel(LabelResolver.getLabel("HPU_REQUESTTYPEPANEL_LB_SQLSTATEMENT"));
		
		//On place dans la zone de texte la valeur par defaut de cette option
		textArea.setText(stringType.getDefaultValue());
        
		
        JPanel topStay = new JPanel();
        JPanel bottomStay = new JPanel();
        gridLayout = new GridBagLayout();
        gridConstraint = new GridBagConstraints();
        gridConstraint.fill = GridBagConstraints.NONE;
        gridConstraint.insets = new Insets(5,5,0,5);
        titleLabel = new JLabel(optionType.getOptionName());
        
        prepareStatementButton = new JButton(LabelResolver.getLabel("HPU_REQUESTTYPEPANEL_BT_TESTSQL"));
        
        setLayout(gridLayout);

        // The listener is attached only if setPluginControllerFront() was called before
        // attachOptionType(). Setting the controller later never reaches the button.
        if(pluginControllerFront!=null){
        	prepareStatementButton.addActionListener(new PrepareStatementListener(pluginControllerFront, textArea));
        }
        
	    //Position du titre du panneau
        gridConstraint.weightx = 1;
	    gridConstraint.gridx = 0;
	    gridConstraint.gridy = 0;
	    gridConstraint.gridwidth = 4;
	    // This overrides the weightx of 1 set above, so the title gets 0.5.
	    gridConstraint.weightx = 0.5;
	    gridConstraint.anchor = GridBagConstraints.WEST;
	    gridLayout.setConstraints(titleLabel, gridConstraint);

		//Position du libell de la zone de texte
		gridConstraint.gridx = 0;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth = 1;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		gridLayout.setConstraints(valueJLabel, gridConstraint);
		
		
		//Position de la zone de texte
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 1;
		gridConstraint.gridwidth=2;
		// Weight 8 against 0.5 and 1 gives the text area most of the extra width.
		gridConstraint.weightx = 8;
		gridConstraint.fill = GridBagConstraints.HORIZONTAL;
		gridConstraint.anchor = GridBagConstraints.NORTH;

		gridLayout.setConstraints(scrollPane, gridConstraint);
		
		//Position du boutton pour prparer l'appel de la requete SQL
		gridConstraint.weightx = 1;		
		gridConstraint.fill = GridBagConstraints.NONE;
		gridConstraint.gridx = 3;
		gridConstraint.gridy = 1;
		gridConstraint.gridheight =1;
		gridConstraint.anchor = GridBagConstraints.NORTH;
		gridLayout.setConstraints(prepareStatementButton, gridConstraint);
		
		//Position du panneau pour maintenir les autres composants "en haut"
		gridLayout.setConstraints(bottomStay, gridConstraint);
		// topStay, in row 2 across columns 1 to 3, takes all extra height through weighty 1,
		// keeping the rows above at the top.
		gridConstraint.anchor = GridBagConstraints.NORTH;
		gridConstraint.weighty = 1;
		gridConstraint.gridx = 1;
		gridConstraint.gridy = 2;
		gridConstraint.gridwidth =3;
		gridLayout.setConstraints(topStay, gridConstraint);
		
		add(titleLabel);
        add(valueJLabel);
        add(scrollPane);
        add(prepareStatementButton);
        add(bottomStay);
        add(topStay);

        
    }
    /**
     * Permet de tester le plugin
     * @param args
     */
    public static void main (String[] args)
    {
        // Standalone test frame; closing the window exits the JVM.
        try
        {
            OneStringTypePanel singlePanel = new OneStringTypePanel();
            String[] listElements={"toto","tata","titi"};
            OneStringType CURPIC = new OneStringType("Current symbol","desc","PIC","tata",true,true,false,false);
            singlePanel.attachOptionType(CURPIC);
            CURPIC.setValue("titi");
            singlePanel.setValue(CURPIC);
            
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
	/**
	 * MAJ de l'objet mtier avec les informations saisies via l' interface graphique 
	 */
	public void refreshOptionType()
	{
		// Stores the text as typed, including an empty string.
		stringType.setValue(textArea.getText());
	}
    
	/**
	 * MAJ du pluginControllerFront afin de pouvoir appeler les services du plugin.
	 * @param pluginControllerFront controller front  affecter 
	 *  l'interace graphique.
	 */
	public void setPluginControllerFront(
			PluginControllerFront pluginControllerFront) {
		this.pluginControllerFront = pluginControllerFront;
	}
  
	/**
	 * MAJ de l'objet mtier
	 * @param optionType : objet mtier  mettre  jour
	 */
	@Override
	public void setValue(OptionType optionType)
	{
		stringType = (RequestType) optionType;
		textArea.setText(String.valueOf(stringType.getValue()));
	}
	
	public void setValue(String string)
	{
		// The whole statement is shown as given. An
		// empty or all-space string leaves the text unchanged, and null throws
		// NullPointerException.
		StringTokenizer stringTokenizer = new StringTokenizer(string," ");
		
		if (stringTokenizer.countTokens()>0)
		{
			textArea.setText(string);
		}
		
	}
}
