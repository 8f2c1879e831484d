/*
 * Holds a global, nullable params object carrying an optional re-registration callback.
 */
package com.melvolio.book_module.book_params

class LibBookParams {
    var reRegistrationCallback: ReRegistrationCallback? = null
}

var libBookParams: LibBookParams? = null
