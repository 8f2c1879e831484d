/*
 * Fixed colour values for the UI. Green and blue switch between two shades by the activity's theme
 * brightness, while red and white stay constant. Each brand or action gets a base, a pressed and a
 * content colour, and every content colour is white. The getters parse their hex string again on
 * every read.
 */
package com.melvolio.core_module

import android.graphics.Color

fun BaseActivity.getColorGreenThemeWise(): Int {
    // A light background gets the darker green for contrast; a dark background gets the lighter
    // one.
    return if (isLightTheme()) Color.parseColor("#007A33") else Color.parseColor("#4CAF50")
}

fun BaseActivity.getColorBlueThemeWise(): Int {
    return if (isLightTheme()) Color.BLUE else Color.parseColor("#64B5F6")
}

/**
 * Not an extension and not theme-dependent, unlike the green and blue getters.
 */
fun getColorRedThemeWise(): Int {
    return Color.RED
}

fun getColorWhite(): Int {
    return Color.WHITE
}


val bkashColor: Int
    get() = Color.parseColor("#E1136F")

val bkashPressedColor: Int
    get() = Color.parseColor("#C0105C")

val bkashContentColor: Int
    get() = getColorWhite()


val nagadColor: Int
    get() = Color.parseColor("#EA2122")

val nagadPressedColor: Int
    get() = Color.parseColor("#C2181E")

val nagadContentColor: Int
    get() = getColorWhite()


val rocketColor: Int
    get() = Color.parseColor("#8B3392")

val rocketPressedColor: Int
    get() = Color.parseColor("#6F2974")

val rocketContentColor: Int
    get() = getColorWhite()


val zakatColor: Int
    get() = Color.parseColor("#D45226")

val zakatPressedColor: Int
    get() = Color.parseColor("#A5450B")

val zakatContentColor: Int
    get() = getColorWhite()

val whatsAppBackgroundColor: Int
    get() = Color.parseColor("#04b931")

val whatsAppBackgroundPressedColor: Int
    get() = Color.parseColor("#35e456")

val whatsAppContentColor: Int
    get() = getColorWhite()
