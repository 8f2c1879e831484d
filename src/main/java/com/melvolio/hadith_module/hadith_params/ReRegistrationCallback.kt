/*
 * Callback that receives a context, a caller tag and an HTTP status code.
 */
package com.melvolio.hadith_module.hadith_params

import android.content.Context

interface ReRegistrationCallback {
    fun reRegistrationException(context: Context,tag: String, code: Int)
}
