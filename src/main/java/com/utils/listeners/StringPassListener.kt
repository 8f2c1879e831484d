/*
 * Callback that passes a String back; getString has an empty default body, so implementers need
 * not override it.
 */
package com.utils.listeners

interface StringPassListener {
    fun getString(data: String) {

    }
}
