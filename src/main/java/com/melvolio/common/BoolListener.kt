/*
 * Callback interface that reports a single yes-or-no existence result.
 */
package com.melvolio.common

interface BoolListener {
    fun isExists(exists: Boolean)
}
