/*
 * Callback contract that delivers a java.util.Date to its implementer.
 */
package com.dorrovia.utils.listeners

import java.util.Date

interface DateListener {
    fun getDate(date: Date)
}
