package com.melvolio.core_module

import android.graphics.Color

/**
 * The darker shade is for light backgrounds and the lighter shade for dark ones, keeping contrast.
 */
val BaseActivity.colorGreenThemeWise: Int
    get() {
        return if (isLightTheme()) Color.parseColor("#007A33") else Color.parseColor("#4CAF50")
    }

val BaseActivity.colorBlueThemeWise: Int
    get() {
        return if (isLightTheme()) Color.BLUE else Color.parseColor("#64B5F6")
    }

/**
 * Despite the name, this returns the same red for every theme.
 */
fun getColorRedThemeWise(): Int {
    return Color.RED
}

fun getColorWhite(): Int {
    return Color.WHITE
}


/**
 * Each service has a base colour, a darker pressed shade and white content, used for button
 * states.
 */
fun getBkashColor(): Int {
    return Color.parseColor("#E1136F")
}

fun getBkashPressedColor(): Int {
    return Color.parseColor("#C0105C")
}

fun getBkashContentColor(): Int {
    return getColorWhite()
}


fun getNagadColor(): Int {
    return Color.parseColor("#EA2122")
}

fun getNagadPressedColor(): Int {
    return Color.parseColor("#C2181E")
}

fun getNagadContentColor(): Int {
    return getColorWhite()
}


fun getRocketColor(): Int {
    return Color.parseColor("#8B3392")
}

fun getRocketPressedColor(): Int {
    return Color.parseColor("#6F2974")
}

fun getRocketContentColor(): Int {
    return getColorWhite()
}


fun getZakatColor(): Int {
    return Color.parseColor("#D45226")
}

fun getZakatPressedColor(): Int {
    return Color.parseColor("#A5450B")
}

fun getZakatContentColor(): Int {
    return getColorWhite()
}

fun getWhatsAppBackgroundColor(): Int {
    return Color.parseColor("#04b931")
}

/**
 * Here the pressed shade is lighter than the base, unlike the other pressed colours.
 */
fun getWhatsAppBackgroundPressedColor(): Int {
    return Color.parseColor("#35e456")
}

fun getWhatsAppContentColor(): Int {
    return getColorWhite()
}
