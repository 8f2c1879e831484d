package com.melvolio.core_module.theme

/**
 * Every field is a colour string that Gson fills from one theme object in colors.json; any key
 * missing from the JSON keeps its default, black for colours and empty for name.
 */
data class ColorModel (
    var name: String = "",
    var statusbar: String = DEFAULT_COLOR,
    var bg: String = DEFAULT_COLOR,
    var bg_second: String = DEFAULT_COLOR,
    var card_bg: String = DEFAULT_COLOR,
    var primary: String = DEFAULT_COLOR,
    var secondary: String = DEFAULT_COLOR,
    var text: String = DEFAULT_COLOR,
    var text_second: String = DEFAULT_COLOR,
    var text_second_location: String = DEFAULT_COLOR,
    var hint_color_selector: String = DEFAULT_COLOR,
    var text_hint: String = DEFAULT_COLOR,
    var text_sub: String = DEFAULT_COLOR,
    var text_decompile: String = DEFAULT_COLOR,
    var nav_bg_color: String = DEFAULT_COLOR,
    var nav_drawer_bg: String = DEFAULT_COLOR,
    var nav_text_color: String = DEFAULT_COLOR,
    var nav_drawer_text: String = DEFAULT_COLOR,
    var blurbackground: String = DEFAULT_COLOR,
    var backbutton_bg: String = DEFAULT_COLOR,
    var backbutton_bg_stroke: String = DEFAULT_COLOR,
    var backbutton_text: String = DEFAULT_COLOR,
    var nav_item_background_colors: String = DEFAULT_COLOR,
    var nav_item_text_colors: String = DEFAULT_COLOR,
    var stroke: String = DEFAULT_COLOR,
    var divider_stroke: String = DEFAULT_COLOR,
    var icons: String = DEFAULT_COLOR,
    var mushaf: String = DEFAULT_COLOR,
)

/**
 * Black is the fallback, so a theme entry that lacks a key draws that element in black, not
 * transparent.
 */
private const val DEFAULT_COLOR = "#000000"
