package com.melvolio.hadith_module.topicwise.hadiths

import com.melvolio.hadith_module.topicwise.hadiths.model.Row

import java.util.ArrayList

/**
 * These constants are the keys for passing values between screens, so sender and receiver must use
 * the same constant.
 */
const val ARG_HADITH_TOPIC_CATEGORY_SEARCH_QUERY = "search_query"
const val ARG_TOPIC_BOOK_ROW = "topic_book_row"
const val ARG_TOPIC_CATEGORY_ROW = "topic_category_row"
const val ARG_TOPIC_SUB_CATEGORY_ROW = "topic_sub_category_row"
const val ARG_TOPIC_WILL_SHOW_BOOKMARK = "topic_will_show_bookmark"
const val ARG_TOPIC_WILL_SHOW_LAST_READ = "topic_will_show_last_read"
const val ARG_TOPIC_WILL_SHOW_HADITH_LIST_AS_DETAILS = "will_show_hadith_list_as_details"
const val ARG_TOPIC_ROW_POSITION_TOP = "topic_row_position_top"
const val ARG_TOPIC_ROW_POSITION = "topic_row_position"
const val ARG_TOPIC_HADITH_ROW_LIST = "topic_hadith_row_list"
/**
 * Mutable global shared across screens; it stays null until assigned, so readers must check for
 * null before use.
 */
var HADITH_TOPIC_ROW_LIST_VAL: ArrayList<Row>? = null
const val KEY_TITLE = "key_title"
