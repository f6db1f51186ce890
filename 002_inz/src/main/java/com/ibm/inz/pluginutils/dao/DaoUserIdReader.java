package com.ibm.inz.pluginutils.dao;

import java.util.HashMap;

public interface DaoUserIdReader
{

/**
 * get the userId and the password
 *
 * @return a table who contains the information
 */

public HashMap getUserIdPassword();

}
