/*
 * Keeps a persisted app-open count under APP_COUNTER. appOpenCounter increments it, and the two
 * predicates only read it through appCounter.
 */
package com.utils.settings

import android.content.Context
import android.util.Log
import com.utils.Utils

fun appOpenCounter(context: Context) {
    counter(context, "APP_COUNTER")
}

private fun counter(context: Context, key: String) {
    var count = Utils.getInt(context, key, -1)
    // A stored -1 means no count exists yet. The count is seeded with 5 when is_first_launch is
    // "yes" and 0 otherwise, so the first saved value is 6 or 1.
    if (count == -1) {
        count = if (Utils.getString(context, "is_first_launch") == "yes") {
            5
        } else {
            0
        }

    }
    Log.d("DREG_COUNTER", "counter")
    Log.d("DREG_COUNTER", "counter: $count")
    count++
    Utils.putInt(context, key, count)
}


fun isAppOpensMoreThanFiveTimes(context: Context): Boolean {
    val counter = appCounter(context)
    return counter > 5
}

fun willShowSubscriptionDialog(context: Context): Boolean {
    val counter = appCounter(context)
    // True when the count is a multiple of 10, e.g. 10 or 20.
    return counter % 10 == 0

}


private fun appCounter(context: Context): Int {
    val counter = Utils.getInt(context, "APP_COUNTER")
    Log.d("DREG_COUNTER", "counter: $counter")
    return counter
}
