package com.ibm.inz.pluginutils.dao;

import java.util.HashMap;

/**
 * DAO for exception resolution
 *
 */
public interface DaoExceptionResolver{

/**
 * Source of the message table used to resolve exceptions.
 */
public HashMap getValues();

}
