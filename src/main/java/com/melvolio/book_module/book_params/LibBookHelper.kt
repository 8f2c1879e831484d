/*
 * Returns the registered re-registration callback, or null when no params object is set.
 */
package com.melvolio.book_module.book_params

fun reRegistrationCallback() =  libBookParams?.reRegistrationCallback
