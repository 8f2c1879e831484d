/*
 * Relative endpoint paths; RECITER_DATA matches the path WebInterface requests.
 */
package com.dorrovia.utils.webapi;

class WebMethod {
    static final String RECITER_COUNT = "reciter";
    static final String RECITER_DATA = "reciters?order=sequence&direction=asc";
}
