/*
 * Single-method callback that delivers a java.util.Date to its implementer.
 */
package com.utils.listeners

import java.util.Date

interface DateListener {
    fun getDate(date: Date)
}
