package com.ibm.inz.pluginexception;

/**
 * This exception indicates that the user has canceled the operation he asked for.
 * This is not an error concluding the operation has failed, that is why this operation is not
 * treated as an Exception, but it must still be noticed because it means the answer
 * is different from the question... Or maybe the question was not clear enough.
 */
public class CancelledException extends StandardException {

}
