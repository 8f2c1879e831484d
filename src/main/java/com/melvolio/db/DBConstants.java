/*
 * Holds the database version number as a shared constant.
 */
package com.melvolio.db;

public class DBConstants {


    public static final int BN_DB_VERSION = 3;

}
