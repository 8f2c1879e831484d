/*
 * Counts app opens in a stored integer, APP_COUNTER, and answers display questions by comparing it
 * with thresholds or multiples of ten; willShowKitabInfoDialog keeps its own counter, bumped on
 * each call.
 */
package com.utils.settings

import android.content.Context
import android.util.Log
import com.utils.Utils

fun Context.increaseAppOpenCounter() {
    increaseCounter("APP_COUNTER")
}

private fun Context.increaseCounter(counter: String) {
    var counterPos: Int = Utils.getInt(this, counter, -1)
    // -1 means no counter is stored yet, so it starts at 5 when is_first_launch is "yes" and at 0
    // otherwise, making the first stored value 6 or 1.
    if (counterPos == -1) {
        counterPos = if (Utils.getString(this, "is_first_launch") == "yes") 5 else 0
    }

    Log.d("COUNTER", "counter")
    Log.d("COUNTER", "counter: $counterPos")
    counterPos++
    Utils.putInt(this, counter, counterPos)
}

fun Context.isAppOpensMoreThan(howManyTimes: Int): Boolean {
    return getAppCounter() > howManyTimes
}

fun Context.isAppOpensMoreThanFiveTimes(): Boolean {
    return getAppCounter() > 5
}

fun Context.isAppOpensMoreThanFortyTimes(): Boolean {
    return getAppCounter() > 40
}

fun Context.willShowSubscriptionDialog(): Boolean {
    // True for counts of 10, 20, 30 and so on, and also for 0.
    return getAppCounter() % 10 == 0

}

private fun Context.getAppCounter(): Int {
    val counter = Utils.getInt(this, "APP_COUNTER")

    Log.d("COUNTER", "counter: $counter")
    return counter
}

fun Context.willShowKitabInfoDialog(): Boolean {
    val kitabOpenCounter: Int = Utils.getInt(this, "KITAB_OPEN_COUNTER") + 1

    return Utils.putAndGetInt(this, "KITAB_OPEN_COUNTER", kitabOpenCounter) % 5 == 0
}
