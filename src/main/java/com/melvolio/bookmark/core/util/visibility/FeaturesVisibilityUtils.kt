/*
 * Context extension for feature visibility that returns true for any Context.
 */
package com.melvolio.bookmark.core.util.visibility

import android.content.Context

fun Context.isTheFeatureVisible(): Boolean {
    return true
}
