/*
 * Holds a context and three text fields for an error report, and calls errorLogApi as soon as it
 * is constructed.
 */
package com.dorrovia.tos.common

import android.content.Context

class ErrorLogHandler(
    var context: Context,
    var screen_name: String = " ",
    var error_type: String = " ",
    var error_log: String = " "
) {

    init {
        errorLogApi()
    }

    private fun errorLogApi() {
    }
}
