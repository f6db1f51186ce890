package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginutils.dao.DaoValuesAsker;
import com.ibm.inz.pluginutils.dao.DialogValuesAsker;

/**
 * This class proposes to ask values to the user through a flexible user interface
 */

public class ValuesAsker
{

/** dao variable.Use to realize dialog box or console asker **/
private DaoValuesAsker daoValuesAsker;

/**
 * constructor
 *
 */
public ValuesAsker( String dialogBoxTitle, String[] labels )
{

	// Always backed by a dialog box. The constructors differ only in whether default and possible
	// values are supplied.
	daoValuesAsker = new DialogValuesAsker( dialogBoxTitle, labels );
}

/**
 * constructor
 *
 */
public ValuesAsker( String dialogBoxTitle, String[] labels, Object[] defaultValues)
{

	daoValuesAsker = new DialogValuesAsker( dialogBoxTitle, labels, defaultValues);
}

/**
 * constructor
 *
 */
public ValuesAsker( String dialogBoxTitle, String[] labels, Object[] defaultValues, Object[] possibleValues )
{

	daoValuesAsker = new DialogValuesAsker( dialogBoxTitle, labels, defaultValues, possibleValues);
}


/**
 * get the users values
 *
 */
public Object[] getValues()
{
     // Returns whatever the dialog asker returns.
     return daoValuesAsker.getValues();
}

} // ValuesAsker
