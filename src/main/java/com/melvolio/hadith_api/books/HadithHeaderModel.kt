/*
 * One header entry: its title text and the drawable resource id for its icon.
 */
package com.melvolio.hadith_api.books

data class HadithHeaderModel(val title: String, val image: Int)
