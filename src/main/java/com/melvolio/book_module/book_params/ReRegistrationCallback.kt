/*
 * Declares a hook that is called with a context, a tag and an integer code.
 */
package com.melvolio.book_module.book_params

import android.content.Context

interface ReRegistrationCallback {
    fun reRegistrationException(context: Context, tag: String, code: Int)
}
