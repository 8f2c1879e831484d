package com.melvolio.hadith_api.hadiths

/**
 * Bundle keys shared by the hadith screens; sender and receiver must use these same constants.
 */
const val ARG_BOOK_ROWS = "book_rows"
const val ARG_SEARCH_QUERY = "search_query"
const val ARG_BOOK_ROW = "book_row"
const val ARG_BOOK_ID = "book_id"
const val ARG_CHAPTER_ROW = "chapter_row"
const val ARG_ROW_POSITION_TOP = "row_position_top"
const val ARG_ROW_POSITION = "row_position"
const val ARG_HADITH_ROW_LIST = "hadith_row_list"
const val ARG_HADITH_ID = "hadith_id"
const val ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"
const val ARG_WILL_SHOW_LAST_READ = "will_show_last_read"
const val ARG_WILL_SHOW_BOOKMARK = "will_show_bookmark"
/**
 * Mutable top-level state, starting empty and shared across the whole process.
 */
var VAL_BOOK_ROWS = ""
