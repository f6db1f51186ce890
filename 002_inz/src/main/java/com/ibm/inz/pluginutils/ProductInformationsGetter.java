package com.ibm.inz.pluginutils;

import com.ibm.inz.pluginutils.dao.DaoProductInformations;
import com.ibm.inz.pluginutils.dao.ProductInformationsBasicImpl;

/**
 * This class give acces to information of the current product.
 *
 */
public class ProductInformationsGetter{

/** Product informations description */
private static DaoProductInformations productInformation         = null;

/**
 * get the product version number
 *
 * @return the product version number
 */
public static String getProductVersion(){

    // The implementation is chosen on the first call and kept in the static field for later calls.
    if(productInformation==null){
        // It is not granted that the class ProductInformationsDynamicImpl will be present,
        // so it is loaded by name with a fallback to the basic implementation.
        try {
            // Each reflective failure leads to the same fallback, so the version is still
            // available when the dynamic class cannot be used.
            productInformation = (DaoProductInformations) Class.forName("com.ibm.inz.pluginutils.dao.ProductInformationsDynamicImpl").newInstance();
        } catch (ClassNotFoundException e) {
            productInformation = new ProductInformationsBasicImpl();
        } catch (InstantiationException e) {
            productInformation = new ProductInformationsBasicImpl();
        } catch (IllegalAccessException e) {
            productInformation = new ProductInformationsBasicImpl();
        }


    }

    return productInformation.getPluginVersion();

}


/**
 * Main (only for test !)
 * @param args
 */
public static void main( String[] args ){

    System.out.println( ProductInformationsGetter.getProductVersion() );
}
}
