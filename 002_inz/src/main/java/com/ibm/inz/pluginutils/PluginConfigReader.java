package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginexception.ConfigFileReadingException;
import com.ibm.inz.pluginexception.ExceptionResolvingException;
import com.ibm.inz.pluginexception.FileManagerException;
import com.ibm.inz.pluginexception.LabelResolvingException;
import com.ibm.inz.pluginexception.PluginException;
import com.ibm.inz.pluginexception.PropertiesFileParsingException;
import com.ibm.inz.pluginutils.dao.DaoPluginConfigReader;
import com.ibm.inz.pluginutils.dao.PluginFileConfigReader;
import com.ibm.inz.pluginutils.dao.PluginUtilsConstant;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;

/**
 * Reads the HPU configuration file and settles the locale used by ExceptionResolver and
 * LabelResolver. The JVM locale is used first, then replaced by the languagecode and countrycode
 * entries of the file when these differ.
 */
public class PluginConfigReader
{

/** Results matrix (values read from the HPU configuration file) */
private HashMap    results  = null;
/** Config Reader variable */
private DaoPluginConfigReader pluginConfigReader;
/** Format language keyword*/
private static String LANGUAGECODE_KEYWORD = "languagecode";
/** Format country keyword*/
private static String COUNTRYCODE_KEYWORD = "countrycode";
/** Current country code*/
private String countryCode;
/**Current language*/
private String languageCode;

/**
 * constructor
 *
 * @throws ConfigFileReadingException
 */
public PluginConfigReader() throws ConfigFileReadingException, ExceptionResolvingException, PropertiesFileParsingException, FileManagerException, LabelResolvingException
{
        String hpuInstallPath = "";
		Properties properties = null;

        if( results == null ){


			// The resolvers are initialized from the JVM locale before the configuration file is
			// read, so they are ready while it is being read.
			properties = System.getProperties();
            countryCode = properties.getProperty( "user.country" );

            // Fallback when user.country is not set.
            if( countryCode == null ){
                countryCode = properties.getProperty( "user.region" );
            }

            languageCode = properties.getProperty( "user.language" );

            // A locale is usable only if its labels and messages directory exists under the HPU
            // install path; otherwise en_US is used.
            if( isLocalisationSupported( languageCode , countryCode ) == false ){
                languageCode = "en";
                countryCode = "US";
            }
            ExceptionResolver.initialize( languageCode, countryCode );
            LabelResolver.initialize( languageCode, countryCode );

            pluginConfigReader = new PluginFileConfigReader();
            hpuInstallPath = PluginFileConfigReader.getHpuInstallPath();
            results = pluginConfigReader.getValues( hpuInstallPath );

        }

        //If the default locale changed
        if( ( countryCode.equals( (String)results.get( COUNTRYCODE_KEYWORD ) ) == false )
          || ( languageCode.equals( (String)results.get( LANGUAGECODE_KEYWORD ) ) ==  false ) ){

            // If an entry is missing from the file, equals(null) is false and this branch also
            // runs. The resolvers are destroyed before being initialized again with the new
            // locale.
            LabelResolver.destroy();
            ExceptionResolver.destroy();

            // A missing entry keeps the JVM value for that part only.
            if( ( String )results.get( COUNTRYCODE_KEYWORD ) != null ){
                countryCode = ( String )results.get( COUNTRYCODE_KEYWORD );
            }

            if( ( String )results.get( LANGUAGECODE_KEYWORD ) != null ){
                languageCode = (String)results.get( LANGUAGECODE_KEYWORD );
            }

            // The mix of file and JVM values may name a directory that does not exist, so the
            // check is repeated.
            if( isLocalisationSupported( languageCode , countryCode ) == false ){
                languageCode = "en";
                countryCode = "US";
            }
            ExceptionResolver.initialize( languageCode, countryCode );
            LabelResolver.initialize( languageCode, countryCode );
        }
}

/**
 * get the content of maximum loadable records into a temporary database
 *
 * @return bufsize
 */
public String getBufsize()
{
        return ( getConfigFields( "bufsize" ) );
}

/**
 * get the fields corresponding to the given keyword
 *
 * @param fieldKeyword
 *
 * @return fields
 */
private String getConfigFields( String fieldKeyword )
{
        // A keyword absent from the file gives null; the empty string is returned only while
        // results is null.
        String value = "";

        if( results != null ){
                value = ( String )results.get( fieldKeyword );
        }
        return ( value );
}

/**
 * get the country code
 *
 * @return country code
 */
public String getCountrycode()
{
        return ( countryCode );
}

/**
 * get DB2DBDFT value
 *
 * @return DB2DBDFT value
 */
public String getDb2dbdft()
{
        return ( getConfigFields( "db2dbdft" ) );
}

/**
 * get DB2 default instance name
 *
 * @return DB2 instance name
 */
public String getDb2instance()
{
        return ( getConfigFields( "db2instance" ) );
}

/**
 * get the DB2 version
 *
 * @return DB2 version
 */
public String getDb2version() throws PluginException
{
	String fieldKeyword = "db2version";
	String value = getConfigFields( fieldKeyword );
        String hpuCfgFileName = PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_CFG_FILE_NAME;
	String[] parameter = new String[ 1 ] ;

	// Only "V7" and "V8" are accepted. A missing entry raises INZG310E and any other value raises
	// INZG311E, both naming the configuration file.
	if( value == null ){
		parameter[ 0 ] = hpuCfgFileName;
		throw new PluginException( "INZG310E", parameter );
	}
	else{

			if( ( value.equals( "V7" ) ) || (value.equals( "V8" ) ) ){
			}else{
				parameter [ 0 ] = hpuCfgFileName;
				throw new PluginException( "INZG311E", parameter );
			}
	}

        return getConfigFields( fieldKeyword );
}

/**
 * get the hpu-install root path
 *
 * @return path
 */
public String getHpuInstallPath() throws ConfigFileReadingException
{
        String path = "";

        return ( PluginFileConfigReader.getHpuInstallPath() );
}

/**
 * get INSTHOMES value
 *
 * @return INSTHOMES value
 */
public String getInsthomes()
{
        return ( getConfigFields( "insthomes" ) );
}

/**
 * get INSTUSERS value
 *
 * @return INSTUSERS value
 */
public String getInstusers()
{
        return ( getConfigFields( "instusers" ) );
}

/**
 * get the language code
 *
 * @return language code
 */
public String  getLanguagecode()
{
         return ( languageCode );
}

/**
 * get the content of maximum number of sockets
 *
 * @return maxsockets
 */
public String getMaxsockets()
{

        return ( getConfigFields( "maxsockets" ) );
}

/**
 * get the content of maximum number of unloads at the same time
 *
 * @return maxunloads
 */
public String getMaxunloads()
{

        return ( getConfigFields( "maxunloads" ) );
}

/**
 * get value of port number
 *
 * @return portnumber
 */
public String getPortnumber() throws PluginException
{
	String fieldKeyword = "portnumber";
	String value = null;
	value = getConfigFields( fieldKeyword );
        String hpuCfgFileName = PluginFileConfigReader.getHpuInstallPath() + PluginUtilsConstant.HPU_CFG_FILE_NAME;
	String[] parameter = new String[ 2 ];

	// A missing entry raises INZG421E with the file and the keyword; an empty entry falls back to
	// port 54001.
	if( value == null ){
		parameter[0] = hpuCfgFileName;
		parameter[1] = fieldKeyword;
		throw new PluginException( "INZG421E", parameter );
	}
	else{
		if( value.equals( null ) || value.equals( "" ) ){
			// default port number
			value = Integer.toString( PluginUtilsConstant.HPU_DEFAULT_NUMPORT );
		}
	}
        return value;
}

/**
 * get the record size
 *
 * @return recsize
 */
public String getRecsize()
{

        return ( getConfigFields( "recsize" ) );
}

/**
 * Tells if the full localisation tree is supported by hpu
 *
 * @param languageCode language code
 * @param countryCode country code
 *
 * @return true is the localisation tree is supported
 */
private boolean isLocalisationSupported( String languageCode , String countryCode )
                                                  throws ConfigFileReadingException
{
        boolean localisationSupported = true;
        String hpuInstallPath = PluginFileConfigReader.getHpuInstallPath();

        // For example, language "fr" and country "FR" give <labels dir>/fr_FR/, which is appended
        // to the install path.
        String localisationPath = PluginUtilsConstant.HPU_LABELS_AND_MESSAGES_DIR_NAME
                + File.separator
                + languageCode + "_"
                + countryCode +  File.separator;

        if( ( new File( hpuInstallPath + localisationPath ) ).exists() == false ){
            localisationSupported = false;
        }
        return localisationSupported;
}

}
