package com.ibm.inz.pluginutils.dao;

import java.util.HashMap;

/**
 * DAO for label resolution
 *
 */
public interface DaoLabelResolver{

/**
 * Source of the label table; the label counterpart of DaoExceptionResolver.
 */
public HashMap getValues() ;

}
