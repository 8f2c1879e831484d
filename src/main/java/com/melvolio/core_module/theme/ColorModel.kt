/*
 * Holds one theme's colour palette as parsed from colors/colors.json and turns entries into
 * Android colour ints on demand. Gson fills the string properties from the theme's JSON object.
 * The Int getters then parse those strings with Color.parseColor on every access, so nothing is
 * cached and the next read sees any change to a var property. Two getters derive a
 * semi-transparent variant from a base colour instead of reading a stored one.
 */
package com.melvolio.core_module.theme

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class ColorModel(
        @SerializedName("accent_color")
        val accentColor: String = "#000000",

        //theme color
        @SerializedName("background_color")
        val backgroundColor: String = "#000000",
        @SerializedName("background_color_quran_light")
        val backgroundColorQuranLight: String = "#000000",
        @SerializedName("background_color_quran_dark")
        val backgroundColorQuranDark: String = "#000000",

        @SerializedName("background_color_selected")
        val backgroundColorSelected: String = "#000000",
        @SerializedName("background_color_selected_2")
        val backgroundColorSelected2: String = "#000000",

        //drawer color
        @SerializedName("drawer_color")
        val drawerColor: String = "#000000",
        @SerializedName("drawer_pressed_color")
        val drawerPressedColor: String = "#000000",
        @SerializedName("drawer_select_color")
        val drawerSelectColor: String = "#000000",

        @SerializedName("home_menu_color")
        val homeMenuColor: String = "#000000",

        @SerializedName("home_menu_color_bold")
        val homeMenuColorBold: String = "#000000",

        @SerializedName("menu_separator_color")
        val menuSeparatorColor: String = "#000000",

        //navigation color
        @SerializedName("navigation_color")
        val navigationColor: String = "#000000",
        @SerializedName("navigation_color_transparent")
        val navigationColorTransparent: String = "#000000",

        //Prayer name
        @SerializedName("prayer_name_text_color")
        val prayerNameTextColor: String = "#000000",
        @SerializedName("prayer_name_text_color_bold")
        val prayerNameTextColorBold: String = "#000000",

        //toolbar color
        @SerializedName("toolbar_color")
        val toolbarColor: String = "#000000",

        //status color
        @SerializedName("status_bar_color")
        val statusBarColor: String = "#000000",
        @SerializedName("status_bar_color_transparent")
        val statusBarColorTransparent: String = "#000000",

        @SerializedName("toolbar_color_transparent")
        val toolbarColorTransparent: String = "#000000",

        //Colorful title

        @SerializedName("background_colorful_title_color")
        val backgroundColorfulTitleColor: String = "#000000",
        @SerializedName("background_colorful_title_color_bold")
        val backgroundColorfulTitleColorBold: String = "#000000",
        @SerializedName("background_highlighted_title_color")
        val backgroundHighlightedTitleColor: String = "#000000",

        //Salat bottom menu
        @SerializedName("salat_bottom_menu_background")
        val salatBottomMenuBackground: String = "#000000",

        //Switch background
        @SerializedName("switch_background_off_color")
        val switchBackgroundOffColor: String = "#000000",
        @SerializedName("switch_background_on_color")
        val switchBackgroundOnColor: String = "#000000",

        //Card Title
        @SerializedName("background_title_color")
        val backgroundTitleColor: String = "#000000",
        @SerializedName("background_title_color_bold")
        val backgroundTitleColorBold: String = "#000000",
        @SerializedName("background_title_color_light")
        val backgroundTitleColorLight: String = "#000000",

        //toolbar text color
        @SerializedName("toolbar_title_color")
        val toolbarTitleColor: String = "#000000",
        @SerializedName("toolbar_title_color_selector")
        val toolbarTitleColorSelector: String = "#000000",
        @SerializedName("toolbar_subtitle_color")
        val toolbarSubTitleColor: String = "#000000",

        //text color
        @SerializedName("error_color")
        val errorColor: String = "#000000",

        //text color
        @SerializedName("prayer_time_row_color")
        val prayerTimeRowColor: String = "#000000",

        //text color
        @SerializedName("prayer_makruh_time_color")
        val prayerMakruhTimeColor: String = "#000000",

        //Transparent colors
        @SerializedName("background_color_transparent")
        val backgroundColorTransparent: String = "#000000",

        @SerializedName("background_color_bottom")
        val backgroundColorBottom: String = "#000000",

        //text color
        @SerializedName("prayer_time_masjid_color")
        val prayerTimeMasjidColor: String = "#000000",

        @SerializedName("home_screen_header_color")
        val homeScreenHeaderColor: String = "#000000",

        @SerializedName("quran_index_color")
        val quranIndexBackgroundColor: String = "#000000",

        @SerializedName("quran_index_back_color")
        val quranIndexBackgroundColorDark: String = "#000000",

        @SerializedName("home_header_back_color")
        val homeHeaderBackgroundColor: String = "#000000",

        @SerializedName("quran_view_pager_txt_color")
    val quranViewPagerTxtColor: String = "#000000",

    // Keys of the other colors.json theme layout (name, statusbar, bg ...).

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
        ) {
    // Each getter parses afresh, so an unparseable string such as "red!" makes Color.parseColor
    // throw IllegalArgumentException at this read, not when the JSON loads. The default "#000000"
    // gives 0xFF000000, because a six-digit value gets full alpha.
    val accentColorInt get() = Color.parseColor(accentColor)
    val backgroundColorInt get() = Color.parseColor(backgroundColor)
    val backgroundColorQuranLightInt get() = Color.parseColor(backgroundColorQuranLight)
    val backgroundColorQuranDarkInt get() = Color.parseColor(backgroundColorQuranDark)
    val backgroundColorSelectedInt get() = Color.parseColor(backgroundColorSelected)
    val backgroundColorSelected2Int get() = Color.parseColor(backgroundColorSelected2)
    val toolbarColorInt get() = Color.parseColor(toolbarColor)
    val toolbarColorTransparentInt get() = Color.parseColor(toolbarColorTransparent)
    val statusBarColorInt get() = Color.parseColor(statusBarColor)
    // Derives the colour instead of reading statusBarColorTransparent. Inserting "bb" after the
    // hash sets alpha to 0xBB, 187 of 255 or about 73% opaque, so "#1A2B3C" becomes "#bb1A2B3C".
    // This works only when statusBarColor is six-digit #RRGGBB, because an eight-digit value would
    // grow to ten digits, which parseColor rejects.
    val statusBarTransparentColorInt get() = Color.parseColor(statusBarColor.replace("#", "#bb"))
    // Reads the separately configured status_bar_color_transparent key, which may differ from the
    // derived statusBarTransparentColorInt above.
    val statusBarColorTransparentInt get() = Color.parseColor(statusBarColorTransparent)
    val navigationColorInt get() = Color.parseColor(navigationColor)
    // Uses the same 0xBB alpha derivation as statusBarTransparentColorInt, applied to
    // navigationColor; for example, "#FFFFFF" gives 0xBBFFFFFF.
    val navigationTransparentColorInt get() = Color.parseColor(navigationColor.replace("#", "#bb"))
    // Reads the stored navigation_color_transparent key instead of deriving a value.
    val navigationColorTransparentInt get() = Color.parseColor(navigationColorTransparent)
    val homeMenuColorInt get() = Color.parseColor(homeMenuColor)
    val homeMenuColorBoldInt get() = Color.parseColor(homeMenuColorBold)
    val menuSeparatorColorInt get() = Color.parseColor(menuSeparatorColor)
    // The on and off colours are independent keys, and both default to black, so a theme that
    // omits them draws both switch states alike.
    val switchBackgroundOnColorInt get() = Color.parseColor(switchBackgroundOnColor)
    val switchBackgroundOffColorInt get() = Color.parseColor(switchBackgroundOffColor)
    val toolbarTitleColorInt get() = Color.parseColor(toolbarTitleColor)
    val toolbarTitleColorSelectorInt get() = Color.parseColor(toolbarTitleColorSelector)
    val toolbarSubTitleColorInt get() = Color.parseColor(toolbarSubTitleColor)
    val backgroundColorfulTitleColorInt get() = Color.parseColor(backgroundColorfulTitleColor)
    val backgroundColorfulTitleColorBoldInt get() = Color.parseColor(backgroundColorfulTitleColorBold)
    val backgroundHighlightedTitleColorInt get() = Color.parseColor(backgroundHighlightedTitleColor)
    val backgroundTitleColorInt get() = Color.parseColor(backgroundTitleColor)
    val backgroundTitleColorBoldInt get() = Color.parseColor(backgroundTitleColorBold)
    val backgroundTitleColorLightInt get() = Color.parseColor(backgroundTitleColorLight)

    // Like the other getters, these return packed ARGB ints, the form ColorUtils.willBeLight
    // takes.
    val prayerNameTextColorInt get() = Color.parseColor(prayerNameTextColor)
    val prayerNameTextColorBoldInt get() = Color.parseColor(prayerNameTextColorBold)

    val salatBottomMenuBackgroundInt get() = Color.parseColor(salatBottomMenuBackground)
    val errorColorInt get() = Color.parseColor(errorColor)
    val prayerTimeRowColorInt get() = Color.parseColor(prayerTimeRowColor)
    val prayerMakruhTimeColorInt get() = Color.parseColor(prayerMakruhTimeColor)

    // Reads the stored key as written, so any transparency must already be in its #AARRGGBB alpha
    // digits.
    val backgroundColorTransparentInt get() = Color.parseColor(backgroundColorTransparent)
    val backgroundColorBottomInt get() = Color.parseColor(backgroundColorBottom)

    val prayerTimeMasjidColorInt get() = Color.parseColor(prayerTimeMasjidColor)

    val homeScreenHeaderColorInt get() = Color.parseColor(homeScreenHeaderColor)
    // quranIndexBackgroundColor maps to the JSON key quran_index_color, and its Dark variant maps
    // to quran_index_back_color, so these property names do not echo their keys.
    val quranIndexBackgroundColorInt get() = Color.parseColor(quranIndexBackgroundColor)
    val quranIndexBackgroundColorDarkInt get() = Color.parseColor(quranIndexBackgroundColorDark)
    // Reads the key home_header_back_color, which is distinct from the home_screen_header_color
    // key behind homeScreenHeaderColorInt.
    val homeHeaderBackgroundColorInt get() = Color.parseColor(homeHeaderBackgroundColor)
    val quranViewPagerTxtColorInt get() = Color.parseColor(quranViewPagerTxtColor)

}


/**
 * This constant is file-private, so only ColorModel's defaults use it. It matches the "#000000"
 * literal defaults, so every unset colour stays opaque black.
 */
private const val DEFAULT_COLOR = "#000000"
