/*
 * Gets a user ID and password for a database and returns them in a map, asking the user through a
 * modal Swing dialog only when stored or default credentials cannot be used. Cached credentials
 * for the node are reused only when searchPreviouslyStoredAuthInfos is set and they pass a test
 * connection. With no cache entry, the unique local system's login is tried when
 * testWithDB2systemLoginAndPassword is set, and every other case shows the dialog. initializeUI
 * builds the dialog and wires the companion listeners, and the action listener calls back into
 * testConnection, setUserId, setPassword and storeUserAndPassword before disposing it. Success is
 * recognised only by testConnection returning exactly the NO_ERROR string.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.StandardException;
import com.ibm.inz.pluginutils.LabelResolver;

import db2_udb.DB2System;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * The userId and password fields are the result slots, filled either by getUserIdPassword itself
 * or by the dialog's action listener before getUserIdPassword reads them.
 */
public class UserIdDialogReader extends JDialog implements DaoUserIdReader {
    /**
     * Starts empty, but Cancel sets both this and password to null, so callers can get null values
     * in the returned map.
     */
    private String userId = "";
    private String password = "";
    private GridBagLayout gridLayout;
    private GridBagConstraints gridConstraint;
    private JLabel userLabel;
    private JLabel passwordLabel;
    private JTextField userField;
    private JPasswordField passwordField;
    private JTextArea message;
    private JButton okButton, helpButton, cancelButton;
    /**
     * databaseName builds the JDBC URL, nodeId is the key into the storehouse, and context becomes
     * the dialog title; the no-arg constructor leaves all three empty, so its entries are stored
     * under the key "".
     */
    private String databaseName = "";
    private String nodeId = "";
    private String context = "";
    private UserIdDialogReaderActListener userIdDialogReaderActListener;
    private UserIdDialogReaderKeyListener userIdDialogReaderKeyListener;
    private UserIdDialogReaderDocListener userIdDialogReaderDocListener;
    /**
     * Fixed dialog size applied after pack() and also used to centre the dialog on screen.
     */
    private int WIDTH = 400;
    private int HEIGHT = 240;
    /**
     * Compared with equals, so any exception message returned by testConnection that differs from
     * this text counts as a failed login.
     */
    private String NO_ERROR = "USER_& PASSWD OK";
    private boolean testWithDB2systemLoginAndPassword = true;
    private boolean searchPreviouslyStoredAuthInfos = true;

    /**
     * Keeps the default values, so both flags are true and nodeId, databaseName and context stay
     * empty.
     */
    public UserIdDialogReader() {
        super(MainJFrame.getMainJFrame());
    }

    public UserIdDialogReader(
            String databaseName,
            String nodeId,
            String context,
            boolean testWithDB2systemLoginAndPassword,
            boolean searchPreviouslyStoredAuthInfos) {
        super(MainJFrame.getMainJFrame());
        this.databaseName = databaseName;
        this.nodeId = nodeId;
        this.context = context;
        this.testWithDB2systemLoginAndPassword = testWithDB2systemLoginAndPassword;
        this.searchPreviouslyStoredAuthInfos = searchPreviouslyStoredAuthInfos;
    }

    /**
     * Return the CancelButton property value.
     */
    public JButton getCancelButton() {
        return cancelButton;
    }

    /**
     * Return the HelpButton property value.
     */
    public JButton getHelpButton() {
        return helpButton;
    }

    /**
     * Return the Message property value.
     */
    public JTextArea getMessage() {
        return message;
    }

    /**
     * Return the NO_ERROR property value.
     */
    public String getNO_ERROR() {
        return NO_ERROR;
    }

    /**
     * Return the OkButton property value.
     */
    public JButton getOkButton() {
        return okButton;
    }

    /**
     * Return the PasswordField property value.
     */
    public JPasswordField getPasswordField() {
        return passwordField;
    }

    /**
     * @return java.lang.String
     */
    public String getStoredUserLogin() {
        // Returns null when the storehouse has no entry for nodeId; getUserIdPassword treats a
        // null login or a null password as "nothing cached".
        return UserIdDialogReaderStorehouse.getUserIdReaderStorehouse().getUserLogin(nodeId);
    }

