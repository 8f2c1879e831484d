/*
 * Defines string argument keys for the hadith list screens, plus top-level mutable holders for
 * hadith and book row lists. JvmName fixes the facade class name that Java callers use. Any caller
 * can replace or clear these holders.
 */
@file:JvmName("HadithListActivityKt")

package com.melvolio.hadith_module.hadiths

import androidx.lifecycle.MutableLiveData
import com.melvolio.hadith_module.books.model.Row as BookRow
import com.melvolio.hadith_module.hadiths.model.Row

const val ARG_HADITH_ROW_LIST = "hadith_row_list"
const val ARG_BOOK_ID = "book_id"
const val ARG_BOOK_ROW = "book_row"
const val ARG_CHAPTER_ROW = "chapter_row"
const val ARG_SECTION_ROW = "section_row"
const val ARG_HADITH_ID = "hadith_id"
const val ARG_SEARCH_QUERY = "search_query"
const val ARG_ROW_POSITION = "row_position"
const val ARG_ROW_POSITION_TOP = "row_position_top"
const val ARG_WILL_SHOW_LAST_READ = "will_show_last_read"
const val ARG_WILL_SHOW_BOOKMARK = "will_show_bookmark"
const val ARG_BOOK_ROWS = "book_rows"
const val ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"
const val ARG_HAS_HADITH_TITLE = "has_hadith_title"

/**
 * Starts null, so every reader must handle the unset case.
 */
var HADITH_ROW_LIST_VAL: ArrayList<Row>? = null
var HADITH_BOOK_ROWS_VAL: ArrayList<BookRow>? = null
/**
 * The LiveData starts with a null value, so observers receive null until a list is posted.
 */
var hadithBookRowsLiveData = MutableLiveData<ArrayList<BookRow>>(null)
