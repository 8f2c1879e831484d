/*
 * Generic one-value callback whose data method does nothing unless an implementer overrides it.
 */
package com.utils.listeners

interface DataPassListner<T> {
    fun data(data: T) {}
}
