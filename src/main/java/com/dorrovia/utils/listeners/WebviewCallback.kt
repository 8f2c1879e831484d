/*
 * Callback contract that asks the implementer to open the given URL.
 */
package com.dorrovia.utils.listeners

interface WebviewCallback {
    fun goToWebview(url: String)
}
