package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginutils.dao.DaoUserIdReader;
import com.ibm.inz.pluginutils.dao.UserIdDialogReader;
import com.ibm.inz.pluginutils.dao.UserIdDialogReaderStorehouse;

import java.util.HashMap;

/**
 * This class proposes the ability to ask and to get DB2 and HPU User Id and pass phrase by the mean of a user
 * interface
 */

public class UserIdReader
{

/** User id reader variable */
private DaoUserIdReader userIdDialogReader;
/** User id password results */
private HashMap idPasswordTable;

/**
 * constructor
 * Use default value for userIdEditable and passwordEditable.
 *
 * @param systemName  system name corresponding to the connection with which the user id is asked
 * @param defaultName default user id proposed in the interface
 * @param defaultPass default password proposed in the interface
 */

public UserIdReader( String systemName, String defaultName, String defaultPass )
{

	// Both the user id and the password fields are editable.
	userIdDialogReader = new UserIdDialogReader( systemName, defaultName, defaultPass, true, true );
}

/**
 * constructor
 *
 * @param systemName   system name corresponding to the connection with which the user id is asked
 * @param defaultName  default user id proposed in the interface
 * @param defaultPass  default password proposed in the interface
 * @param userEditable true if the user Id field is editable
 */

public UserIdReader( String systemName, String defaultName, String defaultPass, boolean userEditable )
{

	// The password field stays editable.
	userIdDialogReader = new UserIdDialogReader( systemName, defaultName, defaultPass, userEditable, true );
}

/**
 * constructor
 *
 * @param systemName     system name corresponding to the connection with which the user id is asked
 * @param defaultName    default user id proposed in the interface
 * @param defaultPass    default password proposed in the interface
 * @param userEditable   true if the user Id field is editable
 * @param passwordEditable true if the password field is editable
 */

public UserIdReader( String systemName, String defaultName, String defaultPass, boolean userEditable,
                     boolean passwordEditable )
{

	userIdDialogReader = new UserIdDialogReader( systemName, defaultName, defaultPass, userEditable, passwordEditable );
}

/**
 * get the password
 *
 * @return password
 */

public String getPasswordId()
{

	String password = null;

	// The dialog is asked at most once per instance. Whichever of getUserId or getPasswordId runs
	// first fills the table, and the other reuses it.
	if( idPasswordTable == null ){
		idPasswordTable = userIdDialogReader.getUserIdPassword();
	}

	// A missing "Password" entry gives null, not an empty string.
	if( idPasswordTable.get( "Password" ) != null ){
		password = idPasswordTable.get( "Password" ).toString();
	}

	return password;
}

/**
 * get the user id
 *
 * @return user id
 */

public String getUserId()
{

	String userId = null;

	// Shares the table with getPasswordId; the dialog is not asked a second time.
	if( idPasswordTable == null ){

		// didn't ask the user id yet
		idPasswordTable = userIdDialogReader.getUserIdPassword();
	}

	// A missing "UserId" entry gives null.
	if( idPasswordTable.get( "UserId" ) != null ){
		userId = idPasswordTable.get( "UserId" ).toString();
	}

	return userId;
}

/**
 * tells if the password dialog has already been shown for the given system
 *
 * @param systemName the name of the system to check
 */

public static boolean hasTheSystemAlreadyBeenRegistered( String systemName )
{

	// Asks the storehouse singleton, not this instance, so the answer depends only on the system
	// name.
	return ( ( UserIdDialogReaderStorehouse.getUserIdReaderStorehouse() ).hasTheSystemAlreadyBeenRegistered(
	  systemName ) );
}

public static void main( String[] args )
{
}

/**
 * reset current system user/password informations.
 *
 */
public static void resetCurrentSystemUserPasswordInfos(String systemName) {
	( UserIdDialogReaderStorehouse.getUserIdReaderStorehouse() ).resetCurrentSystemUserPasswordInfos(
    systemName );

}


} // UserIdReader
