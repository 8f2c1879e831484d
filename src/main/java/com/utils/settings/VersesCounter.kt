/*
 * Keeps a persisted count of verse-list opens. verseOpenCounter increments it, and
 * willShowWordWordQuranDialog reads it.
 */
package com.utils.settings

import android.content.Context
import android.util.Log
import com.utils.Utils

private fun counter(context: Context, key: String) {
    // With no stored count this starts at 0, so the first call saves 1.
    var count = Utils.getInt(context, key, 0)
    Log.d("DREG_COUNTER", "counter")
    Log.d("DREG_COUNTER", "counter: $count")
    count++
    Utils.putInt(context, key, count)
}

fun verseOpenCounter(context: Context) {
    counter(context, "VERSES_LIST_ACTIVITY_OPEN_COUNTER")
}

fun willShowWordWordQuranDialog(context: Context): Boolean {
    val counter = verseCounter(context)
    // True at counts 2, 7 and 12, which is every fifth open from the second.
    return (counter - 2) % 5 == 0

}

private fun verseCounter(context: Context): Int {
    val counter = Utils.getInt(context, "VERSES_LIST_ACTIVITY_OPEN_COUNTER")
    Log.d("DREG_COUNTER", "counter: $counter")
    return counter
}