    /**
     * @return java.lang.String
     */
    public String getStoredUserPassword() {
        return UserIdDialogReaderStorehouse.getUserIdReaderStorehouse().getUserPassword(nodeId);
    }

    /**
     * Return the UserField property value.
     */
    public JTextField getUserField() {
        return userField;
    }

    /**
     * Null until initializeUI has run; the key listener fetches it here to forward Enter presses
     * as button actions.
     */
    public UserIdDialogReaderActListener getUserIdDialogReaderActListener() {
        return userIdDialogReaderActListener;
    }

    /**
     * Gets the User ID and Password, displaying a modal dialog when needed.
     * @return java.util.HashMap
     */
    public HashMap getUserIdPassword() {

        // A new map on each call, always with the keys "UserId" and "Password", filled at the end
        // from the userId and password fields.
        HashMap hashMap = new HashMap();
        //if the information is already present into the storehouse for the current node
        if (getStoredUserLogin() != null && getStoredUserPassword() != null) {
            //if current node information must be checked - by default yes
            if (searchPreviouslyStoredAuthInfos) {
                //The previously stored password must be tested. If the password is not valid anymore, then, a dialog must be shown again
                if (!testConnection(getStoredUserLogin(), getStoredUserPassword(), databaseName).equals(getNO_ERROR())) {
                    // The stored pair no longer logs in, so the dialog is built and shown; show()
                    // blocks on the modal dialog until the action listener disposes it.
                    initializeUI();
                    show();
                } else {
                    // new String makes distinct copies of the cached login and password.
                    userId = new String(getStoredUserLogin());
                    password = new String(getStoredUserPassword());
                }
            } else {
                // With searchPreviouslyStoredAuthInfos false, a cached pair is ignored and the
                // user is asked again.
                initializeUI();
                show();
            }
        }
        //if this system is the unique local system and testWithDB2systemLoginAndPassword is true
        else
            if (testWithDB2systemLoginAndPassword
                    && DB2System.getUniqueLocalSystem() != null
                    && testConnection(
                            DB2System.getUniqueLocalSystem().getUserid(),
                            DB2System.getUniqueLocalSystem().getPassword(),
                            databaseName).equals(
                            getNO_ERROR())) {
                //connection succedded with default node id and password
                userId = DB2System.getUniqueLocalSystem().getUserid();
                // Only a login that passed the test is copied and then cached under nodeId for
                // later calls.
                password = DB2System.getUniqueLocalSystem().getPassword();

                //the valid userId is then stored ready to be reused the next time
                storeUserAndPassword(userId, password);
            } else {
                // Reached when there is no cached pair and the local-system test is off, there is
                // no unique local system, or its login fails.
                initializeUI();
                show();
            }
        // Runs after any modal dialog has closed, so it picks up what the OK or Cancel handler
        // set.
        hashMap.put("UserId", userId);
        hashMap.put("Password", password);
        // Debug output prints the user ID but masks the password.
        if (PluginUtilsConstant.DEBUG)
            System.out.println("UserId " + userId);
        if (PluginUtilsConstant.DEBUG)
            System.out.println("Password ********");
        return hashMap;
    }

