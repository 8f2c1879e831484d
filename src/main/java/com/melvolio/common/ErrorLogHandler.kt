/*
 * Holds context and error details, and runs errorLogApi as soon as it is constructed.
 */
package com.melvolio.common

import android.content.Context

class ErrorLogHandler(
    var context: Context,
    var screen_name: String = " ",
    var error_type: String = " ",
    var error_log: String = " ",
) {
    init {
        errorLogApi()
    }

    private fun errorLogApi() {
    }
}
