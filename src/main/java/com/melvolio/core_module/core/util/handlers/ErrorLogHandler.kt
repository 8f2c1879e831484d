/*
 * Stores the error details, each defaulting to a single space, and runs errorLogApi during
 * construction.
 */
package com.melvolio.core_module.core.util.handlers

import android.content.Context

class ErrorLogHandler(
    var context: Context,
    var screen_name:String=" ",
    var error_type:String=" ",
    var error_log:String=" "
) {
    init {
        errorLogApi()
    }

    private fun errorLogApi() {
    }
}
