/*
 * Counts how often the verses list is opened by keeping an integer under one key through
 * Utils.getInt and putInt. verseOpenCounter increments it, and willShowWordWordQuranDialog reads
 * it back to decide when a dialog is due.
 */
package com.dorrovia.utils.settings

import android.content.Context
import android.util.Log

import com.dorrovia.utils.Utils

fun verseOpenCounter(context: Context){
    counter(context, "VERSES_LIST_ACTIVITY_OPEN_COUNTER")
}

/**
 * Performs a read-increment-write, starting from 0 when the key is absent.
 */
private fun counter(context: Context, type: String){
    val counter = Utils.getInt(context, type, 0)
    Log.d("COUNTER", "counter")
    Log.d("COUNTER", "counter: $counter")
    Utils.putInt(context, type, counter + 1)
}

fun willShowWordWordQuranDialog(context: Context): Boolean {
    val verseCounter = verseCounter(context)
    // True for counts of 2, 7, 12 and so on; a count of 0 gives -2 % 5 = -2, which is false.
    return (verseCounter - 2) % 5 == 0
}

private fun verseCounter(context: Context): Int{
    val counter = Utils.getInt(context, "VERSES_LIST_ACTIVITY_OPEN_COUNTER")
    Log.d("COUNTER", "counter: $counter")
    return counter
}
