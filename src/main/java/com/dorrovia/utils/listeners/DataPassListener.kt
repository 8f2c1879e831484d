/*
 * Generic callback for passing a value; data has an empty default body, so overriding it is
 * optional.
 */
package com.dorrovia.utils.listeners

interface DataPassListener<T> {

    fun data(data: T) {}
}