    /**
     * Creates a fresh set of components and listeners on each call; it must run before show() and
     * before any listener calls getOkButton, getUserField or the other getters.
     */
    private void initializeUI() {

        gridLayout = new GridBagLayout();
        gridConstraint = new GridBagConstraints();

        userLabel = new JLabel(LabelResolver.getLabel("HPU_USERIDDIALOGREADER_LB_USER"));
        passwordLabel = new JLabel(LabelResolver.getLabel("HPU_USERIDDIALOGREADER_LB_PASSWORD"));
        userField = new JTextField();
        // Fields start with the red border because they start empty; the document listener
        // switches it to grey once text is typed.
        userField.setBorder(new javax.swing.plaf.basic.BasicBorders.FieldBorder(Color.black, Color.red, Color.red, Color.black));
        passwordField = new JPasswordField();
        passwordField.setBorder(new javax.swing.plaf.basic.BasicBorders.FieldBorder(Color.black, Color.red, Color.red, Color.black));
        message = new JTextArea();
        message.setFont(new Font("dialog", Font.PLAIN, 12));
        message.setBorder(new LineBorder(Color.black));
        message.setEditable(true);
        message.setLineWrap(true);
        message.setWrapStyleWord(true);
        okButton = new JButton(LabelResolver.getLabel("HPU_USERIDDIALOGREADER_BT_OK"));
        okButton.setActionCommand("UserIdDialogReaderOkButton");
        okButton.setSelected(true);
        helpButton = new JButton(LabelResolver.getLabel("HPU_USERIDDIALOGREADER_BT_HELP"));
        helpButton.setActionCommand("UserIdDialogReaderHelpButton");
        cancelButton = new JButton(LabelResolver.getLabel("HPU_USERIDDIALOGREADER_BT_CANCEL"));
        cancelButton.setActionCommand("UserIdDialogReaderCancelButton");

        // gridConstraint is reused, so unset values carry over: insets of 8 and WEST anchor apply
        // to all, and fill BOTH set for the message also applies to both text fields until
        // HORIZONTAL is set for the buttons.
        gridConstraint.insets = new Insets(8, 8, 8, 8);
        gridConstraint.anchor = GridBagConstraints.WEST;
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 0;
        // Labels span columns 0–1 and the fields columns 2–3 of a four-column grid.
        gridConstraint.gridwidth = 2;
        gridConstraint.weightx = 0.5;
        gridConstraint.weighty = 0.0;
        gridLayout.setConstraints(userLabel, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 1;
        gridConstraint.weightx = 0.5;
        gridConstraint.weighty = 0.0;
        gridLayout.setConstraints(passwordLabel, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 2;
        gridConstraint.gridwidth = 4;
        gridConstraint.weightx = 1.0;
        // The message row is the only one with weighty 1.0, so it takes all extra vertical space
        // when the dialog is resized.
        gridConstraint.weighty = 1.0;
        gridConstraint.fill = GridBagConstraints.BOTH;
        gridLayout.setConstraints(message, gridConstraint);
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 0;
        gridConstraint.gridwidth = 2;
        gridConstraint.weightx = 0.5;
        gridConstraint.weighty = 0.0;
        gridLayout.setConstraints(userField, gridConstraint);
        gridConstraint.gridx = 2;
        gridConstraint.gridy = 1;
        gridConstraint.weightx = 0.5;
        gridConstraint.weighty = 0.0;
        gridLayout.setConstraints(passwordField, gridConstraint);
        gridConstraint.gridx = 0;
        gridConstraint.gridy = 3;
        gridConstraint.gridwidth = 1;
        gridConstraint.weightx = 0.33;
        gridConstraint.weighty = 0.0;
        gridConstraint.fill = GridBagConstraints.HORIZONTAL;
        // Button row 3: OK in column 0, Cancel across columns 1–2, Help in column 3.
        gridLayout.setConstraints(okButton, gridConstraint);
        gridConstraint.gridx = 1;
        gridConstraint.gridy = 3;
        gridConstraint.weightx = 0.33;
        gridConstraint.weighty = 0.0;
        gridConstraint.gridwidth = 2;
        gridLayout.setConstraints(cancelButton, gridConstraint);
        gridConstraint.gridx = 3;
        gridConstraint.gridy = 3;
        gridConstraint.gridwidth = 1;
        gridConstraint.weightx = 0.33;
        gridConstraint.weighty = 0.0;
        gridLayout.setConstraints(helpButton, gridConstraint);

        helpButton.setEnabled(true);
        // The message area only displays errors set by the action listener, so the user cannot
        // edit it.
        message.setEditable(false);

        // Modality is what makes show() in getUserIdPassword wait for OK or Cancel.
        setModal(true);
        setName("UserIdDialog");
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setResizable(true);
        setTitle(context);

        //listeners
        //The event the user generates
        userIdDialogReaderActListener = new UserIdDialogReaderActListener(this, databaseName);
        okButton.addActionListener(userIdDialogReaderActListener);
        cancelButton.addActionListener(userIdDialogReaderActListener);
        helpButton.addActionListener(userIdDialogReaderActListener);
        //To control the JTextField border color
        userIdDialogReaderDocListener = new UserIdDialogReaderDocListener(this);
        userField.getDocument().addDocumentListener(userIdDialogReaderDocListener);
        passwordField.getDocument().addDocumentListener(userIdDialogReaderDocListener);
        //To catch the Enter key
        userIdDialogReaderKeyListener = new UserIdDialogReaderKeyListener(this);
        // Enter typed on a button triggers that button's action; Enter in either text field
        // triggers OK.
        okButton.addKeyListener(userIdDialogReaderKeyListener);
        cancelButton.addKeyListener(userIdDialogReaderKeyListener);
        helpButton.addKeyListener(userIdDialogReaderKeyListener);
        userField.addKeyListener(userIdDialogReaderKeyListener);
        passwordField.addKeyListener(userIdDialogReaderKeyListener);
        //To select all values from the two JTextFields
        userField.addFocusListener(new UserIdDialogReaderFocListener(userField));
        passwordField.addFocusListener(new UserIdDialogReaderFocListener(passwordField));
        //To catch window closing
        addWindowListener(new UserIdDialogReaderWinListener(this));

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int height = screenSize.height;
        int width = screenSize.width;

        getContentPane().setLayout(gridLayout);
        getContentPane().add(userLabel);
        getContentPane().add(passwordLabel);
        getContentPane().add(userField);
        getContentPane().add(passwordField);
        getContentPane().add(message);
        getContentPane().add(okButton);
        getContentPane().add(cancelButton);
        getContentPane().add(helpButton);

        // Fifty columns makes a wide preferred size, but the setSize call after pack() overrides
        // the packed size with 400 by 240.
        userField.setColumns(50);
        passwordField.setColumns(50);

        pack();

        setSize(WIDTH, HEIGHT);
        // Centres the dialog: on a 1920 by 1080 screen the location is (960 - 200, 540 - 120) =
        // (760, 420).
        setLocation(width / 2 - WIDTH / 2, height / 2 - HEIGHT / 2);

        setModal(true);

    }

    public static void main(String[] args) {
    }

    /**
     * Called by the action listener: the typed value after a successful OK, null on Cancel.
     */
    public void setPassword(String newPassword) {
        password = newPassword;
    }

    public void setUserId(String newUserId) {
        userId = newUserId;
    }

    /**
     * @param userLogin java.lang.String
     * @param userPassword java.lang.String
     */
    public void storeUserAndPassword(String userLogin, String userPassword) {
        // Replaces any earlier pair stored for nodeId.
        UserIdDialogReaderStorehouse.getUserIdReaderStorehouse().setUserAndPassword(
                nodeId,
                userLogin,
                userPassword);
    }

    /**
     * Test the connection with the given userId and password.
     * @return java.lang.String
     * @param userId java.lang.String
     * @param password java.lang.String
     */
    public String testConnection(String userId, String password, String databaseName) {
        // The driver class is loaded by name on each test; if it cannot be found, no connection is
        // attempted.
        final String webSphereDriver = "COM.ibm.db2.jdbc.app.DB2Driver";
        Connection connection = null;
        // For databaseName "SAMPLE" the URL is "jdbc:DB2:SAMPLE".
        final String url = "jdbc:DB2:" + databaseName;
        // Stays NO_ERROR unless an exception replaces it; a failed login returns the SQLException
        // message, which the action listener shows in the message area.
        String errorMessage = NO_ERROR;

        //open the connection
        try {
            try {
                Class.forName(webSphereDriver);
                if (PluginUtilsConstant.DEBUG)
                    System.out.println(
                            "DriverManager.getConnection("
                                    + url
                                    + ","
                                    + userId
                                    + ","
                                    + "********"
                                    + ");");
                connection = DriverManager.getConnection(url, userId, password);
                // The connection only proves the credentials work, so it is closed straight away.
                connection.close();
            } catch (SQLException sQLException) {
                errorMessage = sQLException.getMessage();
            } catch (ClassNotFoundException classNotFoundException) {
                errorMessage = classNotFoundException.toString();
                // The thrown PluginException leaves the method unless it is a StandardException
                // caught below, in which case the class-not-found text is returned.
                throw new PluginException("Java Exception", classNotFoundException.getMessage());
            } finally {
                try {
                    // Closes a connection still open here, e.g. when the close above threw.
                    if (connection != null && !connection.isClosed())
                        connection.close();
                } catch (SQLException sQLException) {
                    errorMessage = sQLException.getMessage();
                }
            }
        } catch (StandardException standardException) {
            // The exception is shown to the user and errorMessage keeps the last value set.
            standardException.displayException();
        }

        return errorMessage;
    }
}
