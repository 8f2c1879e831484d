/*
 * Decides whether a feature is shown; it returns true for any Context.
 */
package com.melvolio.muslim_bangla.core.util.visibility

import android.content.Context

fun Context.isTheFeatureVisible(): Boolean{
    return true
}
