package com.melvolio.webapi.feedback

/**
 * The "data" object of the feedback answer. The app only checks the answer's status code, so
 * none of its fields are read.
 */
class Data
