/*
 * Holds the string keys shared by the hadith screens. ARG_ values name entries in navigation
 * Bundles passed between destinations, and KEY_ values name display settings, such as the Arabic
 * title toggle read with isChecked. The sender and the reader find an entry only by the exact
 * string, so changing a value here separates the code that writes it from the code that reads it.
 * One mutable field sits beside the constants and holds a number for the whole process.
 */
package com.melvolio.hadith_api

object Constants {
    const val ARG_IS_SPNABBLE_DETAILS = "is_spn_details"
    const val ARG_BOOK_ROW = "book_row"
    const val ARG_CHAPTER_ROW = "chapter_row"
    const val ARG_HEADER_TITLE = "header_title"
    const val ARG_DETAILS = "details"
    const val ARG_ROW_POSITION = "row_position"
    const val ARG_WILL_SHOW_BOOKMARK = "will_show_bookmark"
    const val ARG_ASSET_JSON = "asset_json"
    const val ARG_CAN_SKIP = "can_skip"
    const val ARG_SEARCH_QUERY = "search_query"
    const val ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"

    /**
     * From here to KEY_VIEW, each value repeats its constant's name, except KEY_EXPLANATION, whose
     * value is "KEY_EXPLANATION_V2".
     */
    const val KEY_SOURCE = "KEY_SOURCE"
    const val KEY_WEBSITE = "KEY_WEBSITE"
    const val KEY_TITLE_ENGLISH = "KEY_TITLE_ENGLISH"
    const val KEY_TITLE_BANGLA = "KEY_TITLE_BANGLA"
    const val KEY_TITLE_ARABIC = "KEY_TITLE_ARABIC"
    const val KEY_DESCRIPTION_ENGLISH = "KEY_DESCRIPTION_ENGLISH"
    const val KEY_DESCRIPTION_BANGLA = "KEY_DESCRIPTION_BANGLA"
    const val KEY_DESCRIPTION_ARABIC = "KEY_DESCRIPTION_ARABIC"
    const val KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT = "KEY_DESCRIPTION_ARABIC_WITHOUT_HARKAT"
    const val KEY_COPY_SHARE = "KEY_COPY_SHARE"
    const val KEY_HADITH_DETAILS_VIEW_HORIZONTAL = "KEY_HADITH_DETAILS_VIEW_HORIZONTAL"
    const val KEY_HADITH_COPY_SHARE = "KEY_HADITH_COPY_SHARE"
    const val KEY_HADITH_NARRATOR = "KEY_HADITH_NARRATOR"
    const val KEY_CHAPTER_ARABIC_TITLE_SHOW_HIDE = "KEY_CHAPTER_ARABIC_TITLE_SHOW_HIDE"
    const val KEY_HADITH_ARABIC_TITLE_SHOW_HIDE = "KEY_HADITH_ARABIC_TITLE_SHOW_HIDE"
    const val KEY_HADITH_TITLE_SCREEN_SHOW_HIDE = "KEY_HADITH_TITLE_SCREEN_SHOW_HIDE"
    const val KEY_NOTE = "KEY_NOTE"
    const val KEY_HADITH_REFERENCE = "KEY_HADITH_REFERENCE"
    const val KEY_HADITH_TYPE = "KEY_HADITH_TYPE"
    /**
     * Any lookup that uses the raw string must use "KEY_EXPLANATION_V2", not the constant's name.
     */
    const val KEY_EXPLANATION = "KEY_EXPLANATION_V2"
    const val KEY_RABI = "KEY_RABI"
    const val KEY_HADITH_TAJWEED_SHOW_HIDE = "KEY_HADITH_TAJWEED_SHOW_HIDE"
    const val KEY_HADITH_VIEW = "KEY_HADITH_VIEW"
    const val KEY_HADITH_FONT_SIZE = "KEY_HADITH_FONT_SIZE"
    const val KEY_VIEW = "KEY_VIEW"

    // date adjustment
    const val KEY_INDIAN_BANGLA_DATE_ADJUSTMENT = "indian_bangla_date_adjustment"
    /**
     * This is a var, not a const, so code can reassign it at runtime and every reader sees the
     * last value. It starts at 0 and lives only in memory, so a process restart returns it to 0.
     */
    var INDIAN_BANGLA_DATE_ADJUSTMENT_VALUE = 0
}
