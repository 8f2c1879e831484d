/*
 * Integer HTTP status codes as static fields; ERROR is -200, outside the range HTTP uses, so no
 * server reply can carry it.
 */
package com.melvolio.webapi;

public class HttpStatus {

    public static int OK = 200;
    public static int UNAUTHORIZED = 401;
    public static int BAD_REQUEST = 400;
    public static int BAD_GATWAY = 502;
    public static int FORBIDDEN = 403;
    public static int NOT_IMPLEMENTED = 501;
    public static int ERROR = -200;
    public static int NOT_FOUND= 404;
    public static int INTERNAL_SERVER_ERROR= 500;
}
