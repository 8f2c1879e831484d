/*
 * Sorts NamazItem values in ascending order by their order field, converted to Int.
 */
package com.utils

import com.melvolio.alarm.alarm.model.NamazItem

class SortNamajTime : Comparator<NamazItem> {
    override fun compare(l1: NamazItem, l2: NamazItem): Int {
        return l1.order.toInt() - l2.order.toInt()
    }
}
