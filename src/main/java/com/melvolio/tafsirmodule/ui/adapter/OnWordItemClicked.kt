/*
 * Callback given the VerseWord whose item was clicked; a lambda can stand in for it.
 */
package com.melvolio.tafsirmodule.ui.adapter

import com.melvolio.quranproject.model.VerseWord

fun interface OnWordItemClicked {
    fun onClicked(verseWord: VerseWord)
}
