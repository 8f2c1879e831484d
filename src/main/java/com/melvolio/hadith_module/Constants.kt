/*
 * A single object holds fixed string keys for arguments and stored settings, one integer request
 * code, two Unicode-escaped display strings, and two mutable fields shared across the process.
 * Because it is a Kotlin object, there is only one instance. Every caller therefore reads the same
 * key values and sees the same state in the two `var` fields. Nothing here fixes an order of
 * calls, apart from the fields needing to be set before they are read.
 */
package com.melvolio.hadith_module

import android.content.Context
import android.text.SpannableStringBuilder

// Argument keys, preference keys and shared text values of the hadith module.
object Constants {
    /**
     * Each key is only a string value. The code that writes an entry and the code that reads it
     * must name the same constant, because a typo in a copied literal finds no entry and raises no
     * error.
     */
    const val ARG_SEARCH_QUERY = "search_query"

    const val ARG_ROW_POSITION = "row_position"
    const val ARG_CHAPTER_ROW = "chapter_row"
    const val ARG_BOOK_ROW = "book_row"

    const val ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"
    const val ARG_WILL_SHOW_BOOKMARK = "will_show_bookmark"

    const val ARG_ASSET_JSON = "asset_json"

    const val HADITH_REQUEST_CODE = 16
    const val KEY_COPY_SHARE = "KEY_COPY_SHARE"

    const val KEY_HADITH_VIEW = "KEY_HADITH_VIEW"
    const val KEY_HADITH_COPY_SHARE = "KEY_HADITH_COPY_SHARE"
    const val KEY_HADITH_NARRATOR = "KEY_HADITH_NARRATOR"
    const val KEY_HADITH_REFERENCE = "KEY_HADITH_REFERENCE"

    const val KEY_HADITH_TITLE_SCREEN_SHOW_HIDE = "KEY_HADITH_TITLE_SCREEN_SHOW_HIDE"
    const val KEY_HADITH_ARABIC_TITLE_SHOW_HIDE = "KEY_HADITH_ARABIC_TITLE_SHOW_HIDE"
    const val KEY_HADITH_TAJWEED_SHOW_HIDE = "KEY_HADITH_TAJWEED_SHOW_HIDE"

    const val KEY_HADITH_LAST_MENU = "KEY_HADITH_LAST_MENU"
    const val KEY_HADITH_BOOK_LIST = "KEY_HADITH_BOOK_LIST"
    const val KEY_HADITH_SECTION_SCREEN_SHOW_HIDE = "KEY_HADITH_SECTION_SCREEN_SHOW_HIDE"
    const val KEY_HADITH_DETAILS_VIEW_HORIZONTAL = "KEY_HADITH_DETAILS_VIEW_HORIZONTAL"
    const val KEY_HADITH_FONT_SIZE = "KEY_HADITH_FONT_SIZE"
    const val KEY_HADITH_TYPE = "KEY_HADITH_TYPE"


    /**
     * The key groups that follow repeat the same four suffixes for the two API key families, so
     * each family's entries stay separate from the other's.
     */
    const val KEY_HADITH_API_LAST_READ_POS: String = "KEY_HADITH_API_LAST_READ_POS"
    const val KEY_HADITH_API_LAST_READ_POS_TOP: String = "KEY_HADITH_API_LAST_READ_POS_TOP"
    const val KEY_HADITH_API_LAST_READ: String = "KEY_HADITH_API_LAST_READ"
    const val KEY_HADITH_API_BOOKMARK: String = "KEY_HADITH_API_BOOKMARK"


    const val KEY_HADITH_TOPIC_API_LAST_READ_POS: String = "KEY_HADITH_TOPIC_API_LAST_READ_POS"
    const val KEY_HADITH_TOPIC_API_LAST_READ_POS_TOP: String = "KEY_HADITH_TOPIC_API_LAST_READ_POS_TOP"
    const val KEY_HADITH_TOPIC_API_LAST_READ: String = "KEY_HADITH_TOPIC_API_LAST_READ"
    const val KEY_HADITH_TOPIC_API_BOOKMARK: String = "KEY_HADITH_TOPIC_API_BOOKMARK"

    const val KEY_TITLE_BANGLA = "KEY_TITLE_BANGLA"
    const val KEY_TITLE_ARABIC = "KEY_TITLE_ARABIC"
    const val KEY_TITLE_ENGLISH = "KEY_TITLE_ENGLISH"
    const val KEY_DESCRIPTION_BANGLA = "KEY_DESCRIPTION_BANGLA"
    const val KEY_DESCRIPTION_ARABIC = "KEY_DESCRIPTION_ARABIC"
    const val KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT = "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT"
    const val KEY_DESCRIPTION_ENGLISH = "KEY_DESCRIPTION_ENGLISH"
    const val KEY_SOURCE = "KEY_SOURCE"
    const val KEY_NOTE = "KEY_NOTE"
    /**
     * The stored string differs from the constant's name. Any lookup must use this constant rather
     * than a string built from its name.
     */
    const val KEY_EXPLANATION = "KEY_EXPLANATION_V2"
    const val KEY_RABI = "KEY_RABI"
    const val KEY_WEBSITE = "KEY_WEBSITE"
    const val KEY_VIEW = "KEY_VIEW"


    const val ARG_HEADER_TITLE = "header_title"
    const val ARG_DETAILS = "details"
    const val IS_HTML = "IS_HTML"
    const val ARG_EXPLANATION_TITLE = "explanation_title"
    const val ARG_EXPLANATION_DETAILS = "explanation_details"
    const val ARG_IS_SPNABBLE_DETAILS = "is_spn_details"
    const val ARG_CAN_SKIP = "can_skip"

    /**
     * Unlike the keys above, these two constants are display text written as Unicode escapes, so
     * they are passed around as values and not used as lookup keys.
     */
    const val EXTRA_TAHQEEQ_EXPLANATION_TITLE = "\u0986\u09b0\u09cb \u099c\u09be\u09a8\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964"
    const val EXTRA_TAHQEEQ_EXPLANATION_DETAILS = "\u098f\u0987 \u09b9\u09be\u09a6\u09c0\u09b8\u09c7\u09b0 \u09ae\u09be\u09a8 \u09a8\u09bf\u09df\u09c7 \u09ae\u09c1\u09b9\u09be\u09a6\u09cd\u09a6\u09bf\u09b8\u0997\u09a3\u09c7\u09b0 \u09ae\u09a4\u09ad\u09c7\u09a6 \u09b0\u09df\u09c7\u099b\u09c7\u0964"


    const val SHARE = "share"
    const val COPY = "copy"

    /**
     * This field is nullable and starts as null. Any reader must handle null until some caller
     * assigns it, and any later assignment replaces the value for every caller.
     */
    var savedContext: Context? = null
    /**
     * There is one builder for the whole process, and it starts empty. Text appended through one
     * reference is visible to every other reader until the content is cleared or the field is
     * reassigned.
     */
    var SPANNABLE_DETAILS = SpannableStringBuilder()
}
