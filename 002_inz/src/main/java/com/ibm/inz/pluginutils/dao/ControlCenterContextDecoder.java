/*
 * Splits a Control Center object context such as host - instance - database - schema.table into
 * named parts, returned as a HashMap of Strings. The system name comes first. The rest is split on
 * dashes, empty pieces are dropped, and three or four parts are required. Parenthesised instance
 * and database parts are read one way for V7 and the opposite way for V8. Function ids 7 and 9
 * also need the fourth part. Bad input is shown through PluginException.displayException and then
 * raised as a PluginFatalException.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.PluginFatalException;
import com.ibm.inz.pluginexception.StandardException;
import com.ibm.inz.pluginutils.ExceptionResolver;
import com.ibm.inz.pluginutils.LabelResolver;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class translates the context supplied by Control Center as a complete
 * name of a table into pieces (such as database's name, instance's name) so
 * that the plugin can extract information from it.
 */

public class ControlCenterContextDecoder implements DaoControlCenterContextReader
{

/**
 * Decodes a sample context and prints its parts.
 *
 * @param args
 */
public static void main( String[] args ) throws StandardException
{

	// Both resolvers are set to en/US before a sample decode. With V8 and function id 7 it yields
	// SystemName host1.example, LocalInstanceName DB2, InstanceName inst01, LocalDatabaseName
	// SAMPLEDB, DatabaseName sdb, SchemaName myschema and TableName mytable.
	ExceptionResolver.initialize( "en", "US" );
	LabelResolver.initialize( "en", "US" );

	ControlCenterContextDecoder mySqlResourcesDao = new ControlCenterContextDecoder();

	HashMap map = mySqlResourcesDao.contextDecode( "host1.example - DB2(inst01) - SAMPLEDB(sdb) - myschema.mytable", "7", "V8" );

	System.out.println( "********* PROPERTY RESSOURCE BUNDLE *********" );

	System.out.println( "SystemName : " + map.get( "SystemName" ) );
	System.out.println( "LocalInstanceName : " + map.get( "LocalInstanceName" ) );
	System.out.println( "InstanceName : " + map.get( "InstanceName" ) );
	System.out.println( "LocalDatabaseName : " + map.get( "LocalDatabaseName" ) );
	System.out.println( "DatabaseName : " + map.get( "DatabaseName" ) );
	// Function id 7 sets no TablespaceName, so this prints null for the sample.
	System.out.println( "TableSpaceName : " + map.get( "TablespaceName" ) );
	System.out.println( "TableLongName : " + map.get( "TableLongName" ) );
	System.out.println( "SchemaName : " + map.get( "SchemaName" ) );
	System.out.println( "TableName : " + map.get( "TableName" ) );

}

/**
 * Splits the context supplied by Control Center into its parts.
 *
 * @param context     comes from control center via the spinfile parameter
 * @param functionId  comes from control center via the spinfile parameter
 * @param prodversion product version string format
 *
 * @return map of the context parts (SystemName, InstanceName, DatabaseName, ...).
 * The values are Strings.
 */

public HashMap contextDecode( Object context, Object functionId, Object productVersion ) throws
                                                                                                               PluginFatalException
{

	String stringContext = ( String )context;
	// The casts throw ClassCastException on non-String arguments, and parseInt throws
	// NumberFormatException when the function id is not a decimal integer.
	int fctId = Integer.parseInt( ( String )functionId );
	String prodversion = ( String )productVersion;

	Vector contextElements = new Vector();
	HashMap globalMap = new HashMap();
	PluginException exception;
	boolean v7 = prodversion.equals( "V7" );
	boolean v8 = prodversion.equals( "V8" );

	// The first token uses space as delimiter, so the system name ends at the first space. Each
	// later nextToken call switches the delimiter to dash. In the sample, the text between the
	// name and the first dash trims to empty and is skipped, which leaves four elements.
	StringTokenizer sT = new StringTokenizer( stringContext, " " );

	if( sT.hasMoreTokens() ){
		contextElements.addElement( sT.nextToken().trim() );

		while( sT.hasMoreTokens() ){
			String element = sT.nextToken( "-" );
			element = element.trim();

			if( element.length() > 0 ){
				contextElements.addElement( element );
			}
		}
	}

	int size = contextElements.size();

	try{
		// Throwing inside the try lets the catch display INZG413E with the context and function
		// id, then convert it to the PluginFatalException this method declares.
		if( ( size < 3 ) || ( size > 4 ) ){
			String[] parameter = new String[ 2 ];
			parameter[ 0 ] = ( String )context;
			parameter[ 1 ] = ( Integer.valueOf( fctId ) ).toString();
			throw new PluginException( "INZG413E", parameter );
		}
	}
	catch( PluginException e ){
		e.displayException();
		PluginFatalException p = new PluginFatalException();
		throw ( p );
	}

	globalMap.put( "SystemName", ( ( String )contextElements.elementAt( 0 ) ).trim() );

	String element1 = ( String )contextElements.elementAt( 1 );
	element1 = element1.trim();
	int indexLocalInstanceName = element1.indexOf( '(' );
	int indexInstanceName = element1.indexOf( ')' );

	// Equal indexes mean neither parenthesis is present (both -1), so the whole element is the
	// instance name. For DB2(inst01) the indexes are 3 and 10. V8 gives local DB2 and instance
	// inst01, and V7 gives the reverse. Any other version sets neither key.
	if( indexLocalInstanceName != indexInstanceName ){
		if( v7 ){
			globalMap.put( "LocalInstanceName", element1.substring( indexLocalInstanceName + 1, indexInstanceName ) );
			globalMap.put( "InstanceName", element1.substring( 0, indexLocalInstanceName ).trim() );
		}

		if( v8 ){
			globalMap.put( "LocalInstanceName", element1.substring( 0, indexLocalInstanceName ) );
			globalMap.put( "InstanceName", element1.substring( indexLocalInstanceName + 1, indexInstanceName ).trim() );
		}
	}
	else{
		globalMap.put( "InstanceName", ( ( String )contextElements.elementAt( 1 ) ).trim() );
	}

	String element2 = ( String )contextElements.elementAt( 2 );
	element2 = element2.trim();
	int indexLocalDatabaseName = element2.indexOf( '(' );
	int indexDatabaseName = element2.indexOf( ')' );

	// Same rule as for the instance: with V8, SAMPLEDB(sdb) gives DatabaseName sdb and
	// LocalDatabaseName SAMPLEDB.
	if( indexLocalDatabaseName != indexDatabaseName ){
		if( v7 ){
			globalMap.put( "LocalDatabaseName", element2.substring( indexLocalDatabaseName + 1, indexDatabaseName ).trim() );
			globalMap.put( "DatabaseName", element2.substring( 0, indexLocalDatabaseName ).trim() );
		}

		if( v8 ){
			globalMap.put( "DatabaseName", element2.substring( indexLocalDatabaseName + 1, indexDatabaseName ).trim() );
			globalMap.put( "LocalDatabaseName", element2.substring( 0, indexLocalDatabaseName ).trim() );
		}
	}
	else{
		globalMap.put( "DatabaseName", ( ( String )contextElements.elementAt( 2 ) ).trim() );
	}

	// Only ids 7 and 9 need the fourth element. For other ids a fourth element passes the size
	// check but is not stored.
	if( ( fctId == 9 ) || ( fctId == 7 ) ){

		if( contextElements.size() < 4 ){
			String[] parameter = new String[ 1 ];
			parameter[ 0 ] = ( String )context;
			exception = new PluginException( "INZG414E", parameter );
			exception.displayException();
			throw new PluginFatalException();
		}
		else{
			if( fctId == 9 ){
				globalMap.put( "TablespaceName", ( ( String )contextElements.elementAt( 3 ) ).trim() );
			}

			try{
				String fullTableName;

				if( fctId == 7 ){
					fullTableName = ( ( String )contextElements.elementAt( 3 ) ).trim();
					globalMap.put( "TableLongName", fullTableName );
					// The split is at the first dot, so a.b.c gives schema a and table b.c. A name
					// with no dot is rejected with INZG413E.
					int pointPosition = fullTableName.indexOf( '.' );

					if( pointPosition < 0 ){
						String[] parameter = new String[ 2 ];
						parameter[ 0 ] = ( String )context;
						parameter[ 1 ] = ( Integer.valueOf( fctId ) ).toString();
						throw new PluginException( "INZG413E", parameter );
					}
					else{
						globalMap.put( "SchemaName", fullTableName.substring( 0, pointPosition ) );
						globalMap.put( "TableName", fullTableName.substring( pointPosition + 1, fullTableName.length() ) );
					}
				}
			}
			catch( PluginException e ){
				e.displayException();
				PluginFatalException p = new PluginFatalException();
				throw ( p );
			}
		}
	}

	return globalMap;
}
}
