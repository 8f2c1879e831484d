/*
 * Pairs a Tafsir with a mutable checked flag, false until set.
 */
package com.dorrovia.tos.model

import com.dorrovia.tos.quran.model.Tafsir

class TafsirConfirmationItem(tafsir: Tafsir) {
    var tafsir: Tafsir
    var isChecked = false

    init {
        this.tafsir = tafsir
    }
}
