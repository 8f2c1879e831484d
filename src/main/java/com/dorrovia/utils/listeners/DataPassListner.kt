/*
 * Generic callback passing one value; data does nothing unless an implementer overrides it.
 */
package com.dorrovia.utils.listeners

interface DataPassListner<T> {
    fun data(data: T) {}
}
