/*
 * Callback interface that carries a single boolean answer, such as whether a file exists.
 */
package com.dorrovia.tos.common

interface BoolListener {
    fun isExists(exists: Boolean)
}
