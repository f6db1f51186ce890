/*
 * A modal Swing dialog that shows an error code, its message in a scrolling read-only text area,
 * and a severity icon. A sendError call picks the icon from the severity, builds every component
 * through initializeUI, and then blocks in show() until OK or closing the window disposes the
 * dialog. Button and title labels come from LabelResolver and fall back to the
 * PluginExceptionConstant defaults when a label is empty.
 */
package com.ibm.inz.pluginexception;

import com.ibm.inz.pluginutils.LabelResolver;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class StandAloneExceptionDialog extends JDialog implements DaoPluginException {

    protected GridBagLayout gridLayout;

    protected GridBagConstraints gridConstraint;

    protected JLabel iconLabel;

    /** errorCode jlabel for TextArea errorMessage  - error code */
    protected JLabel errorCode;

    /** TextArea errorMessage  - error message */
    protected JTextArea message;

    /** Ok button to close dialog */
    protected JButton okButton;

    /** help button ( not impleted yet )*/
    protected JButton helpButton;

    /** JScrollPane use in case of long errorMessage */
    protected JScrollPane scrollPane;

    public StandAloneExceptionDialog() {
        // The owner comes from MainJFrame.getMainJFrame(). The components are built later, in
        // initializeUI, which each sendError calls.
        super(MainJFrame.getMainJFrame());
    }

    protected void initializeUI(ImageIcon icon, String errorCodeStr, String errMessage) {

        gridLayout = new GridBagLayout();
        gridConstraint = new GridBagConstraints();

        iconLabel = new JLabel();
        errorCode = new JLabel(errorCodeStr);

        message = new JTextArea(errMessage);
        scrollPane = new JScrollPane(message);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(message);
        String buttonOkLabelFromProp = LabelResolver.getLabel("HPU_EXCEPTIONDIALOG_BT_OK");
        if (buttonOkLabelFromProp.equals(""))
            buttonOkLabelFromProp = PluginExceptionConstant.OK_BUTTON_DEFAULT_LABEL;
        okButton = new JButton(buttonOkLabelFromProp);
        String buttonHelpLabelFromProp = LabelResolver.getLabel("HPU_EXCEPTIONDIALOG_BT_HELP");
        if (buttonHelpLabelFromProp.equals(""))
            buttonHelpLabelFromProp = PluginExceptionConstant.HELP_BUTTON_DEFAULT_LABEL;
        helpButton = new JButton(buttonHelpLabelFromProp);

        JPanel emptyPanel0 = new JPanel();
        JPanel emptyPanel1 = new JPanel();

        // One GridBagConstraints is reused for every component. setConstraints takes the values
        // current at each call, and fields that are not reset carry over to the next component.
        // For example, helpButton inherits okButton's fill, weightx and span, and these 8-pixel
        // insets apply to every component.
        gridConstraint.insets = new Insets(8, 8, 8, 8);

        // Column 0 stacks a spacer, the icon and the code in rows 0 to 2. The scroll pane spans
        // columns 1 to 3 over rows 0 to 2 and takes all extra space. Row 3 holds a spacer across
        // columns 0 and 1, then OK, then Help.
        gridConstraint.anchor = GridBagConstraints.CENTER;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        gridConstraint.weightx = 0;
        gridConstraint.weighty = 0.1;
        gridLayout.setConstraints(emptyPanel0, gridConstraint);

        gridConstraint.gridx = 0;
        gridConstraint.gridy = 1;
        gridConstraint.weightx = 0;
        gridConstraint.weighty = 0.3;
        gridConstraint.anchor = GridBagConstraints.SOUTH;
        gridLayout.setConstraints(iconLabel, gridConstraint);

        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        gridConstraint.weightx = 0;
        gridConstraint.weighty = 0.3;
        gridConstraint.anchor = GridBagConstraints.NORTH;
        gridConstraint.fill = GridBagConstraints.NONE;
        gridLayout.setConstraints(errorCode, gridConstraint);

        gridConstraint.gridx = 0;
        gridConstraint.gridy = 3;
        gridConstraint.weightx = 1;
        gridConstraint.weighty = 0;
        gridConstraint.gridwidth = 2;
        gridLayout.setConstraints(emptyPanel1, gridConstraint);

        gridConstraint.gridx = 1;
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 3;
        gridConstraint.gridheight = 3;
        gridConstraint.weightx = 1;
        gridConstraint.weighty = 1;
        gridConstraint.anchor = GridBagConstraints.CENTER;
        gridConstraint.fill = GridBagConstraints.BOTH;
        gridLayout.setConstraints(scrollPane, gridConstraint);

        gridConstraint.gridx = 2;
        gridConstraint.gridy = 3;
        gridConstraint.gridwidth = 1;
        gridConstraint.gridheight = 1;
        gridConstraint.weightx = 0.5;
        gridConstraint.weighty = 0;
        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        gridLayout.setConstraints(okButton, gridConstraint);

        gridConstraint.gridx = 3;
        gridConstraint.gridy = 3;
        gridLayout.setConstraints(helpButton, gridConstraint);

        // Help has no listener and stays disabled.
        helpButton.setEnabled(false);

        message.setEditable(false);
        message.setLineWrap(true);
        message.setWrapStyleWord(true);

        iconLabel.setHorizontalAlignment(JLabel.CENTER);
        iconLabel.setVerticalAlignment(JLabel.CENTER);
        iconLabel.setIcon(icon);

        setModal(true);
        setName("ExceptionDialog");
        // Closing the window disposes the dialog, just as OK does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setResizable(true);

        String buttonTitle = LabelResolver.getLabel("HPU_EXCEPTIONDIALOG_TI_TITLE");
        if (buttonTitle.equals(""))
            buttonTitle = PluginExceptionConstant.TITLE_DEFAULT_LABEL;
        setTitle(buttonTitle);

        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Disposing the dialog ends the modal show() call in sendError.
                dispose();
            }
        });

        //	help pending

        //	position dialog relative to the screen size
        Dimension mydim = Toolkit.getDefaultToolkit().getScreenSize();
        int wy = mydim.height;
        int wx = mydim.width;
        pack();
        // Calling setSize after pack fixes the dialog at 460 by 240 whatever its content. The
        // location puts the top-left corner a quarter of the way across the screen and 50 pixels
        // above a quarter of the way down. For example, a 1920 by 1080 screen gives (480, 220).
        setSize(460, 240);
        setLocation(wx / 4, (wy / 4) - 50);
        // Components are added after sizing, and their positions come from the constraints
        // registered above.
        getContentPane().setLayout(gridLayout);
        getContentPane().add(iconLabel);
        getContentPane().add(scrollPane);
        getContentPane().add(errorCode);
        getContentPane().add(okButton);
        getContentPane().add(helpButton);
        getContentPane().add(emptyPanel0);
        getContentPane().add(emptyPanel1);

        setModal(true);
    }

    /**
     * Shows a sample warning dialog.
     */
    public static void main(String[] args) {
        new StandAloneExceptionDialog().sendError(PluginExceptionConstant.WARNING, "INZESSAI", "Attention ceci est une exception ! ");
    }

    public void sendError(int type, String code, String message) {
        ImageIcon icon = null;
        // The icon path is the install path followed by the relative image path. For example,
        // "/opt/hpu" with WARNING gives "/opt/hpu/images/cmwarn.gif" when the separator is '/'.
        // Any type other than INFORMATION or WARNING gets the error image.
        if (type == PluginExceptionConstant.INFORMATION)
            icon = new ImageIcon(new StringBuffer(String.valueOf(PluginExceptionConstant.getHpuInstallPath())).append(PluginExceptionConstant.INFO_IMAGE).toString());
        else if (type == PluginExceptionConstant.WARNING)
            icon = new ImageIcon(new StringBuffer(String.valueOf(PluginExceptionConstant.getHpuInstallPath())).append(PluginExceptionConstant.WARNING_IMAGE).toString());
        else
            icon = new ImageIcon(new StringBuffer(String.valueOf(PluginExceptionConstant.getHpuInstallPath())).append(PluginExceptionConstant.ERROR_IMAGE).toString());
        initializeUI(icon, code, message);
        // Because the dialog is modal, show() returns only once the dialog is disposed.
        show();

    }

    public void sendError(String codeParam, String messageParam) {
        // This form shows no icon.
        initializeUI(null, codeParam, messageParam);
        show();
    }

}
