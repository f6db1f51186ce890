/*
 * Declares an empty public class without any fields or methods.
 */
package com.ibm.inz.pluginutils.dao;

public class XmlFileManager {

}
