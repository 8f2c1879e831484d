/*
 * Relative endpoint paths, kept as compile-time constants as Retrofit annotations require.
 */
package com.dorrovia.tos.webapi;

class WebMethod {

    final static String RECITER_COUNT = "reciter";
    final static String RECITER_DATA = "reciters?order=sequence&direction=asc";


}
