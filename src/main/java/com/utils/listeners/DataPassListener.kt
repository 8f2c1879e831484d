/*
 * Generic callback taking an optional value; overriding it is optional.
 */
package com.utils.listeners

interface DataPassListener<T> {
    fun data(data: T?){}
}
