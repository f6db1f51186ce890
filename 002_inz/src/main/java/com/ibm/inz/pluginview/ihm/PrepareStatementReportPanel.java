/*
 * Shows a modal, read-only text report in a resizable dialog owned by the main frame, with a Close
 * button under a scrolling text area. The constructor stores the controller and then calls
 * initializeUI, which creates the components, places them with a shared GridBagConstraints, and
 * sizes and centres the window. Closing through the button or the window frame disposes the
 * dialog.
 */
package com.ibm.inz.pluginview.ihm;

import com.ibm.inz.plugincontroller.PluginControllerFront;
import com.ibm.inz.pluginexception.MainJFrame;
import com.ibm.inz.pluginutils.LabelResolver;
import com.ibm.inz.pluginview.listener.ReportPanelListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class PrepareStatementReportPanel extends JDialog
{
    protected GridBagLayout gridLayout;
    protected GridBagConstraints gridConstraint;

    protected BoxLayout boxLayout;

    protected JTextArea message;

    protected JPanel buttonPanel;

    protected JButton closeButton = null;

    protected JScrollPane scrollPane;

    protected ReportPanelListener reportPanelListener;

    protected static int BT_WIDTH = 70;

    protected static int BT_HEIGHT = 25;

    private PluginControllerFront pluginControllerFront;

    public PrepareStatementReportPanel(String messageValue, String titleValue, PluginControllerFront pluginControllerFront)
    {
        super(MainJFrame.getMainJFrame());
        this.pluginControllerFront = pluginControllerFront;
        initializeUI(messageValue, titleValue);
    }

    @Override
	protected void finalize() throws Throwable
    {
        gridLayout = null;
        gridConstraint = null;


        message = null;

        closeButton = null;

        scrollPane = null;
    }

    /**
     * Returns an empty string rather than null when the button has not yet been created, which can
     * only happen before initializeUI assigns it.
     */
    public String getCloseButtonText()
    {
        String ret = "";
        if (closeButton != null)
            ret = closeButton.getText();
        return ret;
    }

    /**
     * Relies on initializeUI having created the text area, which the constructor guarantees.
     */
    public String getMessageText()
    {
        return message.getText();
    }

    protected void initializeUI(String messageValue, String titleValue)
    {
        gridLayout = new GridBagLayout();
        gridConstraint = new GridBagConstraints();

        message = new JTextArea(messageValue);
        message.setFont(new Font("dialog", Font.PLAIN, 12));

        scrollPane = new JScrollPane(message);

        buttonPanel = new JPanel();

        boxLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);

        String s = LabelResolver.getLabel("HPU_PREPARESTATEMENTREPORTPANEL_BT_CLOSE");

        closeButton = new JButton(s);

        buttonPanel.add(closeButton);

        closeButton.setEnabled(true);

        // Disposing from the button matches DISPOSE_ON_CLOSE, so both ways of closing release the
        // window the same way.
        closeButton.addActionListener(new ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });

        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(message);

        gridConstraint.fill = GridBagConstraints.NONE;

        gridConstraint.insets = new Insets(5, 5, 5, 5);

        // The text area spans 10 columns and 3 rows, fills both directions and takes weighty 0.9
        // against the button's 0.1, so it receives about nine tenths of any extra height.
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        gridConstraint.gridheight = 3;
        gridConstraint.gridwidth = 10;
        gridConstraint.weightx = 0.0;
        gridConstraint.weighty = 0.9;
        gridConstraint.fill = GridBagConstraints.BOTH;
        gridConstraint.anchor = GridBagConstraints.CENTER;

        gridLayout.setConstraints(scrollPane, gridConstraint);

        // The same constraints object is reused; this is possible because
        // GridBagLayout.setConstraints stores a copy, so these changes do not alter the scroll
        // pane's placement.
        gridConstraint.gridx = 7;
        gridConstraint.gridy = 3;
        gridConstraint.gridheight = 1;
        gridConstraint.gridwidth = 1;

        gridConstraint.weightx = 0.3;
        gridConstraint.weighty = 0.1;

        gridConstraint.fill = GridBagConstraints.NONE;
        // With fill NONE and anchor EAST the button panel keeps its preferred size and sits at the
        // right of its cell under the text area.
        gridConstraint.anchor = GridBagConstraints.EAST;

        gridLayout.setConstraints(buttonPanel, gridConstraint);

        message.setEditable(false);
        message.setLineWrap(true);
        message.setWrapStyleWord(true);

        // Being modal, showing the dialog blocks input to the owner frame until the dialog is
        // disposed.
        setModal(true);

        setName("UnloadStatementPanel");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        setResizable(true);

        setTitle(titleValue);


        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();


        int height = screenDim.height;
        int width = screenDim.width;

        pack();


        // This fixed size replaces whatever pack() computed, so the dialog always opens at 400 by
        // 200.
        setSize(400, 200);


        // Subtracts half of the fixed 400 by 200 size to centre the window; for example a 1920 by
        // 1080 screen gives a top-left corner at (760, 440).
        setLocation(width / 2 - 200, height / 2 - 100);

        // Layout and components are installed after sizing, so they are laid out when the dialog
        // is first shown.
        getContentPane().setLayout(gridLayout);
        getContentPane().add(scrollPane);
        getContentPane().add(buttonPanel);

        setModal(true);
    }

    /**
     * Runs the dialog by itself with a null controller, which the shown code only stores in a
     * field.
     */
    public static void main(String[] args)
    {
        PrepareStatementReportPanel test = new PrepareStatementReportPanel("Test", "Unload report", null);
        test.show();
    }
}
