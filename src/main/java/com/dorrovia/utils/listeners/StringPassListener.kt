/*
 * Callback for passing a String; its default body is empty, so overriding it is optional.
 */
package com.dorrovia.utils.listeners

interface StringPassListener {
    fun getString(data: String) {}
}
