/*
 * Callback contract with a single no-argument hook called after something changes.
 */
package com.dorrovia.utils.listeners

interface ChangeListener {

    fun afterChanged()
}
